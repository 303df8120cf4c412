/*
 * Shows the user's country, city and phone in three text views. Each onResume requests the user's
 * info through the presenter, but only when a user id is stored. userInfoResult then copies the
 * three values into the views through setUserInfo. Errors are shown as a toast, and the edit
 * callback does nothing here.
 */
package com.pelrino.goood.module.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.pelrino.goood.R;
import com.pelrino.goood.module.base.BaseMvpFragment;
import com.pelrino.goood.mvp.model.EditUserInfoModel;
import com.pelrino.goood.mvp.model.UserBeanModel;
import com.pelrino.goood.mvp.presenter.UserInfoPresenter;
import com.pelrino.goood.mvp.view.IUserInfoView;
import com.pelrino.goood.utils.CommonUtils;
import com.pelrino.goood.utils.ToastUtils;

public class ContactFragment extends BaseMvpFragment<UserInfoPresenter> implements IUserInfoView {

    @BindView(R.id.tv_national)
    TextView tvNational;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;

    /**
     * Only created when setPresenter is given null; onResume calls through it.
     */
    private UserInfoPresenter userInfoPresenter;


    public static ContactFragment getInstance(){
        return new ContactFragment();
    }

    @Override
    public int getLayout() {

        return R.layout.fragment_user_contact;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {



    }


    @Override
    public void onResume() {
        super.onResume();
        // The request is made in onResume rather than initData, so the values are fetched again
        // each time the fragment resumes.
        if (!TextUtils.isEmpty(CommonUtils.getUserId())) {
            userInfoPresenter.getUserInfo(CommonUtils.getUserId() );
        }
    }

    public void setUserInfo(String country, String city, String phone
    ){
        // Null or empty values are shown as blank text, so a missing value replaces an old one
        // rather than leaving it on screen.
        tvNational.setText(TextUtils.isEmpty(country) ? "" : country);
        tvCity.setText(TextUtils.isEmpty(city) ? "" : city);
        // The third view is filled from the phone value.
        tvWechat.setText(TextUtils.isEmpty(phone) ? "" : phone);

    }

    @Override
    public void userInfoResult(UserBeanModel bean) {
        setUserInfo(bean.getCountry(),
                bean.getCity(),
                bean.getPhone());
    }

    @Override
    public void editUserInfoResult(EditUserInfoModel model) {

    }

    @Override
    public void setPresenter(UserInfoPresenter presenter) {
        if (null == presenter){
            userInfoPresenter = new UserInfoPresenter();
            userInfoPresenter.attachView(this);
        }

    }

    @Override
    public void requestError(String message) {
        ToastUtils.showShort(getActivity(), message);
    }
}
