/*
 * Shows every brand as a name and a logo, using the same item layout as MaterialFourTypeAdapter.
 * MaterialAdapter puts these in a three-column grid for its type 4 sections, with no footer.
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

public class MaterialFiveTypeAdapter extends BaseQuickAdapter<MaterialModdel.DataBean.AllbrandBean, BaseViewHolder> {
    public MaterialFiveTypeAdapter(@Nullable List<MaterialModdel.DataBean.AllbrandBean> data) {
        super(R.layout.fragment_material_item_type_4, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialModdel.DataBean.AllbrandBean item) {
        // The name goes through StringUtils.getLanguageText, and Glide loads the logo without any
        // transformation.
        helper.setText(R.id.tv_brand, StringUtils.getLanguageText(item.getName()));
        GlideApp.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.iv_brand));
    }
}
