/*
 * Shows and edits the signed-in user's profile. getData asks the presenter for the profile of the
 * id from CommonUtils.getUserId, userInfoResult copies the returned fields into the form, and the
 * save button packs the form into a JSON body that the presenter sends. The presenter lives in
 * userInfoPresenter, which setPresenter creates only when it is handed null, so getData and saving
 * rely on that call having happened first. Server replies and request errors both come back as
 * short toasts.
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
import com.pelrino.goood.mvp.model.EditUserInfoModel;
import com.pelrino.goood.mvp.model.UserBeanModel;
import com.pelrino.goood.mvp.presenter.UserInfoPresenter;
import com.pelrino.goood.mvp.view.IUserInfoView;
import com.pelrino.goood.utils.AppManager;
import com.pelrino.goood.utils.CommonUtils;
import com.pelrino.goood.utils.RetrofitFactory;
import com.pelrino.goood.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IUserInfoView so the presenter can call back into userInfoResult, editUserInfoResult
 * and requestError.
 */
public class UserInformationActivity extends BaseMvpActivity<UserInfoPresenter> implements IUserInfoView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_user_website)
    EditText etUserWebsite;
    @BindView(R.id.et_user_national)
    EditText etUserNational;
    @BindView(R.id.et_user_country)
    EditText etUserCountry;
    @BindView(R.id.et_user_about)
    EditText etUserAbout;
    @BindView(R.id.et_user_fb)
    EditText etUserFb;
    @BindView(R.id.et_user_wechat)
    EditText etUserWechat;
    @BindView(R.id.et_user_sina)
    EditText etUserSina;
    @BindView(R.id.et_user_douban)
    EditText etUserDouban;

    /**
     * Null until setPresenter(null) creates it; both the profile load and the save go through it.
     */
    private UserInfoPresenter userInfoPresenter;

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.title_profile));
    }

    @Override
    public void getData() {
        userInfoPresenter.getUserInfo(CommonUtils.getUserId());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_user_information;
    }

    /**
     * One handler serves the back row and the save button, chosen by view id.
     */
    @OnClick({R.id.ll_back, R.id.btn_save_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_save_edit:
                // Text is read as typed and not trimmed. An empty box gives "", which, unlike a
                // null, is still written into the body, so clearing a box sends an empty value for
                // that field.
                String userName = etUserName.getText().toString();
                String userPhone = etUserPhone.getText().toString();
                String userWebsite = etUserWebsite.getText().toString();
                String userNational = etUserNational.getText().toString();
                String userCountry = etUserCountry.getText().toString();
                String userAbout = etUserAbout.getText().toString();
                String userFb = etUserFb.getText().toString();
                String userSina = etUserSina.getText().toString();
                String userDouban = etUserDouban.getText().toString();
                String userWechat = etUserWechat.getText().toString();
                // Keys are the server's profile field names. "country" is filled from the national
                // box and "city" from the country box. The form has no box for company, age and
                // twitter: their null values are left out of the body, so the server keeps them.
                Map<String, String> map = new HashMap<>();
                map.put("nickname", userName);
                map.put("company", null);
                map.put("age", null);
                map.put("phone", userPhone);
                map.put("country", userNational);
                map.put("city", userCountry);
                map.put("about", userAbout);
                map.put("twitter", null);
                map.put("facebook", userFb);
                map.put("weibo", userSina);
                map.put("douban", userDouban);
                map.put("wechat", userWechat);
                map.put("website", userWebsite);
                // Body shape is {"user_id": <id>, "profile": {...}}; Gson turns it into JSON and
                // RetrofitFactory wraps that string as the request body.
                Map<String, Object> params = new HashMap<>();
                params.put("user_id", CommonUtils.getUserId());
                params.put("profile", map);
                userInfoPresenter.doEditUserInfo(RetrofitFactory.getRequestBody(new Gson().toJson(params)));
                break;
        }
    }

    private Map<String, String> getUserMap(String userId, String userName) {
        Map<String, String> map = new HashMap<>();
        map.put(userId, userName);
        return map;
    }

    @Override
    public void userInfoResult(UserBeanModel userBeanModel) {
        // The name loaded here is saved back under the key nickname, and the country and city
        // values fill the national and country boxes, the same crossed mapping the save uses.
        String userName = userBeanModel.getName();
        String userPhone = userBeanModel.getPhone();
        String userWebsite = userBeanModel.getWebsite();
        String userNational = userBeanModel.getCountry();
        String userCountry = userBeanModel.getCity();
        String userAbout = userBeanModel.getAbout();
        String userFb = userBeanModel.getFacebook();
        String userSina = userBeanModel.getWeibo();
        String userDouban = userBeanModel.getDouban();
        String userWechat = userBeanModel.getWechat();
        // Each box is set only when its value is non-empty, so a null or empty field leaves
        // whatever text the box already holds.
        if (!TextUtils.isEmpty(userName)) {
            etUserName.setText(userName);
        }
        if (!TextUtils.isEmpty(userPhone)) {
            etUserPhone.setText(userPhone);
        }
        if (!TextUtils.isEmpty(userWebsite)) {
            etUserWebsite.setText(userWebsite);
        }
        if (!TextUtils.isEmpty(userNational)) {
            etUserNational.setText(userNational);
        }
        if (!TextUtils.isEmpty(userCountry)) {
            etUserCountry.setText(userCountry);
        }
        if (!TextUtils.isEmpty(userAbout)) {
            etUserAbout.setText(userAbout);
        }
        if (!TextUtils.isEmpty(userFb)) {
            etUserFb.setText(userFb);
        }
        if (!TextUtils.isEmpty(userSina)) {
            etUserSina.setText(userSina);
        }
        if (!TextUtils.isEmpty(userDouban)) {
            etUserDouban.setText(userDouban);
        }
        if (!TextUtils.isEmpty(userWechat)) {
            etUserWechat.setText(userWechat);
        }
    }

    @Override
    public void editUserInfoResult(EditUserInfoModel editUserInfoModel) {
        // Shows the server's message for the edit whatever the outcome; the form keeps what was
        // typed.
        ToastUtils.showShort(this, editUserInfoModel.getMsg());
    }

    @Override
    public void setPresenter(UserInfoPresenter presenter) {
        // Only a null argument creates a presenter; attachView links it back to this activity so
        // the result callbacks reach it.
        if (null == presenter) {
            this.userInfoPresenter = new UserInfoPresenter();
            this.userInfoPresenter.attachView(this);
        }
    }

    @Override
    public void requestError(String msg) {
        // Failures of either request land here and are shown as they come.
        ToastUtils.showShort(this, msg);
    }

}
