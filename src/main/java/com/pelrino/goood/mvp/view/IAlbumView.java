/*
 * Declares two result callbacks for a view tied through IBaseView to AlbumPresenter: one takes a
 * raw string, the other a list.
 */
package com.pelrino.goood.mvp.view;

import com.pelrino.goood.mvp.base.IBaseView;
import com.pelrino.goood.mvp.model.AlbumJobParamModel;
import com.pelrino.goood.mvp.presenter.AlbumPresenter;

import java.util.List;

public interface IAlbumView extends IBaseView<AlbumPresenter> {
    void homeTopTypeResult(String result);

    void albumCategoriesIds(List<AlbumJobParamModel> ids);
}
