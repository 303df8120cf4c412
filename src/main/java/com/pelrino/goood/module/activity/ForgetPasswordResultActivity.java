/*
 * Checks that the new password is non-empty and typed the same twice, then sends it with the three
 * extras through the presenter while a loading dialog shows. doForgetPwdResult toasts success and
 * closes the screen; requestError toasts the message and leaves it open for another try.
 */
package com.pelrino.goood.module.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelrino.goood.R;
import com.pelrino.goood.module.base.BaseMvpActivity;
import com.pelrino.goood.mvp.model.CommonResultModel;
import com.pelrino.goood.mvp.presenter.ForgetPwdPresenter;
import com.pelrino.goood.mvp.view.IForgetPwdView;
import com.pelrino.goood.utils.AppManager;
import com.pelrino.goood.utils.LangUtils;
import com.pelrino.goood.utils.ToastUtils;

/**
 * Last step of password recovery by phone: the new password, set with the phone number, country
 * code and SMS code that ForgetActivity passes on.
 */
public class ForgetPasswordResultActivity extends BaseMvpActivity<ForgetPwdPresenter> implements IForgetPwdView, View.OnClickListener {

    private EditText etPassword;
    private EditText etPasswordAgain;
    private ForgetPwdPresenter forgetPwdPresenter;

    @Override
    public int getLayout() {
        return R.layout.activity_forget_password_result;
    }

    @Override
    public void initView() {
        etPassword = findViewById(R.id.et_password);
        etPasswordAgain = findViewById(R.id.et_password_again);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void getData() {

    }

    /**
     * Any click other than back is treated as confirm, since only these two views use this
     * listener.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            AppManager.getAppManager().finishActivity();
            return;
        }
        // Not trimmed, so a password of only spaces passes the empty check.
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(this, LangUtils.str("Insert password", "请输入密码"));
        } else if (!password.equals(etPasswordAgain.getText().toString())) {
            ToastUtils.showShort(this, LangUtils.str("Inconsistent password", "两次密码输入不一致"));
        } else {
            showLoading();
            // A missing extra reaches the presenter as null.
            forgetPwdPresenter.forgetPwd(getIntent().getStringExtra("phone"), getIntent().getStringExtra("smscode"),
                    getIntent().getStringExtra("country"), password);
        }
    }

    @Override
    public void doForgetPwdResult(CommonResultModel model) {
        // Closed here as well as in requestError, so the dialog goes away whichever answer
        // arrives.
        dismissLoading();
        ToastUtils.showShort(this, LangUtils.str("Success", "密码修改成功"));
        AppManager.getAppManager().finishActivity();
    }

    /**
     * The base onCreate passes null here, so a new presenter is created and attached before any
     * click reaches forgetPwd.
     */
    @Override
    public void setPresenter(ForgetPwdPresenter presenter) {
        if (presenter == null) {
            forgetPwdPresenter = new ForgetPwdPresenter();
            forgetPwdPresenter.attachView(this);
        }
    }

    @Override
    public void requestError(String msg) {
        dismissLoading();
        ToastUtils.showShort(this, msg);
    }
}
