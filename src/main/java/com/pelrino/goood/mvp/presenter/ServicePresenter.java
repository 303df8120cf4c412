/*
 * Fetches area-city lists and paged job listings for an IServiceView. Both requests run on the io
 * scheduler and are delivered on the main thread. Typed responses go straight to the view, and any
 * error's message is sent to requestError.
 */
package com.pelrino.goood.mvp.presenter;

import com.pelrino.goood.mvp.ApiService;
import com.pelrino.goood.mvp.base.BasePresenter;
import com.pelrino.goood.mvp.model.FindJob2Model;
import com.pelrino.goood.mvp.model.JobsAreaCityModel;
import com.pelrino.goood.mvp.view.IServiceView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ServicePresenter extends BasePresenter<IServiceView> {
    /**
     * The name is forwarded to the job area-city endpoint, and the returned list goes to
     * areaCityResult2 unchanged.
     */
    public void getAreaCity2(String name) {
        addSubscription(ApiService.getServiceApi().getJobsAreaCity(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<JobsAreaCityModel>>() {
                    @Override
                    public void accept(List<JobsAreaCityModel> jobsAreaCityModels) throws Exception {
                        baseview.areaCityResult2(jobsAreaCityModels);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Unlike SearchPresenter, the caller chooses the page size, and it is passed on together with
     * page, area and city.
     */
    public void getJob2(int page, int pageSize, String area, String city) {
        // Arguments are forwarded in the order page, pageSize, area, city. No range check is made,
        // so a zero or negative page size reaches the server as is.
        addSubscription(ApiService.getServiceApi().getJob2(page, pageSize, area, city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FindJob2Model>() {
                    @Override
                    public void accept(FindJob2Model findJob2Model) throws Exception {
                        // The model goes to job2Result without inspecting any status field, so an
                        // error body that parses as FindJob2Model arrives like a normal result.
                        baseview.job2Result(findJob2Model);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }
}
