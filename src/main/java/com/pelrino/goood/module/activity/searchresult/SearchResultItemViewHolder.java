/*
 * Fills one search result row from a SearchResultModel: featured image, title, excerpt and a tag
 * strip built from the result's category names. Each part is shown only when its source object is
 * present, and is hidden or cleared otherwise, so a recycled row does not keep parts of an earlier
 * result. Text passes through StringUtils.getLanguageText before display.
 */
package com.pelrino.goood.module.activity.searchresult;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrino.goood.R;
import com.pelrino.goood.module.adapter.YzTagAdapter_PracticeSkill;
import com.pelrino.goood.mvp.model.SearchResultModel;
import com.pelrino.goood.utils.StringUtils;
import com.pelrino.goood.widgets.yzFlowLayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchResultItemViewHolder extends RecyclerView.ViewHolder {

    private SimpleDraweeView sdvAlbum;
    private TextView tvTitle, tvSlug;
    private FlowTagLayout flowTagLayout;

    public SearchResultItemViewHolder(@NonNull View itemView) {
        super(itemView);
        sdvAlbum = itemView.findViewById(R.id.iv_album);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvSlug = itemView.findViewById(R.id.tv_slug);
        flowTagLayout = itemView.findViewById(R.id.show_tag_taglayout);
    }

    /**
     * The image is set only when a source URL is present and non-empty; otherwise it is cleared,
     * so a recycled row drops the picture of its previous result.
     */
    public void setData(SearchResultModel searchResultModel) {
        if (searchResultModel.getFeatured_image() != null && !TextUtils.isEmpty(searchResultModel.getFeatured_image().getSource_url())) {
            sdvAlbum.setImageURI(searchResultModel.getFeatured_image().getSource_url());
        } else {
            sdvAlbum.setImageURI((String) null);
        }
        // Only the title object is checked; its rendered text is passed on as it comes.
        if (searchResultModel.getTitle() != null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(StringUtils.getLanguageText(searchResultModel.getTitle().getRendered()));
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (searchResultModel.getExcerpt() != null) {
            tvSlug.setVisibility(View.VISIBLE);
            tvSlug.setText(StringUtils.getLanguageText(searchResultModel.getExcerpt().getRendered()));
        } else {
            tvSlug.setVisibility(View.GONE);
        }
        // Both taxonomies and its category list must be non-null. An empty list still shows the
        // layout, just with no tags.
        if (searchResultModel.getTaxonomies() != null && searchResultModel.getTaxonomies().getCategory() != null) {
            flowTagLayout.setVisibility(View.VISIBLE);
            List<String> mTags = new ArrayList<>();
            // Each category's name is converted in list order, so tags appear in the same order as
            // the categories.
            for (int i = 0; i < searchResultModel.getTaxonomies().getCategory().size(); i++) {
                mTags.add(StringUtils.getLanguageText(searchResultModel.getTaxonomies().getCategory().get(i).getName()));
            }
            // A new adapter is built on each bind and the checked mode is set to
            // FLOW_TAG_CHECKED_NONE. Tags are therefore display-only, and nothing of the previous
            // row's tag adapter is kept.
            YzTagAdapter_PracticeSkill mAdapter = new YzTagAdapter_PracticeSkill(flowTagLayout.getContext());
            mAdapter.clearAndAddAll(mTags);
            flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
            flowTagLayout.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            flowTagLayout.setVisibility(View.GONE);
        }
    }
}
