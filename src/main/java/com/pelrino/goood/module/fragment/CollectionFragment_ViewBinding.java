/*
 * Connects CollectionFragment to its layout. It binds the tag button and the container to their
 * fields, and routes the button's clicks to onViewClicked through a debouncing listener. unbind
 * clears both fields and the listener, and throws if it is called twice.
 */
package com.pelrino.goood.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrino.goood.R;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  private View ivMoreTagView;

  @UiThread
  public CollectionFragment_ViewBinding(final CollectionFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves as both the field and the click source; the view is kept in ivMoreTagView
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_more_tag, "field 'ivMoreTag' and method 'onViewClicked'");
    target.ivMoreTag = Utils.castView(view, R.id.iv_more_tag, "field 'ivMoreTag'", ImageView.class);
    ivMoreTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fails with an error naming the field if the layout has no such id or the view is not a
    // RelativeLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.layout, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMoreTag = null;
    target.container = null;

    // Removing the listener drops its reference to the fragment along with the view.
    ivMoreTagView.setOnClickListener(null);
    ivMoreTagView = null;
  }
}
