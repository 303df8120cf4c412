/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize). This is a share SERVICE that is not
 * rebuilt here: a plain stand-in that only records what the app shares (ShareAction.SHARES) and
 * answers the listener with onStart then onResult on the main thread. Nothing leaves the device.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image to share, given by URL or as a bitmap.
 */
public class UMImage {

    private final String url;
    private final Bitmap bitmap;

    public UMImage(Context context, String url) {
        this.url = url;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.url = null;
        this.bitmap = bitmap;
    }

    /** The image URL, or null for a bitmap image. */
    public String getUrl() {
        return url;
    }

    /** The bitmap, or null for a URL image. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public String toString() {
        return url != null ? "UMImage{url=" + url + "}" : "UMImage{bitmap=" + bitmap + "}";
    }
}
