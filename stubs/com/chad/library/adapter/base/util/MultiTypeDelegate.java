/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry
 * here serves: only the members the app calls, done on an android SparseIntArray.
 */
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

/**
 * Maps each data item of a BaseQuickAdapter to a view type, and each view type to a layout.
 */
public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    /** The view type of item. */
    protected abstract int getItemType(T item);

    /** Shows rows of the given type with layoutResId. Returns this for chaining. */
    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    /** Adapter plumbing: the view type of item. */
    public final int typeOf(T item) {
        return getItemType(item);
    }

    /** Adapter plumbing: the layout registered for type; throws if none was registered. */
    public final int layoutIdOf(int type) {
        int index = layouts.indexOfKey(type);
        if (index < 0) {
            throw new IllegalStateException("No layout registered for item view type " + type);
        }
        return layouts.valueAt(index);
    }
}
