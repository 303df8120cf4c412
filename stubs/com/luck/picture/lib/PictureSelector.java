/*
 * Stand-in for the PictureSelector 2.x library (com.luck.picture.lib), which no registry here
 * serves: only the members the app calls, done on the system image picker.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system image picker and turns its result into files in the app's cache dir,
 * cropped and compressed as the last chain asked.
 */
public final class PictureSelector {

    private static final String TAG = "PictureSelector";

    /** Longest side a picture is decoded at when no crop size bounds it. */
    private static final int MAX_DECODE_SIDE = 2048;

    /**
     * The options of the last forResult call. The result comes from the system picker, which
     * cannot carry them, so they are kept here until the next pick.
     */
    static Options lastOptions;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * Starts the options of a pick of the given kind (PictureMimeType.ofImage()).
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode);
    }

    /**
     * Reads the pictures in the picker's result data and returns one LocalMedia for each that
     * could be read (at most maxSelectNum). Empty when data is null or no pick was started in
     * this process.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Options options = lastOptions;
        if (data == null || options == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (options.maxSelectNum > 1 && clip != null) {
            for (int i = 0; i < clip.getItemCount() && uris.size() < options.maxSelectNum; i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        File dir = new File(options.appContext.getCacheDir(), "picture_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.w(TAG, "Cannot make " + dir);
            return result;
        }
        String stamp = String.valueOf(System.currentTimeMillis());
        for (int i = 0; i < uris.size(); i++) {
            try {
                result.add(read(options, uris.get(i), dir, stamp + "_" + i));
            } catch (IOException | SecurityException e) {
                Log.w(TAG, "Cannot read " + uris.get(i), e);
            }
        }
        return result;
    }

    /**
     * Copies the picture at uri into dir, then writes its cropped and compressed files if asked.
     */
    private static LocalMedia read(Options options, Uri uri, File dir, String name) throws IOException {
        ContentResolver resolver = options.appContext.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File original = new File(dir, "pick_" + name + "." + (extension == null ? "img" : extension));
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("No stream for " + uri);
        }
        try {
            OutputStream out = new FileOutputStream(original);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        LocalMedia media = new LocalMedia();
        media.setPath(original.getPath());
        if (!options.crop && !options.compress) {
            return media;
        }

        Bitmap bitmap = decode(original.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Not a picture: " + uri);
        }
        if (options.crop) {
            bitmap = crop(bitmap, options);
            File cut = new File(dir, "cut_" + name + ".png");
            write(bitmap, Bitmap.CompressFormat.PNG, 100, cut);
            media.setCutPath(cut.getPath());
            media.setCut(true);
        }
        if (options.compress) {
            File compressed = new File(dir, "compress_" + name + ".jpg");
            write(bitmap, Bitmap.CompressFormat.JPEG, options.compressQuality, compressed);
            media.setCompressPath(compressed.getPath());
            media.setCompressed(true);
        }
        bitmap.recycle();
        return media;
    }

    /**
     * Decodes the file upright (by its EXIF orientation), sampled down to no less than the crop
     * size, or to no more than MAX_DECODE_SIDE without one.
     */
    private static Bitmap decode(String path, Options options) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        if (options.crop && options.cropWidth > 0 && options.cropHeight > 0) {
            int need = Math.max(options.cropWidth, options.cropHeight);
            int shortSide = Math.min(bounds.outWidth, bounds.outHeight);
            while (shortSide / (sample * 2) >= need) {
                sample *= 2;
            }
        } else {
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            while (longSide / sample > MAX_DECODE_SIDE) {
                sample *= 2;
            }
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
        if (bitmap == null) {
            return null;
        }
        int degrees;
        switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return replace(bitmap, Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true));
    }

    /**
     * Cuts the centre of the bitmap at the crop's aspect ratio and scales it to the crop size.
     */
    private static Bitmap crop(Bitmap bitmap, Options options) {
        int ratioX = 1;
        int ratioY = 1;
        if (options.aspectX > 0 && options.aspectY > 0) {
            ratioX = options.aspectX;
            ratioY = options.aspectY;
        } else if (options.cropWidth > 0 && options.cropHeight > 0) {
            ratioX = options.cropWidth;
            ratioY = options.cropHeight;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cutWidth = width;
        int cutHeight = height;
        if ((long) width * ratioY > (long) height * ratioX) {
            cutWidth = Math.max(1, (int) ((long) height * ratioX / ratioY));
        } else {
            cutHeight = Math.max(1, (int) ((long) width * ratioY / ratioX));
        }
        Matrix matrix = new Matrix();
        if (options.cropWidth > 0 && options.cropHeight > 0) {
            matrix.setScale((float) options.cropWidth / cutWidth, (float) options.cropHeight / cutHeight);
        }
        return replace(bitmap, Bitmap.createBitmap(bitmap, (width - cutWidth) / 2, (height - cutHeight) / 2,
                cutWidth, cutHeight, matrix, true));
    }

    /**
     * Recycles old unless next is the same bitmap; returns next.
     */
    private static Bitmap replace(Bitmap old, Bitmap next) {
        if (next != old) {
            old.recycle();
        }
        return next;
    }

    private static void write(Bitmap bitmap, Bitmap.CompressFormat format, int quality, File file)
            throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(format, quality, out)) {
                throw new IOException("Cannot write " + file);
            }
        } finally {
            out.close();
        }
    }

    /**
     * The options of one pick, set through PictureSelectionModel.
     */
    static final class Options {
        Context appContext;
        ImageEngine engine;
        int maxSelectNum = 1;
        boolean crop;
        boolean compress;
        int compressQuality = 80;
        int cropWidth;
        int cropHeight;
        int aspectX;
        int aspectY;
    }
}
