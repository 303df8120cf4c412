/*
 * Declares one callback delivering a MaterialModdel to a view tied to MaterialPresenter.
 */
package com.pelrino.goood.mvp.view;

import com.pelrino.goood.mvp.base.IBaseView;
import com.pelrino.goood.mvp.model.MaterialModdel;
import com.pelrino.goood.mvp.presenter.MaterialPresenter;

public interface IMaterialView extends IBaseView<MaterialPresenter> {
    void materialResult(MaterialModdel materialModdel);
}
