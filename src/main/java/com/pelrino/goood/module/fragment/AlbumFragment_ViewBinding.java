/*
 * Binds AlbumFragment's ViewPager, TabLayout and more button from its inflated view, and routes
 * clicks on the more button and the search row to onViewClicked. The two clickable views are kept
 * in fields so that unbind can remove their listeners. unbind then sets the target's fields to
 * null, and it throws if called a second time.
 */
package com.pelrino.goood.module.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelrino.goood.R;

public class AlbumFragment_ViewBinding implements Unbinder {
  private AlbumFragment target;

  private View llAlbumMoreView;

  private View llSearchView;

  @UiThread
  public AlbumFragment_ViewBinding(final AlbumFragment target, View source) {
    this.target = target;

    View view;
    target.homeVp = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'homeVp'", ViewPager.class);
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'homeTab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_album_more, "field 'llAlbumMore' and method 'onViewClicked'");
    target.llAlbumMore = Utils.castView(view, R.id.iv_album_more, "field 'llAlbumMore'", RelativeLayout.class);
    llAlbumMoreView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search row is bound only for its click, and the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeVp = null;
    target.homeTab = null;
    target.llAlbumMore = null;

    llAlbumMoreView.setOnClickListener(null);
    llAlbumMoreView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
