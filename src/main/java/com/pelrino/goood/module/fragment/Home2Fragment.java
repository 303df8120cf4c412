/*
 * Builds the home feed as one mixed list: a row of category tabs, then a banner and an album strip
 * on the first tab, then pages of articles mixed with jobs and a fixed promotional entry. A first
 * load or refresh runs initRequest, then the presenter's category request, then
 * homeTopCategoryResult, then requestContent. On the first tab, requestContent asks for banner
 * data and homeTopTypeResult then calls getHomeContent; other tabs call getHomeContent directly.
 * Each content page zips one article request with one job request and appends the combined result,
 * and pull-up load-more asks for the next page in the current category. The fields page, category
 * and isShowBanner carry the state that all these steps share.
 */
package com.pelrino.goood.module.fragment;

import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrino.goood.R;
import com.pelrino.goood.common.Contents;
import com.pelrino.goood.module.activity.ArticleActivity;
import com.pelrino.goood.module.activity.SearchActivity;
import com.pelrino.goood.module.activity.WebH5ServiceActivity;
import com.pelrino.goood.module.adapter.homefragment.HomeAdvertiseViewBinder;
import com.pelrino.goood.module.adapter.homefragment.HomeArticleViewBinder;
import com.pelrino.goood.module.adapter.homefragment.HomeBanner;
import com.pelrino.goood.module.adapter.homefragment.HomeBannerViewBinder;
import com.pelrino.goood.module.adapter.homefragment.HomeJob;
import com.pelrino.goood.module.adapter.homefragment.HomeJobViewBinder;
import com.pelrino.goood.module.adapter.homefragment.HomeNewAlbum;
import com.pelrino.goood.module.adapter.homefragment.HomeNewAlbumViewBinder;
import com.pelrino.goood.module.adapter.homefragment.HomeTab;
import com.pelrino.goood.module.adapter.homefragment.HomeTabViewBinder;
import com.pelrino.goood.module.adapter.homefragment.ItemClick;
import com.pelrino.goood.module.adapter.homefragment.LocalAdViewBinder;
import com.pelrino.goood.module.base.BaseMvpFragment;
import com.pelrino.goood.module.bean.HomeResultBean;
import com.pelrino.goood.module.bean.LocalAdBean;
import com.pelrino.goood.mvp.ApiService;
import com.pelrino.goood.mvp.base.BaseSubscriber;
import com.pelrino.goood.mvp.model.AdvertiseModel;
import com.pelrino.goood.mvp.model.AlbumJobModel;
import com.pelrino.goood.mvp.model.ArticleModel;
import com.pelrino.goood.mvp.model.HomeContentModel;
import com.pelrino.goood.mvp.model.HomeTopModel;
import com.pelrino.goood.mvp.presenter.Home2Presenter;
import com.pelrino.goood.mvp.view.IHome2View;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.ResponseBody;

public class Home2Fragment extends BaseMvpFragment<Home2Presenter> implements IHome2View, OnRefreshListener,OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Home2Presenter home2Presenter;
    private MultiTypeAdapter mAdapter;
    /**
     * Single list that the adapter renders; once categories have loaded, the tab row is always its
     * first element.
     */
    private Items mItems;
    /**
     * Tab icons indexed by tab position; past the eighth category they repeat from the first.
     */
    private int[] imgRess = {R.drawable.home_tab_one, R.drawable.home_tab_two, R.drawable.home_tab_three, R.drawable.home_tab_four,
            R.drawable.home_tab_five, R.drawable.home_tab_six, R.drawable.home_tab_seven, R.drawable.home_tab_two};
    /**
     * Page number used by both the article request and the job request; reset to 1 on refresh and
     * on a tab change.
     */
    private int page = 1;
    /**
     * True only while the first tab is selected; decides whether the banner request runs before
     * the content.
     */
    private boolean isShowBanner;
    /**
     * Tag id passed to the article request; null on the first tab.
     */
    private String category = "";
    /**
     * Position of the selected tab; homeTopCategoryResult resets it to 0.
     */
    private int currentSelectTopTab = 0;

    public Home2Fragment() {
    }

    public static Home2Fragment getInstance() {
        return new Home2Fragment();
    }

    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(),SearchActivity.class));
    }

    @Override
    public void initView() {
        mAdapter = new MultiTypeAdapter();
        mItems = new Items();
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setItems(mItems);
        registerAdapter();
    }

    @Override
    public void initData() {
        // The first load takes the same path as pull-to-refresh.
        initRequest();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home2;
    }

    @Override
    public void setPresenter(Home2Presenter presenter) {
        if (presenter == null) {
            home2Presenter = new Home2Presenter();
            home2Presenter.attachView(this);
        }
    }

    @Override
    public void requestError(String error) {
        // A failed top category or banner request ends the pull-to-refresh spinner.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances page before asking, so the first load-more requests page 2; onError steps it
        // back if that request fails.
        page++;
        getHomeContent(page, category);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
       initRequest();
    }
    @Override
    public void homeTopCategoryResult(List<HomeTopModel> bean) {
        // A new category list rebuilds the feed from scratch and selects the first tab, whose flag
        // is set in the same loop that assigns the icons.
        mItems.clear();
        category = null;
        currentSelectTopTab = 0;
        HomeTab homeTab = new HomeTab();
        for (int i = 0; i < bean.size(); i++) {
            if (currentSelectTopTab == i) {
                bean.get(i).setSelect(true);
            }
            // With eight icons, the ninth category (i = 8) gets 8 % 8 = 0, the first icon.
            bean.get(i).setImgRes(imgRess[i % imgRess.length]);
            bean.get(i).setPos(i);
        }
        homeTab.items = bean;
        mItems.add(homeTab);
        // Continues the chain so that banner or content rows follow the tab row.
        requestContent();
    }

    @Override
    public void homeTopTypeResult(String result) {
        // Banner and album rows are added only on the first tab and only when their lists are
        // non-empty; the content request then follows, unless parsing throws, in which case the
        // error is only logged and no content is requested.
        try {
            HomeResultBean homeResultBean = new Gson().fromJson(result, HomeResultBean.class);
            if (isShowBanner) {
                if (homeResultBean.getData().getHome_advertisemen() != null && homeResultBean.getData().getHome_advertisemen().size() != 0) {
                    HomeBanner homeBanner = new HomeBanner();
                    homeBanner.data = homeResultBean.getData().getHome_advertisemen();
                    mItems.add(homeBanner);
                }

                if (homeResultBean.getData().getHome_series() != null && homeResultBean.getData().getHome_series().size() != 0) {
                    HomeNewAlbum homeNewAlbum = new HomeNewAlbum();
                    homeNewAlbum.home_series = homeResultBean.getData().getHome_series();
                    mItems.add(homeNewAlbum);
                }

            }
            getHomeContent(page, category);
        } catch (Exception e) {
            Log.e("error", e.getMessage() + " ");
        }
    }

    /**
     * Returns the fragment to the first tab's state before the category request; depends on
     * setPresenter having created home2Presenter.
     */
    private void initRequest() {
        isShowBanner = true;
        page = 1;
        category = null;
        home2Presenter.homeTopCategory();
    }

    /**
     * Decides the step after the tab row: on the first tab, homeTopType(1) for the banner data; on
     * any other tab, the content directly.
     */
    private void requestContent() {
        if (isShowBanner) {
            home2Presenter.homeTopType(1);
        } else {
            getHomeContent(page, category);
        }
    }


    /**
     * 请求文章与招聘数据，按 文章(0-3) -> HomeJob -> 文章(3-6) -> LocalAdBean 的顺序追加到列表
     */
    public void getHomeContent(int page, String category) {
        Log.d(TAG, "getHomeContent() called with: page = [" + page + "], category = [" + category + "]");
        // The zip waits for both responses on the io scheduler and delivers on the main thread; if
        // either request fails, nothing from that page is added.
        Observable.zip(ApiService.getHomeApi().getArticle(page, category, 6),
                ApiService.getAlbumApi().getAlbumJobs(page, 4), new BiFunction<ResponseBody, ResponseBody, HomeContentModel>() {
                    @Override
                    public HomeContentModel apply(ResponseBody articleResult, ResponseBody jobResult) throws Exception {
                        // Each body is read once as a string and parsed by Gson into a list; the
                        // model's first slot is left null.
                        List<ArticleModel> articleModel = new Gson().fromJson(articleResult.string(), new TypeToken<List<ArticleModel>>() {
                        }.getType());
                        List<AlbumJobModel> jobModelList = new Gson().fromJson(jobResult.string(), new TypeToken<List<AlbumJobModel>>() {
                        }.getType());
                        return new HomeContentModel(null, articleModel, jobModelList);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<HomeContentModel>() {
                    @Override
                    public void onNext(HomeContentModel bean) {
                        // Articles and jobs are added around each other in the order the Javadoc
                        // gives, and the job row is skipped when no jobs came back.
                        setArticle(0, 3, bean.articleResult);
                        if (bean.jobModelList != null && bean.jobModelList.size() != 0) {
                            HomeJob homeJob = new HomeJob();
                            homeJob.jobModelList = bean.jobModelList;
                            mItems.add(homeJob);
                        }
                        setArticle(3, 6, bean.articleResult);
                        mItems.add(new LocalAdBean());
                        // A full adapter refresh covers both the rows appended here and any rows
                        // cleared earlier.
                        mAdapter.notifyDataSetChanged();
                        if (refreshLayout != null) {
                            // Only the active spinner is stopped: the refresh spinner when
                            // refreshing, otherwise the load-more spinner.
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(String description) {
                        // A failed refresh or load-more ends its spinner; a failed load-more asks
                        // for the same page next time.
                        if (refreshLayout != null) {
                            if (refreshLayout.isLoading()) {
                                Home2Fragment.this.page--;
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });


    }


    /**
     * 将 articleModels 中下标在 [fromIndex, toIndex) 范围内的文章添加到列表
     */

    private void setArticle(int fromIndex, int toIndex, List<ArticleModel> articleModels) {
        // An empty list adds nothing, and indexes past the end are skipped, so asking for [3, 6)
        // of a 4-item list adds only index 3.
        if (articleModels.size() == 0) {
            return;
        }
        for (int i = fromIndex; i < toIndex; i++) {
            if (i < articleModels.size()) {
                mItems.add(articleModels.get(i));
            }
        }

    }

    private void registerAdapter() {
        // Tapping a tab: the first tab shows banners and no category, while any other tab filters
        // by its tag id; every row except the tab row is dropped before content is requested again
        // from page 1.
        mAdapter.register(HomeTab.class, new HomeTabViewBinder(bean -> {

                currentSelectTopTab = bean.getPos();
                category = currentSelectTopTab == 0 ? null : bean.getTagId();
                isShowBanner = currentSelectTopTab == 0;
                page = 1;
                // The tab row sits at index 0; its selection flags are updated in place so that
                // the redrawn row highlights the tapped tab.
                Object homeTab = mItems.get(0);
                if (homeTab instanceof HomeTab) {
                    for (HomeTopModel homeTopModel : ((HomeTab) homeTab).items) {
                        homeTopModel.setSelect(homeTopModel.getPos() == currentSelectTopTab);
                    }
                }
                mItems.clear();
                mItems.add(homeTab);
                mAdapter.notifyDataSetChanged();
                requestContent();
        }));
        mAdapter.register(HomeBanner.class, new HomeBannerViewBinder(bean -> {
                // Opens the banner's link in the web screen with LOAD_TYPE 5.
                Intent intent = new Intent(getActivity(), WebH5ServiceActivity.class);
                intent.putExtra("LOAD_TYPE", 5);
                intent.putExtra("link", bean.getAd_link());
                startActivity(intent);
        }));
        mAdapter.register(HomeNewAlbum.class, new HomeNewAlbumViewBinder());
        // Article rows build the link from BASE_URL, a slash, the slug and ".htm"; if the featured
        // image is missing, the image URL stays empty.
        mAdapter.register(ArticleModel.class, new HomeArticleViewBinder(bean -> {
                String imgUrl = "";
                try {
                    imgUrl = bean.getFeatured_image().getSource_url();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ArticleActivity.start(getActivity(),
                        ArticleActivity.ArticleActivityStarterBean.genByShare(Contents.BASE_URL + "/" + bean.getSlug()+".htm", String.valueOf(bean.getId()),
                                imgUrl,
                                bean.getTitle().getRendered(),
                                bean.getExcerpt().getRendered()));

        }));

        // Advertisement rows open the ad's own link and image, with an empty excerpt.
        mAdapter.register(AdvertiseModel.class, new HomeAdvertiseViewBinder(new  ItemClick<AdvertiseModel>() {
            @Override
            public void itemClick(AdvertiseModel bean) {
                String imgUrl = "";
                try {
                    imgUrl = bean.getAcf().getAd_image();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ArticleActivity.start(getActivity(),

                        ArticleActivity.ArticleActivityStarterBean.genByShare(bean.getAcf().getAd_link(), String.valueOf(bean.getId()),
                                imgUrl,
                                bean.getTitle().getRendered(),
                                ""));
            }
        }));


        mAdapter.register(HomeJob.class, new HomeJobViewBinder());

        // The promotional row opens a fixed link with a fixed title and description and with no id
        // or image.
        mAdapter.register(LocalAdBean.class, new LocalAdViewBinder(new ItemClick<LocalAdBean>(){
            @Override
            public void itemClick(LocalAdBean bean) {
                ArticleActivity.start(getActivity(),
                        ArticleActivity.ArticleActivityStarterBean.genByShare("https://www.portal.example/get-project","", "",
                                "项目对接服务，期待助您一臂之力！",
                                "ExamplePortal是中国第一影响力与最受欢迎的建筑/景观/设计门户与平台。坚信设计与创意将使所有人受益，传播世界建筑/景观/室内佳作与思想；赋能创意产业链上的企业与机构。"));
            }
        }));


    }
}
