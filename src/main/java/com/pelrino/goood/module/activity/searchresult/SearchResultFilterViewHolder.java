/*
 * Looks up the header row's views once and wires the more button to show or hide the filter bar.
 * The binder attaches click listeners to the four filter areas and calls setData to write each
 * selection's title into its label.
 */
package com.pelrino.goood.module.activity.searchresult;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrino.goood.R;

public class SearchResultFilterViewHolder extends RecyclerView.ViewHolder {
    private View mRootView;
    private View ivMore,layoutScreen;
    /**
     * Package-private so SearchResultFilterViewBinder can attach listeners to these areas and pass
     * the labels to its callback.
     */
    View searchArea, searchMaterial, searchType, searchOrganization;
    TextView tvRegions, tvMaterial, tvType, tvDesign;

    public SearchResultFilterViewHolder(@NonNull View itemView) {
        super(itemView);
        mRootView = itemView;
        ivMore = mRootView.findViewById(R.id.iv_more);
        layoutScreen = mRootView.findViewById(R.id.ll_search_spinner);
        searchArea = mRootView.findViewById(R.id.rl_search_area);
        searchMaterial = mRootView.findViewById(R.id.rl_search_material);
        searchType = mRootView.findViewById(R.id.rl_search_type);
        searchOrganization = mRootView.findViewById(R.id.rl_search_organization);
        tvRegions = mRootView.findViewById(R.id.tv_country);
        tvMaterial = mRootView.findViewById(R.id.tv_material);
        tvType = mRootView.findViewById(R.id.tv_type);
        tvDesign = mRootView.findViewById(R.id.tv_office);
        // Toggles on each tap: VISIBLE becomes GONE, and GONE or INVISIBLE becomes VISIBLE. The
        // state lives in the view itself, so a recycled row keeps whatever the last tap left.
        ivMore.setOnClickListener(v -> {
            if (layoutScreen.getVisibility() == View.VISIBLE) {
                layoutScreen.setVisibility(View.GONE);
            } else {
                layoutScreen.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Every getter of the bean must return non-null here, or the matching getShowTitle call
     * throws.
     */
    public void setData(SearchResultFilterBean searchResultFilterBean) {
        tvRegions.setText(searchResultFilterBean.getRegions().getShowTitle());
        tvMaterial.setText(searchResultFilterBean.getMaterial().getShowTitle());
        tvType.setText(searchResultFilterBean.getType().getShowTitle());
        tvDesign.setText(searchResultFilterBean.getDesign().getShowTitle());
    }
}
