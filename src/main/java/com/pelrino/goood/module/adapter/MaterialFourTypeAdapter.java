/*
 * Shows brands as a name and a logo loaded through Glide. MaterialAdapter puts these in a
 * two-column grid for its type 3 sections and adds a footer view after the last brand.
 */
package com.pelrino.goood.module.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrino.goood.R;
import com.pelrino.goood.mvp.model.MaterialModdel;
import com.pelrino.goood.utils.GlideApp;
import com.pelrino.goood.utils.StringUtils;

import java.util.List;

public class MaterialFourTypeAdapter extends BaseQuickAdapter<MaterialModdel.DataBean.BrandBean, BaseViewHolder> {
    public MaterialFourTypeAdapter(@Nullable List<MaterialModdel.DataBean.BrandBean> data) {
        super(R.layout.fragment_material_item_type_4, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialModdel.DataBean.BrandBean item) {
        // The name is passed through StringUtils.getLanguageText before it is shown, as in
        // MaterialFiveTypeAdapter, which binds the same views.
        helper.setText(R.id.tv_brand, StringUtils.getLanguageText(item.getName()));
        GlideApp.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.iv_brand));
    }
}
