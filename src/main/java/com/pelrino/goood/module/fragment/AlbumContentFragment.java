/*
 * Shows a paged list of album articles mixed with a job row and a promotion row, optionally topped
 * by a banner header and a horizontal latest-album header. initView builds the headers and
 * adapters. initData and the refresh and load-more callbacks call getHomeContent, which zips an
 * article request with a job request on the IO scheduler. On the main thread it appends rows to
 * mList and hands mList to HomeAdapter. page holds the current page: onRefresh resets it to 1,
 * onLoadMore advances it, and a failed load-more steps it back. Item taps open ArticleActivity for
 * article and promotion rows.
 */
package com.pelrino.goood.module.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrino.goood.R;
import com.pelrino.goood.common.Contents;
import com.pelrino.goood.common.EventMsg;
import com.pelrino.goood.module.activity.ArticleActivity;
import com.pelrino.goood.module.adapter.HomeAdapter;
import com.pelrino.goood.module.adapter.HomeChildTwoAdapter;
import com.pelrino.goood.module.base.BaseMvpFragment;
import com.pelrino.goood.module.bean.HomeAdapterBean;
import com.pelrino.goood.module.bean.HomeResultBean;
import com.pelrino.goood.module.bean.LocalAdBean;
import com.pelrino.goood.mvp.ApiService;
import com.pelrino.goood.mvp.base.BaseSubscriber;
import com.pelrino.goood.mvp.model.AlbumJobModel;
import com.pelrino.goood.mvp.model.AlbumJobParamModel;
import com.pelrino.goood.mvp.model.ArticleModel;
import com.pelrino.goood.mvp.model.HomeContentModel;
import com.pelrino.goood.mvp.presenter.AlbumPresenter;
import com.pelrino.goood.mvp.view.IAlbumView;
import com.pelrino.goood.utils.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 作品内容
 */
public class AlbumContentFragment extends BaseMvpFragment<AlbumPresenter> implements IAlbumView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


    /**
     * Argument key read in onCreate. When its value is true, initView adds both header views to
     * the list.
     */
    public static final String LOAD_BANNER = "loadBanner";
    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private HomeAdapter homeAdapter;
    /**
     * 1-based page number sent to both requests.
     */
    private int page = 1;
    private AlbumPresenter albumPresenter;
    private boolean isLoadBanner = false;
    private View headerView2, headerView3;
    private BGABanner bgaBanner;
    private View vPoint1, vPoint2, vPoint3;
    private RecyclerView rvLastestAlbum;
    private HomeChildTwoAdapter homeChildTwoAdapter;
    private List<HomeResultBean.DataBean.HomeSeriesBean> seriesList;

    private boolean isCreate = true;
    private LinearLayout ivAlbumMore;
    /**
     * Category id taken from the "tag" argument and passed as categoryID to the album request; it
     * stays null when there are no arguments.
     */
    private String tag;
    /**
     * Row list shared with homeAdapter. Rows for each page are appended to it, and only onRefresh
     * clears it, so later pages follow earlier ones.
     */
    private List<HomeAdapterBean> mList;
    private List<HomeResultBean.DataBean.HomeJobBean> homeJobList;
    /**
     * Articles per page. The job request asks for perPage - 2, so with 6 the call asks for 6
     * articles and 4 jobs.
     */
    private int perPage = 6;

    /**
     * Returns a fragment with no arguments, so isLoadBanner stays false and tag stays null unless
     * arguments are set before onCreate.
     */
    public static AlbumContentFragment getInstance() {
        return new AlbumContentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before initView runs, because initView decides from
        // isLoadBanner whether to add the headers.
        if (getArguments() != null) {
            isLoadBanner = getArguments().getBoolean(LOAD_BANNER, false);
            tag = getArguments().getString("tag");
        }
    }

    @Override
    public void initView() {
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Headers are inflated against rvHome's parent for layout params but not attached; the
        // adapter places them when they are set as headers.
        headerView2 = getLayoutInflater()
                .inflate(R.layout.fragment_home_content_header2, (ViewGroup) rvHome.getParent(), false);
        headerView3 = getLayoutInflater()
                .inflate(R.layout.fragment_home_content_header3, (ViewGroup) rvHome.getParent(), false);

        bgaBanner = headerView2.findViewById(R.id.banner_guide_content);
        vPoint1 = headerView2.findViewById(R.id.v_point_1);
        vPoint2 = headerView2.findViewById(R.id.v_point_2);
        vPoint3 = headerView2.findViewById(R.id.v_point_3);

        rvLastestAlbum = headerView3.findViewById(R.id.rv_lastest_album);
        ivAlbumMore = headerView3.findViewById(R.id.iv_album_more);
        ivAlbumMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more button only posts a CHANGE_TAB event; any EventBus subscriber to that
                // event does the tab switch.
                EventBus.getDefault().post(new EventMsg(EventMsg.CHANGE_TAB));
            }
        });
        bgaBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlights one of three dot views for banner positions 0 to 2; any other
                // position leaves the dots unchanged.
                switch (position) {
                    case 0:
                        vPoint1.setSelected(true);
                        vPoint2.setSelected(false);
                        vPoint3.setSelected(false);
                        break;
                    case 1:
                        vPoint1.setSelected(false);
                        vPoint2.setSelected(true);
                        vPoint3.setSelected(false);
                        break;
                    case 2:
                        vPoint1.setSelected(false);
                        vPoint2.setSelected(false);
                        vPoint3.setSelected(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bgaBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
            }
        });
        seriesList = new ArrayList<>();
        homeChildTwoAdapter = new HomeChildTwoAdapter(seriesList);
        rvLastestAlbum.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvLastestAlbum.setAdapter(homeChildTwoAdapter);

        mList = new ArrayList<>();
        homeAdapter = new HomeAdapter(mList);
        homeAdapter.setOnItemClickListener(this);
        rvHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHome.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // Header indices 0 and 1 put the banner header above the latest-album header.
        if (isLoadBanner) {
            homeAdapter.setHeaderView(headerView2, 0);
            homeAdapter.setHeaderView(headerView3, 1);
        }
        rvHome.setAdapter(homeAdapter);
    }

    @Override
    public void initData() {
        getHomeContent(page, tag, perPage);
    }

    public void getHomeContent(int page, String categoryID, int perpage) {
        // zip waits for both responses and combines them into one HomeContentModel; an error from
        // either request ends the stream in onError, so no rows are added for that page. Both raw
        // bodies are parsed with Gson into lists.
        Observable.zip(ApiService.getAlbumApi().getAlbum(page, categoryID, perpage), ApiService.getAlbumApi().getAlbumJobs(page, perpage - 2), (articleBody, jobBody) -> {
            List<ArticleModel> listBean = new Gson().fromJson(articleBody.string(), new TypeToken<List<ArticleModel>>() {
            }.getType());
            List<AlbumJobModel> jobBean = new Gson().fromJson(jobBody.string(), new TypeToken<List<AlbumJobModel>>() {
            }.getType());
            return new HomeContentModel(null, listBean, jobBean, true);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<HomeContentModel>() {
                    @Override
                    public void onNext(HomeContentModel contentModel) {
                        // ButterKnife's unbind sets bound fields to null, so a null refreshLayout
                        // means the view is gone and the response is dropped.
                        if (refreshLayout == null) {
                            return;
                        }
                        // Rows for one page are appended in this order: up to 3 articles (indices
                        // 0 to 2), one job row of type 2, the remaining articles from index 3,
                        // then one promotion row of type 4. With 6 articles that is three
                        // articles, jobs, three articles, promotion; with 2 articles it is two
                        // articles, jobs, promotion.
                        if (contentModel.articleResult.size() > 3) {
                            setArticle(0, 3, contentModel.articleResult);
                        } else {
                            setArticle(0, contentModel.articleResult.size(), contentModel.articleResult);
                        }
                        HomeAdapterBean bean = new HomeAdapterBean(2);
                        bean.setJoblist(contentModel.albumJobModels);
                        mList.add(bean);
                        // Both branches set endindex to the article count, so with 10 articles
                        // indices 3 to 9 are appended after the job row.
                        int endindex = 6;
                        if (contentModel.articleResult.size() > 3 && contentModel.articleResult.size() < 7) {
                            endindex = contentModel.articleResult.size();
                            setArticle(3, endindex, contentModel.articleResult);
                        } else {
                            endindex = contentModel.articleResult.size();
                            setArticle(3, endindex, contentModel.articleResult);
                        }

                        HomeAdapterBean promotionBean = new HomeAdapterBean(4);
                        mList.add(promotionBean);
                        // setNewData receives mList itself, the list appended to above, so the
                        // adapter shows every page accumulated since the last refresh.
                        homeAdapter.setNewData(mList);
                        // page decides which spinner to stop: page 1 belongs to a refresh or the
                        // first load, and any later page belongs to a load-more.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        // A failed refresh or load-more ends its spinner; a failed load-more asks
                        // for the same page next time.
                        if (refreshLayout != null) {
                            if (refreshLayout.isLoading()) {
                                AlbumContentFragment.this.page--;
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Appends type-0 rows for articles from start up to but not including end, skipping indices
     * past the list size. An empty list appends nothing.
     */
    private void setArticle(int start, int end, List<ArticleModel> articles) {
        if (articles.size() > 0) {
            // The index check skips positions at or past the list size, so an end beyond the list
            // appends nothing extra.
            for (int i = start; i < end; i++) {
                if (i < articles.size()) {
                    HomeAdapterBean bean = new HomeAdapterBean(0);
                    List<HomeResultBean.DataBean.HomeArticleBean.CategoriesBean> beans = new ArrayList<>();
                    ArticleModel model = articles.get(i);
                    // Each article's categories are copied field by field into the CategoriesBean
                    // type the row stores.
                    for (int j = 0; j < model.getTaxonomies().getCategory().size(); j++) {
                        HomeResultBean.DataBean.HomeArticleBean.CategoriesBean categoryBean = new HomeResultBean.DataBean.HomeArticleBean.CategoriesBean();
                        ArticleModel.TaxonomiesBean.CategoryBean category = model.getTaxonomies().getCategory().get(j);
                        categoryBean.setName(category.getName());
                        categoryBean.setName_en(category.getName_en());
                        categoryBean.setSlug(category.getSlug());
                        categoryBean.setTerm_id(category.getTerm_id());
                        beans.add(categoryBean);
                    }
                    bean.setID(model.getId());
                    bean.setTitle(model.getTitle().getRendered());
                    bean.setCategories(beans);
                    bean.setExcerpt(model.getExcerpt().getRendered());
                    bean.setPost_date(model.getDate());
                    bean.setThumbnail(model.getFeatured_image().getSource_url());
                    // For example, slug "a-b" gives BASE_URL + "/a-b.htm"; onItemClick opens this
                    // URL for type-0 rows.
                    bean.setUrl(Contents.BASE_URL + "/" + model.getSlug() + ".htm");
                    mList.add(bean);
                }

            }
        }
    }

    @Override
    public void setPresenter(AlbumPresenter presenter) {
        // A presenter is created only when none is passed. It is kept in albumPresenter, and the
        // inherited presenter field is left as passed.
        if (presenter == null) {
            albumPresenter = new AlbumPresenter();
            albumPresenter.attachView(this);
        }
    }

    @Override
    public void requestError(String msg) {
        // Presenter errors are only logged; no spinner is stopped here.
        Log.e("requestError", msg);
    }

    @Override
    public void homeTopTypeResult(String result) {
        // Parses the result into a list and reverses it. On a refresh, mList is cleared and passed
        // to setNewData; otherwise mList is passed to addData. Any exception is caught and only
        // logged.
        try {
            if (refreshLayout.isRefreshing())
                mList.clear();
            List<ArticleModel> listBean = new Gson().fromJson(result, new TypeToken<List<ArticleModel>>() {
            }.getType());
            Collections.reverse(listBean);
            if (refreshLayout.isRefreshing()) {
                homeAdapter.setNewData(mList);
                refreshLayout.finishRefresh();
            } else {
                homeAdapter.addData(mList);
                refreshLayout.finishLoadMore();
            }

        } catch (Exception e) {
            Log.e("error", e.getMessage() + " ");
        }


    }

    @Override
    public void albumCategoriesIds(List<AlbumJobParamModel> json) {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home_content;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request; the error handler in getHomeContent steps it back if this
        // load-more fails.
        page += 1;
        getHomeContent(page, tag, perPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (mList != null) {
            // The list is cleared before the request so the first page starts from an empty list;
            // the adapter is told, as the list is its own.
            mList.clear();
            homeAdapter.notifyDataSetChanged();
        }
        // Reset to 1 so that onNext finishes the refresh spinner rather than the load-more one.
        page = 1;
        getHomeContent(page, tag, perPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mList directly. Job rows (type 2) do nothing, article rows (type 0)
        // open their own URL, and promotion rows (type 4) open the fixed LocalAdBean content with
        // an empty id and thumbnail.
        HomeAdapterBean bean = mList.get(position);
        if (bean.getType() == 2) {
            return;
        }
        if (bean.getType() == 0) {
            ArticleActivity.start(getActivity(), ArticleActivity.ArticleActivityStarterBean.genByShare(
                    bean.getUrl(),
                    bean.getID() + "", bean.getThumbnail(), bean.getTitle(), bean.getExcerpt()
            ));
        } else if (bean.getType() == 4) {
            ArticleActivity.start(getActivity(), ArticleActivity.ArticleActivityStarterBean.genByShare(
                    LocalAdBean.URL,
                    "", "", LocalAdBean.TITLE, LocalAdBean.DES
            ));
        }
    }
}
