package com.pelrino.goood.utils.pictureselector;

import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * The local file to upload for a picked picture.
 */
public class Path {

    private static final String TAG = "Path";

    /**
     * The compressed file if there is one, else the cropped file, else the original. tag names
     * the caller in the log.
     */
    public static String filePath(LocalMedia media, String tag) {
        String path;
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            path = media.getCompressPath();
        } else if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            path = media.getCutPath();
        } else {
            path = media.getPath();
        }
        Log.d(TAG, tag + ": " + path);
        return path;
    }
}
