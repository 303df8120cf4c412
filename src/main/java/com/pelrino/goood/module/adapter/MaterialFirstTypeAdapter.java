/*
 * Shows the newest articles of the material screen as cards, each with a title passed through
 * StringUtils.getLanguageText and an image loaded through Glide. MaterialAdapter puts these cards
 * in a horizontal strip for its type 0 sections.
 */
package com.pelrino.goood.module.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrino.goood.R;
import com.pelrino.goood.mvp.model.MaterialModdel;
import com.pelrino.goood.utils.GlideApp;
import com.pelrino.goood.utils.StringUtils;

import java.util.List;

public class MaterialFirstTypeAdapter extends BaseQuickAdapter<MaterialModdel.DataBean.NewWenZhangBean, BaseViewHolder> {
    public MaterialFirstTypeAdapter(@Nullable List<MaterialModdel.DataBean.NewWenZhangBean> data) {
        super(R.layout.fragment_material_item_type_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialModdel.DataBean.NewWenZhangBean item) {
        helper.setText(R.id.tv_article_title, StringUtils.getLanguageText(item.getTitle()));
        // RequestOptions.bitmapTransform with RoundedCorners(35) rounds the loaded bitmap's
        // corners with a 35-pixel radius before it goes into iv_article_bg.
        GlideApp.with(mContext).load(item.getImage()).apply(RequestOptions.bitmapTransform(new RoundedCorners(35))).into((ImageView) helper.getView(R.id.iv_article_bg));
    }
}
