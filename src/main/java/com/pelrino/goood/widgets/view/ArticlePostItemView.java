/*
 * A linear layout that reports its measured height, together with its index, to a listener after
 * each layout pass, so a holder can record each item's height by position.
 */
package com.pelrino.goood.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ArticlePostItemView extends LinearLayout {

    private final String TAG = "ArticlePostItemView";

    /**
     * Stays 0 until setIndex is called, so an unindexed item reports as index 0.
     */
    private int index;
    private ItemMeasureCallBack callBack;

    public ArticlePostItemView(Context context) {
        super(context);
    }

    public ArticlePostItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArticlePostItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int itemHeight = getMeasuredHeight();
        // Runs on every layout pass after the children are placed, so the listener may get the
        // same height many times. Nothing is reported until setCallBack is called.
        if (callBack!=null)
            callBack.measureItem(index,itemHeight);
    }

    public void setCallBack(ItemMeasureCallBack callBack) {
        this.callBack = callBack;
    }

    public interface ItemMeasureCallBack{
        void measureItem(int index,int height);
    }
}
