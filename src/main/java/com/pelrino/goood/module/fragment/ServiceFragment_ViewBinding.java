/*
 * Wires ten clickable views in the fragment's layout to the single onViewClicked handler and
 * unwires them in unbind. The constructor looks up each id in the given root view, keeps the view
 * in its own field and installs a debouncing listener that passes the tapped view on. Because the
 * tapped view is passed on, the handler can switch on its id. unbind drops the target and removes
 * every listener it set, and it may run only once.
 */
package com.pelrino.goood.module.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrino.goood.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Used in unbind only to check that binding has not already been cleared. The listeners capture
   * the constructor's target parameter instead.
   */
  private ServiceFragment target;

  /**
   * Each view field exists so unbind can remove the listener the constructor set on that view.
   */
  private View tvAboutUsView;

  private View tvIntroduceView;

  private View tvFindTalentView;

  private View tvFindWorkView;

  private View tvFindDesignerView;

  private View tvFindProjectView;

  private View tvArticleAdvView;

  private View tvPicAdvView;

  private View tvGongsiAdvView;

  private View tvContentAdvView;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    // One local is reused for each lookup, and the field assignment after each lookup keeps the
    // view.
    View view;
    // The lookup requires the id to be present in source; the message names the method the click
    // is bound to.
    view = Utils.findRequiredView(source, R.id.tvAboutUs, "method 'onViewClicked'");
    tvAboutUsView = view;
    // The debouncing listener drops rapid repeat clicks, and passing p0 gives onViewClicked the
    // view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIntroduce, "method 'onViewClicked'");
    tvIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_talent, "method 'onViewClicked'");
    tvFindTalentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_work, "method 'onViewClicked'");
    tvFindWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_designer, "method 'onViewClicked'");
    tvFindDesignerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_project, "method 'onViewClicked'");
    tvFindProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_article_adv, "method 'onViewClicked'");
    tvArticleAdvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pic_adv, "method 'onViewClicked'");
    tvPicAdvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gongsi_adv, "method 'onViewClicked'");
    tvGongsiAdvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content_adv, "method 'onViewClicked'");
    tvContentAdvView = view;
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
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed and fields cleared in the same order the constructor set them.
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    tvIntroduceView.setOnClickListener(null);
    tvIntroduceView = null;
    tvFindTalentView.setOnClickListener(null);
    tvFindTalentView = null;
    tvFindWorkView.setOnClickListener(null);
    tvFindWorkView = null;
    tvFindDesignerView.setOnClickListener(null);
    tvFindDesignerView = null;
    tvFindProjectView.setOnClickListener(null);
    tvFindProjectView = null;
    tvArticleAdvView.setOnClickListener(null);
    tvArticleAdvView = null;
    tvPicAdvView.setOnClickListener(null);
    tvPicAdvView = null;
    tvGongsiAdvView.setOnClickListener(null);
    tvGongsiAdvView = null;
    tvContentAdvView.setOnClickListener(null);
    tvContentAdvView = null;
  }
}
