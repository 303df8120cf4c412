/*
 * Produces a Gaussian-blurred copy of a bitmap by downscaling it, running RenderScript's intrinsic
 * blur over it and then releasing the native objects. The single static method creates every
 * RenderScript object it uses and destroys each before returning, so calls do not share state. The
 * result keeps the reduced size, not the original's.
 */
package com.pelrino.goood.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBitmap {

    /**
     * Downscale factor applied before blurring, so the blur runs on fewer pixels: 1000x600 becomes
     * 400x240 after Math.round.
     */
    private static final float BITMAP_SCALE = 0.4f;
    /**
     * Blur radius in pixels of the scaled image; ScriptIntrinsicBlur accepts only values above 0
     * and up to 25.
     */
    private static final float BLUR_RADIUS = 15f;

    public static Bitmap blur(Context context, Bitmap image) {
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        int height = Math.round(image.getHeight() * BITMAP_SCALE);
        //将该图片作为输入(input)，处理后的图片作为输出(output)
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        // Output has the same dimensions as the scaled input, which the blur needs because it
        // writes pixel for pixel into it.
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        //RenderScript负责加速执行用户提供的RenderScript内核计算
        RenderScript renderScript = RenderScript.create(context);
        //ScriptIntrinsicBlur 采用高斯模糊（Gaussian Blur）处理
        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        //对于不同类型的数据，需要使用适用的Allocation创建
        Allocation tmpIn = Allocation.createFromBitmap(renderScript, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);

        //设置模糊半径
        intrinsicBlur.setRadius(BLUR_RADIUS);
        //设置输入分配
        intrinsicBlur.setInput(tmpIn);
        //对输入分配数据内核操作，并将结果写入输出分配
        intrinsicBlur.forEach(tmpOut);
        // The blurred pixels sit in the output allocation until copied back here, so this must run
        // before the destroy calls below.
        tmpOut.copyTo(outputBitmap);
        // The allocations, the script and the context hold native memory until destroyed.
        tmpIn.destroy();
        tmpOut.destroy();
        intrinsicBlur.destroy();
        renderScript.destroy();
        // The returned bitmap is at the 0.4 scale; showing it at full size means stretching it.
        return outputBitmap;
    }
}
