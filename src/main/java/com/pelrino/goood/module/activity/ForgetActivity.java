/*
 * Runs the password-recovery screen, which has a phone mode and an email mode. tv_find_type swaps
 * between them by toggling the two layouts and rewriting tvStep's label. The step click then picks
 * its branch from that label's text. In email mode, the entered account goes to the server as
 * user_login. In phone mode, tv_sms_code requests a code for countryCode plus the phone number,
 * and a successful reply starts downTimer, which blocks repeat requests through isGetSmsCoding.
 * The step click then passes the phone number, the code and the country to
 * ForgetPasswordResultActivity without checking the code here. The country picker's reply updates
 * countryCode through onActivityResult.
 */
package com.pelrino.goood.module.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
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
import com.pelrino.goood.utils.ToastUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ForgetActivity extends BaseMvpActivity<RegisterPresenter> implements IRegisterView {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.ll_phone_type)
    LinearLayout llPhoneType;
    @BindView(R.id.ll_email_type)
    LinearLayout llEmailType;
    @BindView(R.id.tv_phone_area)
    TextView tvPhoneArea;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_find_type)
    TextView tvFindType;

    /**
     * Used until the country picker returns a value; it is sent as region_number and passed on to
     * the next screen.
     */
    private String countryCode = "86";



    @Override
    public void initView() {

        tvTitle.setText(LangUtils.str("Password","忘记密码"));

    }

    @Override
    public int getLayout() {
        return R.layout.activity_forget;
    }

    @Override
    public void getData() {

    }

    /**
     * Assigned only in setPresenter, which must run before any request is made.
     */
    private RegisterPresenter registerPresenter;

    /**
     * Blocks further SMS requests. It is set when the countdown starts and cleared by
     * downTimer.onFinish.
     */
    private boolean isGetSmsCoding = false;


    @OnClick({R.id.ll_back, R.id.tv_find_type,R.id.tv_step, R.id.tv_phone_area, R.id.tv_sms_code})
    public void onViewClicked(View view) {

        Intent intent;
        String phone;
        switch (view.getId()) {
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_find_type:

                // The phone layout's visibility marks the current mode, and each branch flips both
                // layouts and both labels together.
                if(llPhoneType.getVisibility()==View.VISIBLE) {
                    llPhoneType.setVisibility(View.GONE);
                    llEmailType.setVisibility(View.VISIBLE);
                    tvFindType.setText(LangUtils.str("Use phone","手机号找回"));
                    tvStep.setText(LangUtils.str("Get new password","获取新密码"));
                }else {
                    llPhoneType.setVisibility(View.VISIBLE);
                    llEmailType.setVisibility(View.GONE);
                    tvFindType.setText(LangUtils.str("Use email","邮箱找回"));
                    tvStep.setText(LangUtils.str("Next","下一步"));

                }

                break;

            case R.id.tv_step:
                // Email mode is detected only by tvStep showing exactly the label that the toggle
                // set, so changing either string breaks the branch choice.
                if(tvStep.getText().toString().equals(LangUtils.str("Get new password","获取新密码"))) {


                    // The email field accepts either an email address or a phone number; both are
                    // sent unchanged as user_login.
                    if(CommonUtils.emailValidation(etEmail.getText().toString())||CommonUtils.checkPhoneNumber(etEmail.getText().toString())){
                        Map<String, String> map = new HashMap<>();
                        map.put("user_login", etEmail.getText().toString());
                        // No loading indicator is shown, so findPwdByEmailResult has none to hide.
                        registerPresenter.doFindPwdByEmail(RetrofitFactory.getRequestBody(new Gson().toJson(map)));
                    }else {

                        ToastUtils.showShort(this,LangUtils.str("Please type right account","请你输入正确的手机号或邮箱"));
                    }

                } else {

                    phone = etPhone.getText().toString();
                    String smsCode = etSmsCode.getText().toString();
                    // Empty input returns silently, with no toast.
                    if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(smsCode))
                        return;
                    intent = new Intent(this, ForgetPasswordResultActivity.class);
                    // password_type is false when tvStep shows the "Next" label, and true for any
                    // other text that is not the email label.
                    if (tvStep.getText().toString().equals(LangUtils.str("Next","下一步")))
                        intent.putExtra("password_type", false);
                    else intent.putExtra("password_type", true);
                    intent.putExtra("phone", phone);
                    intent.putExtra("smscode", smsCode);
                    intent.putExtra("country", countryCode);
                    startActivity(intent);
                }
                break;
            case R.id.tv_phone_area:
                // onActivityResult tests the result code rather than the request code, so the
                // picker must reply with this same constant as its result code.
                startActivityForResult(new Intent(this, AreaPhoneActivity.class), IntentConstants.COUNTRY_RESULT_CODE);
                break;
            case R.id.tv_sms_code:
                // While the countdown runs, clicks are ignored with no feedback.
                if (!isGetSmsCoding) {
                    phone = etPhone.getText().toString();
                    if (!TextUtils.isEmpty(phone)) {
                        // Empty and invalid numbers each get their own toast, and no request is
                        // sent.
                        if (CommonUtils.checkPhoneNumber(phone)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("region_number", countryCode);
                            map.put("mobile", phone);
                            // The "editpass" event value is sent along with the number.
                            map.put("event", "editpass");
                            // Hidden again by smsCodeResult or requestError.
                            showLoading();
                            registerPresenter.doGetSmsCode(RetrofitFactory.getRequestBody(new Gson().toJson(map)));

                        } else
                            ToastUtils.showShort(this, LangUtils.str("Please type right phone num","请输入正确的手机号"));
                    } else
                        ToastUtils.showShort(this, LangUtils.str("Please type phone num","请输入手机号"));


                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == IntentConstants.COUNTRY_RESULT_CODE) {
            if (data != null && data.getExtras() != null) {

                // The label shows the code with a plus sign, for example "+86".
                countryCode = data.getExtras().getString(IntentConstants.COUNTRY_KEY);
                tvPhoneArea.setText("+" + countryCode);
            }

        }
    }


    @Override
    public void registerResult(CommonResultModel model) {

    }

    @Override
    public void smsCodeResult(CommonResultModel model) {

        dismissLoading();
        String msg = model.getMsg();
        // Success is recognised by a Chinese substring in the server message. The countdown starts
        // only then, and its onFinish clears isGetSmsCoding.
        if(msg.contains("成功")){
            // The toast shows the English text or the server's own message.
            ToastUtils.showShort(this,LangUtils.str("Success",model.getMsg()));
            isGetSmsCoding = true;
            downTimer.start();
        }else if(msg.contains("每分钟仅能获取1条短信")) {
            ToastUtils.showShort(this,LangUtils.str("Ask for verify code later",model.getMsg()));

        }else {

            ToastUtils.showShort(this, model.getMsg());
        }

    }

    @Override
    public void findPwdByEmailResult(CommonResultModel model) {
        // The model is not read; reaching this callback is treated as the mail having been sent.
        ToastUtils.showShort(this,LangUtils.str("Mail send","邮件已发送"));
    }

    @Override
    public void bindPhoneResult(CommonResultModel model) {

    }

    @Override
    public void editPasswordResult(EditPwdModel model) {

    }

    @Override
    public void requestError(String message) {
        dismissLoading();
        ToastUtils.showShort(this,message);

    }


    /**
     * Runs a 60 s countdown with 1 s ticks. millisUntilFinished is the remaining time in ms, so
     * 59500 shows 59. Locale.CHINA fixes only the number formatting.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSmsCode.setText(String.format(Locale.CHINA,LangUtils.str("Resend after %ds","%ds后重新获取"),millisUntilFinished/1000));

        }

        @Override
        public void onFinish() {
            tvSmsCode.setText(LangUtils.str("Get Verify code","获取验证码"));
            // Clearing the flag lets the next tv_sms_code click send a request again.
            isGetSmsCoding = false;
        }
    };

    @Override
    protected void onDestroy() {
        // A countdown still running would go on updating this finished screen.
        downTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void setPresenter(RegisterPresenter presenter) {
        // A presenter is built and attached only when the argument is null.
        if(presenter==null){
            registerPresenter = new RegisterPresenter();
            registerPresenter.attachView(this);
        }
    }
}
