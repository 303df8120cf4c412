/*
 * Binds each job from FindJob2Model into one row that shows its rendered title and a blank date.
 */
package com.pelrino.goood.module.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrino.goood.R;
import com.pelrino.goood.mvp.model.FindJob2Model;

import java.util.List;

public class JobAdapter extends BaseQuickAdapter<FindJob2Model.Job, BaseViewHolder> {

    public JobAdapter(@Nullable List<FindJob2Model.Job> data) {
        super(R.layout.activity_find_job_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindJob2Model.Job item) {
        // The date is always set to an empty string, so a recycled row never shows text left from
        // an earlier bind.
        helper.setText(R.id.tv_job_title, item.getTitle().getRendered())
                .setText(R.id.tv_date, "");

    }
}
