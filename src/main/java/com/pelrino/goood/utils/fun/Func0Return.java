package com.pelrino.goood.utils.fun;

/**
 * A piece of work that takes nothing and returns a result; it may throw anything.
 */
public interface Func0Return<T> {
    T call() throws Throwable;
}
