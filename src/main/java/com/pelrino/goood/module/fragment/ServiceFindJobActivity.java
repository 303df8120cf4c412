/*
 * Shows a paged job list that can be filtered by area and by city. Choosing an area asks the
 * presenter for that area's cities. The city result rebuilds the city spinner, drops the city
 * filter and runs the job query, whose result either appends a page or replaces the list.
 * Pull-to-refresh, load-more and city choices run the job query directly with the current area,
 * city and page. The page counter, the two filter strings and mList are shared by every path, so
 * each path sets page before querying and mList must stay in step with the adapter rows.
 */
package com.pelrino.goood.module.fragment;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrino.goood.R;
import com.pelrino.goood.module.activity.ArticleActivity;
import com.pelrino.goood.module.adapter.JobAdapter;
import com.pelrino.goood.module.base.BaseMvpActivity;
import com.pelrino.goood.mvp.model.AreaCity2Model;
import com.pelrino.goood.mvp.model.FindJob2Model;
import com.pelrino.goood.mvp.model.FindJobModel;
import com.pelrino.goood.mvp.model.JobsAreaCityModel;
import com.pelrino.goood.mvp.presenter.ServicePresenter;
import com.pelrino.goood.mvp.view.IServiceView;
import com.pelrino.goood.utils.AppManager;
import com.pelrino.goood.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class ServiceFindJobActivity extends BaseMvpActivity<ServicePresenter> implements OnRefreshListener
        , OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, IServiceView {


    @BindView(R.id.rv_job)
    RecyclerView rvJob;
    @BindView(R.id.spinner_area)
    NiceSpinner spinnerArea;
    @BindView(R.id.spinner_city)
    NiceSpinner spinnerCity;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.v_space)
    View vSpace;


    private JobAdapter jobAdapter;
    private ServicePresenter servicePresenter;

    /**
     * Mirrors the rows in jobAdapter, in the same order, so onItemClick can map a clicked position
     * to its job.
     */
    private List<FindJob2Model.Job> mList;

    /**
     * An empty string means no filter. searchArea is set only by an area choice; searchCity is set
     * by a city choice or by a city result.
     */
    private String searchArea;
    private String searchCity;

    /**
     * One-based page of PAGESIZE jobs. Refresh and any filter change reset it to 1, load-more
     * raises it, and a failed load-more lowers it again. After pages 1 and 2 load and page 3
     * fails, it is back at 2, so the next load-more asks for 3.
     */
    private int page = 1;
    private static final int PAGESIZE = 20;


    /**
     * Static and fixed, so every instance shares it. Position 0 is the no-filter entry, which the
     * area listener maps to an empty searchArea.
     */
    private static final List<String> areaList4Show = new ArrayList<>();

    /**
     * Rebuilt on every city result: position 0 is a no-filter entry, followed by the city names in
     * the order returned, so a spinner position indexes it directly.
     */
    private List<String> cityList4Show = new ArrayList<>();

    static{
        areaList4Show.add("全部地区");
        areaList4Show.add("北方地区");
        areaList4Show.add("华南地区");
        areaList4Show.add("长江流域");

    }

    @Override
    public int getLayout() {
        return R.layout.activity_find_job;
    }

    @Override
    public void initView() {

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        mList = new ArrayList<>();
        jobAdapter = new JobAdapter(mList);
        jobAdapter.setOnItemClickListener(this);

        rvJob.setLayoutManager(new LinearLayoutManager(this));
        rvJob.setAdapter(jobAdapter);



        spinnerArea.attachDataSource(areaList4Show);
        // The two spinners share a row. Opening one hides the other spinner and the spacer, and
        // onHide shows them again.
        spinnerArea.setSpinnerSelectedListener(new NiceSpinner.onSpinnerSelectedListener() {
            @Override
            public void onSelected(int position) {
                spinnerCity.setVisibility(View.GONE);
                vSpace.setVisibility(View.GONE);
                spinnerArea.showDropDown();
            }

            @Override
            public void onHide() {
                spinnerCity.setVisibility(View.VISIBLE);
                vSpace.setVisibility(View.VISIBLE);
            }
        });

        spinnerArea.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A new area restarts at page 1. The job query waits for that area's cities, and
                // the city result also resets the city filter.
                page = 1;
                if(i == 0){
                    searchArea = "";
                }else{
                    searchArea = areaList4Show.get(i);
                }
                showLoading();
                searchAreaCity(searchArea);
            }
        });


        spinnerCity.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A city choice keeps the current area and queries jobs straight away from page 1.
                page = 1;
                if(i == 0){
                    searchCity = "";
                }else{
                    searchCity = cityList4Show.get(i);
                }
                showLoading();
                reSearchJob();
            }
        });

        spinnerCity.setSpinnerSelectedListener(new NiceSpinner.onSpinnerSelectedListener() {
            @Override
            public void onSelected(int position) {
                spinnerArea.setVisibility(View.GONE);
                vSpace.setVisibility(View.GONE);
                spinnerCity.showDropDown();
            }

            @Override
            public void onHide() {
                spinnerArea.setVisibility(View.VISIBLE);
                vSpace.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void getData() {

        // The first load asks for cities with an empty area, so the city spinner is filled before
        // any job query runs, and that query has no city filter.
        showLoading();
        searchAreaCity("");


    }

    private void searchAreaCity(String area){
        servicePresenter.getAreaCity2(area);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FindJob2Model.Job dataBean = mList.get(position);

        // The job ID is turned into a string with +"", and the last argument is passed empty.
        ArticleActivity.start(this, ArticleActivity.ArticleActivityStarterBean.genByShare(
                dataBean.getLinkurl(), dataBean.getID()+"", dataBean.getThumb(), dataBean.getTitle().getRendered(), ""
        ));
    }

    @Override
    public void setPresenter(ServicePresenter presenter) {
        if(presenter == null){
            servicePresenter = new ServicePresenter();
            servicePresenter.attachView(this);
        }

    }

    @Override
    public void requestError(String msg) {
        // A failed request closes the loading dialog and the spinners; a failed load-more asks for
        // the same page next time.
        dismissLoading();
        // Load-more is told apart from refresh by the layout state: loading but not refreshing.
        if(!refreshLayout.isRefreshing() && refreshLayout.isLoading()){
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void areaCityResult2(List<JobsAreaCityModel> dataBeans) {

        cityList4Show.clear();
        // The no-filter entry goes first so that position 0 matches the check in the city spinner
        // listener.
        cityList4Show.add("全部城市");

        for(JobsAreaCityModel dataBean : dataBeans){
            cityList4Show.add(dataBean.getName());
        }

        spinnerCity.attachDataSource(cityList4Show);
        // A city chosen earlier may not belong to the new area, so the city filter is dropped
        // before the job query.
        searchCity = "";
        reSearchJob();

    }

    private void  reSearchJob(){
        // Every job query goes through here, with the current page and both filters.
        servicePresenter.getJob2(page, PAGESIZE, searchArea, searchCity);
    }

    @Override
    public void job2Result(FindJob2Model model) {
        dismissLoading();
        // With zero results a toast says so. A load-more keeps the list; a refresh or filter change
        // empties it, since its jobs belong to the previous filter.
        if(model.getTotal() == 0){
            ToastUtils.showShort(this, "暂无数据");
            if(refreshLayout.isRefreshing() || !refreshLayout.isLoading()){
                mList.clear();
                jobAdapter.setNewData(new ArrayList<>());
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }

        // A spinner choice leaves the layout neither refreshing nor loading, so its result takes
        // the replace branch along with pull-to-refresh.
        if(!refreshLayout.isRefreshing() && refreshLayout.isLoading()){
            mList.addAll(model.getData());
            jobAdapter.addData(model.getData());
            refreshLayout.finishLoadMore();
        }else{
            mList.clear();
            mList.addAll(model.getData());
            jobAdapter.setNewData(model.getData());
            refreshLayout.finishRefresh();
        }

    }

    @Override
    public void jobResult(FindJobModel findJobModel) {

    }

    @Override
    public void areaCityResult(AreaCity2Model areaCityModel) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the query; requestError lowers it again if the query fails.
        page++;
        reSearchJob();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh keeps both filters and reloads from page 1.
        page = 1;
        reSearchJob();
    }
}
