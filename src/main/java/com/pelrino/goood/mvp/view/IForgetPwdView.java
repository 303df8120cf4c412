/*
 * Declares one callback for a view tied to ForgetPwdPresenter, receiving the request's outcome as
 * the generic CommonResultModel.
 */
package com.pelrino.goood.mvp.view;

import com.pelrino.goood.mvp.base.IBaseView;
import com.pelrino.goood.mvp.model.CommonResultModel;
import com.pelrino.goood.mvp.presenter.ForgetPwdPresenter;

public interface IForgetPwdView extends IBaseView<ForgetPwdPresenter> {
    void doForgetPwdResult(CommonResultModel model);
}
