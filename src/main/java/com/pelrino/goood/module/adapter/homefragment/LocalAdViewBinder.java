/*
 * Shows a fixed, bundled advertisement image in the advertisement row layout and reports taps on
 * it to the ItemClick callback with the bound LocalAdBean.
 */
package com.pelrino.goood.module.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrino.goood.R;
import com.pelrino.goood.module.bean.LocalAdBean;

import me.drakeet.multitype.ItemViewBinder;

public class LocalAdViewBinder extends ItemViewBinder<LocalAdBean, LocalAdViewBinder.ViewHolder> {

    private final ItemClick<LocalAdBean> itemClick;

    public LocalAdViewBinder(ItemClick<LocalAdBean> itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Reuses the advertisement row layout, so the same sdvCover view is looked up as in
        // HomeAdvertiseViewBinder.
        View root = layoutInflater.inflate(R.layout.item_home_advertise, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, LocalAdBean bean) {
        viewHolder.sdvCover.setOnClickListener(view -> {
            itemClick.itemClick(bean);
        });
        viewHolder.sdvCover.setImageURI("res:///" + R.drawable.local_ad);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView sdvCover;

        ViewHolder(View itemView) {
            super(itemView);
            sdvCover = itemView.findViewById(R.id.sdvCover);
        }

    }
}
