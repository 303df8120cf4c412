/*
 * Stand-in for the AndroidSwipeLayout library (com.daimajia.swipe), which no registry here serves
 * for androidx: only the members the app calls, done with SwipeLayout listeners.
 */
package com.daimajia.swipe.implments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps at most one row of a {@link RecyclerSwipeAdapter} open, and remembers which position is
 * open so that a recycled row shows the right state when bound again.
 */
public class SwipeItemRecyclerMangerImpl {

    private final RecyclerSwipeAdapter<?> mAdapter;
    /** Each row's SwipeLayout seen so far, with the position it is currently bound to. */
    private final Map<SwipeLayout, int[]> mLayouts = new WeakHashMap<>();
    private int mOpenPosition = RecyclerView.NO_POSITION;

    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter adapter) {
        if (!(adapter instanceof RecyclerSwipeAdapter)) {
            throw new IllegalArgumentException("adapter must be a RecyclerSwipeAdapter");
        }
        mAdapter = (RecyclerSwipeAdapter<?>) adapter;
    }

    /**
     * Ties the row's SwipeLayout (found by the adapter's getSwipeLayoutResourceId) to position,
     * opening it at once if position is the open one and closing it at once otherwise.
     */
    public void bindView(View itemView, int position) {
        SwipeLayout layout = itemView.findViewById(mAdapter.getSwipeLayoutResourceId(position));
        if (layout == null) {
            throw new IllegalStateException("no SwipeLayout with the id given by getSwipeLayoutResourceId");
        }
        int[] bound = mLayouts.get(layout);
        if (bound == null) {
            bound = new int[1];
            mLayouts.put(layout, bound);
            layout.addSwipeListener(new PositionTracker(bound));
        }
        // Updated before opening or closing, so the events below refer to the new position.
        bound[0] = position;
        if (position == mOpenPosition) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    /** Slides every known row closed except layout. */
    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout other : new ArrayList<>(mLayouts.keySet())) {
            if (other != layout) {
                other.close();
            }
        }
    }

    /** Records the open position and closes the other rows as one starts to open. */
    private class PositionTracker implements SwipeLayout.SwipeListener {
        private final int[] mBound;

        PositionTracker(int[] bound) {
            mBound = bound;
        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            closeAllExcept(layout);
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            mOpenPosition = mBound[0];
        }

        @Override
        public void onStartClose(SwipeLayout layout) {
        }

        @Override
        public void onClose(SwipeLayout layout) {
            if (mOpenPosition == mBound[0]) {
                mOpenPosition = RecyclerView.NO_POSITION;
            }
        }

        @Override
        public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
        }

        @Override
        public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
        }
    }
}
