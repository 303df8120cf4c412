/*
 * Binds BindEmailActivity's title and email fields, and routes clicks on the back and bind buttons
 * to its onViewClicked. The constructor fills the fields and stores each clicked view. unbind runs
 * once: it clears the fields and listeners, and throws if called again.
 */
package com.pelrino.goood.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrino.goood.R;

public class BindEmailActivity_ViewBinding implements Unbinder {
  private BindEmailActivity target;

  /**
   * Held only so unbind can remove the listeners set on these two views, which have no field on
   * the activity.
   */
  private View llBackView;
  private View btnBindEmailView;

  public BindEmailActivity_ViewBinding(BindEmailActivity target) {
    // Roots the lookup at the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindEmailActivity_ViewBinding(final BindEmailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_email, "method 'onViewClicked'");
    btnBindEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindEmailActivity target = this.target;
    // A null target means unbind already ran; throwing stops a second pass over cleared
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etEmail = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnBindEmailView.setOnClickListener(null);
    btnBindEmailView = null;
  }
}
