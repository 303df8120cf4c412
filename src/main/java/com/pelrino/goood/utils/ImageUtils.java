/*
 * Turns images into forms the app can send or show: a photo file becomes Base64 JPEG text, and a
 * dialog gets a blurred, darkened snapshot of its activity as its window background. The two
 * background methods both capture the activity's decor view, overlay the dark_transparent drawable
 * with mergeThumbnailBitmap, pass the result to BlurBitmap.blur and set it on the dialog window.
 */
package com.pelrino.goood.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrino.goood.R;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

    /**
     * 将用户手机相机选择的照片或图片转为Base64编码
     */
  public static String getFileToByte(String path){
        // Stays null if decoding or compressing throws, for example when the path cannot be
        // decoded and decodeFile gives null, so callers must check for null.
        String encodeString = null;
        try
        {
            Bitmap bm = BitmapFactory.decodeFile(path);
            ByteArrayOutputStream baos=new ByteArrayOutputStream();
            // Re-encodes at quality 100 as JPEG whatever the source format was, so any
            // transparency in a PNG is not kept.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos  );
            byte[] b=baos.toByteArray();
            encodeString = Base64.encodeToString(b, Base64.DEFAULT);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return encodeString;
    }

    /**
     * draw canvas
     * @param bg background
     * @param fg form
     */
    public static Bitmap mergeThumbnailBitmap( Bitmap bg,  Bitmap fg)
    {
        //Create new bitmap, which will be painted and becomes result image
        Bitmap bmOverlay = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(), bg.getConfig());
        //Create canvas
        Canvas canvas = new Canvas(bmOverlay);

        float x = bg.getWidth();//bg
        float y = bg.getHeight();//bg
        Matrix m = new Matrix();
        // Stretches fg to exactly cover bg, each axis on its own: a 10x20 fg over a 1080x1920 bg
        // scales by 108 and 96.
        m.setScale( x/fg.getWidth(), y/fg.getHeight());//fg
        Paint mPaint=new Paint();
        // Draw background image
        canvas.drawBitmap(bg, 0, 0, null);

        // Draw form image
        canvas.drawBitmap(fg, m, mPaint);

        return bmOverlay;
    }

    /**
     * Returns the blurred bitmap it set as the background, or null when the dialog has no window
     * yet.
     */
    public static Bitmap setDialogBackground(Activity ctx, BottomSheetDialog dialog) {
        Window dw = dialog.getWindow();
        if (dw != null) {
            View decor = ctx.getWindow().getDecorView();
            decor.setDrawingCacheEnabled(true);
            // Dropping the old cache before rebuilding makes the capture show the screen as it is
            // now, not a stale earlier frame.
            decor.destroyDrawingCache();
            decor.buildDrawingCache();
            Bitmap cBitmap = decor.getDrawingCache();
            cBitmap = BlurBitmap.blur(ctx, mergeThumbnailBitmap(cBitmap, BitmapFactory.decodeResource(ctx.getResources(), R.drawable.dark_transparent)));
            dw.setBackgroundDrawable(new BitmapDrawable(ctx.getResources(), cBitmap));
            return cBitmap;
        }
        return null;
    }

    /**
     * Same steps as setDialogBackground, but it accepts any Dialog rather than only a
     * BottomSheetDialog.
     */
    public static Bitmap useRootViewSetBackground(Activity ctx, Dialog dialog) {
        Window dw = dialog.getWindow();
        if (dw != null) {
            View decor = ctx.getWindow().getDecorView();
            decor.setDrawingCacheEnabled(true);
            decor.destroyDrawingCache();
            decor.buildDrawingCache();
            Bitmap cBitmap = decor.getDrawingCache();
            cBitmap = BlurBitmap.blur(ctx, mergeThumbnailBitmap(cBitmap, BitmapFactory.decodeResource(ctx.getResources(), R.drawable.dark_transparent)));
            dw.setBackgroundDrawable(new BitmapDrawable(ctx.getResources(), cBitmap));
            return cBitmap;
        }
        return null;
    }

}
