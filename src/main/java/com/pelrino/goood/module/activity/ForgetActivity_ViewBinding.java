/*
 * Binds ForgetActivity in the Butter Knife style. The constructor assigns ten view fields. Four of
 * them (find type, step, phone area and SMS code) are also click targets, so each is looked up
 * once, cast to a TextView, and given a listener that calls onViewClicked. The back view is only a
 * click target. Every listener suppresses rapid repeats, so a quick double tap on tv_sms_code
 * cannot send two code requests before the countdown flag is set. unbind nulls every field,
 * detaches all five listeners and marks the binding cleared, and calling it again throws.
 */
package com.pelrino.goood.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrino.goood.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View llBackView;

  private View tvFindTypeView;

  private View tvStepView;

  private View tvPhoneAreaView;

  private View tvSmsCodeView;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llPhoneType = Utils.findRequiredViewAsType(source, R.id.ll_phone_type, "field 'llPhoneType'", LinearLayout.class);
    target.llEmailType = Utils.findRequiredViewAsType(source, R.id.ll_email_type, "field 'llEmailType'", LinearLayout.class);
    // A single lookup serves both the field and the click; castView fails if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_find_type, "field 'tvFindType' and method 'onViewClicked'");
    target.tvFindType = Utils.castView(view, R.id.tv_find_type, "field 'tvFindType'", TextView.class);
    tvFindTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvStep is both clicked and read by onViewClicked, which chooses its branch from this view's
    // label.
    view = Utils.findRequiredView(source, R.id.tv_step, "field 'tvStep' and method 'onViewClicked'");
    target.tvStep = Utils.castView(view, R.id.tv_step, "field 'tvStep'", TextView.class);
    tvStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_area, "field 'tvPhoneArea' and method 'onViewClicked'");
    target.tvPhoneArea = Utils.castView(view, R.id.tv_phone_area, "field 'tvPhoneArea'", TextView.class);
    tvPhoneAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label of this view is rewritten every second by the countdown while code requests are
    // blocked.
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'tvSmsCode' and method 'onViewClicked'");
    target.tvSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
    tvSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three inputs are only read, so they get no listeners.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // The back view has no field, only a click listener, which is stored here so unbind can remove
    // it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field goes back to null, so using any of them after unbind would throw.
    target.tvTitle = null;
    target.llPhoneType = null;
    target.llEmailType = null;
    target.tvFindType = null;
    target.tvStep = null;
    target.tvPhoneArea = null;
    target.tvSmsCode = null;
    target.etPhone = null;
    target.etSmsCode = null;
    target.etEmail = null;

    // Each of the five listeners is detached so the views no longer refer to the activity.
    tvFindTypeView.setOnClickListener(null);
    tvFindTypeView = null;
    tvStepView.setOnClickListener(null);
    tvStepView = null;
    tvPhoneAreaView.setOnClickListener(null);
    tvPhoneAreaView = null;
    tvSmsCodeView.setOnClickListener(null);
    tvSmsCodeView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
