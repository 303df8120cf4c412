/*
 * Declares callbacks for a view tied to UserInfoPresenter: one receives loaded user info as
 * UserBeanModel, the other the EditUserInfoModel of an edit.
 */
package com.pelrino.goood.mvp.view;

import com.pelrino.goood.mvp.base.IBaseView;
import com.pelrino.goood.mvp.model.EditUserInfoModel;
import com.pelrino.goood.mvp.model.UserBeanModel;
import com.pelrino.goood.mvp.presenter.UserInfoPresenter;

public interface IUserInfoView extends IBaseView<UserInfoPresenter> {

    void userInfoResult(UserBeanModel result);

    void editUserInfoResult(EditUserInfoModel result);
}
