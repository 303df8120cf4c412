/*
 * Shows one advertisement as a single cover image in a multitype list and reports taps on that
 * image to the ItemClick callback given at construction. onCreateViewHolder inflates the row once
 * per holder. onBindViewHolder fills the image and attaches the click for each model shown.
 */
package com.pelrino.goood.module.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrino.goood.R;
import com.pelrino.goood.mvp.model.AdvertiseModel;

import me.drakeet.multitype.ItemViewBinder;

public class HomeAdvertiseViewBinder extends ItemViewBinder<AdvertiseModel, HomeAdvertiseViewBinder.ViewHolder> {

    private final ItemClick<AdvertiseModel> itemClick;

    public HomeAdvertiseViewBinder(ItemClick<AdvertiseModel> itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_home_advertise, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, AdvertiseModel model) {
        viewHolder.setData(model);
        // The listener is replaced on every bind, so a recycled holder reports the model it now
        // shows rather than an earlier one.
        viewHolder.sdvCover.setOnClickListener(view -> {
            itemClick.itemClick(model);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView sdvCover;

        ViewHolder(View itemView) {
            super(itemView);
            sdvCover = itemView.findViewById(R.id.sdvCover);
        }

        public void setData(AdvertiseModel model) {
            // The image address is read from the model's acf part and handed to the drawee view as
            // a URI.
            sdvCover.setImageURI(model.getAcf().getAd_image());
        }
    }
}
