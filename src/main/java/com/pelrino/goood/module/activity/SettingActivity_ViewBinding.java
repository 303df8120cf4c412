/*
 * Binds SettingActivity's two view fields and wires nine clickable views to its onViewClicked. The
 * constructor finds each required id in the source view and casts rl_login_out and iv_avatar into
 * the activity's fields. It also keeps its own reference to every clickable view so the listeners
 * can be detached later. unbind nulls the activity fields, clears those listeners, and throws if
 * it is called a second time.
 */
package com.pelrino.goood.module.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrino.goood.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View rlLoginOutView;

  private View tvUserInformationView;

  private View llBackView;

  private View tvClearCacheView;

  private View tvLanguageView;

  private View tvSetAvatarView;

  private View tvAccountSafeView;

  private View tvPrivacyView;

  private View tvShareAppView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the source, so the activity's content must be set before
    // binding or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from the layout makes findRequiredView throw, with the quoted description
   * naming the field or method. The layout and the activity's annotations must therefore list the
   * same ids.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // rl_login_out is both a field and a click target, so one lookup fills loginOut and also
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.rl_login_out, "field 'loginOut' and method 'onViewClicked'");
    target.loginOut = Utils.castView(view, R.id.rl_login_out, "field 'loginOut'", RelativeLayout.class);
    rlLoginOutView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // one rapid double tap opens one screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar view is a field only, with no listener, so unbind only nulls it.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    // These seven ids have no field in the activity; only the listener reference is kept here, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_user_information, "method 'onViewClicked'");
    tvUserInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_language, "method 'onViewClicked'");
    tvLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'onViewClicked'");
    tvClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_app, "method 'onViewClicked'");
    tvShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_avatar, "method 'onViewClicked'");
    tvSetAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_safe, "method 'onViewClicked'");
    tvAccountSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The first call nulls target, so a second call fails here instead of calling
    // setOnClickListener on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are released first. Each stored view then loses its listener, which drops the
    // references the anonymous listeners hold to the activity.
    target.loginOut = null;
    target.ivAvatar = null;

    rlLoginOutView.setOnClickListener(null);
    rlLoginOutView = null;
    tvUserInformationView.setOnClickListener(null);
    tvUserInformationView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvLanguageView.setOnClickListener(null);
    tvLanguageView = null;
    tvClearCacheView.setOnClickListener(null);
    tvClearCacheView = null;
    tvShareAppView.setOnClickListener(null);
    tvShareAppView = null;
    tvSetAvatarView.setOnClickListener(null);
    tvSetAvatarView = null;
    tvAccountSafeView.setOnClickListener(null);
    tvAccountSafeView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView=null;
  }
}
