/*
 * Shows search filter options grouped under pinned headers. A header row carries the group name
 * and a data row carries one option's name. One selected position, set through setSelectedPos, is
 * drawn with the active background and colour, and every other option uses the inactive style.
 * getSelectId turns a list position back into that option's id.
 */
package com.pelrino.goood.module.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrino.goood.R;
import com.pelrino.goood.mvp.model.SearchMenuModel;
import com.pelrino.goood.utils.PinnedHeaderEntity;

import java.util.List;

public class SearchTagAdapter extends BaseHeaderAdapter<PinnedHeaderEntity<SearchMenuModel.CommonBean>> {

    /**
     * Adapter position of the highlighted option; -1 matches no row, so nothing is highlighted
     * until setSelectedPos is called.
     */
    private int selectPos = -1;

    /**
     * Kept beside the base adapter's list so that getSelectId can index entries by the same
     * positions used for binding.
     */
    private List<PinnedHeaderEntity<SearchMenuModel.CommonBean>> data;

    public SearchTagAdapter(List<PinnedHeaderEntity<SearchMenuModel.CommonBean>> data) {
        super(data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, PinnedHeaderEntity<SearchMenuModel.CommonBean> peh) {
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                holder.setText(R.id.tv_type, peh.getPinnedHeaderName());
                break;
            case TYPE_DATA:

                holder.setText(R.id.tv_tag, peh.getData().getName());

                // The v_item view is shown only on the final row of the whole list and is hidden
                // on every other data row.
                if (holder.getAdapterPosition() == getItemCount() - 1) {
                    //最后一个
                    holder.setGone(R.id.v_item, true);
                } else {
                    holder.setGone(R.id.v_item, false);
                }

                if (selectPos == holder.getAdapterPosition()) {
                    holder.setBackgroundRes(R.id.tv_tag, R.drawable.user_tag_bg)
                            .setTextColor(R.id.tv_tag, ContextCompat.getColor(mContext, R.color.bottom_active_color));
                } else {
                    holder.setBackgroundRes(R.id.tv_tag, R.drawable.user_tag_bg_2)
                            .setTextColor(R.id.tv_tag, ContextCompat.getColor(mContext, R.color.bottom_inactive_color));
                }
                break;
        }
    }

    @Override
    protected void addItemTypes() {
        addItemType(TYPE_HEADER, R.layout.activity_search_item_header);
        addItemType(TYPE_DATA, R.layout.activity_search_item);
    }

    public void setSelectedPos(int selectPos) {
        this.selectPos = selectPos;
        // A full refresh redraws both the old and the new selected row, because the selection is
        // stored only as a position.
        notifyDataSetChanged();
    }

    /**
     * Gives the option id at the position as a decimal string, so id 12 gives "12"; each
     * header-name branch returns that same id.
     */
    public String getSelectId(int position) {
        if (data.get(position).getPinnedHeaderName().equals("类型")) {
            return data.get(position).getData().getId() + "";
        }

        if (data.get(position).getPinnedHeaderName().equals("地区")) {
            return data.get(position).getData().getId() + "";
        }


        return data.get(position).getData().getId() + "";
    }
}
