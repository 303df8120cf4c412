/*
 * Binds the RecyclerView and SmartRefreshLayout of an AlbumContentFragment from its inflated view,
 * and clears them again on unbind. Each lookup throws when the id is missing or the view has
 * another type, and names the quoted field in the message.
 */
package com.pelrino.goood.module.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrino.goood.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlbumContentFragment_ViewBinding implements Unbinder {
  private AlbumContentFragment target;

  @UiThread
  public AlbumContentFragment_ViewBinding(AlbumContentFragment target, View source) {
    this.target = target;

    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumContentFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHome = null;
    target.refreshLayout = null;
  }
}
