/*
 * Shows an article feed in a RecyclerView, optionally topped by a banner carousel and a horizontal
 * series row when the fragment's arguments ask for it. initData asks the presenter for page 1, and
 * homeTopTypeResult parses that JSON with Gson to fill the banner, replace the series list and
 * append articles. Pull-to-refresh clears the feed and starts again at page 1, while load-more
 * raises page and loadHomeTopTypeResult appends only articles. mList and seriesList are the live
 * lists behind the two adapters and are changed in place, and homePresenter only exists once
 * setPresenter has been called with null.
 */
package com.pelrino.goood.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelrino.goood.R;
import com.pelrino.goood.common.Contents;
import com.pelrino.goood.common.EventMsg;
import com.pelrino.goood.module.activity.ArticleActivity;
import com.pelrino.goood.module.activity.WebH5ServiceActivity;
import com.pelrino.goood.module.adapter.HomeAdapter;
import com.pelrino.goood.module.adapter.HomeChildTwoAdapter;
import com.pelrino.goood.module.base.BaseMvpFragment;
import com.pelrino.goood.module.bean.HomeAdapterBean;
import com.pelrino.goood.module.bean.HomeResultBean;
import com.pelrino.goood.mvp.model.HomeTopModel;
import com.pelrino.goood.mvp.presenter.HomePresenter;
import com.pelrino.goood.mvp.view.IHomeView;
import com.pelrino.goood.utils.DividerItemDecoration;
import com.pelrino.goood.utils.GlideApp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeContentFragment extends BaseMvpFragment<HomePresenter> implements IHomeView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private View headerView2;
    private View headerView3;
    private BGABanner bgaBanner;
    private RecyclerView rvLastestAlbum;
    private LinearLayout ivAlbumMore;
    private View vPoint1;
    private View vPoint2;
    private View vPoint3;
    private HomeAdapter homeAdapter;
    private HomeChildTwoAdapter homeChildTwoAdapter;
    private List<HomeResultBean.DataBean.HomeSeriesBean> seriesList;
    private HomePresenter homePresenter;
    private List<HomeResultBean.DataBean.HomeJobBean> homeJobList;
    private List<HomeAdapterBean> mList;
    /**
     * Set once in onCreate from the arguments; decides both whether the two header views are
     * attached and whether the banner is built from each page-1 result.
     */
    private boolean isLoadBanner = false;

    /**
     * Argument key read by onCreate; a caller puts a boolean under it to turn the header views on.
     */
    public static final String LOAD_BANNER_ALBUM = "loadBanner";

    /**
     * Last page requested, starting at 1; onLoadMore raises it before asking, onRefresh resets it
     * and requestError lowers it after a failed load-more.
     */
    private int page = 1;

    public static HomeContentFragment getInstance() {
        return new HomeContentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the flag keeps its default of false, so the feed shows without
        // headers.
        if (getArguments() != null) {
            isLoadBanner = getArguments().getBoolean(LOAD_BANNER_ALBUM, false);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home_content;
    }

    @Override
    public void initView() {
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // The RecyclerView's parent is passed only for layout params; attachToRoot is false
        // because the adapter places these views as headers itself.
        headerView2 = getLayoutInflater().inflate(R.layout.fragment_home_content_header2, (ViewGroup) rvHome.getParent(), false);
        headerView3 = getLayoutInflater().inflate(R.layout.fragment_home_content_header3, (ViewGroup) rvHome.getParent(), false);
        bgaBanner = headerView2.findViewById(R.id.banner_guide_content);
        vPoint1 = headerView2.findViewById(R.id.v_point_1);
        vPoint2 = headerView2.findViewById(R.id.v_point_2);
        vPoint3 = headerView2.findViewById(R.id.v_point_3);
        rvLastestAlbum = headerView3.findViewById(R.id.rv_lastest_album);
        ivAlbumMore = headerView3.findViewById(R.id.iv_album_more);
        // The "more" control does not navigate here; it posts a CHANGE_TAB message on the default
        // EventBus for whichever subscriber handles tab changes.
        ivAlbumMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventMsg(EventMsg.CHANGE_TAB));
            }
        });
        bgaBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // There are only three indicator dots, so pages past index 2 hit the default
                // branch and leave the dots as they were; with four ads, page 3 keeps the third
                // dot lit.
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
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The adapter is given this same list object, which homeTopTypeResult later clears and
        // refills in place.
        seriesList = new ArrayList<>();
        homeChildTwoAdapter = new HomeChildTwoAdapter(seriesList);
        rvLastestAlbum.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvLastestAlbum.setAdapter(homeChildTwoAdapter);
        mList = new ArrayList<>();
        homeAdapter = new HomeAdapter(mList);
        homeAdapter.setOnItemClickListener(this);
        rvHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHome.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // Header slot 0 holds the banner and slot 1 the series row, so the banner sits above the
        // series row, which sits above the articles.
        if (isLoadBanner) {
            homeAdapter.setHeaderView(headerView2, 0);
            homeAdapter.setHeaderView(headerView3, 1);
        }
        rvHome.setAdapter(homeAdapter);

        homeChildTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The series adapter has no headers, so the click position indexes seriesList
                // directly.
                HomeResultBean.DataBean.HomeSeriesBean bean = seriesList.get(position);
                ArticleActivity.start(getActivity(),
                        ArticleActivity.ArticleActivityStarterBean.genByShare(
                                Contents.BASE_URL + "/" + bean.getSlug() + ".htm",
                                bean.getID() + "",
                                bean.getThumbnail(),
                                bean.getTitle(),
                                bean.getExcerpt())
                );
            }
        });
    }

    @Override
    public void initData() {
        // The first load always asks for page 1, matching the initial value of page.
        homePresenter.homeTopType(1);
    }

    @Override
    public void setPresenter(HomePresenter presenter) {
        // A presenter is created and attached to this view only when the argument is null; a
        // non-null argument is not stored.
        if (presenter == null) {
            homePresenter = new HomePresenter();
            homePresenter.attachView(this);
        }
    }

    /**
     * Category results are not used by this fragment, so this callback does nothing.
     */
    @Override
    public void homeTopResult(List<HomeTopModel> list) {

    }

    @Override
    public void requestError(String result) {
        // String.valueOf lets a null message be logged as the text "null" rather than failing.
        Log.e("requestError", String.valueOf(result));
        // A failed refresh or load-more ends its spinner; a failed load-more asks for the same page
        // next time.
        if (refreshLayout != null) {
            // isLoading is true only during load-more, so a failed refresh leaves page alone and a
            // failed load-more undoes the increment from onLoadMore.
            if (refreshLayout.isLoading()) {
                page--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void homeTopTypeResult(String result) {
        try {
            // The refresh spinner is stopped before parsing so it ends even if the parsing below
            // throws.
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            // Malformed JSON or a missing data section throws into the catch, which only logs; the
            // lists and adapters then keep their previous contents.
            HomeResultBean bean = new Gson().fromJson(result, HomeResultBean.class);
            if (isLoadBanner) {
                List<View> bannerViews = new ArrayList<>();
                View view;
                final List<HomeResultBean.DataBean.HomeAdvertisemenBean> mBannerList = new ArrayList<>();
                // One banner page is built per ad, and mBannerList is filled in the same order, so
                // a banner position indexes the matching ad in the click delegate.
                for (int i = 0; i < bean.getData().getHome_advertisemen().size(); i++) {
                    HomeResultBean.DataBean.HomeAdvertisemenBean bannerBean = bean.getData().getHome_advertisemen().get(i);
                    view = View.inflate(getActivity(), R.layout.fragment_home_content_header2_item, null);
                    ImageView ivBanner = view.findViewById(R.id.iv_banner);
                    TextView tvBannerTip = view.findViewById(R.id.tv_banner_tip);
                    // Glide loads the ad image asynchronously into the page view and rounds its
                    // corners with a 35-pixel radius.
                    GlideApp.with(getActivity()).load(bannerBean.getAd_image()).apply(RequestOptions.bitmapTransform(new RoundedCorners(35))).into(ivBanner);
                    tvBannerTip.setText(bannerBean.getAd_name());
                    bannerViews.add(view);
                    mBannerList.add(bannerBean);
                }
                bgaBanner.setData(bannerViews);
                // The first dot is set by hand because the page-change listener only reports later
                // page changes, not the starting page.
                vPoint1.setSelected(true);
                // A new delegate is set on every page-1 result, so clicks always look up the
                // latest mBannerList.
                bgaBanner.setDelegate(new BGABanner.Delegate() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                        Intent intent = new Intent(getActivity(), WebH5ServiceActivity.class);
                        intent.putExtra("LOAD_TYPE", 5);
                        intent.putExtra("link", mBannerList.get(position).getAd_link());
                        startActivity(intent);
                    }
                });
            }
            // Series are replaced on each page-1 result rather than appended; setNewData is passed
            // the same list the adapter already holds.
            seriesList.clear();
            seriesList.addAll(bean.getData().getHome_series());
            homeChildTwoAdapter.setNewData(seriesList);
            // Articles are appended without clearing mList here; the refresh path clears it in
            // onRefresh, so a page-1 result lands in an empty feed.
            addArticles(bean.getData().getHome_article());
        } catch (Exception e) {
            Log.e("error", e.getMessage() + " ");
        }
    }

    @Override
    public void loadHomeTopTypeResult(String result) {
        try {
            // Load-more adds articles only; the banner and series row stay as the page-1 result
            // left them.
            addArticles(new Gson().fromJson(result, HomeResultBean.class).getData().getHome_article());
        } catch (Exception e) {
            Log.e("error", e.getMessage() + " ");
        }
        // This runs outside the try so the load-more spinner also stops when parsing fails.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Appends one article row per entry to the feed, linked as BASE_URL/slug.htm.
     */
    private void addArticles(List<HomeResultBean.DataBean.HomeArticleBean> articles) {
        for (HomeResultBean.DataBean.HomeArticleBean article : articles) {
            // Row type 0 marks an article, which onItemClick opens in ArticleActivity using the
            // url built below.
            HomeAdapterBean row = new HomeAdapterBean(0);
            row.setID(article.getID());
            row.setTitle(article.getTitle());
            row.setExcerpt(article.getExcerpt());
            row.setPost_date(article.getPost_date());
            row.setThumbnail(article.getThumbnail());
            row.setCategories(article.getCategories());
            row.setUrl(Contents.BASE_URL + "/" + article.getSlug() + ".htm");
            mList.add(row);
        }
        // A full data-set change notice is sent after all rows are added, rather than one per row.
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment, so the request is for the next page; requestError steps back after a
        // failure.
        homePresenter.loadHomeTopType(++page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The feed is emptied before the request because homeTopTypeResult only appends; without
        // this a refresh would show page 1 twice.
        if (mList != null) {
            mList.clear();
            homeAdapter.notifyDataSetChanged();
        }
        // Resetting here means the next load-more asks for page 2.
        page = 1;
        homePresenter.homeTopType(1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is used as an index into mList, the list behind homeAdapter.
        HomeAdapterBean bean = mList.get(position);
        // Type 2 rows ignore clicks, type 0 opens an article, type 1 opens its ad link in the web
        // activity, and any other type opens its url there.
        if (bean.getType() == 2) {
            return;
        }
        if (bean.getType() == 0) {
            ArticleActivity.start(getActivity(),
                    ArticleActivity.ArticleActivityStarterBean.genByShare(
                            bean.getUrl(),
                            bean.getID() + "",
                            bean.getThumbnail(),
                            bean.getTitle(),
                            bean.getExcerpt())
            );
        } else if (bean.getType() == 1) {
            Intent intent = new Intent(getActivity(), WebH5ServiceActivity.class);
            intent.putExtra("LOAD_TYPE", 5);
            intent.putExtra("link", bean.getAd_link());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), WebH5ServiceActivity.class);
            intent.putExtra("LOAD_TYPE", 5);
            intent.putExtra("link", bean.getUrl());
            startActivity(intent);
        }
    }

}
