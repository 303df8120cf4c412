/*
 * Declares callbacks for a view tied to ServicePresenter, delivering area/city data and job data.
 * Each comes in two shapes. areaCityResult takes one AreaCity2Model, while areaCityResult2 takes a
 * list of JobsAreaCityModel. Jobs arrive as either FindJobModel or FindJob2Model.
 */
package com.pelrino.goood.mvp.view;

import com.pelrino.goood.mvp.base.IBaseView;
import com.pelrino.goood.mvp.model.AreaCity2Model;
import com.pelrino.goood.mvp.model.FindJob2Model;
import com.pelrino.goood.mvp.model.FindJobModel;
import com.pelrino.goood.mvp.model.JobsAreaCityModel;
import com.pelrino.goood.mvp.presenter.ServicePresenter;

import java.util.List;

public interface IServiceView extends IBaseView<ServicePresenter> {
    void areaCityResult(AreaCity2Model model);

    void jobResult(FindJobModel model);

    void job2Result(FindJob2Model model);

    void areaCityResult2(List<JobsAreaCityModel> model);
}
