package com.pelrino.goood.module.base;

import android.os.Bundle;

import com.pelrino.goood.mvp.base.BasePresenter;
import com.pelrino.goood.mvp.base.IBaseView;
import com.pelrino.goood.widgets.dialog.LoadingDialog;

/**
 * Activity base that holds a presenter of type P. setPresenter runs before initView and getData,
 * which may use the presenter that it creates.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IBaseView<P> {
    protected String TAG = getClass().getSimpleName();
    protected P presenter;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes the current field, which is null unless a subclass assigned it earlier.
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
    }

    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
