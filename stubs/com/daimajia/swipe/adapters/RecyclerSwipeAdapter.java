/*
 * Stand-in for the AndroidSwipeLayout library (com.daimajia.swipe), which no registry here serves
 * for androidx: only the members the app uses, done on the androidx RecyclerView adapter.
 */
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

/**
 * A RecyclerView adapter whose rows contain a SwipeLayout; subclasses call
 * {@code mItemManger.bindView(itemView, position)} from onBindViewHolder to keep at most one row open.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Tracks which row is open across binds. */
    public SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);

    /** Returns the id of the SwipeLayout inside the row at position. */
    public abstract int getSwipeLayoutResourceId(int position);
}
