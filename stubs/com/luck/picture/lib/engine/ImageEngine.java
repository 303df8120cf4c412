/*
 * Stand-in for the PictureSelector 2.x library (com.luck.picture.lib), which no registry here
 * serves: only the members the app calls, done on the system image picker.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads pictures into views for the picker; the app supplies one through imageEngine.
 */
public interface ImageEngine {

    /**
     * Loads the picture at url (a web address, file path or content Uri string) into imageView.
     */
    void loadImage(Context context, String url, ImageView imageView);
}
