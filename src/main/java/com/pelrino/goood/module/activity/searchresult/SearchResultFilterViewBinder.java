/*
 * Binds a SearchResultFilterBean into the search result header row. It inflates the header layout,
 * stretches the row across every column of a staggered grid and fills the four filter labels. Taps
 * on each filter area go to a shared callback along with that filter's label view, so the callback
 * can update the label it was given.
 */
package com.pelrino.goood.module.activity.searchresult;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelrino.goood.R;
import com.pelrino.goood.widgets.search.SearchResultHeaderCallback;

import me.drakeet.multitype.ItemViewBinder;

public class SearchResultFilterViewBinder extends ItemViewBinder<SearchResultFilterBean, SearchResultFilterViewHolder> {

    private static final String TAG = "SearchResultFilterViewB";
    /**
     * May be null; every click listener checks it first, so taps then do nothing.
     */
    private final SearchResultHeaderCallback callback;

    public SearchResultFilterViewBinder(SearchResultHeaderCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    protected SearchResultFilterViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new SearchResultFilterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_search_result_header, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull SearchResultFilterViewHolder holder, @NonNull SearchResultFilterBean searchResultFilterBean) {
        // Only a StaggeredGridLayoutManager gives its children these params; under any other
        // layout manager the check fails and the row keeps its normal span.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            params.setFullSpan(true);
        }
        holder.setData(searchResultFilterBean);
        // Listeners are set on every bind, which replaces any left by an earlier bean on a
        // recycled row. The organization area maps to clickDesign and the tvDesign label.
        holder.searchArea.setOnClickListener(v -> {
            if (callback != null) {
                callback.clickRegions(holder.tvRegions);
            }
        });
        holder.searchMaterial.setOnClickListener(v -> {
            if (callback != null) {
                callback.clickMaterials(holder.tvMaterial);
            }
        });
        holder.searchType.setOnClickListener(v -> {
            if (callback != null) {
                callback.clickTypes(holder.tvType);
            }
        });
        holder.searchOrganization.setOnClickListener(v -> {
            if (callback != null) {
                callback.clickDesign(holder.tvDesign);
            }
        });
    }
}
