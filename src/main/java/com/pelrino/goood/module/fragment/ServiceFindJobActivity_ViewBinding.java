/*
 * Connects the activity's annotated view fields and its back-button click to views in a layout,
 * and undoes this in unbind. The constructor fills the five view fields and wires the click.
 * unbind clears them again, and a second call throws.
 */
package com.pelrino.goood.module.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrino.goood.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.angmarch.views.NiceSpinner;

public class ServiceFindJobActivity_ViewBinding implements Unbinder {
  private ServiceFindJobActivity target;

  private View llBackView;

  @UiThread
  public ServiceFindJobActivity_ViewBinding(ServiceFindJobActivity target) {
    // For an activity, the ids are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceFindJobActivity_ViewBinding(final ServiceFindJobActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to be found in source and, where a class is given, to be of that
    // class.
    target.rvJob = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'rvJob'", RecyclerView.class);
    target.spinnerArea = Utils.findRequiredViewAsType(source, R.id.spinner_area, "field 'spinnerArea'", NiceSpinner.class);
    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'spinnerCity'", NiceSpinner.class);
    target.vSpace = Utils.findRequiredView(source, R.id.v_space, "field 'vSpace'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // The view is kept in llBackView so unbind can remove its listener.
    llBackView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFindJobActivity target = this.target;
    // Clearing target here makes this check fail on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvJob = null;
    target.spinnerArea = null;
    target.spinnerCity = null;
    target.vSpace = null;
    target.refreshLayout = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
