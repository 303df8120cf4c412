package com.pelrino.goood.module.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrino.goood.R;

/**
 * Binds loginOut and ivAvatar and routes nine clickable views to onViewClicked. unbind() undoes
 * both.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131296859;

  private View view2131296934;

  private View view2131296695;

  private View view2131296902;

  private View view2131296922;

  private View view2131296925;

  private View view2131296873;

  private View view2131296920;

  private View view2131296926;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // rl_login_out is both a field and a click target, so the same view is cast into the field and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_login_out, "field 'loginOut' and method 'onViewClicked'");
    target.loginOut = Utils.castView(view, R.id.rl_login_out, "field 'loginOut'", RelativeLayout.class);
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivAvatar is bound without a listener, so unbind only clears the field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    // From here on the views are click targets only. The activity has no fields for them, so only
    // these references are kept, to detach their listeners later.
    view = Utils.findRequiredView(source, R.id.tv_user_information, "method 'onViewClicked'");
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_language, "method 'onViewClicked'");
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'onViewClicked'");
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_app, "method 'onViewClicked'");
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_avatar, "method 'onViewClicked'");
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_safe, "method 'onViewClicked'");
    view2131296873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    view2131296920 = view;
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
    // A second unbind() call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first. Then each stored view loses its listener and its
    // reference, so the views no longer hold the activity through their listeners.
    target.loginOut = null;
    target.ivAvatar = null;

    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
    view2131296920.setOnClickListener(null);
    view2131296920=null;
  }
}
