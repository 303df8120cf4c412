/*
 * Declares a single callback handing a LoginModel to a view tied to LoginPresenter.
 */
package com.pelrino.goood.mvp.view;

import com.pelrino.goood.mvp.base.IBaseView;
import com.pelrino.goood.mvp.model.LoginModel;
import com.pelrino.goood.mvp.presenter.LoginPresenter;

public interface ILoginView extends IBaseView<LoginPresenter> {
    void loginResult(LoginModel result);
}
