/*
 * Runs the change-password screen for a logged-in user. A save click checks that all three fields
 * are filled and that the two new entries match. It then sends the old password, the new password
 * and the user id as a JSON body through the RegisterPresenter. The presenter reports back through
 * the IRegisterView callbacks. editPasswordResult hides the loading indicator, shows success and
 * closes the screen, while requestError hides it and shows an error text. setPresenter must run
 * before any save click, because it is the only place the presenter field is assigned.
 */
package com.pelrino.goood.module.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelrino.goood.R;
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
import java.util.Map;

public class EditPasswordActivity extends BaseMvpActivity<RegisterPresenter> implements IRegisterView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_again_pwd)
    EditText etNewAgainPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;


    @Override
    public void initView() {
        tvTitle.setText(LangUtils.str("Change Password","修改密码"));

    }

    @Override
    public int getLayout() {
        return R.layout.activity_edit_password;
    }

    @Override
    public void getData() {
    }

    /**
     * Assigned only in setPresenter; a save click reaching doEditPwd while this is still null
     * would throw.
     */
    private RegisterPresenter registerPresenter;


    @OnClick({R.id.ll_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_save:
                // All three values are read as typed, without trimming.
                String oldPwd = etOldPwd.getText().toString();
                String newPwd = etNewPwd.getText().toString();
                String newAgainPwd = etNewAgainPwd.getText().toString();
                // Any empty field shows one toast and stops here, so no request is sent and no
                // loading indicator is shown.
                if(TextUtils.isEmpty(oldPwd)||TextUtils.isEmpty(newPwd)||TextUtils.isEmpty(newAgainPwd)){

                    ToastUtils.showShort(this,LangUtils.str("Please Type password","请输入密码"));
                    return;
                }
                // Exact, case-sensitive comparison: "abc " and "abc" count as different passwords.
                if(!newPwd.equals(newAgainPwd)){
                    ToastUtils.showShort(this,LangUtils.str("Different passwords","两次密码输入不一致"));
                    return;
                }
                // Shown before the request and hidden in either editPasswordResult or
                // requestError, whichever callback arrives.
                showLoading();
                // The key "password" carries the old password, and "new_password" carries the new
                // one; Gson turns the map into the JSON request body.
                Map<String,String> map = new HashMap<>();
                map.put("password",oldPwd);
                map.put("new_password",newPwd);
                map.put("user_id", CommonUtils.getUserId());
                registerPresenter.doEditPwd(RetrofitFactory.getRequestBody(new Gson().toJson(map)));

                    break;

        }
    }

    @Override
    public void setPresenter(RegisterPresenter presenter) {
        // A presenter is built and attached only when the argument is null; a non-null argument is
        // not stored.
        if(presenter==null){
            registerPresenter = new RegisterPresenter();
            registerPresenter.attachView(this);
        }
    }

    /**
     * Left empty; this screen acts only on the edit-password result and on errors.
     */
    @Override
    public void registerResult(CommonResultModel model) {

    }

    @Override
    public void smsCodeResult(CommonResultModel model) {

    }

    @Override
    public void bindPhoneResult(CommonResultModel model) {

    }

    @Override
    public void editPasswordResult(EditPwdModel model) {
        // The returned model is not read; reaching this callback alone counts as success.
        dismissLoading();
        ToastUtils.showShort(this,LangUtils.str("Password is successfully changed","修改成功"));
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void findPwdByEmailResult(CommonResultModel model) {

    }

    @Override
    public void requestError(String message) {
        dismissLoading();
        // A case-sensitive substring test, so a server message such as "Incorrect password" is
        // replaced by the localized old-password text, while any other message is shown as sent.
        if(message.contains("Incorrect")){

            ToastUtils.showShort(this,LangUtils.str("Old Password error","原密码错误"));


        }else {

            ToastUtils.showShort(this,message);
        }
    }
}
