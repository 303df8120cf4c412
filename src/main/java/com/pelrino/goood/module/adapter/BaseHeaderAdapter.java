/*
 * Base for multi-type adapters with header and data rows. Subclasses register their layouts in
 * addItemTypes, and the TYPE_HEADER view type is passed to FullSpanUtil at both adapter attach and
 * holder attach so header rows get full-span treatment.
 */
package com.pelrino.goood.module.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

public abstract class BaseHeaderAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 2;

    /**
     * 构造
     *
     * @param data 数据
     */
    public BaseHeaderAdapter(List<T> data) {
        super(data);
        // Runs inside the constructor, before any subclass field initializer, so implementations
        // must not read their own instance fields.
        addItemTypes();
    }

    /**
     * 添加item类型
     */
    protected abstract void addItemTypes();

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TYPE_HEADER);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, TYPE_HEADER);
    }

}
