/*
 * Connects SetLanguageActivity's annotated fields to views in its layout and sends clicks to
 * onViewClicked. The constructor looks up each id in the source view and casts it into the
 * matching field. It also keeps its own reference to each of the four clickable views, so unbind
 * can later detach their listeners. unbind clears the activity fields and those listeners, and it
 * can succeed only once.
 */
package com.pelrino.goood.module.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrino.goood.R;

public class SetLanguageActivity_ViewBinding implements Unbinder {
  private SetLanguageActivity target;

  private View llSwitchChineseView;

  private View llSwitchEnglishView;

  private View btnSaveView;

  private View llBackView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups find nothing and fail.
   */
  public SetLanguageActivity_ViewBinding(SetLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is absent from source, and the quoted text names the field
   * or method involved. Every id listed here must therefore exist in the activity's layout.
   */
  public SetLanguageActivity_ViewBinding(final SetLanguageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_switch_chinese, "field 'llSwitchChinese' and method 'onViewClicked'");
    target.llSwitchChinese = Utils.castView(view, R.id.ll_switch_chinese, "field 'llSwitchChinese'", LinearLayout.class);
    llSwitchChineseView = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch_english, "field 'llSwitchEnglish' and method 'onViewClicked'");
    target.llSwitchEnglish = Utils.castView(view, R.id.ll_switch_english, "field 'llSwitchEnglish'", LinearLayout.class);
    llSwitchEnglishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two check-mark images are fields only and get no listener, so unbind only nulls them.
    target.ivChinese = Utils.findRequiredViewAsType(source, R.id.iv_chinese, "field 'ivChinese'", ImageView.class);
    target.ivEnglish = Utils.findRequiredViewAsType(source, R.id.iv_english, "field 'ivEnglish'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back has no field in the activity; only the listener reference is kept here so unbind can
    // clear it.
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
    SetLanguageActivity target = this.target;
    // The first call nulls target, so a second call throws instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSwitchChinese = null;
    target.llSwitchEnglish = null;
    target.ivChinese = null;
    target.ivEnglish = null;
    target.btnSave = null;

    // The anonymous listeners hold the activity, so removing them from the views drops those
    // references once the binding is cleared.
    llSwitchChineseView.setOnClickListener(null);
    llSwitchChineseView = null;
    llSwitchEnglishView.setOnClickListener(null);
    llSwitchEnglishView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
