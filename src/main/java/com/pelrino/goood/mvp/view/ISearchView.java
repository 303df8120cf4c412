/*
 * Declares callbacks for a view tied to SearchPresenter. The search menu arrives as one
 * SearchMenuModel, while search hits arrive as a list of SearchResultModel.
 */
package com.pelrino.goood.mvp.view;

import com.pelrino.goood.mvp.base.IBaseView;
import com.pelrino.goood.mvp.model.SearchMenuModel;
import com.pelrino.goood.mvp.model.SearchResultModel;
import com.pelrino.goood.mvp.presenter.SearchPresenter;

import java.util.List;

public interface ISearchView extends IBaseView<SearchPresenter>{
    void searchMenuResult(SearchMenuModel searchMenuModel);


    void doSearchResult(List<SearchResultModel> searchResults);
}
