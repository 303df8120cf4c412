/*
 * Binds each category of a home article as one tag, passing its name through
 * StringUtils.getLanguageText before it is shown. HomeAdapter places these tags in a horizontal
 * list inside its article row.
 */
package com.pelrino.goood.module.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrino.goood.R;
import com.pelrino.goood.module.bean.HomeResultBean;
import com.pelrino.goood.utils.StringUtils;

import java.util.List;

public class HomeArticleTagAdapter extends BaseQuickAdapter<HomeResultBean.DataBean.HomeArticleBean.CategoriesBean, BaseViewHolder> {

    public HomeArticleTagAdapter(@Nullable List<HomeResultBean.DataBean.HomeArticleBean.CategoriesBean> data) {
        super(R.layout.fragment_home_content_adapter_item_type1_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResultBean.DataBean.HomeArticleBean.CategoriesBean item) {
        helper.setText(R.id.tv_tag, StringUtils.getLanguageText(item.getName()));
    }
}
