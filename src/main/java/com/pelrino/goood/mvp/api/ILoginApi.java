/*
 * Declares the Retrofit endpoints for sign-in: password login, third-party login, fetching a user
 * profile and resetting a password, with request bodies built by the caller.
 */
package com.pelrino.goood.mvp.api;

import com.pelrino.goood.mvp.model.UserBeanModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 文件描述：登录Api
 *
 */
public interface ILoginApi {
    /**
     * 登录
     * @param requestBody   请求体
     * @return
     */
    @POST("wp-json/wp/v2/app/user/login")
    Observable<ResponseBody> login(@Body RequestBody requestBody);

    /**
     * 第三方登录
     * @return
     */
    @POST("api/wp/v2/app/thirdly/login")
    Observable<ResponseBody> thirdLogin(@Body RequestBody requestBody);


    /**
     * user_id is substituted into the path, and the reply is parsed into UserBeanModel.
     */
    @GET("wp-json/wp/v2/app/user/{user_id}")
    Observable<UserBeanModel> getUserInfo(@Path("user_id") String user_id);

    /**
     * Returns the raw reply, which the caller must parse itself.
     */
    @POST("wp-json/wp/v2/account/editpass")
    Observable<ResponseBody> forgetPwd(@Body RequestBody requestBody);

}
