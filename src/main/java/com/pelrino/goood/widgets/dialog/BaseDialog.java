/*
 * A dialog base class that sets a content layout, sizes its window to the default display's full
 * width and height at the top-left origin, and then hands control to the subclass hooks. Inside
 * the constructor the steps run in a fixed order: content, window size, initView, then initData.
 */
package com.pelrino.goood.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.pelrino.goood.R;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int layoutRes) {
        super(context,R.style.BaseDialog);
        init(layoutRes);
    }

    public BaseDialog(Context context, int layoutRes,int themeResId) {
        super(context, themeResId);
        init(layoutRes);
    }

    /**
     * Content is set before initView so that subclasses can find their views. These hooks run from
     * the superclass constructor, before any subclass field initializers.
     */
    private void init(int layoutRes){
        setContentView(layoutRes);
        setProperty();
        initView();
        initData();
    }

    private void setProperty(){
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x= 0;
        layoutParams.y= 0;
        Point point = getW_H();
        layoutParams.width = point.x;
        layoutParams.height = point.y;
        window.setAttributes(layoutParams);
    }

    /**
     * Returns the display size in pixels. Platforms below HONEYCOMB_MR2 lack getSize, so they use
     * getWidth and getHeight instead. Subclasses may override this to change the dialog size.
     */
    protected Point getW_H(){
        Point point = new Point();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2){
            point.x = display.getWidth();
            point.y = display.getHeight();
        }else {
            display.getSize(point);
        }
        return point;
    }

    protected abstract void initView();

    protected abstract void initData();
}
