/*
 * A loading dialog that shows the dialog_loading layout at full-display size in the base dialog
 * style, with no view or data setup.
 */
package com.pelrino.goood.widgets.dialog;

import android.content.Context;

import com.pelrino.goood.R;

public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context, R.layout.dialog_loading);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
