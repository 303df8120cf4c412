/*
 * Binds EditTagActivity in the Butter Knife style. The constructor assigns the tag-name field and
 * routes cancel and finish clicks to onViewClicked, through listeners that suppress rapid repeats.
 * unbind clears the field, detaches both listeners and marks the binding cleared, and a second
 * call throws.
 */
package com.pelrino.goood.module.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrino.goood.R;

public class EditTagActivity_ViewBinding implements Unbinder {
  private EditTagActivity target;

  private View llCancelView;

  private View llFinishView;

  public EditTagActivity_ViewBinding(EditTagActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditTagActivity_ViewBinding(final EditTagActivity target, View source) {
    this.target = target;

    View view;
    // Fails if et_tag_name is missing from the layout or is not an EditText.
    target.etTagName = Utils.findRequiredViewAsType(source, R.id.et_tag_name, "field 'etTagName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'onViewClicked'");
    llCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish, "method 'onViewClicked'");
    llFinishView = view;
    // Debouncing stops a double tap on finish from sending the add or edit request twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditTagActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTagName = null;

    // Removing the listeners drops their references to the activity.
    llCancelView.setOnClickListener(null);
    llCancelView = null;
    llFinishView.setOnClickListener(null);
    llFinishView = null;
  }
}
