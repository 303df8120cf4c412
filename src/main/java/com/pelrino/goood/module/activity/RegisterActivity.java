/*
 * Collects the phone number, SMS code and passwords for sign-up, checks them locally and passes
 * JSON request bodies to a RegisterPresenter. The presenter answers through the IRegisterView
 * callbacks on this activity. A guard flag and a 60-second CountDownTimer block repeat SMS
 * requests; smsCodeResult starts them, and onFinish or onDestroy resets them. A country picked
 * through onActivityResult changes the region number sent with later SMS requests. A register
 * reply with an empty message counts as success, saves the user id and opens MainActivity.
 */
package com.pelrino.goood.module.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelrino.goood.MainActivity;
import com.pelrino.goood.R;
import com.pelrino.goood.common.IntentConstants;
import com.pelrino.goood.module.base.BaseMvpActivity;
import com.pelrino.goood.mvp.model.CommonResultModel;
import com.pelrino.goood.mvp.model.EditPwdModel;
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

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements IRegisterView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_reset_password)
    EditText etResetPassword;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.tvPrivacy)
    TextView tvPrivacy;
    @BindView(R.id.chbPrivacy)
    CheckBox chbPrivacy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    /**
     * Region number sent with each SMS request; it is replaced by the value returned from the
     * country picker.
     */
    private String countryCode = "86";
    /**
     * Set when an SMS reply starts the countdown and cleared in onFinish; while it is true, taps
     * on the SMS label do nothing.
     */
    private boolean isGetSmsCoding = false;
    /**
     * Assigned in setPresenter; both the SMS and the register branches send their requests through
     * it.
     */
    private RegisterPresenter registerPresenter;

    /**
     * Counts down 60000 ms in 1000 ms ticks. Each tick shows the whole seconds left by integer
     * division, so 45999 ms shows as 45.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            tvSmsCode.setText(LangUtils.str(millisUntilFinished / 1000 + " seconds", millisUntilFinished / 1000 + "s 后重新获取"));
        }

        // Restores the label and clears the guard so a new code can be requested. onDestroy also
        // calls this directly.
        @Override
        public void onFinish() {
            tvSmsCode.setText(LangUtils.str("Get verification code", "获取验证码"));
            isGetSmsCoding = false;
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        tvTitle.setText("");
        // setFlags replaces the whole flag set, so anti-aliasing has to be switched on after the
        // underline is set.
        tvPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPrivacy.getPaint().setAntiAlias(true);
    }

    @Override
    public void getData() {

    }

    /**
     * One handler serves all six clickable views and dispatches on the view id; ll_back and
     * ll_register both just finish this activity.
     */
    @OnClick({R.id.ll_back, R.id.tv_sms_code, R.id.tv_register, R.id.ll_register, R.id.tv_country_code, R.id.tvPrivacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_sms_code:
                // The number must be non-empty and must pass CommonUtils.checkPhoneNumber;
                // otherwise a toast names the failed check and nothing is sent.
                if (!isGetSmsCoding) {
                    String phoneNum = etPhone.getText().toString();
                    if (!TextUtils.isEmpty(phoneNum)) {
                        if (CommonUtils.checkPhoneNumber(phoneNum)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("region_number", countryCode);
                            map.put("mobile", phoneNum);
                            map.put("event", "register");
                            // The request carries the "register" event along with the region and
                            // mobile number. The loading dialog keeps the label from being tapped
                            // again until the reply.
                            showLoading();
                            registerPresenter.doGetSmsCode(RetrofitFactory.getRequestBody(new Gson().toJson(map)));

                        } else {
                            ToastUtils.showShort(this, LangUtils.str("Wrong mobile phone number", "请输入正确的手机号"));
                        }
                    } else {
                        ToastUtils.showShort(this, LangUtils.str("Insert phone num", "请输入手机号"));
                    }
                }
                break;
            case R.id.tv_country_code:
                // The picker's answer comes back through onActivityResult.
                startActivityForResult(new Intent(this, AreaPhoneActivity.class), IntentConstants.COUNTRY_RESULT_CODE);
                break;
            case R.id.tvPrivacy:
                Intent intent = new Intent(this, WebH5ServiceActivity.class);
                intent.putExtra("link", "http://privacy.app.example/");
                startActivity(intent);
                break;
            case R.id.tv_register:
                // Checks run in a fixed order: privacy box, phone, SMS code, password,
                // confirmation, then their equality. The first failure shows its toast and stops
                // the branch.
                if (!chbPrivacy.isChecked()) {
                    ToastUtils.showLong(this, LangUtils.str("Please confirm the privacy agreement", "请同意隐私协议"));
                    return;
                }
                String phoneNum = etPhone.getText().toString();
                String sms_code = etSmsCode.getText().toString();
                String password = etPassword.getText().toString();
                String resetPassword = etResetPassword.getText().toString();
                if (!TextUtils.isEmpty(phoneNum)) {
                    if (!TextUtils.isEmpty(sms_code)) {
                        if (!TextUtils.isEmpty(password)) {
                            if (!TextUtils.isEmpty(resetPassword)) {
                                if (password.equals(resetPassword)) {
                                    // Both password fields go into the body even though they are
                                    // already known to match. No loading dialog is shown for this
                                    // request.
                                    Map<String, String> map = new HashMap<>();
                                    map.put("user_mobile", phoneNum);
                                    map.put("user_pass", password);
                                    map.put("user_pass2", resetPassword);
                                    map.put("sms_code", sms_code);
                                    registerPresenter.doRegister(RetrofitFactory.getRequestBody(new Gson().toJson(map)));
                                } else {
                                    ToastUtils.showShort(this, LangUtils.str("Inconsistent password", "两次密码输入不一致"));
                                }
                            } else {
                                ToastUtils.showShort(this, LangUtils.str("Insert confirm password", "请输入确认密码"));
                            }

                        } else {
                            ToastUtils.showShort(this, LangUtils.str("Insert password", "请输入密码"));
                        }
                    } else {
                        ToastUtils.showShort(this, LangUtils.str("Insert verify code", "请输入验证码"));
                    }
                } else {
                    ToastUtils.showShort(this, LangUtils.str("Insert phone num", "请输入手机号"));
                }
                break;
            case R.id.ll_register:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code, not the request code, is compared with COUNTRY_RESULT_CODE, so the
        // picker has to finish with that code. A returned value such as 44 is shown as +44.
        if (resultCode == IntentConstants.COUNTRY_RESULT_CODE) {
            if (data != null && data.getExtras() != null) {
                countryCode = data.getExtras().getString(IntentConstants.COUNTRY_KEY);
                tvCountryCode.setText("+" + countryCode);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void registerResult(CommonResultModel commonResultModel) {
        // An empty server message means success. The user id is stored under userId, MainActivity
        // starts with FLAG_ACTIVITY_CLEAR_TOP, and this activity finishes. The already-exists
        // message gets an English pair, and any other message is shown as it is.
        if (TextUtils.isEmpty(commonResultModel.getMsg())) {
            ToastUtils.showShort(this, LangUtils.str("Success", "登录成功"));
            SharedPreferencesUtil.getInstance().putString("userId", commonResultModel.getUser_id());
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            AppManager.getAppManager().finishActivity();
        } else if ("手机号已经存在".equals(commonResultModel.getMsg())) {
            ToastUtils.showShort(this, LangUtils.str("Mobile number already exists", commonResultModel.getMsg()));
        } else {
            ToastUtils.showShort(this, commonResultModel.getMsg());
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void smsCodeResult(CommonResultModel commonResultModel) {
        // Closes the dialog opened by the SMS click before the reply is reported.
        dismissLoading();
        if ("发送成功".equals(commonResultModel.getMsg())) {
            ToastUtils.showShort(this, LangUtils.str("verification code sent", commonResultModel.getMsg()));
        } else if ("手机号已经存在".equals(commonResultModel.getMsg())) {
            ToastUtils.showShort(this, LangUtils.str("Mobile number already exists", commonResultModel.getMsg()));
        } else {
            ToastUtils.showShort(this, commonResultModel.getMsg());
        }
        // Every reply except the already-exists message sets the guard and starts the 60-second
        // countdown.
        if (!"手机号已经存在".equals(commonResultModel.getMsg())) {
            isGetSmsCoding = true;
            downTimer.start();
        }
    }

    @Override
    public void findPwdByEmailResult(CommonResultModel commonResultModel) {

    }

    @Override
    public void bindPhoneResult(CommonResultModel commonResultModel) {

    }

    @Override
    public void editPasswordResult(EditPwdModel editPwdModel) {

    }

    @Override
    public void setPresenter(RegisterPresenter presenter) {
        // Builds its own presenter and attaches this view to it when the argument is null.
        if (presenter == null) {
            registerPresenter = new RegisterPresenter();
            registerPresenter.attachView(this);
        }
    }

    @Override
    public void requestError(String msg) {
        // Closes any open loading dialog. The wrong-verification-code message gets an English
        // pair, and other errors are shown as they are.
        dismissLoading();
        if ("验证码错误".equals(msg)) {
            ToastUtils.showShort(this, LangUtils.str("Wrong verfication code", msg));
        } else {
            ToastUtils.showShort(this, msg);
        }
    }

    @Override
    protected void onDestroy() {
        // onFinish is called directly to reset the label and the guard, then cancel stops any
        // pending ticks before teardown.
        downTimer.onFinish();
        downTimer.cancel();
        super.onDestroy();
    }
}
