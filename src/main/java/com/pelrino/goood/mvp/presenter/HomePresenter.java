package com.pelrino.goood.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrino.goood.mvp.ApiService;
import com.pelrino.goood.mvp.base.BasePresenter;
import com.pelrino.goood.mvp.model.HomeTopModel;
import com.pelrino.goood.mvp.view.IHomeView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Presenter for the home screen: the category tabs, and the home page data (banner adverts and
 * latest albums), which the views parse themselves from the raw JSON.
 */
public class HomePresenter extends BasePresenter<IHomeView> {
    private static final String TAG = "HomePresenter";

    /**
     * The reply is a bare JSON array of tabs, in the order they are shown.
     */
    public void homeTopCategory() {
        addSubscription(ApiService.getHomeApi().topCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        List<HomeTopModel> list = new Gson().fromJson(responseBody.string(),
                                new TypeToken<List<HomeTopModel>>() {
                                }.getType());
                        baseview.homeTopResult(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }

    /**
     * The body is passed on as text; the views parse it as HomeResultBean.
     */
    public void homeTopType(int page) {
        homePage(page, result -> baseview.homeTopTypeResult(result));
    }

    /**
     * The same request as homeTopType, for a later page; its text goes to loadHomeTopTypeResult
     * so the view can append instead of replace.
     */
    public void loadHomeTopType(int page) {
        homePage(page, result -> baseview.loadHomeTopTypeResult(result));
    }

    private void homePage(int page, Consumer<String> onResult) {
        addSubscription(ApiService.getHomeApi().homeTopType(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        onResult.accept(responseBody.string());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }
}
