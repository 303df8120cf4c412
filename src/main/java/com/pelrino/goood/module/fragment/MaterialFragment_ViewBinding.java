/*
 * Connects MaterialFragment's RecyclerView field to the layout and clears it again on unbind.
 */
package com.pelrino.goood.module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrino.goood.R;

public class MaterialFragment_ViewBinding implements Unbinder {
  private MaterialFragment target;

  public MaterialFragment_ViewBinding(MaterialFragment target, View source) {
    this.target = target;

    // Throws if rv_material is missing from the layout or is not a RecyclerView.
    target.rvMaterial = Utils.findRequiredViewAsType(source, R.id.rv_material, "field 'rvMaterial'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MaterialFragment target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMaterial = null;
  }
}
