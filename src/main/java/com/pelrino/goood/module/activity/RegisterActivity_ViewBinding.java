/*
 * Connects a RegisterActivity to its inflated layout. Each required view is looked up by id and
 * stored in the activity's fields. The six clickable views get debounced listeners that forward to
 * onViewClicked. Handles to those clickable views are kept here so unbind can null the activity's
 * fields and then detach every listener. A binding is single-use: unbind drops its target first
 * and throws if it is called again.
 */
package com.pelrino.goood.module.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrino.goood.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tvSmsCodeView;

  private View tvCountryCodeView;

  private View tvPrivacyView;

  private View llBackView;

  private View tvRegisterView;

  private View llRegisterView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no root given, lookups search the window's decor view, so a missing id there makes the
    // required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is found once, cast to the field type and
    // reused for the listener. The description names both uses for any missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'tvSmsCode' and method 'onViewClicked'");
    target.tvSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
    tvSmsCodeView = view;
    // The debouncing listener filters rapid repeat clicks before passing the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onViewClicked'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    tvCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler need only a typed lookup.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etResetPassword = Utils.findRequiredViewAsType(source, R.id.et_reset_password, "field 'etResetPassword'", EditText.class);
    target.chbPrivacy = Utils.findRequiredViewAsType(source, R.id.chbPrivacy, "field 'chbPrivacy'", CheckBox.class);
    // The back, register button and ll_register views only take clicks, so they are kept here and
    // never stored in the activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register, "method 'onViewClicked'");
    llRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail at once instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSmsCode = null;
    target.tvCountryCode = null;
    target.tvPrivacy = null;
    target.etPhone = null;
    target.etSmsCode = null;
    target.etPassword = null;
    target.etResetPassword = null;
    target.chbPrivacy = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the activity, alive.
    tvSmsCodeView.setOnClickListener(null);
    tvSmsCodeView = null;
    tvCountryCodeView.setOnClickListener(null);
    tvCountryCodeView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    llRegisterView.setOnClickListener(null);
    llRegisterView = null;
  }
}
