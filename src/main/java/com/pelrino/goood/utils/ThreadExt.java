package com.pelrino.goood.utils;

import com.pelrino.goood.utils.fun.Func0Return;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs blocking work off the main thread and hands its outcome back on the main thread.
 */
public class ThreadExt {

    /**
     * Runs work on the io scheduler, then calls onResult with its result on the main thread, or
     * onError with what it threw. A throw from onResult also goes to onError.
     */
    public static <T> void thread4Result(final Func0Return<T> work, final Consumer<T> onResult,
                                         final Consumer<Throwable> onError) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                final T result;
                try {
                    result = work.call();
                } catch (final Throwable t) {
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            fail(onError, t);
                        }
                    });
                    return;
                }
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            onResult.accept(result);
                        } catch (Throwable t) {
                            fail(onError, t);
                        }
                    }
                });
            }
        });
    }

    private static void onMain(Runnable runnable) {
        AndroidSchedulers.mainThread().scheduleDirect(runnable);
    }

    private static void fail(Consumer<Throwable> onError, Throwable t) {
        try {
            onError.accept(t);
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }
}
