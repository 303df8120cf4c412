/*
 * Stand-in for the TouchRegion library (com.wx.touchregion), which no registry here serves: only
 * the members the app calls, done with an android.view.TouchDelegate on the container.
 */
package com.wx.touchregion;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewParent;

/**
 * Widens the touch area of views inside a container. The container holds one TouchDelegate, so
 * each call replaces the widening set by the previous one.
 */
public class TouchRegion {

    private final View mContainer;

    public TouchRegion(View container) {
        mContainer = container;
    }

    /**
     * Makes taps up to px pixels outside view (on each side), landing in the container, count as
     * taps on view. Applied after layout and again whenever view is laid out anew.
     */
    public void expandViewTouchRegion(final View view, final int px) {
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                apply(view, px);
            }
        });
        mContainer.post(new Runnable() {
            @Override
            public void run() {
                apply(view, px);
            }
        });
    }

    private void apply(View view, int px) {
        Rect rect = new Rect();
        view.getHitRect(rect);
        // Moves the rectangle from the view's parent up into the container's touch coordinates.
        ViewParent parent = view.getParent();
        while (parent != mContainer) {
            if (!(parent instanceof View)) {
                return; // view is not inside the container
            }
            View p = (View) parent;
            rect.offset(p.getLeft() - p.getScrollX(), p.getTop() - p.getScrollY());
            parent = p.getParent();
        }
        rect.offset(-mContainer.getScrollX(), -mContainer.getScrollY());
        rect.inset(-px, -px);
        mContainer.setTouchDelegate(new TouchDelegate(rect, view));
    }
}
