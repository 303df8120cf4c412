/*
 * Sends account requests for password change, email and phone binding, registration, SMS codes and
 * email password recovery, each built as one network call in the same pattern. Every method
 * subscribes on the io scheduler, delivers on the Android main thread, and hands the subscription
 * to addSubscription from BasePresenter. Success consumers check the server's code or status and
 * throw when it marks a failure. RxJava routes an exception thrown in a success consumer to the
 * error consumer, so server-reported failures and transport errors both end in
 * baseview.requestError with the exception's message.
 */
package com.pelrino.goood.mvp.presenter;

import com.google.gson.Gson;
import com.pelrino.goood.mvp.ApiService;
import com.pelrino.goood.mvp.base.BasePresenter;
import com.pelrino.goood.mvp.model.CommonResultModel;
import com.pelrino.goood.mvp.model.EditPwdModel;
import com.pelrino.goood.mvp.view.IRegisterView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class RegisterPresenter extends BasePresenter<IRegisterView> {
    /**
     * The request body is built by the caller and forwarded unchanged to the register API's
     * password endpoint.
     */
    public void doEditPwd(RequestBody body) {
        addSubscription(ApiService.getRegisterApi().editPassword(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EditPwdModel>() {
                    @Override
                    public void accept(EditPwdModel editPwdModel) throws Exception {
                        // Only a code of exactly -1 counts as failure here; any other code,
                        // including ones other than 200, reaches editPasswordResult. The failure
                        // text is the first entry of the msg list, and if that list were empty
                        // get(0) would throw, which also ends in the error consumer.
                        if (editPwdModel.getCode() == -1) {
                            throw new Exception(editPwdModel.getMsg().get(0));
                        } else {
                            baseview.editPasswordResult(editPwdModel);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Receives transport failures, parse failures and the exception thrown
                        // above; the view gets only the message text, which can be null for some
                        // exceptions.
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }

    public void bindEmail(RequestBody body) {
        addSubscription(ApiService.getRegisterApi().doBindEmail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResultModel>() {
                    @Override
                    public void accept(CommonResultModel commonResultModel) throws Exception {
                        // Any code other than 200 becomes an exception carrying the server's msg,
                        // so the view learns of it through requestError instead of the result
                        // callback.
                        if (commonResultModel.getCode() != 200) {
                            throw new Exception(commonResultModel.getMsg());
                        }
                        // Email binding reports success through bindPhoneResult, the same callback
                        // bindPhone uses, so the view cannot tell the two results apart by
                        // callback.
                        baseview.bindPhoneResult(commonResultModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));

    }

    public void bindPhone(RequestBody body) {
        addSubscription(ApiService.getRegisterApi().doReplaceBindPhone(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResultModel>() {
                    @Override
                    public void accept(CommonResultModel commonResultModel) throws Exception {
                        if (commonResultModel.getCode() != 200) {
                            throw new Exception(commonResultModel.getMsg());
                        }
                        baseview.bindPhoneResult(commonResultModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Registration follows the same 200-or-throw rule as the binding methods, so only a 200
     * reaches registerResult.
     */
    public void doRegister(RequestBody body) {
        addSubscription(ApiService.getRegisterApi().register(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResultModel>() {
                    @Override
                    public void accept(CommonResultModel commonResultModel) throws Exception {
                        if (commonResultModel.getCode() != 200) {
                            throw new Exception(commonResultModel.getMsg());
                        }
                        baseview.registerResult(commonResultModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }

    public void doGetSmsCode(RequestBody body) {
        // SMS codes come from the separate SMS API rather than the register API, with the same 200
        // check.
        addSubscription(ApiService.getSmsCodeApi().getSmsCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResultModel>() {
                    @Override
                    public void accept(CommonResultModel commonResultModel) throws Exception {
                        if (commonResultModel.getCode() != 200) {
                            throw new Exception(commonResultModel.getMsg());
                        }
                        baseview.smsCodeResult(commonResultModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }

    public void doFindPwdByEmail(RequestBody body) {
        // This endpoint returns a raw ResponseBody, so the JSON is parsed here by hand rather than
        // by the API layer.
        addSubscription(ApiService.getSmsCodeApi().findPwdByEmail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // string() reads the whole body once, and an OkHttp body cannot be read a
                        // second time. If the body is empty, Gson yields null and the next line
                        // throws, which ends in requestError.
                        CommonResultModel result = new Gson().fromJson(responseBody.string(), CommonResultModel.class);
                        // Failure is signalled by a status of "failed" instead of a code, and the
                        // thrown text is fixed, ignoring any server message. A null status throws
                        // a NullPointerException here, which also reaches requestError.
                        if (result.getStatus().equals("failed")) {
                            throw new Exception("用户不存在");
                        }
                        baseview.findPwdByEmailResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }
}
