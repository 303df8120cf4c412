/*
 * Binds the fragment's rvHome and refreshLayout fields to views found in the source view, failing
 * if either is missing or of the wrong type. unbind clears both fields and drops the fragment
 * reference.
 */
package com.pelrino.goood.module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrino.goood.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeCategoryFragment_ViewBinding implements Unbinder {
  private HomeCategoryFragment target;

  public HomeCategoryFragment_ViewBinding(HomeCategoryFragment target, View source) {
    this.target = target;

    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeCategoryFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHome = null;
    target.refreshLayout = null;
  }
}
