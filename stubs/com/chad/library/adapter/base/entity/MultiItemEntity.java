/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry
 * here serves: only the members the app calls.
 */
package com.chad.library.adapter.base.entity;

/**
 * A list item that names its own view type, for BaseMultiItemQuickAdapter.
 */
public interface MultiItemEntity {

    /** The view type this item is shown with; it picks the layout registered by addItemType. */
    int getItemType();
}
