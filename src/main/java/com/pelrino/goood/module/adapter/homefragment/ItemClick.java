/*
 * Callback through which the binders here pass the tapped model to their owner.
 */
package com.pelrino.goood.module.adapter.homefragment;

public interface ItemClick<T> {
    void itemClick(T model);
}
