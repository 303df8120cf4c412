/*
 * Binds the fragment's one list field to its view in the given root view and clears it in unbind,
 * which throws if called again after the first clear.
 */
package com.pelrino.goood.module.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrino.goood.R;

public class TagListFragment_ViewBinding implements Unbinder {
  private TagListFragment target;

  @UiThread
  public TagListFragment_ViewBinding(TagListFragment target, View source) {
    this.target = target;

    // The lookup requires the id to be present in source and the view to be a RecyclerView.
    target.rvFav = Utils.findRequiredViewAsType(source, R.id.rv_collections, "field 'rvFav'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFav = null;
  }
}
