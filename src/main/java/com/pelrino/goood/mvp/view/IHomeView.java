/*
 * Declares callbacks for a view tied to HomePresenter: a HomeTopModel list plus two separate
 * string results, one for loading and one for the type.
 */
package com.pelrino.goood.mvp.view;

import com.pelrino.goood.mvp.base.IBaseView;
import com.pelrino.goood.mvp.model.HomeTopModel;
import com.pelrino.goood.mvp.presenter.HomePresenter;

import java.util.List;

public interface IHomeView extends IBaseView<HomePresenter> {
    void homeTopResult(List<HomeTopModel> homeTopModels);

    void loadHomeTopTypeResult(String result);

    void homeTopTypeResult(String result);
}
