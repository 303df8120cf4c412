/*
 * Binds BindPhoneActivity's title, area label, code label and two input fields, and sends clicks
 * on four views to the activity's onViewClicked. A view that is both a field and a click source is
 * looked up once, cast for the field and kept for unbind. unbind works once: it nulls the fields,
 * removes each listener and drops the stored views, and throws if called again.
 */
package com.pelrino.goood.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrino.goood.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Kept for unbind; the back and bind buttons have no field on the activity, so these are the
   * only references to them.
   */
  private View tvPhoneAreaView;
  private View tvSmsCodeView;
  private View llBackView;
  private View btnBindPhoneView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Roots the lookup at the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The area label is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_phone_area, "field 'tvPhoneArea' and method 'onViewClicked'");
    target.tvPhoneArea = Utils.castView(view, R.id.tv_phone_area, "field 'tvPhoneArea'", TextView.class);
    tvPhoneAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The countdown label is also clickable, so taps on it go through onViewClicked, where the
    // activity's countdown flag ignores them while the timer runs.
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'tvSmsCode' and method 'onViewClicked'");
    target.tvSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
    tvSmsCodeView = view;
    // Debouncing drops a second tap that arrives before clicks are re-enabled, in addition to the
    // activity's own countdown lock.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain input fields with no click handler, so they are only assigned and never stored for
    // unbind.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_phone, "method 'onViewClicked'");
    btnBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws rather than clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhoneArea = null;
    target.tvSmsCode = null;
    target.etPhone = null;
    target.etSmsCode = null;

    // Removing the listeners breaks the link from each view back to the activity before the
    // references are dropped.
    tvPhoneAreaView.setOnClickListener(null);
    tvPhoneAreaView = null;
    tvSmsCodeView.setOnClickListener(null);
    tvSmsCodeView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnBindPhoneView.setOnClickListener(null);
    btnBindPhoneView = null;
  }
}
