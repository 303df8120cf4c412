/*
 * Declares one callback handing a view tied to SplashPresenter an ad picture URL string.
 */
package com.pelrino.goood.mvp.view;

import com.pelrino.goood.mvp.base.IBaseView;
import com.pelrino.goood.mvp.presenter.SplashPresenter;

public interface ISplashView extends IBaseView<SplashPresenter> {
    void setAdPic(String url);
}
