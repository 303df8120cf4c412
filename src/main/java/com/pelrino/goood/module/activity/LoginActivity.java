/*
 * Validates the account and password, shows a loading dialog and hands both to the presenter,
 * which answers through loginResult or requestError; each closes the dialog. On success the user
 * id is stored in shared preferences under "userId" and the user info through CommonUtils before
 * the screen closes.
 */
package com.pelrino.goood.module.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelrino.goood.R;
import com.pelrino.goood.module.base.BaseMvpActivity;
import com.pelrino.goood.mvp.model.LoginModel;
import com.pelrino.goood.mvp.presenter.LoginPresenter;
import com.pelrino.goood.mvp.view.ILoginView;
import com.pelrino.goood.utils.AppManager;
import com.pelrino.goood.utils.CommonUtils;
import com.pelrino.goood.utils.LangUtils;
import com.pelrino.goood.utils.SharedPreferencesUtil;
import com.pelrino.goood.utils.ToastUtils;

/**
 * Logs in with a phone number, email or account name and a password. A login stores the user id
 * and info and closes the screen; the links open registration and password recovery.
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements ILoginView, View.OnClickListener {

    private EditText etAccount;
    private EditText etPassword;
    private LoginPresenter loginPresenter;

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        // All four views share this activity as listener and are told apart by id in onClick.
        for (int id : new int[]{R.id.ll_back, R.id.tv_login, R.id.tv_register, R.id.tv_forget}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void getData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_login:
                // The account is trimmed but the password is sent exactly as typed.
                String account = etAccount.getText().toString().trim();
                String password = etPassword.getText().toString();
                // Account is checked first, so with both fields empty only the account prompt
                // shows.
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showShort(this, LangUtils.str("Insert account", "请输入账号"));
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShort(this, LangUtils.str("Insert password", "请输入密码"));
                } else {
                    showLoading();
                    loginPresenter.login(account, password);
                }
                break;
            case R.id.tv_register:
                // Register and recovery open on top of this screen, which stays underneath.
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
        }
    }

    @Override
    public void loginResult(LoginModel result) {
        dismissLoading();
        // Saved before the user info and the toast, so it is in place by the time the screen
        // closes.
        SharedPreferencesUtil.getInstance().putString("userId", result.getUser_id());
        CommonUtils.putUserInfo(result.getUser_info());
        ToastUtils.showShort(this, LangUtils.str("Success", "登录成功"));
        AppManager.getAppManager().finishActivity();
    }

    /**
     * With the null the base onCreate passes, the presenter is created and attached before any
     * click can reach login.
     */
    @Override
    public void setPresenter(LoginPresenter presenter) {
        if (presenter == null) {
            loginPresenter = new LoginPresenter();
            loginPresenter.attachView(this);
        }
    }

    /**
     * Fields keep their text, so the user can retry after the message.
     */
    @Override
    public void requestError(String msg) {
        dismissLoading();
        ToastUtils.showShort(this, msg);
    }
}
