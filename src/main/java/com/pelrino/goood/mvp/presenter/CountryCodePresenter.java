package com.pelrino.goood.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrino.goood.mvp.ApiService;
import com.pelrino.goood.mvp.base.BasePresenter;
import com.pelrino.goood.mvp.model.CountryCodeModel;
import com.pelrino.goood.mvp.view.ICountryView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Presenter for the area code picker. It loads the list of countries with their calling codes.
 */
public class CountryCodePresenter extends BasePresenter<ICountryView> {
    private static final String TAG = "CountryCodePresenter";

    /**
     * The reply is a bare JSON array of {zh, code}, passed on whole in the server's order.
     */
    public void getCountryCode() {
        addSubscription(ApiService.getSmsCodeApi().getCountryCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        List<CountryCodeModel> list = new Gson().fromJson(responseBody.string(),
                                new TypeToken<List<CountryCodeModel>>() {
                                }.getType());
                        baseview.countryCodeResult(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }
}
