/*
 * Connects UserFragment to its layout. It looks up each annotated view by id and stores it in the
 * fragment's fields, and sends clicks on the name text and the settings row to onViewClicked.
 * unbind reverses this so the fragment stops holding the views. The constructor must run before
 * the fragment touches its view fields, and unbind may run only once.
 */
package com.pelrino.goood.module.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrino.goood.R;
import com.pelrino.goood.widgets.UserPageTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private UserFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View tvUserNameView;

  private View llSettingView;

  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the layout or the view
    // has a different type, rather than leaving a null field.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", UserPageTabLayout.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", UserPageTabLayout.class);
    target.homeActivityFragContainer = Utils.findRequiredViewAsType(source, R.id.home_activity_frag_container, "field 'homeActivityFragContainer'", FrameLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession, so a
    // double tap does not start the target activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserTag = Utils.findRequiredViewAsType(source, R.id.tv_user_tag, "field 'tvUserTag'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The settings row has no field in the fragment; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // A second unbind finds target already null and throws instead of dereferencing the cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.tab2 = null;
    target.homeActivityFragContainer = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvUserTag = null;
    target.scrollView = null;

    // Listeners are removed so the views no longer reference the anonymous classes that point at
    // the fragment.
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
  }
}
