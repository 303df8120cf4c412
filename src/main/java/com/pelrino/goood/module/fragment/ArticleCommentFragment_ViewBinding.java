/*
 * Binds ArticleCommentFragment's comment list, input field, count label and send button from its
 * inflated view, and routes clicks on the close view to onViewClicked through a
 * DebouncingOnClickListener. Each lookup throws when the id is missing or has the wrong type, and
 * names the field in the message. unbind sets those fields to null, removes the close listener and
 * throws if called again.
 */
package com.pelrino.goood.module.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrino.goood.R;

public class ArticleCommentFragment_ViewBinding implements Unbinder {
  private ArticleCommentFragment target;

  private View llCloseView;

  @UiThread
  public ArticleCommentFragment_ViewBinding(final ArticleCommentFragment target, View source) {
    this.target = target;

    View view;
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvSendComment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onViewClicked'");
    // Kept so that unbind can remove the listener, since the fragment has no field for this view.
    llCloseView = view;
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
    ArticleCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComment = null;
    target.etComment = null;
    target.tvCount = null;
    target.tvSendComment = null;

    // The listener is removed so that the view no longer holds the fragment through it.
    llCloseView.setOnClickListener(null);
    llCloseView = null;
  }
}
