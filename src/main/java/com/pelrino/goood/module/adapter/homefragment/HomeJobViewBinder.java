/*
 * Shows the newest jobs as a vertical list inside one home-page row, plus a more control that
 * opens ServiceFindJobActivity. Each bind builds a new HomeNewestJobAdapter over the job list. It
 * also sets a click listener that turns the tapped job into an ArticleActivity start request.
 */
package com.pelrino.goood.module.adapter.homefragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrino.goood.R;
import com.pelrino.goood.common.Contents;
import com.pelrino.goood.module.activity.ArticleActivity;
import com.pelrino.goood.module.adapter.HomeNewestJobAdapter;
import com.pelrino.goood.module.fragment.ServiceFindJobActivity;
import com.pelrino.goood.mvp.model.AlbumJobModel;

import me.drakeet.multitype.ItemViewBinder;

public class HomeJobViewBinder extends ItemViewBinder<HomeJob, HomeJobViewBinder.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_home_job, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, HomeJob job) {
        viewHolder.setData(job);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout iv_album_more;
        private final RecyclerView rv_newest_job;

        ViewHolder(View itemView) {
            super(itemView);
            iv_album_more = itemView.findViewById(R.id.iv_album_more);
            rv_newest_job = itemView.findViewById(R.id.rv_newest_job);
            rv_newest_job.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        }

        public void setData(HomeJob job) {
            HomeNewestJobAdapter adapter = new HomeNewestJobAdapter(job.jobModelList);
            rv_newest_job.setAdapter(adapter);
            // position indexes job.jobModelList, the same list the adapter was built from, so the
            // tapped row and the looked-up job match.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                AlbumJobModel model = job.jobModelList.get(position);
                // Stays empty when reading the featured image throws, for example when a job has
                // no featured image, so the page still opens without a picture.
                String imageUrl = "";
                try {
                    imageUrl = model.getFeatured_image().getSource_url();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The page address is BASE_JOB_URL followed by the slug and ".htm"; the numeric id
                // becomes a string by concatenation with an empty string.
                ArticleActivity.start(itemView.getContext(), ArticleActivity.ArticleActivityStarterBean.genByShare(Contents.BASE_JOB_URL + model.getSlug() + ".htm", model.getId() + "", imageUrl, model.getTitle().getRendered(), model.getExcerpt().getRendered()));
            });
            // The more tap opens the job search screen using the row's own context.
            iv_album_more.setOnClickListener(view -> {
                Intent intent = new Intent(itemView.getContext(), ServiceFindJobActivity.class);
                itemView.getContext().startActivity(intent);
            });
        }
    }
}
