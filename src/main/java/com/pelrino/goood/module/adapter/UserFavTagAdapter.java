/*
 * Binds the user's favourite tags into rows. One special entry, marked by its type id, becomes a
 * manage-tags row in place of a tag name. The first row's name is drawn in the active colour and
 * each later name in the inactive colour.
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

public class UserFavTagAdapter extends BaseQuickAdapter<FavTagModel.DataBean, BaseViewHolder> {


    public UserFavTagAdapter(@Nullable List<FavTagModel.DataBean> data) {
        super(R.layout.fragment_user_fav_tag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FavTagModel.DataBean item) {
        // The marker entry hides the name and the divider and shows only the manage row; every
        // other entry does the reverse.
        if ("xxx".equals(item.getType_id())) {
            helper.setGone(R.id.tv_tag_name, false);
            helper.setGone(R.id.line, false);
            helper.setGone(R.id.ll_manage_tag, true);
        } else {
            helper.setGone(R.id.tv_tag_name, true);
            helper.setGone(R.id.line, true);
            helper.setGone(R.id.ll_manage_tag, false);

            if (helper.getAdapterPosition() == 0) {
                helper.setTextColor(R.id.tv_tag_name, ContextCompat.getColor(mContext, R.color.bottom_active_color));
            } else {
                helper.setTextColor(R.id.tv_tag_name, ContextCompat.getColor(mContext, R.color.bottom_inactive_color));
            }
            helper.setText(R.id.tv_tag_name, StringUtils.getLanguageText(item.getType_name()));
        }
    }
}
