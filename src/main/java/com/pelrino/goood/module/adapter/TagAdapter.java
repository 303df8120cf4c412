/*
 * Lists the user's tags in rows that can be swiped open to reveal a delete action. Taps on the row
 * body and on the delete button go, with the row position, to listeners registered through the
 * setters. The swipe manager created in the constructor tracks which rows are open, so opening one
 * row closes the others.
 */
package com.pelrino.goood.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.pelrino.goood.R;
import com.pelrino.goood.mvp.model.FavTagModel;

import java.util.List;

/**
 * 可侧滑删除的标签列表适配器
 */

public class TagAdapter extends RecyclerSwipeAdapter<TagAdapter.MyViewHolder> {

    /**
     * The caller's list, read directly by getItemCount and onBindViewHolder; after a tag is
     * removed, the caller has to notify this adapter so that the count and the rows agree.
     */
    private List<FavTagModel.DataBean> list;
    private Context context;

    public TagAdapter(Context context, List<FavTagModel.DataBean> list) {
        this.context = context;
        this.list = list;
        // Keeps each row's open or closed swipe state across view recycling; bindView in
        // onBindViewHolder registers each row with it.
        mItemManger = new SwipeItemRecyclerMangerImpl(this);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_manager_tag_item, parent, false);
        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        // PullOut slides the delete view in beside the content as the row is dragged.
        viewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        viewHolder.tvTagName.setText(list.get(position).getType_name());
        viewHolder.tvDeleteTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The remove listener is called without a null check, so setOnRemoveTagListener
                // must be called before any delete tap; the row is closed afterwards so it does
                // not stay open.
                onRemoveTagListener.onRemoveTagListener(view, position);
                viewHolder.swipeLayout.close();
            }
        });

        viewHolder.fmTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike delete, a tap on the body is simply ignored when no listener is set.
                if (onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onItemClickListener(view, position);
            }
        });


        viewHolder.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                // Every other open row is closed as soon as this one starts to open, so at most
                // one row is swiped open at a time.
                mItemManger.closeAllExcept(layout);
            }

            @Override
            public void onOpen(SwipeLayout layout) {
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
            }

            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        });
        // Registers this row and its position with the manager so that the right open state comes
        // back when the holder is reused.
        mItemManger.bindView(viewHolder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Tells the swipe manager which child view id holds the SwipeLayout in each row.
        return R.id.swipe_layout;
    }

    private TagAdapter.OnItemClickListener onItemClickListener;
    private TagAdapter.OnRemoveTagListener onRemoveTagListener;

    public void setOnItemClickListener(TagAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnRemoveTagListener(TagAdapter.OnRemoveTagListener onRemoveTagListener) {
        this.onRemoveTagListener = onRemoveTagListener;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private SwipeLayout swipeLayout;
        private TextView tvTagName, tvDeleteTag;
        private LinearLayout fmTag;

        public MyViewHolder(View view) {
            super(view);
            swipeLayout = view.findViewById(R.id.swipe_layout);
            tvDeleteTag = view.findViewById(R.id.tv_delete_tag);
            tvTagName = view.findViewById(R.id.tv_tag);
            fmTag = view.findViewById(R.id.fm_tag);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }

    public interface OnRemoveTagListener {
        void onRemoveTagListener(View view, int position);
    }

    SwipeItemRecyclerMangerImpl mItemManger;
}
