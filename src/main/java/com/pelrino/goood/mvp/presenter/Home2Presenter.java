package com.pelrino.goood.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrino.goood.mvp.ApiService;
import com.pelrino.goood.mvp.base.BasePresenter;
import com.pelrino.goood.mvp.model.HomeTopModel;
import com.pelrino.goood.mvp.view.IHome2View;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Presenter for the single-list home screen. It loads the same two things as HomePresenter: the
 * category tabs and the raw home page data.
 */
public class Home2Presenter extends BasePresenter<IHome2View> {
    private static final String TAG = "Home2Presenter";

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
                        baseview.homeTopCategoryResult(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }

    /**
     * The body is passed on as text; the view parses it as HomeResultBean.
     */
    public void homeTopType(int page) {
        addSubscription(ApiService.getHomeApi().homeTopType(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        baseview.homeTopTypeResult(responseBody.string());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }
}
