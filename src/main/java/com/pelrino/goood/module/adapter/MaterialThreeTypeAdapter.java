/*
 * Lists material type names, one per row, for the vertical list that MaterialAdapter builds in its
 * type 2 sections.
 */
package com.pelrino.goood.module.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrino.goood.R;
import com.pelrino.goood.mvp.model.MaterialModdel;
import com.pelrino.goood.utils.StringUtils;

import java.util.List;

public class MaterialThreeTypeAdapter extends BaseQuickAdapter<MaterialModdel.DataBean.MaterialTypeBean, BaseViewHolder> {
    public MaterialThreeTypeAdapter(@Nullable List<MaterialModdel.DataBean.MaterialTypeBean> data) {
        super(R.layout.fragment_material_item_type_3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialModdel.DataBean.MaterialTypeBean item) {
        // Only the name is bound, after StringUtils.getLanguageText; the row has no image and no
        // click handling.
        helper.setText(R.id.tv_value, StringUtils.getLanguageText(item.getName()));
    }
}
