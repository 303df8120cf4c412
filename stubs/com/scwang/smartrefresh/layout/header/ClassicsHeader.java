/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here
 * serves: only the members the app calls, done on a TextView laid over the top of the content.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * A text line shown at the top of its SmartRefreshLayout while a refresh runs, and for a moment
 * after it finishes. It is hidden the rest of the time.
 */
public class ClassicsHeader extends AppCompatTextView implements RefreshHeader {

    private static final long FINISH_SHOWN_MS = 500;

    private CharSequence pullDownText = "Pull down to refresh";
    private CharSequence releaseText = "Release to refresh";
    private CharSequence refreshText = "Refreshing...";
    private CharSequence finishText = "Refresh finished";
    private boolean refreshing;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (getPaddingTop() == 0 && getPaddingBottom() == 0) {
            int pad = Math.round(12 * getResources().getDisplayMetrics().density);
            setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
        }
        // It covers the first rows of the list, so it gets the window background unless the XML set one.
        if (getBackground() == null) {
            TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
            setBackgroundColor(a.getColor(0, Color.WHITE));
            a.recycle();
        }
        setVisibility(GONE);
    }

    /** Text shown while the refresh runs. */
    public ClassicsHeader setRefreshText(CharSequence text) {
        refreshText = text;
        if (refreshing) {
            setText(text);
        }
        return this;
    }

    /** Text shown briefly once the refresh has finished. */
    public ClassicsHeader setFinishText(CharSequence text) {
        finishText = text;
        if (!refreshing && getVisibility() == VISIBLE) {
            setText(text);
        }
        return this;
    }

    /**
     * Text for a pull past the trigger point. Kept for the callers; this stand-in shows no text
     * during the pull itself, only the SwipeRefreshLayout spinner.
     */
    public ClassicsHeader setReleaseText(CharSequence text) {
        releaseText = text;
        return this;
    }

    /** Text for a pull short of the trigger point. Kept like setReleaseText. */
    public ClassicsHeader setPullDownText(CharSequence text) {
        pullDownText = text;
        return this;
    }

    @Override
    public void onRefreshStarted() {
        removeCallbacks(hide);
        refreshing = true;
        setText(refreshText);
        setVisibility(VISIBLE);
    }

    @Override
    public void onRefreshFinished() {
        refreshing = false;
        setText(finishText);
        postDelayed(hide, FINISH_SHOWN_MS);
    }
}
