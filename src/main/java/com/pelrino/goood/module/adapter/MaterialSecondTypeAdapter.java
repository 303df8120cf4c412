/*
 * Shows recommended articles as cards, with the same layout and binding as
 * MaterialFirstTypeAdapter but over BianjieRecommendBean items. MaterialAdapter puts these in a
 * horizontal strip for its type 1 sections.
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

public class MaterialSecondTypeAdapter extends BaseQuickAdapter<MaterialModdel.DataBean.BianjieRecommendBean, BaseViewHolder> {
    public MaterialSecondTypeAdapter(@Nullable List<MaterialModdel.DataBean.BianjieRecommendBean> data) {
        super(R.layout.fragment_material_item_type_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialModdel.DataBean.BianjieRecommendBean item) {
        helper.setText(R.id.tv_article_title, StringUtils.getLanguageText(item.getTitle()));
        // Rounds the image's corners with a 35-pixel radius, matching the type 0 cards so both
        // strips look alike.
        GlideApp.with(mContext).load(item.getImage()).apply(RequestOptions.bitmapTransform(new RoundedCorners(35))).into((ImageView) helper.getView(R.id.iv_article_bg));
    }
}
