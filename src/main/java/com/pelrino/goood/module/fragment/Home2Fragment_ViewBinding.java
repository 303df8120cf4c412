/*
 * Wires Home2Fragment's layout. The refreshLayout and recyclerView fields are looked up by id and
 * must exist with the expected types, and the ll_search view gets a debouncing click listener that
 * calls onViewClicked. The search view is kept in llSearch so that unbind can remove its listener;
 * unbind clears every reference and throws if it runs a second time.
 */
package com.pelrino.goood.module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrino.goood.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Home2Fragment_ViewBinding implements Unbinder {
  private Home2Fragment target;

  private View llSearch;

  public Home2Fragment_ViewBinding(final Home2Fragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearch = view;
    // The debouncing listener ignores clicks that come too close together, so a quick double tap
    // starts the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Home2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener releases the anonymous class's reference to the fragment.
    llSearch.setOnClickListener(null);
    llSearch = null;
  }
}
