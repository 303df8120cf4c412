/*
 * Shows the products of the material screen as cards with a name and a logo. MaterialAdapter lays
 * these out in a three-column grid for its type 5 sections.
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

/**
 * 素材库
 */
public class MaterialSixTypeAdapter extends BaseQuickAdapter<MaterialModdel.DataBean.ProductBean, BaseViewHolder> {
    public MaterialSixTypeAdapter(@Nullable List<MaterialModdel.DataBean.ProductBean> data) {
        super(R.layout.fragment_material_item_type_6, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialModdel.DataBean.ProductBean item) {

        helper.setText(R.id.tv_article_title, StringUtils.getLanguageText(item.getName()));
        // The logo fills the article-style image view, and Glide rounds its corners with a
        // 35-pixel radius as the article cards do.
        GlideApp.with(mContext).load(item.getLogo()).apply(RequestOptions.bitmapTransform(new RoundedCorners(35))).into((ImageView) helper.getView(R.id.iv_article_bg));
    }
}
