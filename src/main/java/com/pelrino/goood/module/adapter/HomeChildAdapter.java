/*
 * Shows home category entries, each with a title and an icon loaded through Glide. The one row
 * whose adapter position equals pos loads its selected image, and every other row loads its
 * unselected image. setSelectedImg moves that selection.
 */
package com.pelrino.goood.module.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrino.goood.R;
import com.pelrino.goood.module.bean.HomeResultBean;
import com.pelrino.goood.utils.GlideApp;

import java.util.List;

public class HomeChildAdapter extends BaseQuickAdapter<HomeResultBean.DataBean.HomeCategoryBean,BaseViewHolder> {

    /**
     * Adapter position of the highlighted row; it starts at 0, so the first entry shows as
     * selected until setSelectedImg is called.
     */
    private int pos = 0;

    public HomeChildAdapter(@Nullable List<HomeResultBean.DataBean.HomeCategoryBean> data) {
        super(R.layout.fragment_home_content_header1_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeResultBean.DataBean.HomeCategoryBean item) {

        helper.setText(R.id.tv_title,item.getTitle());

        if(helper.getAdapterPosition() == pos) {
            GlideApp.with(mContext).load(item.getSelectedImgRes()).into((ImageView) helper.getView(R.id.iv_img));
        } else {
            GlideApp.with(mContext).load(item.getUnSelectedImgRes()).into((ImageView) helper.getView(R.id.iv_img));
        }

    }

    /**
     * notifyDataSetChanged rebinds every row, so both the old and the new selection swap icons;
     * for example, setSelectedImg(2) after 0 turns row 0 unselected and row 2 selected.
     */
    public void setSelectedImg(int position) {
        this.pos = position;
        notifyDataSetChanged();
    }
}
