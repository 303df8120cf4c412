/*
 * Connects a SearchActivity to its layout. The constructor fills the keyword field and the
 * clear-button field and sends clicks on the clear, cancel and composite views to onViewClicked
 * through debounced listeners. unbind nulls those fields, detaches the three listeners and marks
 * the binding as cleared.
 */
package com.pelrino.goood.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrino.goood.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View ivClearTextView;

  private View llCancelSearchView;

  private View tvCompositeView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no root given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    // The clear button is both a field and a click target, so it is found once and cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'ivClearText' and method 'onViewClicked'");
    target.ivClearText = Utils.castView(view, R.id.iv_clear_text, "field 'ivClearText'", ImageView.class);
    ivClearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_search, "method 'onViewClicked'");
    llCancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_composite, "method 'onViewClicked'");
    tvCompositeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a repeated unbind throw instead of touching views that were
    // already released.
    this.target = null;

    target.etKeyword = null;
    target.ivClearText = null;

    ivClearTextView.setOnClickListener(null);
    ivClearTextView = null;
    llCancelSearchView.setOnClickListener(null);
    llCancelSearchView = null;
    tvCompositeView.setOnClickListener(null);
    tvCompositeView = null;
  }
}
