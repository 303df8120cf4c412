/*
 * Builds a row of tab buttons from a HomeTab, one inflated item per HomeTopModel, each with an
 * icon, a title and a selected state. Taps are reported to the ItemClick callback. The row's child
 * views are cleared and rebuilt on every bind rather than reused.
 */
package com.pelrino.goood.module.adapter.homefragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrino.goood.R;
import com.pelrino.goood.mvp.model.HomeTopModel;
import com.pelrino.goood.utils.LangUtils;

import me.drakeet.multitype.ItemViewBinder;

public class HomeTabViewBinder extends ItemViewBinder<HomeTab, HomeTabViewBinder.ViewHolder> {

    private final ItemClick<HomeTopModel> itemClick;

    public HomeTabViewBinder(ItemClick<HomeTopModel> itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_home_tab, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, HomeTab model) {
        viewHolder.setData(model, itemClick);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llHomeTab;

        ViewHolder(View itemView) {
            super(itemView);
            llHomeTab = itemView.findViewById(R.id.llHomeTab);
        }

        public void setData(HomeTab model, ItemClick<HomeTopModel> itemClick) {
            // Clearing first means a recycled holder never keeps tabs from an earlier bind; with a
            // null model, a null list or an empty list the row is simply left empty.
            llHomeTab.removeAllViews();
            if (model == null) {
                return;
            }
            if (model.items == null) {
                return;
            }
            if (model.items.size() == 0) {
                return;
            }
            for (HomeTopModel it : model.items) {
                View view = View.inflate(llHomeTab.getContext(), R.layout.item_home_tab_item, null);
                llHomeTab.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The lambda captures this tab's model, so each item reports its own entry.
                view.findViewById(R.id.clRoot).setOnClickListener(view1 -> {
                    itemClick.itemClick(it);
                });
                ImageView ivImg = view.findViewById(R.id.iv_img);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                // Title choice: the category name when the language is English; the plain title if
                // the language is not English or that name is empty; and "All" if the chosen text
                // is the literal string "false".
                String title = "";
                if (LangUtils.isEng()) {
                    title = it.getCategory_name();
                }
                if (TextUtils.isEmpty(title)) {
                    title = it.getTitle();
                }
                if ("false".equals(title)) {
                    title = "All";
                }
                tvTitle.setText(title);
                // getImgRes is used as a drawable resource id, and the model's select flag becomes
                // the image's selected state.
                ivImg.setImageDrawable(ContextCompat.getDrawable(llHomeTab.getContext(), it.getImgRes()));
                ivImg.setSelected(it.isSelect());
            }
        }
    }
}
