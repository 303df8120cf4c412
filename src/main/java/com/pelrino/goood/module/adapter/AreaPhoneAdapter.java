/*
 * Lists country dialing codes. Each row shows the country's zh name and its code with a plus sign
 * in front, so a code of 86 shows as "+86".
 */
package com.pelrino.goood.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrino.goood.R;
import com.pelrino.goood.mvp.model.CountryCodeModel;

import java.util.List;

/**
 * 描述：选择电话区号
 */

public class AreaPhoneAdapter extends BaseQuickAdapter<CountryCodeModel, BaseViewHolder> {

    public AreaPhoneAdapter(List<CountryCodeModel> data) {
        super(R.layout.activity_area_phone_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryCodeModel item) {
        helper.setText(R.id.tv_country_name, item.getZh())
                .setText(R.id.tv_country_code, "+" + item.getCode());
    }
}
