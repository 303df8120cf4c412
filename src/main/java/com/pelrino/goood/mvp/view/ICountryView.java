/*
 * Declares a single callback for a view tied to CountryCodePresenter, delivering the whole country
 * code list in one call.
 */
package com.pelrino.goood.mvp.view;

import com.pelrino.goood.mvp.base.IBaseView;
import com.pelrino.goood.mvp.model.CountryCodeModel;
import com.pelrino.goood.mvp.presenter.CountryCodePresenter;

import java.util.List;

public interface ICountryView extends IBaseView<CountryCodePresenter> {
    void countryCodeResult(List<CountryCodeModel> model);
}
