/*
 * Shows a list of plain strings in the search dialog item layout. Each string passes through
 * StringUtils.getLanguageText before it is set on the name view.
 */
package com.pelrino.goood.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrino.goood.R;
import com.pelrino.goood.utils.StringUtils;

import java.util.List;

public class AlbumMoreAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AlbumMoreAdapter(List<String> data) {
        super(R.layout.acitivity_search_dialog_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, StringUtils.getLanguageText(item));
    }
}
