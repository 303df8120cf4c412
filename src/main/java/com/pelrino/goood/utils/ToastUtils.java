/*
 * Shows short or long toasts; showToast picks the cache-cleared text in the stored language
 * through LangUtils.
 */
package com.pelrino.goood.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Toast needs a thread with a Looper, usually the main thread.
     */
    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * The message shown after the cache is cleared.
     */
    public static void showToast(Context context) {
        showShort(context, LangUtils.str("Cache cleared", "缓存已清除"));
    }
}
