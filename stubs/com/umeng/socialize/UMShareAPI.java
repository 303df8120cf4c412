/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize). This is a share SERVICE that is not
 * rebuilt here: a plain stand-in that only records what the app shares (ShareAction.SHARES) and
 * answers the listener with onStart then onResult on the main thread. Nothing leaves the device.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Entry point the activities forward their results to.
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * A real share would finish in another app and report back here. The stand-in answers every
     * share itself, so there is never anything pending to deliver.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
