/*
 * Declares one callback delivering a list of UserCommentModel to a view tied to
 * UserCommentPresenter.
 */
package com.pelrino.goood.mvp.view;

import com.pelrino.goood.mvp.base.IBaseView;
import com.pelrino.goood.mvp.model.UserCommentModel;
import com.pelrino.goood.mvp.presenter.UserCommentPresenter;

import java.util.List;

public interface IUserCommentView extends IBaseView<UserCommentPresenter> {
    void userCommentResult(List<UserCommentModel> commentModels);
}
