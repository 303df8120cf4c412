/*
 * Shows one category's home feed in a pull-to-refresh list, optionally topped by an ad banner and
 * a horizontal album strip. initView builds the adapters and header views, and initData starts the
 * first loads. Each page of the feed comes from three zipped requests, and getHomeContent
 * interleaves their results into typed rows. A refresh resets page to 1 and replaces the rows, a
 * load-more increments page and appends, and onError undoes that increment. homeTopTypeResult
 * fills the banner and album strip from a JSON string, and row clicks open an article or a web
 * page depending on the row type.
 */
package com.pelrino.goood.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.pelrino.goood.mvp.ApiService;
import com.pelrino.goood.mvp.base.BaseSubscriber;
import com.pelrino.goood.mvp.model.AdvertiseModel;
import com.pelrino.goood.mvp.model.AlbumJobModel;
import com.pelrino.goood.mvp.model.ArticleModel;
import com.pelrino.goood.mvp.model.HomeContentModel;
import com.pelrino.goood.mvp.model.HomeTopModel;
import com.pelrino.goood.mvp.presenter.HomePresenter;
import com.pelrino.goood.mvp.view.IHomeView;
import com.pelrino.goood.utils.LangUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class HomeCategoryFragment extends BaseMvpFragment<HomePresenter> implements IHomeView, OnRefreshListener,
        OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Argument key for the category string that onCreate reads and passes to every article
     * request.
     */
    public static final String CATEGORY_NAME = "category";
    /**
     * Argument key for the flag that decides whether the banner and album headers are attached and
     * whether their request is sent.
     */
    public static final String LOAD_BANNER = "loadBanner";
    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private HomeAdapter homeAdapter;
    private View headerView2;
    private View headerView3;
    private BGABanner bgaBanner;
    private View vPoint1, vPoint2, vPoint3, vPoint4, vPoint5;
    private LinearLayout ivAlbumMore;
    private RecyclerView rvLastestAlbum;
    private HomeChildTwoAdapter homeChildTwoAdapter;
    private List<HomeResultBean.DataBean.HomeSeriesBean> seriesList;
    private HomePresenter homePresenter;
    /**
     * Stays "" when there are no arguments; Bundle.getString returns null if the key is absent.
     */
    private String category = "";
    /**
     * One-based page shared by onLoadMore, onRefresh and onError, which rolls it back after a
     * failed load-more.
     */
    private int page = 1;// 首页默认1
    /**
     * Also sets the other two request sizes: 6 / 3 = 2 ads and 6 - 2 = 4 album jobs per page.
     */
    private int per_page = 6;
    /**
     * Points at the adapter's own data list after each successful load; onItemClick indexes into
     * it.
     */
    private List<HomeAdapterBean> mAdapterData;
    private boolean isLoadBanner = false;

    /**
     * Sets no arguments, so category stays "" and the banner stays off unless the caller adds
     * arguments.
     */
    public static HomeCategoryFragment newInstance() {
        return new HomeCategoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            category = getArguments().getString(CATEGORY_NAME);
            isLoadBanner = getArguments().getBoolean(LOAD_BANNER, false);
        }
        Log.d(TAG, "onCreate() called with: category = [" + category + "], isLoadBanner = [" + isLoadBanner + "]");
    }

    @Override
    public void initView() {
        // Inflated against the list's parent only for layout params and not attached; the adapter
        // adds them as headers.
        headerView2 = getLayoutInflater().inflate(R.layout.fragment_home_content_header2, (ViewGroup) rvHome
                .getParent(), false);
        headerView3 = getLayoutInflater().inflate(R.layout.fragment_home_content_header3, (ViewGroup) rvHome
                .getParent(), false);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        homeAdapter = new HomeAdapter(new ArrayList<HomeAdapterBean>());
        // Headers are attached only with the banner flag, but their children are still looked up
        // below, so the banner, dot and album fields are set either way.
        if (isLoadBanner) {
            homeAdapter.setHeaderView(headerView2, 0);
            homeAdapter.setHeaderView(headerView3, 1);
        }
        homeAdapter.setOnItemClickListener(this);
        rvHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHome.setAdapter(homeAdapter);

        bgaBanner = headerView2.findViewById(R.id.banner_guide_content);
        // The banner only moves when the user swipes.
        bgaBanner.setAutoPlayAble(false);
        vPoint1 = headerView2.findViewById(R.id.v_point_1);
        vPoint2 = headerView2.findViewById(R.id.v_point_2);
        vPoint3 = headerView2.findViewById(R.id.v_point_3);
        vPoint4 = headerView2.findViewById(R.id.v_point_4);
        vPoint5 = headerView2.findViewById(R.id.v_point_5);

        rvLastestAlbum = headerView3.findViewById(R.id.rv_lastest_album);
        ivAlbumMore = headerView3.findViewById(R.id.iv_album_more);
        ivAlbumMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换到指定页面
                EventBus.getDefault().post(new EventMsg(EventMsg.CHANGE_TAB));
            }
        });

        bgaBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each position from 0 to 4 selects exactly its own dot and clears the other four;
                // positions 5 and up change nothing.
                switch (position) {
                    case 0:
                        vPoint1.setSelected(true);
                        vPoint2.setSelected(false);
                        vPoint3.setSelected(false);
                        vPoint4.setSelected(false);
                        vPoint5.setSelected(false);
                        break;
                    case 1:
                        vPoint1.setSelected(false);
                        vPoint2.setSelected(true);
                        vPoint3.setSelected(false);
                        vPoint4.setSelected(false);
                        vPoint5.setSelected(false);
                        break;
                    case 2:
                        vPoint1.setSelected(false);
                        vPoint2.setSelected(false);
                        vPoint3.setSelected(true);
                        vPoint4.setSelected(false);
                        vPoint5.setSelected(false);
                        break;
                    case 3:
                        vPoint1.setSelected(false);
                        vPoint2.setSelected(false);
                        vPoint3.setSelected(false);
                        vPoint4.setSelected(true);
                        vPoint5.setSelected(false);
                        break;
                    case 4:
                        vPoint1.setSelected(false);
                        vPoint2.setSelected(false);
                        vPoint3.setSelected(false);
                        vPoint4.setSelected(false);
                        vPoint5.setSelected(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This single list is shared with homeChildTwoAdapter and read by its click handler;
        // homeTopTypeResult refills it in place.
        seriesList = new ArrayList<>();
        homeChildTwoAdapter = new HomeChildTwoAdapter(seriesList);
        rvLastestAlbum.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,
                false));
        rvLastestAlbum.setAdapter(homeChildTwoAdapter);
        homeChildTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The article URL is BASE_URL + "/" + slug + ".htm", so slug "abc" becomes
                // BASE_URL/abc.htm, and the numeric ID is turned into a string by concatenation.
                HomeResultBean.DataBean.HomeSeriesBean data = seriesList.get(position);
                ArticleActivity.start(getActivity(), ArticleActivity.ArticleActivityStarterBean.genByShare(Contents
                                .BASE_URL + "/" + data.getSlug() + ".htm",
                        data.getID() + "",
                        data.getThumbnail(),
                        data.getTitle(),
                        data.getExcerpt()
                ));
            }
        });
    }

    @Override
    public void initData() {
        // The banner and album request is only sent with the banner flag; the feed request is
        // always sent.
        if (isLoadBanner) {
            homePresenter.homeTopType(1);
        }
        getHomeContent(page, category, per_page);
    }

    public void getHomeContent(final int page, String category, final int per_page) {
        // zip emits only after all three requests respond, and any single failure goes to onError
        // with no rows added. With per_page 6 this asks for 2 ads, 6 articles and 4 album jobs,
        // all for the same page.
        Observable.zip(ApiService.getHomeApi().getAdvertise(per_page / 3, page),
                ApiService.getHomeApi().getArticle(page, category, per_page),
                ApiService.getAlbumApi().getAlbumJobs(page, per_page - 2),
                new Function3<ResponseBody, ResponseBody, ResponseBody, HomeContentModel>() {
                    @Override
                    public HomeContentModel apply(ResponseBody advertise, ResponseBody article, ResponseBody albumJob)
                            throws Exception {
                        // Each body is read once with string() and parsed as a JSON array,
                        // upstream of observeOn.
                        List<AdvertiseModel> advertiseResult = new Gson().fromJson(advertise.string(),
                                new TypeToken<List<AdvertiseModel>>() {
                                }.getType());
                        List<ArticleModel> articleResult = new Gson().fromJson(article.string(),
                                new TypeToken<List<ArticleModel>>() {
                                }.getType());
                        List<AlbumJobModel> jobModelList = new Gson().fromJson(albumJob.string(),
                                new TypeToken<List<AlbumJobModel>>() {
                                }.getType());
                        return new HomeContentModel(advertiseResult, articleResult, jobModelList);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<HomeContentModel>() {
                    @Override
                    public void onNext(HomeContentModel homeContentModel) {
                        // Rows are built as articles 0-2, the first ad, the job row, articles 3-5,
                        // then the second ad. With 4 articles and 2 image ads this gives 3
                        // articles, ad, jobs, 1 article, ad: 7 rows.
                        List<HomeAdapterBean> resultList = new ArrayList<>();
                        // 设置3篇文章
                        setArticle(0, 3, homeContentModel.articleResult, resultList);
                        // 设置一篇重磅推荐
                        if (homeContentModel.advertiseResult.size() > 0) {
                            AdvertiseModel datasBean = homeContentModel.advertiseResult.get(0);
                            if (datasBean.getAcf() != null) {
                                AdvertiseModel.AcfBean acfBean = datasBean.getAcf();
                                // An ad becomes a row only if it has acf data, a non-empty image
                                // and a type other than "ad_text", so text ads are dropped.
                                if (!TextUtils.isEmpty(acfBean.getAd_image()) && !"ad_text".equals(acfBean
                                        .getAd_type())) {
                                    setMaterialAdvertise(homeContentModel.advertiseResult.get(0), resultList);
                                }
                            }
                        }
                        // 设置工作推荐
                        HomeAdapterBean jobRecommendBean = new HomeAdapterBean(2);
                        // The job row is always added, even when the job list is empty;
                        // onItemClick ignores clicks on it.
                        jobRecommendBean.setJoblist(homeContentModel.jobModelList);
                        resultList.add(jobRecommendBean);
                        // 设置剩余文章
                        setArticle(3, 6, homeContentModel.articleResult, resultList);
                        // 设置品牌推广
                        if (homeContentModel.advertiseResult.size() > 1) {
                            AdvertiseModel datasBean = homeContentModel.advertiseResult.get(1);
                            if (datasBean.getAcf() != null) {
                                AdvertiseModel.AcfBean acfBean = datasBean.getAcf();
                                if (!TextUtils.isEmpty(acfBean.getAd_image()) && !"ad_text".equals(acfBean
                                        .getAd_type())) {
                                    setMaterialAdvertise(homeContentModel.advertiseResult.get(1), resultList);
                                }
                            }
                        }
                        // refreshLayout is null once the views are unbound, and then the adapter
                        // is left untouched. The very first load is neither refreshing nor
                        // loading, so it appends to the empty adapter and calls finishLoadMore.
                        if (refreshLayout != null) {
                            if (refreshLayout.isRefreshing()) {
                                homeAdapter.setNewData(resultList);
                                refreshLayout.finishRefresh();
                            } else {
                                homeAdapter.addData(resultList);
                                refreshLayout.finishLoadMore();
                            }
                        }
                        // setNewData swaps in a new list, so this reference is renewed after every
                        // load to keep click positions matching the rows shown.
                        mAdapterData = homeAdapter.getData();
                    }

                    @Override
                    public void onError(String message) {
                        // A failed refresh or load-more ends its spinner; a failed load-more asks
                        // for the same page next time.
                        if (refreshLayout != null) {
                            if (refreshLayout.isLoading()) {
                                HomeCategoryFragment.this.page--;
                            }
                            // Both finish calls are made whichever spinner is active.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Builds a type 1 row whose url is the ad's own link rather than a built article URL; callers
     * have already checked that getAcf is non-null.
     */
    private void setMaterialAdvertise(AdvertiseModel materialAdvertise, List<HomeAdapterBean> resultList) {
        HomeAdapterBean advertiseBean = new HomeAdapterBean(1);
        advertiseBean.setTitle(materialAdvertise.getTitle().getRendered());
        advertiseBean.setSlug(materialAdvertise.getSlug());
        advertiseBean.setUrl(materialAdvertise.getAcf().getAd_link());
        advertiseBean.setImage_url(materialAdvertise.getAcf().getAd_image());
        resultList.add(advertiseBean);
    }

    /**
     * Copies articles from fromIndex up to, but not including, toIndex. Indices past the end are skipped,
     * so 4 articles with (3, 6) add only index 3. An empty list adds nothing.
     */
    private void setArticle(int fromIndex, int toIndex, List<ArticleModel> articles, List<HomeAdapterBean> resultList) {
        if (articles.size() != 0) {
            for (int j = fromIndex; j < toIndex; j++) {
                if (j < articles.size()) {
                    HomeAdapterBean adapterBean = new HomeAdapterBean(0);
                    List<HomeResultBean.DataBean.HomeArticleBean.CategoriesBean> categoriesBeans = new ArrayList<>();
                    ArticleModel articlesBean = articles.get(j);
                    // Each taxonomy category is copied field by field into the category bean type
                    // that the row bean holds.
                    for (int k = 0; k < articlesBean.getTaxonomies().getCategory().size(); k++) {
                        HomeResultBean.DataBean.HomeArticleBean.CategoriesBean categoriesBean = new
                                HomeResultBean.DataBean.HomeArticleBean.CategoriesBean();
                        ArticleModel.TaxonomiesBean.CategoryBean category = articlesBean.getTaxonomies().getCategory().get(k);
                        categoriesBean.setName(category.getName());
                        categoriesBean.setName_en(category.getName_en());
                        categoriesBean.setSlug(category.getSlug());
                        categoriesBean.setTerm_id(category.getTerm_id());
                        categoriesBeans.add(categoriesBean);
                    }
                    adapterBean.setID(articlesBean.getId());
                    adapterBean.setTitle(articlesBean.getTitle().getRendered());
                    adapterBean.setCategories(categoriesBeans);
                    adapterBean.setExcerpt(articlesBean.getExcerpt().getRendered());
                    adapterBean.setPost_date(articlesBean.getDate());
                    // The thumbnail is set only when a featured image exists; the url always is.
                    if (articlesBean.getFeatured_image() != null) {
                        adapterBean.setThumbnail(articlesBean.getFeatured_image().getSource_url());
                    }
                    // Same URL pattern as the album strip: BASE_URL + "/" + slug + ".htm".
                    adapterBean.setUrl(Contents.BASE_URL + "/" + articlesBean.getSlug() + ".htm");
                    resultList.add(adapterBean);
                }
            }
        }
    }

    /**
     * 获取顶部banner结果
     */
    @Override
    public void homeTopTypeResult(String topResult) {
        try {
            // Any exception, such as malformed JSON or missing data, is caught below and logged,
            // stopping the update at the failing step.
            final HomeResultBean result = new Gson().fromJson(topResult, HomeResultBean.class);
            if (isLoadBanner) {
                List<View> viewList = new ArrayList<>();
                final List<HomeResultBean.DataBean.HomeAdvertisemenBean> mBannerList = new ArrayList<>();
                // One banner page per ad, with the English or the default name chosen by
                // LangUtils.isEng.
                for (int j = 0; j < result.getData().getHome_advertisemen().size(); j++) {
                    HomeResultBean.DataBean.HomeAdvertisemenBean bean = result.getData().getHome_advertisemen().get
                            (j);
                    View v = View.inflate(getActivity(), R.layout.fragment_home_content_header2_item, null);
                    SimpleDraweeView ivBanner = v.findViewById(R.id.iv_banner);
                    TextView tvTip = v.findViewById(R.id.tv_banner_tip);
                    ivBanner.setImageURI(bean.getAd_image());
                    if (LangUtils.isEng()) {
                        tvTip.setText(bean.getAd_name_en());
                    } else {
                        tvTip.setText(bean.getAd_name());
                    }
                    viewList.add(v);
                    mBannerList.add(bean);
                }

                // Dots 1-3 are always shown. Dot 4 appears with four or five ads, dot 5 only with
                // five.
                if (mBannerList.size() == 5) {
                    vPoint4.setVisibility(View.VISIBLE);
                    vPoint5.setVisibility(View.VISIBLE);
                } else {
                    vPoint4.setVisibility(mBannerList.size() == 4 ? View.VISIBLE : View.GONE);
                    vPoint5.setVisibility(View.GONE);
                }

                // Dot 1 is marked for the first page shown after setData.
                bgaBanner.setData(viewList);
                vPoint1.setSelected(true);
                bgaBanner.setDelegate(new BGABanner.Delegate<View, Object>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                        // mBannerList is filled in step with viewList, so a banner position
                        // indexes the same ad. Links containing "jobs" anywhere open the job
                        // screen, other links open the web screen with LOAD_TYPE 7, and an empty
                        // link does nothing.
                        String link = mBannerList.get(position).getAd_link();
                        if (!TextUtils.isEmpty(link)) {
                            if (link.contains("jobs")) {
                                Intent it = new Intent(getActivity(), ServiceFindJobActivity.class);
                                getActivity().startActivity(it);
                            } else {
                                Intent intent = new Intent(getActivity(), WebH5ServiceActivity.class);
                                intent.putExtra("LOAD_TYPE", 7);
                                intent.putExtra("link", mBannerList.get(position).getAd_link());
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
            // Replaced in place on each result; homeChildTwoAdapter gets back the same list
            // instance it was built with.
            seriesList.clear();
            seriesList.addAll(result.getData().getHome_series());
            homeChildTwoAdapter.setNewData(seriesList);
        } catch (Exception e) {
            // getMessage may be null, so concatenating a space always yields a string to log.
            Log.e("error", e.getMessage() + " ");
        }
    }

    /**
     * The results of this callback and the two below are ignored.
     */
    @Override
    public void loadHomeTopTypeResult(String loadBannerResult) {

    }

    @Override
    public void homeTopResult(List<HomeTopModel> list) {
    }

    @Override
    public void requestError(String msg) {
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home_content;
    }

    @Override
    public void setPresenter(HomePresenter presenter) {
        // Only a null argument leads to a new presenter being created and attached to this view;
        // initData and onRefresh send their banner request through homePresenter.
        if (presenter == null) {
            this.homePresenter = new HomePresenter();
            this.homePresenter.attachView(this);
        }
    }

    // 加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; onError steps it back if this load-more fails.
        page += 1;
        getHomeContent(page, category, per_page);
    }

    // 刷新item
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh reloads page 1 and, with the banner flag, also reloads the banner and album
        // strip.
        page = 1;
        getHomeContent(1, category, per_page);
        if (isLoadBanner) {
            homePresenter.homeTopType(1);
        }
    }

    // item点击事件
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Type 0 rows pass the article thumbnail and type 1 rows pass the ad image. Any type other
        // than 0, 1 and 2 opens the web screen with LOAD_TYPE 6.
        HomeAdapterBean bean = mAdapterData.get(position);
        // 跳过推荐工作
        if (bean.getType() == 2) {
            return;
        }
        if (bean.getType() == 0) {
            ArticleActivity.start(getActivity(), ArticleActivity.ArticleActivityStarterBean.genByShare(
                    bean.getUrl(),
                    bean.getID() + "",
                    bean.getThumbnail(),
                    bean.getTitle(),
                    bean.getExcerpt()
            ));
        } else if (bean.getType() == 1) {
            ArticleActivity.start(getActivity(), ArticleActivity.ArticleActivityStarterBean.genByShare(
                    bean.getUrl(),
                    bean.getID() + "",
                    bean.getImage_url(),
                    bean.getTitle(),
                    bean.getExcerpt()
            ));
        } else {
            Intent intent = new Intent(getActivity(), WebH5ServiceActivity.class);
            intent.putExtra("LOAD_TYPE", 6);
            intent.putExtra("link", bean.getUrl());
            startActivity(intent);
        }
    }
}
