package com.pelrino.goood.utils.fun;

/**
 * A callback that takes one value.
 */
public interface FunctionOneParam<T> {
    void apply(T t);
}
