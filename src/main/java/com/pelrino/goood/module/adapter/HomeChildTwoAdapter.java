/*
 * Shows each home series entry as one image, loaded by Fresco from the entry's thumbnail URL; this
 * adapter binds no text or clicks.
 */
package com.pelrino.goood.module.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrino.goood.R;
import com.pelrino.goood.module.bean.HomeResultBean;

import java.util.List;

public class HomeChildTwoAdapter extends BaseQuickAdapter<HomeResultBean.DataBean.HomeSeriesBean,BaseViewHolder> {

    public HomeChildTwoAdapter(@Nullable List<HomeResultBean.DataBean.HomeSeriesBean> data) {
        super(R.layout.fragment_home_content_header3_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResultBean.DataBean.HomeSeriesBean item) {
        // The layout's iv_album must be a SimpleDraweeView, because getView's result is assigned
        // to that type here.
        SimpleDraweeView ivAlbum = helper.getView(R.id.iv_album);
        ivAlbum.setImageURI(item.getThumbnail());
    }
}
