/*
 * Lets a logged-in user attach an email address. Tapping the bind button checks the typed email,
 * then sends it with the user id as a JSON body through a RegisterPresenter. On success,
 * bindPhoneResult writes the email into the cached user info and preferences, returns it to the
 * starter with a result code and closes the screen. setPresenter must run before the bind button
 * is used, because it is the only place the presenter field is assigned.
 */
package com.pelrino.goood.module.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelrino.goood.R;
import com.pelrino.goood.common.IntentConstants;
import com.pelrino.goood.module.base.BaseMvpActivity;
import com.pelrino.goood.mvp.model.CommonResultModel;
import com.pelrino.goood.mvp.model.EditPwdModel;
import com.pelrino.goood.mvp.model.LoginModel;
import com.pelrino.goood.mvp.presenter.RegisterPresenter;
import com.pelrino.goood.mvp.view.IRegisterView;
import com.pelrino.goood.utils.AppManager;
import com.pelrino.goood.utils.CommonUtils;
import com.pelrino.goood.utils.LangUtils;
import com.pelrino.goood.utils.RetrofitFactory;
import com.pelrino.goood.utils.SharedPreferencesUtil;
import com.pelrino.goood.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class BindEmailActivity extends BaseMvpActivity<RegisterPresenter> implements IRegisterView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_email)
    EditText etEmail;

    /**
     * Assigned only in setPresenter and null until then.
     */
    private RegisterPresenter registerPresenter;

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_account_security);
    }

    @Override
    public void getData() {
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bind_email;
    }

    /**
     * Bound to the back and bind buttons; the clicked view's id selects the branch.
     */
    @OnClick({R.id.ll_back, R.id.btn_bind_email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_bind_email:
                String email = etEmail.getText().toString();
                // An empty input and a malformed address get separate messages, and neither case
                // reaches the server.
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.showShort(this, LangUtils.str("Please type email", "请输入邮箱"));
                    return;
                }
                if (!CommonUtils.emailValidation(email)) {
                    ToastUtils.showShort(this, LangUtils.str("Please type correct email", "请输入正确的邮箱格式"));
                    return;
                }
                // Gson serialises the map to a JSON object with the keys email and user_id, and
                // RetrofitFactory wraps that string as the request body.
                Map<String, Object> params = new HashMap<>();
                params.put("email", email);
                params.put("user_id", CommonUtils.getUserId());
                registerPresenter.bindEmail(RetrofitFactory.getRequestBody(new Gson().toJson(params)));
                break;
            default:
        }
    }

    @Override
    public void requestError(String message) {
        ToastUtils.showShort(this, message);
    }

    /**
     * This IRegisterView callback and the next three are left empty on this screen.
     */
    @Override
    public void registerResult(CommonResultModel model) {

    }

    @Override
    public void findPwdByEmailResult(CommonResultModel model) {

    }

    @Override
    public void smsCodeResult(CommonResultModel model) {

    }

    @Override
    public void editPasswordResult(EditPwdModel model) {

    }

    @Override
    public void bindPhoneResult(CommonResultModel model) {
        // The email is read again from the field, so the stored value is whatever the field holds
        // at success time.
        String email = etEmail.getText().toString();
        String userInfo = CommonUtils.getUserInfo();
        // Parses the cached user info JSON, sets the email, and writes the object back.
        LoginModel.UserInfoBean userInfoBean = new Gson().fromJson(userInfo, LoginModel.UserInfoBean.class);
        userInfoBean.setUser_email(email);
        CommonUtils.putUserInfo(userInfoBean);
        Intent intent = new Intent();
        intent.putExtra(IntentConstants.BIND_EMAIL_KEY, email);
        // The result is set before the screen closes, so the starter of this activity receives the
        // email under BIND_EMAIL_KEY.
        setResult(IntentConstants.BIND_EMAIL_RESULT_CODE, intent);

        SharedPreferencesUtil.getInstance().putString("email", email);

        ToastUtils.showShort(this, LangUtils.str("Bind Success", "绑定成功"));
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void setPresenter(RegisterPresenter presenter) {
        if (presenter == null) {
            registerPresenter = new RegisterPresenter();
            registerPresenter.attachView(this);
        }
    }
}
