/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry
 * here serves: only the members the app calls, done on androidx RecyclerView.
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A BaseQuickAdapter whose items name their own view type; each type's layout is set with
 * addItemType.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    /** Shows items whose getItemType() is type with layoutResId. */
    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    int dataItemType(T item) {
        return item.getItemType();
    }

    @Override
    int layoutForType(int type) {
        int index = layouts.indexOfKey(type);
        if (index < 0) {
            throw new IllegalStateException("No layout added for item type " + type);
        }
        return layouts.valueAt(index);
    }
}
