/*
 * Connects ArticleFavFragment to its layout. It finds the list and the save button, and routes
 * clicks on the save button and the close area to onViewClicked. unbind reverses this, so the
 * fragment no longer points at the views.
 */
package com.pelrino.goood.module.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrino.goood.R;

public class ArticleFavFragment_ViewBinding implements Unbinder {
  private ArticleFavFragment target;

  private View tvSaveView;
  private View llCloseView;

  @UiThread
  public ArticleFavFragment_ViewBinding(final ArticleFavFragment target, View source) {
    this.target = target;

    View view;
    // A lookup whose id is missing from the layout fails with an error naming the field.
    target.rvFav = Utils.findRequiredViewAsType(source, R.id.rv_fav, "field 'rvFav'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close area has no field; only its click is bound, and the view is kept in llCloseView so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onViewClicked'");
    llCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleFavFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFav = null;
    target.tvSave = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llCloseView.setOnClickListener(null);
    llCloseView = null;
  }
}
