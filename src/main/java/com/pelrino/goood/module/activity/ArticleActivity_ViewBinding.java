/*
 * Links an ArticleActivity's view fields to views found in a layout, and sends clicks from seven
 * views to the activity's single onViewClicked method, which tells them apart by the view passed
 * in. The constructor looks up each view by resource id and assigns typed fields on the target. It
 * also keeps its own reference to every view that gets a click listener. unbind may run once after
 * construction: it nulls the target's fields, removes each stored listener and drops the
 * references, and a second call throws IllegalStateException.
 */
package com.pelrino.goood.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coolindicator.sdk.CoolIndicator;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrino.goood.R;

/**
 * Implements Unbinder so the owner can later release every binding made here through unbind.
 */
public class ArticleActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private ArticleActivity target;

  /**
   * These views are kept only so unbind can clear their click listeners; for back, share, comment
   * and favorite they are the only references held, since the target has no field for them.
   */
  private View etSendCommentView;
  private View sdvBigImageView;
  private View rlExtClickView;
  private View llBackView;
  private View llShareView;
  private View fmCommentView;
  private View llCommentFavoriteView;

  public ArticleActivity_ViewBinding(ArticleActivity target) {
    // Uses the window's decor view as the root, so each id must exist in the activity's whole view
    // tree; the content view has to be set first or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing, and the AsType form also checks the
    // view's class; the quoted text names the field in that error.
    target.topHead = Utils.findRequiredViewAsType(source, R.id.topHead, "field 'topHead'", LinearLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CoolIndicator.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    View view;
    // A view that is both a field and a click source is looked up once, then cast for the field
    // and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.et_send_comment, "field 'etSendComment' and method 'onViewClicked'");
    target.etSendComment = Utils.castView(view, R.id.et_send_comment, "field 'etSendComment'", TextView.class);
    etSendCommentView = view;
    // DebouncingOnClickListener drops a second click that arrives before clicks are re-enabled on
    // the main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'ivFav'", ImageView.class);
    // bottomView, rlExtView and flFragment are plain View fields, so they need no cast.
    target.bottomView = Utils.findRequiredView(source, R.id.ll_bottom_comment, "field 'bottomView'");
    view = Utils.findRequiredView(source, R.id.sdvBigImage, "field 'sdvBigImage' and method 'onViewClicked'");
    target.sdvBigImage = Utils.castView(view, R.id.sdvBigImage, "field 'sdvBigImage'", SimpleDraweeView.class);
    sdvBigImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlExtView, "field 'rlExtView' and method 'onViewClicked'");
    target.rlExtView = view;
    // Stored under a different name from the target field, but it is the same view object.
    rlExtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flFragment = Utils.findRequiredView(source, R.id.flFragment, "field 'flFragment'");
    target.bottomCommentInputArea = Utils.findRequiredView(source, R.id.ll_bottom, "field 'bottomCommentInputArea'");
    // From here on the views carry only a click handler and are not assigned to any target field.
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
    view = Utils.findRequiredView(source, R.id.fm_comment, "method 'onViewClicked'");
    fmCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment_favorite, "method 'onViewClicked'");
    llCommentFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching references that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.topHead = null;
    target.indicator = null;
    target.tvCommentNum = null;
    target.etSendComment = null;
    target.ivFav = null;
    target.bottomView = null;
    target.sdvBigImage = null;
    target.rlExtView = null;
    target.flFragment = null;
    target.bottomCommentInputArea = null;

    // Each listener captures the target, so it is removed before the view reference is dropped,
    // which cuts the link from the view back to the activity.
    etSendCommentView.setOnClickListener(null);
    etSendCommentView = null;
    sdvBigImageView.setOnClickListener(null);
    sdvBigImageView = null;
    rlExtClickView.setOnClickListener(null);
    rlExtClickView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    fmCommentView.setOnClickListener(null);
    fmCommentView = null;
    llCommentFavoriteView.setOnClickListener(null);
    llCommentFavoriteView = null;
  }
}
