/*
 * Declares callbacks for a view tied to Home2Presenter: a list of HomeTopModel categories and a
 * type result as a raw string.
 */
package com.pelrino.goood.mvp.view;

import com.pelrino.goood.mvp.base.IBaseView;
import com.pelrino.goood.mvp.model.HomeTopModel;
import com.pelrino.goood.mvp.presenter.Home2Presenter;

import java.util.List;

public interface IHome2View extends IBaseView<Home2Presenter> {
    void homeTopCategoryResult(List<HomeTopModel> homeTopModels);

    void homeTopTypeResult(String result);
}
