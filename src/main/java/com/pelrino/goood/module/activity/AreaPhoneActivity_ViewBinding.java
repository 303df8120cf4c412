/*
 * Binds AreaPhoneActivity's title and list views by id and routes clicks on the back container to
 * onViewClicked through a debouncing listener. unbind clears those references once, and a second
 * call throws.
 */
package com.pelrino.goood.module.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrino.goood.R;

public class AreaPhoneActivity_ViewBinding implements Unbinder {
  private AreaPhoneActivity target;

  private View llBackView;

  @UiThread
  public AreaPhoneActivity_ViewBinding(AreaPhoneActivity target) {
    // Looks up ids from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaPhoneActivity_ViewBinding(final AreaPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvPhoneArea = Utils.findRequiredViewAsType(source, R.id.rv_phone_area, "field 'rvPhoneArea'", RecyclerView.class);
    // A missing ll_back id makes this throw, naming onViewClicked in the message.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is dropped because onViewClicked takes no parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaPhoneActivity target = this.target;
    // Guards against a second unbind after the references were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvPhoneArea = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
