package com.pelrino.goood.mvp.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer whose subclasses get the result in onNext and the error as a message.
 */
public abstract class BaseSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        onError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public abstract void onError(String msg);
}
