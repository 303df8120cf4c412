/*
 * Stand-in for the PictureSelector 2.x library (com.luck.picture.lib), which no registry here
 * serves: only the members the app calls, done on the system image picker.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The options of one pick, set in a chain and ended by forResult, which opens the system image
 * picker.
 */
public class PictureSelectionModel {

    private static final String TAG = "PictureSelectionModel";

    private final Activity activity;
    private final PictureSelector.Options options = new PictureSelector.Options();

    PictureSelectionModel(Activity activity, int chooseMode) {
        if (chooseMode != PictureMimeType.ofImage()) {
            throw new IllegalArgumentException("Only images can be picked: " + chooseMode);
        }
        this.activity = activity;
    }

    /**
     * The loader for the picker's own thumbnails. The system picker draws its own, so it is only
     * kept with the options.
     */
    public PictureSelectionModel imageEngine(ImageEngine engine) {
        options.engine = engine;
        return this;
    }

    /**
     * Above 1, the picker lets several pictures be picked, and at most this many are returned.
     */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        options.maxSelectNum = Math.max(1, maxSelectNum);
        return this;
    }

    /**
     * Crops each picture to its centre at the aspect ratio, scaled to cropImageWideHigh if set.
     */
    public PictureSelectionModel isEnableCrop(boolean enableCrop) {
        options.crop = enableCrop;
        return this;
    }

    /**
     * Writes each picture (cropped first if crop is on) as a JPEG at compressQuality.
     */
    public PictureSelectionModel isCompress(boolean compress) {
        options.compress = compress;
        return this;
    }

    /**
     * The JPEG quality (0 to 100) of compressed pictures; 80 when not set.
     */
    public PictureSelectionModel compressQuality(int quality) {
        options.compressQuality = Math.max(0, Math.min(100, quality));
        return this;
    }

    /**
     * The size in pixels of the cropped picture; without it the crop keeps the source's scale.
     */
    public PictureSelectionModel cropImageWideHigh(int width, int height) {
        options.cropWidth = width;
        options.cropHeight = height;
        return this;
    }

    /**
     * The width to height ratio of the crop; without it the ratio of cropImageWideHigh, or square.
     */
    public PictureSelectionModel withAspectRatio(int x, int y) {
        options.aspectX = x;
        options.aspectY = y;
        return this;
    }

    /**
     * Keeps these options for PictureSelector.obtainMultipleResult and opens the system image
     * picker; the activity gets the picker's result in onActivityResult with requestCode.
     */
    public void forResult(int requestCode) {
        options.appContext = activity.getApplicationContext();
        PictureSelector.lastOptions = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (options.maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // No document picker: fall back to a gallery app.
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.setType("image/*");
            try {
                activity.startActivityForResult(pick, requestCode);
            } catch (ActivityNotFoundException e2) {
                Log.w(TAG, "No image picker on this device", e2);
            }
        }
    }
}
