/*
 * Feeds the home screen list, where each HomeAdapterBean becomes one of four row kinds chosen by
 * its type: an article card, an image advert, a newest-jobs block, or a fixed image. convert
 * switches on the row's view type and fills only the views of that type's layout. Article and job
 * rows each build a nested RecyclerView with its own adapter on every bind, so a recycled row
 * never keeps an earlier bean's list. The job block's clicks open ArticleActivity for one job, or
 * ServiceFindJobActivity for the full list.
 */
package com.pelrino.goood.module.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrino.goood.R;
import com.pelrino.goood.common.Contents;
import com.pelrino.goood.module.activity.ArticleActivity;
import com.pelrino.goood.module.bean.HomeAdapterBean;
import com.pelrino.goood.module.bean.HomeResultBean;
import com.pelrino.goood.module.fragment.ServiceFindJobActivity;
import com.pelrino.goood.mvp.model.AlbumJobModel;
import com.pelrino.goood.utils.LangUtils;
import com.pelrino.goood.utils.StringUtils;

import java.util.List;

/**
 * 首页适配器
 */
public class HomeAdapter extends BaseQuickAdapter<HomeAdapterBean, BaseViewHolder> {

    private static final String TAG = "HomeAdapter";
    private List<HomeResultBean.DataBean.HomeJobBean> jobBeanList;

    /**
     * Home feed adapter. Each HomeAdapterBean's getType picks the row layout, so it must return 0,
     * 1, 2 or 4.
     */
    public HomeAdapter(List<HomeAdapterBean> data) {
        super(data);

        // BaseQuickAdapter asks this delegate for each bean's type, then inflates the layout
        // registered below for that number.
        setMultiTypeDelegate(new MultiTypeDelegate<HomeAdapterBean>() {
            @Override
            protected int getItemType(HomeAdapterBean s) {
                return s.getType();
            }
        });

        // Type numbers do not follow the layout file names: type 2 uses the type3 layout and type
        // 4 uses the type2 layout. Type 1 is an image advert.
        getMultiTypeDelegate().
                registerItemType(0, R.layout.fragment_home_content_adapter_item_type1).
                registerItemType(1, R.layout.item_home_advertise).
                registerItemType(2, R.layout.fragment_home_content_adapter_item_type3).
                registerItemType(4, R.layout.fragment_home_content_adapter_item_type2);
    }


    @Override
    protected void convert(BaseViewHolder holder, HomeAdapterBean bean) {


        // The view type is the number getItemType returned for this bean, so each case only looks
        // up ids that exist in that type's layout; a type with no case leaves the row unbound.
        switch (holder.getItemViewType()) {
            case 0:
                RecyclerView rvArticleTag = holder.getView(R.id.rv_article_tag);
                // A fresh tag adapter and horizontal layout manager replace any left on a recycled
                // row, so the tags always match this bean's categories.
                HomeArticleTagAdapter adapter = new HomeArticleTagAdapter(bean.getCategories());
                rvArticleTag.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
                rvArticleTag.setAdapter(adapter);

                SimpleDraweeView ivArticleBg = holder.getView(R.id.iv_article_bg);
                ivArticleBg.setImageURI(bean.getThumbnail());

                // Uses the English title only when LangUtils.isEng() is true and title_en is not
                // empty; for example, isEng() true with an empty title_en falls back to
                // getTitle().
                String title = "";
                if(LangUtils.isEng()){
                    title = bean.getTitle_en();
                }

                // substring(0, 10) keeps the first ten characters of post_date, so a value shaped
                // like YYYY-MM-DD hh:mm:ss shows as YYYY-MM-DD; post_date must hold at least ten
                // characters.
                holder.setText(R.id.tv_article_title,StringUtils.getLanguageText(TextUtils.isEmpty(title)?bean.getTitle() : title))
                        .setText(R.id.tv_article_excerpt,StringUtils.getLanguageText(bean.getExcerpt()))
                        .setText(R.id.tv_article_date,bean.getPost_date().substring(0, 10));


                break;
            case 1:
                holder.<SimpleDraweeView>getView(R.id.sdvCover).setImageURI(bean.getImage_url());
                break;
            case 2:
                RecyclerView recyclerView = holder.getView(R.id.rv_newest_job);
                LinearLayout llMore = holder.getView(R.id.iv_album_more);
                HomeNewestJobAdapter jobAdapter = new HomeNewestJobAdapter(bean.getJoblist());
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(jobAdapter);
                // position indexes bean.getJoblist(), the same list given to jobAdapter, so the
                // clicked row and the job read here match. The share URL is BASE_JOB_URL + slug +
                // ".htm", so slug "abc" gives BASE_JOB_URL followed by "abc.htm". The id is joined
                // to "" to turn it into a String.
                jobAdapter.setOnItemClickListener((adapter1, view, position) -> {
                    AlbumJobModel job = bean.getJoblist().get(position);
                    ArticleActivity.start(mContext, ArticleActivity.ArticleActivityStarterBean.genByShare(Contents.BASE_JOB_URL + job.getSlug() + ".htm", job.getId() + "", job.getFeatured_image().getSource_url(), job.getTitle().getRendered(), job.getExcerpt().getRendered()));
                });
                // The "more" area ignores the bean and always opens the full job list screen.
                llMore.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, ServiceFindJobActivity.class);
                    mContext.startActivity(intent);
                });
                break;
            case 4:
                SimpleDraweeView ivProjectDuijie = holder.getView(R.id.iv_project_duijie);
                ivProjectDuijie.setImageURI("res:///" + R.mipmap.ic_shujuduijie);
                break;
        }

    }
}
