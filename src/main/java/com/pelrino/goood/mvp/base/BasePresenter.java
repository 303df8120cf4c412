/*
 * Keeps the attached view and collects request subscriptions so they can all be cancelled together
 * when the view goes away.
 */
package com.pelrino.goood.mvp.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * MVP模式中，Presenter层的基类：持有View，并管理请求的订阅
 */
public class BasePresenter<V> {

    protected V baseview;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void attachView(V view) {
        this.baseview = view;
    }

    /**
     * 解除View，并取消所有未完成的请求，之后不再回调View
     */
    public void detachView() {
        // clear keeps the container usable, so the presenter can be attached again and add new
        // subscriptions.
        compositeDisposable.clear();
        this.baseview = null;
    }

    protected void addSubscription(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
