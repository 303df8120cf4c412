package com.pelrino.goood.mvp.presenter;

import com.pelrino.goood.mvp.ApiService;
import com.pelrino.goood.mvp.base.BasePresenter;
import com.pelrino.goood.mvp.model.EditUserInfoModel;
import com.pelrino.goood.mvp.model.UserBeanModel;
import com.pelrino.goood.mvp.view.IEditAvatarView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Presenter for the settings screen: it loads the user's profile (for the avatar, phone and
 * email) and uploads a new avatar.
 */
public class EditAvatarPresenter extends BasePresenter<IEditAvatarView> {
    private static final String TAG = "EditAvatarPresenter";

    public void getUserInfo(String userId) {
        addSubscription(ApiService.getLoginApi().getUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserBeanModel>() {
                    @Override
                    public void accept(UserBeanModel userBeanModel) throws Exception {
                        baseview.userInfoResult(userBeanModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }

    /**
     * The body is built by the caller: {user_id, avatar} with the picture in Base64.
     */
    public void doEditAvatar(RequestBody body) {
        addSubscription(ApiService.getUserFavApi().editAvatar(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EditUserInfoModel>() {
                    @Override
                    public void accept(EditUserInfoModel editUserInfoModel) throws Exception {
                        // Any code other than 200 becomes an error carrying the server message, so
                        // doEditAvatarResult only sees uploads that returned the new avatar.
                        if (editUserInfoModel.getCode() != 200) {
                            throw new Exception(editUserInfoModel.getMsg());
                        }
                        baseview.doEditAvatarResult(editUserInfoModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }
}
