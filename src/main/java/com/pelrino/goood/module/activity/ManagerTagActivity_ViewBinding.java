/*
 * Connects a ManagerTagActivity to its layout. The constructor puts the tag RecyclerView into the
 * activity's field and routes clicks on the back view and the create-new-tag view to
 * onViewClicked. unbind reverses all of this. The two click views are kept in fields only so
 * unbind can detach their listeners. A binding can be cleared once; a second unbind throws.
 */
package com.pelrino.goood.module.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrino.goood.R;

public class ManagerTagActivity_ViewBinding implements Unbinder {
  private ManagerTagActivity target;

  private View llBackView;

  private View llCreateNewTagView;

  public ManagerTagActivity_ViewBinding(ManagerTagActivity target) {
    // With no root given, lookups search the window's decor view, so the layout must already be
    // set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerTagActivity_ViewBinding(final ManagerTagActivity target, View source) {
    this.target = target;

    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_create_new_tag, "method 'onViewClicked'");
    llCreateNewTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManagerTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTag = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    llCreateNewTagView.setOnClickListener(null);
    llCreateNewTagView = null;
  }
}
