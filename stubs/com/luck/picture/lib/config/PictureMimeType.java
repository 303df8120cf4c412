/*
 * Stand-in for the PictureSelector 2.x library (com.luck.picture.lib), which no registry here
 * serves: only the members the app calls, done on the system image picker.
 */
package com.luck.picture.lib.config;

/**
 * The kinds of media the gallery can be opened for. Only images are supported.
 */
public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    /**
     * The choose mode for images, for PictureSelector.openGallery.
     */
    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
