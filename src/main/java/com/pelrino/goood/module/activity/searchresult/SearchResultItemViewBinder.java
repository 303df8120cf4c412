/*
 * Binds SearchResultModel rows in a multitype list, each reusing the user collections item layout.
 * SearchResultItemViewHolder fills the row, and a tap on the whole row hands the bound model to
 * the consumer given at construction.
 */
package com.pelrino.goood.module.activity.searchresult;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import com.pelrino.goood.R;
import com.pelrino.goood.mvp.model.SearchResultModel;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 描述：内容显示
 */

public class SearchResultItemViewBinder extends ItemViewBinder<SearchResultModel, SearchResultItemViewHolder> {
    /**
     * Receives the model of the tapped row; it is invoked without a null check, so it must be
     * supplied.
     */
    private final Consumer<SearchResultModel> itemClick;

    public SearchResultItemViewBinder(Consumer<SearchResultModel> itemClick) {
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    protected SearchResultItemViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new SearchResultItemViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_user_collections_item, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull SearchResultItemViewHolder holder, @NonNull SearchResultModel searchResultModel) {
        holder.setData(searchResultModel);
        // The listener captures this bind's model and rebinding replaces it, so a recycled row
        // reports the result it currently shows.
        holder.itemView.setOnClickListener(v -> {
            itemClick.accept(searchResultModel);
        });
    }
}
