/*
 * Lists stored search type records in the search dialog, with the same row layout as
 * SearchDialogAdapter.
 */
package com.pelrino.goood.module.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrino.goood.R;
import com.pelrino.goood.dbflow.SearchTypeDao;
import com.pelrino.goood.utils.LangUtils;
import com.pelrino.goood.utils.StringUtils;

import java.util.List;

public class SearchKeyDialogAdapter extends BaseQuickAdapter<SearchTypeDao,BaseViewHolder> {

    public SearchKeyDialogAdapter(@Nullable List<SearchTypeDao> data) {
        super(R.layout.acitivity_search_dialog_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTypeDao item) {
        // The record's fields are read directly, and both names go through
        // StringUtils.getLanguageText before LangUtils.str chooses between them, English first.
        helper.setText(R.id.tv_name, LangUtils.str(StringUtils.getLanguageText(item.enName),StringUtils.getLanguageText(item.name)));

    }
}
