/*
 * Declares callbacks for a view tied to EditAvatarPresenter: one for the result of an avatar edit
 * and one for user info.
 */
package com.pelrino.goood.mvp.view;

import com.pelrino.goood.mvp.base.IBaseView;
import com.pelrino.goood.mvp.model.EditUserInfoModel;
import com.pelrino.goood.mvp.model.UserBeanModel;
import com.pelrino.goood.mvp.presenter.EditAvatarPresenter;

public interface IEditAvatarView extends IBaseView<EditAvatarPresenter> {
    void doEditAvatarResult(EditUserInfoModel model);

    void userInfoResult(UserBeanModel userInfoModel);
}
