package com.pelrino.goood.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Sharing through the system share sheet.
 */
public class ShareFileUtils {

    /**
     * Offers the url as plain text to the apps that can share it, in a chooser with the given title.
     */
    public static void shareUrl(Activity activity, String url, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
