/*
 * Binds WebH5ServiceActivity's two view fields and its click handler to the layout through
 * ButterKnife's Utils, and clears them in unbind. Clicks on the full-screen image, the back row
 * and the share row all go to onViewClicked, and the constructor must run after the layout is in
 * place, since every lookup is required.
 */
package com.pelrino.goood.module.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrino.goood.R;

public class WebH5ServiceActivity_ViewBinding implements Unbinder {
  private WebH5ServiceActivity target;

  private View sdvBigImageView;

  private View llBackView;

  private View llShareView;

  /**
   * Looks views up from the window's decor view.
   */
  public WebH5ServiceActivity_ViewBinding(WebH5ServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebH5ServiceActivity_ViewBinding(final WebH5ServiceActivity target, View source) {
    this.target = target;

    View view;
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.ll_web_container, "field 'webContainer'", LinearLayout.class);
    // sdvBigImage is both a field and a click target, so it is found once, cast to
    // SimpleDraweeView for the field, and kept as a plain View for unbind.
    view = Utils.findRequiredView(source, R.id.sdvBigImage, "field 'sdvBigImage' and method 'onViewClicked'");
    target.sdvBigImage = Utils.castView(view, R.id.sdvBigImage, "field 'sdvBigImage'", SimpleDraweeView.class);
    sdvBigImageView = view;
    // Debounced, so a quick repeat tap runs onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebH5ServiceActivity target = this.target;
    // The bindings can be cleared once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webContainer = null;
    target.sdvBigImage = null;

    // Detaching the listeners stops the views from holding on to the activity after unbind.
    sdvBigImageView.setOnClickListener(null);
    sdvBigImageView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
