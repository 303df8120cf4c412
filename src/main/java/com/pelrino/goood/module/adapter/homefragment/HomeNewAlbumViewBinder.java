/*
 * Shows the latest series as a horizontal list in one home-page row and opens ArticleActivity for
 * the tapped series. Each bind replaces the held HomeChildTwoAdapter with a new one built from the
 * row's home_series list. The new adapter gets its click listener before it is attached to the
 * list.
 */
package com.pelrino.goood.module.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrino.goood.R;
import com.pelrino.goood.common.Contents;
import com.pelrino.goood.module.activity.ArticleActivity;
import com.pelrino.goood.module.adapter.HomeChildTwoAdapter;
import com.pelrino.goood.module.bean.HomeResultBean;

import me.drakeet.multitype.ItemViewBinder;

public class HomeNewAlbumViewBinder extends ItemViewBinder<HomeNewAlbum, HomeNewAlbumViewBinder.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_home_new_album, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, HomeNewAlbum album) {
        viewHolder.setData(album);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout iv_album_more;
        private final RecyclerView rv_lastest_album;
        /**
         * Kept as a field but replaced on every setData call, so it always refers to the adapter
         * of the data bound last.
         */
        private HomeChildTwoAdapter adapter;

        ViewHolder(View itemView) {
            super(itemView);
            iv_album_more = itemView.findViewById(R.id.iv_album_more);
            rv_lastest_album = itemView.findViewById(R.id.rv_lastest_album);
            rv_lastest_album.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        public void setData(HomeNewAlbum album) {
            adapter = new HomeChildTwoAdapter(album.home_series);
            adapter.setOnItemClickListener((adapter12, view, position) -> {
                // position indexes home_series, the same list the adapter shows, so the looked-up
                // series matches the tapped item.
                HomeResultBean.DataBean.HomeSeriesBean model = album.home_series.get(position);

                // The address is built as BASE_URL plus a slash, the slug and ".htm". The series
                // thumbnail, title and excerpt are passed through as they are.
                ArticleActivity.start(itemView.getContext(), ArticleActivity.ArticleActivityStarterBean.genByShare(Contents.BASE_URL + "/" + model.getSlug() + ".htm", model.getID() + "", model.getThumbnail(), model.getTitle(), model.getExcerpt()));
            });
            rv_lastest_album.setAdapter(adapter);
        }
    }
}
