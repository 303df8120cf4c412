/*
 * Stand-in for the CoolIndicator library (com.coolindicator.sdk), which no registry here serves:
 * only the members the app calls, done on a horizontal android.widget.ProgressBar.
 */
package com.coolindicator.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

/**
 * A thin page-loading bar. It is hidden until start(), creeps towards the end while the page
 * loads, and fills and hides on complete().
 */
public class CoolIndicator extends ProgressBar {

    private static final int MAX = 1000;
    private ValueAnimator animator;

    public CoolIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(MAX);
        setProgress(0);
        setVisibility(INVISIBLE);
    }

    /** Shows the bar from empty and moves it slowly towards 90%. */
    public void start() {
        cancelAnimation();
        setProgress(0);
        setVisibility(VISIBLE);
        animateTo(MAX * 9 / 10, 4000, null);
    }

    /** Fills the bar quickly, then hides it. */
    public void complete() {
        cancelAnimation();
        animateTo(MAX, 200, new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    setVisibility(INVISIBLE);
                    setProgress(0);
                }
            }
        });
    }

    private void animateTo(int target, long duration, Animator.AnimatorListener listener) {
        animator = ValueAnimator.ofInt(getProgress(), target);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Integer) animation.getAnimatedValue());
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }
}
