/*
 * Binds each search result into a row with a remote cover image, a title and an excerpt passed
 * through StringUtils.getLanguageText, and a flow of category tags. Each part is set on both
 * branches of its null check, so a recycled row does not keep the text, picture or tags of the
 * item it showed before.
 */
package com.pelrino.goood.module.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrino.goood.R;
import com.pelrino.goood.mvp.model.SearchResultModel;
import com.pelrino.goood.utils.StringUtils;
import com.pelrino.goood.widgets.yzFlowLayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<SearchResultModel, BaseViewHolder> {


    public SearchResultAdapter(@Nullable List<SearchResultModel> data) {
        super(R.layout.fragment_user_collections_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultModel item) {
        SimpleDraweeView iv_album = helper.getView(R.id.iv_album);
        if (item.getFeatured_image() != null && !TextUtils.isEmpty(item.getFeatured_image().getSource_url())) {
            iv_album.setImageURI(item.getFeatured_image().getSource_url());
        } else {
            // A recycled row drops the picture of its previous item.
            iv_album.setImageURI((String) null);
        }

        if (item.getTitle() != null) {
            // BaseViewHolder.setGone(id, true) makes the view visible and false hides it as GONE,
            // so the title row disappears when the item has no title object.
            helper.setGone(R.id.tv_title, true);
            helper.setText(R.id.tv_title, StringUtils.getLanguageText(item.getTitle().getRendered()));
        } else {
            helper.setGone(R.id.tv_title, false);
        }

        if (item.getExcerpt() != null) {
            helper.setGone(R.id.tv_slug, true);
            helper.setText(R.id.tv_slug, StringUtils.getLanguageText(item.getExcerpt().getRendered()));
        } else {
            helper.setGone(R.id.tv_slug, false);
        }

        if (item.getTaxonomies() != null && item.getTaxonomies().getCategory() != null) {
            helper.setGone(R.id.show_tag_taglayout, true);

            // Category names are localized one by one in list order, so two categories give two
            // tags in that order; an empty category list still shows the tag layout, with no tags
            // in it.
            List<String> categoryItems = new ArrayList<>();
            for (int k = 0; k < item.getTaxonomies().getCategory().size(); k++) {
                categoryItems.add(StringUtils.getLanguageText(item.getTaxonomies().getCategory().get(k).getName()));
            }

            // A new tag adapter is built on every bind instead of being reused, so the layout gets
            // exactly this item's categories, even when the row was recycled from another result.
            YzTagAdapter_PracticeSkill tagAdapterType = new YzTagAdapter_PracticeSkill(mContext);
            tagAdapterType.clearAndAddAll(categoryItems);
            FlowTagLayout tagLayout = helper.getView(R.id.show_tag_taglayout);
            // FLOW_TAG_CHECKED_NONE keeps the tags for display only, so tapping a tag does not
            // check it.
            tagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
            tagLayout.setAdapter(tagAdapterType);
            tagAdapterType.notifyDataSetChanged();

        } else {
            helper.setGone(R.id.show_tag_taglayout, false);
        }

    }
}
