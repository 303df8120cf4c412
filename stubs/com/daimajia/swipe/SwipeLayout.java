/*
 * Stand-in for the AndroidSwipeLayout library (com.daimajia.swipe), which no registry here serves
 * for androidx: only the members the app calls, done on a FrameLayout with androidx ViewDragHelper.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A row whose last child (the surface) can be swiped left to reveal its first child (the bottom
 * view) along the right edge. The bottom view's width is how far the surface moves.
 */
public class SwipeLayout extends FrameLayout {

    /** How the bottom view appears while the surface moves. */
    public enum ShowMode {
        /** The bottom view stays put under the surface. */
        LayDown,
        /** The bottom view is pulled in from the right edge, next to the surface. */
        PullOut
    }

    private enum Status { CLOSE, MIDDLE, OPEN }

    private final ViewDragHelper mDragHelper;
    private final List<SwipeListener> mListeners = new ArrayList<>();
    private ShowMode mShowMode = ShowMode.PullOut;
    private Status mStatus = Status.CLOSE;
    /** The surface's horizontal offset from its closed place: 0 when closed, -width of bottom when open. */
    private int mOffset;
    /** The surface's left edge when closed, as laid out by FrameLayout. */
    private int mClosedLeft;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    /** Sets how the bottom view appears while swiping. */
    public void setShowMode(ShowMode mode) {
        mShowMode = mode;
        requestLayout();
    }

    /** Adds a listener told when the row starts to open or close, opens, closes, moves and is let go. */
    public void addSwipeListener(SwipeListener listener) {
        mListeners.add(listener);
    }

    /** Slides the surface open. */
    public void open() {
        open(true);
    }

    /** Opens the row, sliding if smooth, at once otherwise. */
    public void open(boolean smooth) {
        moveTo(true, smooth);
    }

    /** Slides the surface closed. */
    public void close() {
        close(true);
    }

    /** Closes the row, sliding if smooth, at once otherwise. */
    public void close(boolean smooth) {
        moveTo(false, smooth);
    }

    private void moveTo(boolean open, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        int target = open ? -getDragDistance() : 0;
        if (smooth && ViewCompat.isLaidOut(this)) {
            if (mDragHelper.smoothSlideViewTo(surface, mClosedLeft + target, surface.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
            return;
        }
        mDragHelper.abort();
        mOffset = target;
        updateStatus(open ? Status.OPEN : Status.CLOSE);
        if (ViewCompat.isLaidOut(this)) {
            placeChildren();
        } else {
            requestLayout(); // onLayout applies the status once sizes are known
        }
    }

    private View getSurfaceView() {
        return getChildCount() >= 2 ? getChildAt(getChildCount() - 1) : null;
    }

    private View getBottomView() {
        return getChildCount() >= 2 ? getChildAt(0) : null;
    }

    private int getDragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        mClosedLeft = surface.getLeft();
        int distance = getDragDistance();
        if (mStatus == Status.OPEN) {
            mOffset = -distance;
        } else if (mStatus == Status.CLOSE) {
            mOffset = 0;
        } else {
            mOffset = Math.max(-distance, Math.min(0, mOffset));
        }
        placeChildren();
    }

    /** Puts the surface at mOffset and the bottom view where the show mode wants it. */
    private void placeChildren() {
        View surface = getSurfaceView();
        View bottom = getBottomView();
        if (surface == null) {
            return;
        }
        int surfaceLeft = mClosedLeft + mOffset;
        surface.layout(surfaceLeft, surface.getTop(), surfaceLeft + surface.getMeasuredWidth(),
                surface.getBottom());
        placeBottom(surface, bottom);
        invalidate();
    }

    private void placeBottom(View surface, View bottom) {
        int width = bottom.getMeasuredWidth();
        int left = mShowMode == ShowMode.PullOut
                ? surface.getRight()
                : mClosedLeft + surface.getMeasuredWidth() - width;
        bottom.layout(left, bottom.getTop(), left + width, bottom.getBottom());
    }

    /** Tells listeners about a change of state, with the start events before the end ones. */
    private void updateStatus(Status now) {
        Status before = mStatus;
        if (now == before) {
            return;
        }
        mStatus = now;
        List<SwipeListener> listeners = new ArrayList<>(mListeners);
        for (SwipeListener l : listeners) {
            if (before == Status.CLOSE) {
                l.onStartOpen(this);
            } else if (before == Status.OPEN) {
                l.onStartClose(this);
            }
        }
        for (SwipeListener l : listeners) {
            if (now == Status.OPEN) {
                l.onOpen(this);
            } else if (now == Status.CLOSE) {
                l.onClose(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getSurfaceView() == null || !isEnabled()) {
            return super.onInterceptTouchEvent(ev);
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getSurfaceView() == null || !isEnabled()) {
            return super.onTouchEvent(ev);
        }
        // Until a sideways drag passes the touch slop, only watch, so vertical scrolls of the
        // parent list still work when the touch starts on a part of the row that is not clickable.
        if (mDragHelper.getViewDragState() != ViewDragHelper.STATE_DRAGGING
                && !mDragHelper.shouldInterceptTouchEvent(ev)) {
            return true;
        }
        mDragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getSurfaceView();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getDragDistance();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(mClosedLeft - getDragDistance(), Math.min(mClosedLeft, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_DRAGGING) {
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mOffset = left - mClosedLeft;
            placeBottom(changedView, getBottomView());
            int distance = getDragDistance();
            updateStatus(mOffset == 0 ? Status.CLOSE
                    : mOffset <= -distance ? Status.OPEN : Status.MIDDLE);
            for (SwipeListener l : new ArrayList<>(mListeners)) {
                l.onUpdate(SwipeLayout.this, mOffset, 0);
            }
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            for (SwipeListener l : new ArrayList<>(mListeners)) {
                l.onHandRelease(SwipeLayout.this, xvel, yvel);
            }
            int distance = getDragDistance();
            float minFling = mDragHelper.getMinVelocity();
            boolean open;
            if (xvel < -minFling) {
                open = true;
            } else if (xvel > minFling) {
                open = false;
            } else {
                open = mOffset < -distance / 2;
            }
            int target = mClosedLeft - (open ? distance : 0);
            if (mDragHelper.settleCapturedViewAt(target, releasedChild.getTop())) {
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
        }
    }

    /** Told about the row opening and closing. Offsets are the surface's, from its closed place. */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }
}
