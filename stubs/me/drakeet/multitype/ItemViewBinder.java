/*
 * Stand-in for the MultiType 3.x library (me.drakeet.multitype), which no registry here serves:
 * only the members the app calls, done on androidx RecyclerView.
 */
package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates and fills the rows for items of one class in a MultiTypeAdapter.
 */
public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {

    /** Creates a view holder for a new row. */
    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    /** Shows item in holder. */
    protected abstract void onBindViewHolder(VH holder, T item);
}
