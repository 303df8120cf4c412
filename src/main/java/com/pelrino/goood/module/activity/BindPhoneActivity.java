/*
 * Links or replaces the user's mobile number using an SMS code. Tapping the code label starts a
 * 60-second countdown and asks the RegisterPresenter for a code; tapping bind sends the phone,
 * code, region and user id. In initView, an empty saved phone preference marks this as a first
 * binding, which picks the event name and the phone key in both requests. The region code starts
 * at 86 and is replaced by the value returned from AreaPhoneActivity. On bind success, the number
 * goes into the cached user info and preferences and is returned to the starter before the screen
 * closes.
 */
package com.pelrino.goood.module.activity;

import android.content.Intent;
import android.os.CountDownTimer;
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

public class BindPhoneActivity extends BaseMvpActivity<RegisterPresenter> implements IRegisterView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone_area)
    TextView tvPhoneArea;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;

    /**
     * Sent as region_number and shown with a leading plus; replaced in onActivityResult.
     */
    private String countryCode = "86";
    /**
     * Set when a code is requested and cleared only by the countdown's onFinish, so taps during
     * the 60 seconds are ignored even if the request fails.
     */
    private boolean isGetSmsCoding = false;         //是否获取验证码中
    /**
     * Computed once in initView; it also chooses mobile or new_mobile as the number key when
     * binding.
     */
    private boolean isFirst = false;            //首次绑定传register 否则传replace_phone

    private RegisterPresenter registerPresenter;

    /**
     * Counts 60000 ms in 1000 ms steps, and the label shows whole seconds left; for example, 41500
     * ms remaining gives 41500 / 1000 = 41.
     */
    private CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSmsCode.setText(LangUtils.str((millisUntilFinished / 1000) + " seconds", (millisUntilFinished / 1000 + "s 后重新获取")));
        }

        @Override
        public void onFinish() {
            tvSmsCode.setText(LangUtils.str("Verify Code", "获取验证码"));
            isGetSmsCoding = false;
        }
    };

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.title_account_security));
        // An empty stored phone means no number is bound yet; bindPhoneResult writes this
        // preference, but isFirst is not recomputed while the screen is open.
        isFirst = TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone"));
    }

    @Override
    public void getData() {
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bind_phone;
    }

    @OnClick({R.id.ll_back, R.id.tv_phone_area, R.id.tv_sms_code, R.id.btn_bind_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_phone_area:
                Intent intent = new Intent(BindPhoneActivity.this, AreaPhoneActivity.class);
                // COUNTRY_RESULT_CODE is used here as the request code; onActivityResult tests
                // only the result code.
                startActivityForResult(intent, IntentConstants.COUNTRY_RESULT_CODE);
                break;
            case R.id.tv_sms_code: {
                // Blocks repeat requests while the countdown is running.
                if (isGetSmsCoding)
                    return;

                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(this, LangUtils.str("Please Type phone num", "请输入手机号"));
                    return;
                }

                // The lock and the timer start before the network call, so the wait applies
                // whatever the response is.
                isGetSmsCoding = true;
                downTimer.start();
                Map<String, Object> params = new HashMap<>();
                params.put("region_number", countryCode);
                params.put("mobile", phone);
                params.put("event", isFirst ? "register" : "replace_phone");
                registerPresenter.doGetSmsCode(RetrofitFactory.getRequestBody(new Gson().toJson(params)));
                break;
            }
            case R.id.btn_bind_phone: {
                String phone = etPhone.getText().toString();
                String smsCode = etSmsCode.getText().toString();
                // Phone and code are only checked for being empty; no format check is made here.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(this, LangUtils.str("Please Type phone num", "请输入手机号"));
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showShort(this, LangUtils.str("Please Type verify code", "请输入验证码"));
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                // The key name follows isFirst: mobile for a first binding, new_mobile when
                // replacing a number.
                params.put(isFirst ? "mobile" : "new_mobile", phone);
                params.put("sms_code", smsCode);
                params.put("region_number", countryCode);
                params.put("user_id", CommonUtils.getUserId());
                String json = new Gson().toJson(params);
                registerPresenter.bindPhone(RetrofitFactory.getRequestBody(json));
                break;
            }
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is tested, so any child that returns COUNTRY_RESULT_CODE with
        // extras updates the region; for example, an extra of 44 is shown as +44.
        if (resultCode == IntentConstants.COUNTRY_RESULT_CODE && data != null) {      //areaPhoneActivity --> BindPhoneActivity
            if (data.getExtras() != null) {
                countryCode = data.getExtras().getString(IntentConstants.COUNTRY_KEY);
                tvPhoneArea.setText("+" + countryCode);
            }
        }
    }

    @Override
    public void smsCodeResult(CommonResultModel model) {
        // Picks the English toast text by searching the server message for fixed fragments; any
        // other message is shown unchanged.
        if (model.getMsg().contains("仅能")) {
            ToastUtils.showShort(this, LangUtils.str("Please submit later", model.getMsg()));
        } else if (model.getMsg().contains("成功")) {
            ToastUtils.showShort(this, LangUtils.str("Verify Code is sent", model.getMsg()));
        } else {
            ToastUtils.showShort(this, model.getMsg());
        }
    }

    @Override
    public void bindPhoneResult(CommonResultModel model) {
        // The number is read again from the field, so the stored value is whatever the field holds
        // now, not necessarily the number that was sent.
        String phone = etPhone.getText().toString();
        String userInfo = CommonUtils.getUserInfo();
        LoginModel.UserInfoBean userInfoBean = new Gson().fromJson(userInfo, LoginModel.UserInfoBean.class);
        userInfoBean.setUser_mobile(phone);
        CommonUtils.putUserInfo(userInfoBean);
        Intent intent = new Intent();
        intent.putExtra(IntentConstants.BIND_PHONE_KEY, phone);
        setResult(IntentConstants.BIND_PHONE_RESULT_CODE, intent);

        ToastUtils.showShort(this, LangUtils.str("Bind Success", "绑定成功"));
        SharedPreferencesUtil.getInstance().putString("phone", phone);
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void setPresenter(RegisterPresenter presenter) {
        // Only the null case assigns registerPresenter; a non-null argument is not kept.
        if (presenter == null) {
            registerPresenter = new RegisterPresenter();
            registerPresenter.attachView(this);
        }
    }

    @Override
    public void requestError(String message) {
        ToastUtils.showShort(this, message);
    }

    /**
     * These IRegisterView callbacks are left empty on this screen.
     */
    @Override
    public void registerResult(CommonResultModel model) {

    }

    @Override
    public void findPwdByEmailResult(CommonResultModel model) {

    }

    @Override
    public void editPasswordResult(EditPwdModel model) {

    }
}
