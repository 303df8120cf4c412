/*
 * Declares callbacks for a view tied to RegisterPresenter covering registration, SMS code, phone
 * binding and email password recovery, each as a CommonResultModel. Only the password edit returns
 * its own EditPwdModel.
 */
package com.pelrino.goood.mvp.view;

import com.pelrino.goood.mvp.base.IBaseView;
import com.pelrino.goood.mvp.model.CommonResultModel;
import com.pelrino.goood.mvp.model.EditPwdModel;
import com.pelrino.goood.mvp.presenter.RegisterPresenter;

public interface IRegisterView extends IBaseView<RegisterPresenter> {
    void registerResult(CommonResultModel model);
    void smsCodeResult(CommonResultModel result);

    void bindPhoneResult(CommonResultModel model);

    void findPwdByEmailResult(CommonResultModel model);

    void editPasswordResult(EditPwdModel editPwdModel);
}
