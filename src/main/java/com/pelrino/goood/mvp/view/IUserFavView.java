/*
 * Declares callbacks for a view tied to UserFavPresenter: the collection list, favourite state,
 * results of adding a favourite or a tag, and the tag list. Here hasFav carries only a boolean,
 * with no tag id.
 */
package com.pelrino.goood.mvp.view;

import com.pelrino.goood.mvp.base.IBaseView;
import com.pelrino.goood.mvp.model.CollectionsModel;
import com.pelrino.goood.mvp.model.CommonResultModel;
import com.pelrino.goood.mvp.model.FavTagModel;
import com.pelrino.goood.mvp.presenter.UserFavPresenter;

public interface IUserFavView extends IBaseView<UserFavPresenter> {
    void favResult(CollectionsModel favModels);

    void hasFav(boolean isFav);

    void addFavResult(CommonResultModel model);

    void addTagResult(CommonResultModel model);

    void favTagResult(FavTagModel model);
}
