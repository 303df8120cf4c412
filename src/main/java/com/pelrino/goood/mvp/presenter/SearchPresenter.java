/*
 * Loads the search filter menu and runs paged searches, delivering both to an ISearchView on the
 * main thread. Network work runs on the io scheduler, and every failure, including JSON parse
 * errors, ends in requestError. Neither method checks a server status; whatever the server returns
 * is passed on.
 */
package com.pelrino.goood.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrino.goood.mvp.ApiService;
import com.pelrino.goood.mvp.base.BasePresenter;
import com.pelrino.goood.mvp.model.SearchMenuModel;
import com.pelrino.goood.mvp.model.SearchResultModel;
import com.pelrino.goood.mvp.view.ISearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

public class SearchPresenter extends BasePresenter<ISearchView> {
    public void getSearchMenu() {
        addSubscription(ApiService.getSearchApi().getSearchModel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SearchMenuModel>() {
                    @Override
                    public void accept(SearchMenuModel searchMenuModel) throws Exception {
                        // The menu model is handed over as received, with no code or status check.
                        baseview.searchMenuResult(searchMenuModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }

    public void doSearch(String type, String country, String material, String office, String query, int page) {
        // Page size is fixed at 10 and passed first. Type, country, material, office and query are
        // forwarded as given, and only the page number comes from the caller.
        addSubscription(ApiService.getSearchApi().getSearchResult(10, page, type, country, material, office, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The anonymous TypeToken subclass keeps the generic
                        // List<SearchResultModel> type, which erasure would otherwise lose, so
                        // Gson builds model objects rather than maps. A malformed body throws here
                        // and goes to the error consumer.
                        List<SearchResultModel> result = new Gson().fromJson(responseBody.string(), new TypeToken<List<SearchResultModel>>() {
                        }.getType());
                        baseview.doSearchResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }
}
