/*
 * Renders album category tabs. Each row reads the category name at its own adapter position from
 * the bound model, keeps the part before the first bar and pads short names. The first row gets
 * white text on a drawable background; every later row gets black text on white.
 */
package com.pelrino.goood.module.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrino.goood.R;
import com.pelrino.goood.mvp.model.AlbumBookModel;

import java.util.List;

public class AlbumChildAdapter extends BaseQuickAdapter<AlbumBookModel, BaseViewHolder> {

    public AlbumChildAdapter(List<AlbumBookModel> data) {
        super(R.layout.fragment_album_header_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumBookModel item) {
        // The name comes from the item's home_category list at this row's position, not from the
        // item alone, so that list must be at least as long as the adapter.
        String s = item.getData().getHome_category().get(helper.getAdapterPosition()).getCategory_name();
        // The bar is escaped because split takes a regex. For "Houses|Extra", split[0] is
        // "Houses"; a name with no bar is kept whole.
        String[] split = s.split("\\|");
        // Names shorter than three characters get two spaces on each side, so "AB" becomes "  AB
        // ".
        if (split[0].length() < 3) {
            split[0] = "  " + split[0] + "  ";
        }
        if (helper.getAdapterPosition() > 0) {
            helper.setTextColor(R.id.tv_album_title, ContextCompat.getColor(mContext, R.color.black))
                    .setBackgroundColor(R.id.tv_album_title, ContextCompat.getColor(mContext, R.color.white))
                    .setText(R.id.tv_album_title, split[0]);
        } else {
            helper.setTextColor(R.id.tv_album_title, ContextCompat.getColor(mContext, R.color.white))
                    .setBackgroundRes(R.id.tv_album_title, R.drawable.album_header_text_bg)
                    .setText(R.id.tv_album_title, split[0]);
        }
    }
}
