package com.pelrino.goood.mvp.api;

import com.pelrino.goood.mvp.model.CommonResultModel;
import com.pelrino.goood.mvp.model.EditPwdModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 文件描述：注册模块Api接口
 *
 */
public interface IRegisterApi {
    /**
     * 注册
     * @param requestBody
     * @return
     */
    @POST("wp-json/wp/v2/user/register")
    Observable<CommonResultModel> register(@Body RequestBody requestBody);

    /**
     * 修改密码
     * @param requestBody
     * @return
     */
    @POST("wp-json/wp/v2/app/account/changepwd")
    Observable<EditPwdModel> editPassword(@Body RequestBody requestBody);

    /**
     * 绑定手机
     * @param requestBody
     * @return
     */
    @POST("wp-json/wp/v2/app/user/mobile")
    Observable<CommonResultModel> doBindPhone(@Body RequestBody requestBody);

    /**
     * 修改绑定手机
     * @param requestBody
     * @return
     */
    @POST("wp-json/wp/v2/user/replace_phone")
    Observable<CommonResultModel> doReplaceBindPhone(@Body RequestBody requestBody);

    /**
     * 绑定邮箱
     * @param requestBody
     * @return
     */
    @POST("wp-json/wp/v2/app/account/changeemail")
    Observable<CommonResultModel> doBindEmail(@Body RequestBody requestBody);
}
