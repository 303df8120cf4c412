/*
 * Lists search menu entries in the search dialog, each row showing one name chosen from the
 * entry's English name and its default name.
 */
package com.pelrino.goood.module.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrino.goood.R;
import com.pelrino.goood.mvp.model.SearchMenuItemModel;
import com.pelrino.goood.utils.LangUtils;

import java.util.List;

public class SearchDialogAdapter extends BaseQuickAdapter<SearchMenuItemModel,BaseViewHolder> {

    public SearchDialogAdapter(@Nullable List<SearchMenuItemModel> data) {
        super(R.layout.acitivity_search_dialog_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMenuItemModel item) {
        // The English name goes first and the default name second; LangUtils.str picks which one
        // the row shows.
        helper.setText(R.id.tv_name, LangUtils.str(item.getEn_name(),item.getName()));
    }
}
