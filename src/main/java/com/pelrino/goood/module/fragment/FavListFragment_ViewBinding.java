/*
 * Connects FavListFragment's rvCollections field to the view with id rv_collections, which must
 * exist and be a RecyclerView. unbind clears the field, and a second unbind throws because the
 * target is already null.
 */
package com.pelrino.goood.module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrino.goood.R;

public class FavListFragment_ViewBinding implements Unbinder {
  private FavListFragment target;

  public FavListFragment_ViewBinding(FavListFragment target, View source) {
    this.target = target;

    target.rvCollections = Utils.findRequiredViewAsType(source, R.id.rv_collections, "field 'rvCollections'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FavListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollections = null;
  }
}
