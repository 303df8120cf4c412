/*
 * Shows the user's collected items in the same row layout the search results use: image, title,
 * excerpt and a tag strip built from the item's labels. Each field is written only when its source
 * is non-null. Titles and excerpts go through getLanguageText, while label names are shown as they
 * come.
 */
package com.pelrino.goood.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrino.goood.R;
import com.pelrino.goood.mvp.model.CollectionsModel;
import com.pelrino.goood.utils.StringUtils;
import com.pelrino.goood.widgets.yzFlowLayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionsAdapter extends BaseQuickAdapter<CollectionsModel.DataBean, BaseViewHolder> {

    public CollectionsAdapter(List<CollectionsModel.DataBean> data) {
        super(R.layout.fragment_user_collections_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionsModel.DataBean item) {
        // A null image object skips this step entirely.
        if (item.getFeatured_image() != null) {
            SimpleDraweeView draweeView = helper.getView(R.id.iv_album);
            draweeView.setImageURI(item.getFeatured_image().getSource_url());
        }
        if (item.getTitle() != null) {
            helper.setText(R.id.tv_title, StringUtils.getLanguageText(item.getTitle().getRendered()));
        }
        if (item.getExcerpt() != null) {
            helper.setText(R.id.tv_slug, StringUtils.getLanguageText(item.getExcerpt().getRendered()));
        }
        if (item.getLable() != null){
            // Labels become tags in list order; an empty list gives an adapter with no tags.
            List<String> mTags = new ArrayList<>();
            for (CollectionsModel.DataBean.LableBean bean : item.getLable()) {
                mTags.add(bean.getLable_name());
            }
            // A new adapter is made on each bind with FLOW_TAG_CHECKED_NONE, so tags are
            // display-only and unrelated to the recycled row's previous adapter.
            YzTagAdapter_PracticeSkill mAdapter = new YzTagAdapter_PracticeSkill(mContext);
            mAdapter.clearAndAddAll(mTags);
            FlowTagLayout flowTagLayout = helper.getView(R.id.show_tag_taglayout);
            flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
            flowTagLayout.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            // Without labels the row shows no tags, not those of the row it was recycled from.
            FlowTagLayout flowTagLayout = helper.getView(R.id.show_tag_taglayout);
            flowTagLayout.setAdapter(null);
        }
    }
}
