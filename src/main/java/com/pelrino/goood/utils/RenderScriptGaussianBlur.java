/*
 * Blurs bitmaps on the device with the RenderScript Gaussian blur intrinsic. One RenderScript
 * context is created per instance and reused by every gaussianBlur call, which writes the result
 * back into the bitmap it was given.
 */
package com.pelrino.goood.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

public class RenderScriptGaussianBlur {

    private RenderScript renderScript;

    public RenderScriptGaussianBlur(Context context) {
        renderScript = RenderScript.create(context);
    }

    public Bitmap gaussianBlur(int radius, Bitmap bm) {
        // 定义输入图像内存
        Allocation input = Allocation.createFromBitmap(renderScript, bm);
        // 定义输出图像内存
        Allocation output = Allocation.createTyped(renderScript, input.getType());
        // 创建高斯模糊实例
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        // 设置模糊半径
        scriptIntrinsicBlur.setRadius(radius);
        // 设置输入图像
        scriptIntrinsicBlur.setInput(input);
        // 执行模糊并写入输出图像
        scriptIntrinsicBlur.forEach(output);
        // 将输出图像拷贝到bm里
        output.copyTo(bm);
        // The allocations and the script hold native memory until destroyed; the context is kept.
        input.destroy();
        output.destroy();
        scriptIntrinsicBlur.destroy();
        // Returns the same bitmap object it was given, now holding the blurred pixels, so the
        // source image is lost.
        return bm;
    }

}
