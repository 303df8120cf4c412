/*
 * Wires UserInformationActivity's annotated fields and its click handler to views in the layout
 * through ButterKnife's Utils, and undoes that wiring in unbind. The constructor has to run after
 * the layout is set, because every lookup is required and fails when its id is absent; unbind may
 * run only once.
 */
package com.pelrino.goood.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrino.goood.R;

public class UserInformationActivity_ViewBinding implements Unbinder {
  private UserInformationActivity target;

  private View llBackView;

  private View btnSaveEditView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public UserInformationActivity_ViewBinding(UserInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInformationActivity_ViewBinding(final UserInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.etUserWebsite = Utils.findRequiredViewAsType(source, R.id.et_user_website, "field 'etUserWebsite'", EditText.class);
    target.etUserNational = Utils.findRequiredViewAsType(source, R.id.et_user_national, "field 'etUserNational'", EditText.class);
    target.etUserCountry = Utils.findRequiredViewAsType(source, R.id.et_user_country, "field 'etUserCountry'", EditText.class);
    target.etUserAbout = Utils.findRequiredViewAsType(source, R.id.et_user_about, "field 'etUserAbout'", EditText.class);
    target.etUserFb = Utils.findRequiredViewAsType(source, R.id.et_user_fb, "field 'etUserFb'", EditText.class);
    target.etUserWechat = Utils.findRequiredViewAsType(source, R.id.et_user_wechat, "field 'etUserWechat'", EditText.class);
    target.etUserSina = Utils.findRequiredViewAsType(source, R.id.et_user_sina, "field 'etUserSina'", EditText.class);
    target.etUserDouban = Utils.findRequiredViewAsType(source, R.id.et_user_douban, "field 'etUserDouban'", EditText.class);
    // Click targets are kept in fields so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // DebouncingOnClickListener drops a repeated click that comes in quick succession, so a fast
    // double tap on save does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_edit, "method 'onViewClicked'");
    btnSaveEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInformationActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etUserName = null;
    target.etUserPhone = null;
    target.etUserWebsite = null;
    target.etUserNational = null;
    target.etUserCountry = null;
    target.etUserAbout = null;
    target.etUserFb = null;
    target.etUserWechat = null;
    target.etUserSina = null;
    target.etUserDouban = null;

    // Removing the listeners drops the views' references back to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSaveEditView.setOnClickListener(null);
    btnSaveEditView = null;
  }
}
