package com.pelrino.goood.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelrino.goood.mvp.ApiService;
import com.pelrino.goood.mvp.base.BasePresenter;
import com.pelrino.goood.mvp.model.LoginModel;
import com.pelrino.goood.mvp.view.ILoginView;
import com.pelrino.goood.utils.LangUtils;
import com.pelrino.goood.utils.RetrofitFactory;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Presenter for the login screen. It logs in with an account (phone, email or user name) and a
 * password.
 */
public class LoginPresenter extends BasePresenter<ILoginView> {
    private static final String TAG = "LoginPresenter";

    /**
     * Sends {username, password} as JSON. Only a reply carrying a user_info object counts as a
     * login; any other reply reaches requestError with the server's message.
     */
    public void login(String account, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("username", account);
        params.put("password", password);
        addSubscription(ApiService.getLoginApi().login(RetrofitFactory.getRequestBody(new Gson().toJson(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        JsonObject result = new Gson().fromJson(responseBody.string(), JsonObject.class);
                        if (result == null || !result.has("user_info") || !result.get("user_info").isJsonObject()) {
                            throw new Exception(message(result));
                        }
                        baseview.loginResult(new Gson().fromJson(result, LoginModel.class));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }

    /**
     * The failure text of a reply: msg, else message (the WordPress error key), else a fixed text.
     */
    private String message(JsonObject result) {
        if (result != null) {
            for (String key : new String[]{"msg", "message"}) {
                if (result.has(key) && result.get(key).isJsonPrimitive()
                        && !result.get(key).getAsString().isEmpty()) {
                    return result.get(key).getAsString();
                }
            }
        }
        return LangUtils.str("Login failed", "登录失败");
    }
}
