/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize). This is a share SERVICE that is not
 * rebuilt here: a plain stand-in that only records what the app shares (ShareAction.SHARES) and
 * answers the listener with onStart then onResult on the main thread. Nothing leaves the device.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Callbacks of one share, on the main thread.
 */
public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
