/*
 * Renders favourite tag entries as styled chips, with each tag name passed through
 * StringUtils.getLanguageText.
 */
package com.pelrino.goood.module.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrino.goood.R;
import com.pelrino.goood.mvp.model.FavTagModel;
import com.pelrino.goood.utils.StringUtils;

import java.util.List;

public class UserTagAdapter extends BaseQuickAdapter<FavTagModel.DataBean, BaseViewHolder> {


    public UserTagAdapter(@Nullable List<FavTagModel.DataBean> data) {
        super(R.layout.fragment_user_collections_item_type2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FavTagModel.DataBean item) {
        // The highlight depends only on position: adapter position 0 gets the active background
        // and colour, and every other row gets the inactive ones, so a row inserted at the top
        // takes the highlight once rows are rebound.
        if (helper.getAdapterPosition() == 0) {
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.user_tag_bg)
                    .setTextColor(R.id.tv_tag, ContextCompat.getColor(mContext, R.color.bottom_active_color));
        } else {
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.user_tag_bg_2)
                    .setTextColor(R.id.tv_tag, ContextCompat.getColor(mContext, R.color.bottom_inactive_color));
        }

        helper.setText(R.id.tv_tag, StringUtils.getLanguageText(item.getType_name()));
    }
}
