/*
 * Binds SearchResultTipBean rows. It inflates the tip layout, makes the row span every column when
 * it sits in a staggered grid, and hands the bean to SearchResultTipViewHolder to show its
 * message.
 */
package com.pelrino.goood.module.activity.searchresult;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelrino.goood.R;

import me.drakeet.multitype.ItemViewBinder;

public class SearchResultTipViewBinder extends ItemViewBinder<SearchResultTipBean, SearchResultTipViewHolder> {

    @NonNull
    @Override
    protected SearchResultTipViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new SearchResultTipViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_search_result_tip, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull SearchResultTipViewHolder holder, @NonNull SearchResultTipBean searchResultTipBean) {
        // Checked on each bind; under any other layout manager the params are of another class and
        // the row keeps its normal span.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            params.setFullSpan(true);
        }
        holder.setData(searchResultTipBean);
    }
}
