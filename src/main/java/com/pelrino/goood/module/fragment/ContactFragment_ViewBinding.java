/*
 * Binds the three text views of ContactFragment's layout to its fields, and clears those fields on
 * unbind so the fragment stops holding the views.
 */
package com.pelrino.goood.module.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrino.goood.R;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  @UiThread
  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view is not a
    // TextView.
    target.tvNational = Utils.findRequiredViewAsType(source, R.id.tv_national, "field 'tvNational'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactFragment target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNational = null;
    target.tvCity = null;
    target.tvWechat = null;
  }
}
