/*
 * Account security screen: it shows the phone and email stored in shared preferences, opens the
 * bind-phone, bind-email and edit-password screens on tap, and updates the phone or email label
 * from what the bind screens return. The click handling and view fields are wired through the
 * ButterKnife annotations.
 */
package com.pelrino.goood.module.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrino.goood.R;
import com.pelrino.goood.common.IntentConstants;
import com.pelrino.goood.module.base.BaseActivity;
import com.pelrino.goood.utils.AppManager;
import com.pelrino.goood.utils.SharedPreferencesUtil;

/**
 * 账号安全
 */
public class AccountSafeActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bing_phone)
    TextView  tvBindPhone;
    @BindView(R.id.tv_user_email)
    TextView tvUserEmail;
    @BindView(R.id.tv_bind_email)
    TextView tvBindEmail;


    private String phone;
    private String email;

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.title_account_security));
    }


    @Override
    public void getData() {



        // Read under the plain key "phone"; an empty or missing value clears the label below.
        phone = SharedPreferencesUtil.getInstance().getString("phone");

        if (!TextUtils.isEmpty(phone)){
            tvBindPhone.setText(phone);
        }else {
            tvBindPhone.setText("");
        }


        // Unlike phone, an empty email leaves the label's existing text untouched, since there is
        // no else branch.
        email = SharedPreferencesUtil.getInstance().getString("email");

        if (!TextUtils.isEmpty(email)){

            tvBindEmail.setText(email);

        }

    }

    @Override
    public int getLayout() {
        return R.layout.activity_account_safe;
    }


    @OnClick({R.id.ll_back,R.id.tv_bind_email,R.id.tv_bing_phone,R.id.tv_edit_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;

            case R.id.tv_bind_email:
                // The result constants are used here as request codes; onActivityResult tells the
                // two flows apart.
                startActivityForResult(new Intent(this,BindEmailActivity.class),IntentConstants.BIND_EMAIL_RESULT_CODE);
                break;

            case R.id.tv_bing_phone:

                startActivityForResult(new Intent(this,BindPhoneActivity.class),IntentConstants.BIND_PHONE_RESULT_CODE);

                break;

            case R.id.tv_edit_password:

                // No result is expected from the password screen, so nothing is updated on return.
                startActivity(new Intent(this,EditPasswordActivity.class));

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){

        //绑定手机返回的界面
        if(resultCode == IntentConstants.BIND_PHONE_RESULT_CODE){

            // Guards against a screen that finishes without data, such as one cancelled by the
            // back key.
            if (data != null && data.getExtras() != null) {

                String phone = data.getExtras().getString(IntentConstants.BIND_PHONE_KEY);

                tvBindPhone.setText(phone);

            }
        } else if (requestCode == IntentConstants.BIND_EMAIL_RESULT_CODE){

            if (data != null && data.getExtras() != null) {
                String email = data.getExtras().getString(IntentConstants.BIND_EMAIL_KEY);

                tvBindEmail.setText(email);

            }
        }

    }


}
