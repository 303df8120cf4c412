/*
 * Lists job entries by title for the nested list in HomeAdapter's newest-jobs row; that adapter
 * attaches the click handling, so none is set here.
 */
package com.pelrino.goood.module.adapter;

import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrino.goood.R;
import com.pelrino.goood.mvp.model.AlbumJobModel;

import java.util.List;

public class HomeNewestJobAdapter extends BaseQuickAdapter<AlbumJobModel, BaseViewHolder> {

    public HomeNewestJobAdapter(@Nullable List<AlbumJobModel> data) {
        super(R.layout.fragment_home_content_adapter_item_type3_newest_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumJobModel item) {
        // The rendered title holds HTML, so Html.fromHtml turns its tags and entities into styled
        // text before display.
        helper.setText(R.id.tv_job_title, Html.fromHtml(item.getTitle().getRendered()));
    }
}
