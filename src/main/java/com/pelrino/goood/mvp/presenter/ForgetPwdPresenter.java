package com.pelrino.goood.mvp.presenter;

import com.google.gson.Gson;
import com.pelrino.goood.mvp.ApiService;
import com.pelrino.goood.mvp.base.BasePresenter;
import com.pelrino.goood.mvp.model.CommonResultModel;
import com.pelrino.goood.mvp.view.IForgetPwdView;
import com.pelrino.goood.utils.RetrofitFactory;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Presenter for the last step of password recovery by phone: it sets a new password with the
 * phone number and the SMS code sent for the editpass event.
 */
public class ForgetPwdPresenter extends BasePresenter<IForgetPwdView> {
    private static final String TAG = "ForgetPwdPresenter";

    /**
     * Sends {phone, code, country, password} as JSON. Code 200 reaches doForgetPwdResult; any
     * other code, such as a wrong SMS code, reaches requestError with the server's message.
     */
    public void forgetPwd(String phone, String smsCode, String country, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", smsCode);
        params.put("country", country);
        params.put("password", password);
        addSubscription(ApiService.getLoginApi().forgetPwd(RetrofitFactory.getRequestBody(new Gson().toJson(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        CommonResultModel result = new Gson().fromJson(responseBody.string(), CommonResultModel.class);
                        if (result.getCode() != 200) {
                            throw new Exception(result.getMsg());
                        }
                        baseview.doForgetPwdResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }
}
