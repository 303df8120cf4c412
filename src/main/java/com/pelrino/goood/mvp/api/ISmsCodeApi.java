package com.pelrino.goood.mvp.api;

import com.pelrino.goood.mvp.model.CommonResultModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 文件描述：获取短信验证码Api
 *
 */
public interface ISmsCodeApi {
    /**
     * 获取短信验证码
     * @return
     */
    @POST("api/wp/v2/sms")
    Observable<CommonResultModel> getSmsCode(@Body RequestBody requestBody);

    /**
     * 获取国家代码
     * @return
     */
    @GET("wp-json/wp/v2/tel/code")
    Observable<ResponseBody> getCountryCode();

    /**
     * 根据email找回密码
     * @param requestBody   请求体
     */
    @POST("wp-json/wp/v2/account/forgotpwd")
    Observable<ResponseBody> findPwdByEmail(@Body RequestBody requestBody);
}
