/*
 * Binds AccountSafeActivity's views by id into its fields and attaches debouncing click listeners
 * that all forward to onViewClicked. The four clickable views are kept in fields so unbind can
 * detach their listeners, then clear every reference. unbind can run only once per instance.
 */
package com.pelrino.goood.module.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrino.goood.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  private View tvBindPhoneView;

  private View tvBindEmailView;

  private View llBackView;

  private View tvEditPasswordView;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_bing_phone, "field 'tvBindPhone' and method 'onViewClicked'");
    target.tvBindPhone = Utils.castView(view, R.id.tv_bing_phone, "field 'tvBindPhone'", TextView.class);
    tvBindPhoneView = view;
    // The debouncing listener collapses rapid repeated clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvUserEmail only receives a reference; no click is bound to it.
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_email, "field 'tvBindEmail' and method 'onViewClicked'");
    target.tvBindEmail = Utils.castView(view, R.id.tv_bind_email, "field 'tvBindEmail'", TextView.class);
    tvBindEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back container has no field, only a click binding, so only this local copy keeps it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_password, "method 'onViewClicked'");
    tvEditPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSafeActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clean-up so the object stays marked as unbound even if a later line
    // throws.
    this.target = null;

    target.tvTitle = null;
    target.tvBindPhone = null;
    target.tvUserEmail = null;
    target.tvBindEmail = null;

    // Detaching the listeners drops their references to the activity held by the anonymous
    // classes.
    tvBindPhoneView.setOnClickListener(null);
    tvBindPhoneView = null;
    tvBindEmailView.setOnClickListener(null);
    tvBindEmailView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvEditPasswordView.setOnClickListener(null);
    tvEditPasswordView = null;
  }
}
