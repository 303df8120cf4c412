/*
 * Asks the start API for an advert and tells the splash view which image to show. Every outcome
 * except a response lacking the imgurl key ends in setAdPic, with an empty string passed on any
 * failure.
 */
package com.pelrino.goood.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelrino.goood.mvp.ApiService;
import com.pelrino.goood.mvp.base.BasePresenter;
import com.pelrino.goood.mvp.view.ISplashView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class SplashPresenter extends BasePresenter<ISplashView> {
    private static final String TAG = "SplashPresenter";

    public void requestAd() {
        addSubscription(ApiService.getStartApi().appAdvert()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // Parsing is caught locally so that a bad body gives the same empty-string
                        // result as a network error, rather than reaching the error consumer.
                        try {
                            JsonObject json = new Gson().fromJson(responseBody.string(), JsonObject.class);
                            // If the key is absent, no callback fires at all. A non-string value
                            // such as an object or JSON null makes getAsString throw, which the
                            // catch turns into an empty string.
                            if (json.has("imgurl"))
                                baseview.setAdPic(json.get("imgurl").getAsString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            baseview.setAdPic("");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.setAdPic("");
                    }
                }));
    }
}
