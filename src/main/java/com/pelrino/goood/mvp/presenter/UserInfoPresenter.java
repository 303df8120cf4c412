/*
 * Loads and edits the user profile for an IUserInfoView, with requests on the io scheduler and
 * results on the main thread. Reading goes through the login API and editing through the user-fav
 * API object. The read passes its model through unchecked, while the edit turns any code other
 * than 200 into an error.
 */
package com.pelrino.goood.mvp.presenter;

import com.pelrino.goood.mvp.ApiService;
import com.pelrino.goood.mvp.base.BasePresenter;
import com.pelrino.goood.mvp.model.EditUserInfoModel;
import com.pelrino.goood.mvp.model.UserBeanModel;
import com.pelrino.goood.mvp.view.IUserInfoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class UserInfoPresenter extends BasePresenter<IUserInfoView> {
    public void getUserInfo(String userId) {
        addSubscription(ApiService.getLoginApi().getUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserBeanModel>() {
                    @Override
                    public void accept(UserBeanModel userBeanModel) throws Exception {
                        // There is no code check here, so an error body that parses as
                        // UserBeanModel reaches userInfoResult like a normal profile.
                        baseview.userInfoResult(userBeanModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }

    public void doEditUserInfo(RequestBody body) {
        addSubscription(ApiService.getUserFavApi().editUserInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EditUserInfoModel>() {
                    @Override
                    public void accept(EditUserInfoModel editUserInfoModel) throws Exception {
                        // Throwing sends the server's msg to the error consumer, so
                        // editUserInfoResult is called only for code 200.
                        if (editUserInfoModel.getCode() != 200) {
                            throw new Exception(editUserInfoModel.getMsg());
                        }
                        baseview.editUserInfoResult(editUserInfoModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }


}
