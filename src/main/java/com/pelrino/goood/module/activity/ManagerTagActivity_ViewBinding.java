package com.pelrino.goood.module.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrino.goood.R;

/**
 * Binds rvTag and sends clicks on ll_back and ll_create_new_tag to onViewClicked through debounced
 * listeners.
 */
public class ManagerTagActivity_ViewBinding implements Unbinder {
  private ManagerTagActivity target;

  private View view7f090146;

  private View view7f09014e;

  public ManagerTagActivity_ViewBinding(ManagerTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerTagActivity_ViewBinding(final ManagerTagActivity target, View source) {
    this.target = target;

    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_create_new_tag, "method 'onViewClicked'");
    view7f09014e = view;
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
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTag = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
    view7f09014e.setOnClickListener(null);
    view7f09014e = null;
  }
}
