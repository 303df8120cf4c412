/*
 * Binds EditPasswordActivity's views and clicks in the Butter Knife style. The constructor looks
 * up the title and the three password fields by id and assigns them to the activity's fields. It
 * also routes clicks on the back and save views to onViewClicked. unbind undoes all of this, and
 * can run only once.
 */
package com.pelrino.goood.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrino.goood.R;

public class EditPasswordActivity_ViewBinding implements Unbinder {
  private EditPasswordActivity target;

  private View llBackView;

  private View tvSaveView;

  public EditPasswordActivity_ViewBinding(EditPasswordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditPasswordActivity_ViewBinding(final EditPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing from the layout or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_new_again_pwd, "field 'etNewAgainPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // The debouncing listener suppresses rapid repeated clicks, which keeps a double tap on save
    // from sending two requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPasswordActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etOldPwd = null;
    target.etNewAgainPwd = null;
    target.etNewPwd = null;

    // Listeners are removed so that the views stop holding a reference back to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
