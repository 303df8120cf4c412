package com.pelrino.goood.mvp.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;

/**
 * 文件描述：启动页接口
 *
 */
public interface IStartApi {
    /**
     * 获取启动页信息
     * @return
     */
    @GET("api/app-advert.php")
    Observable<ResponseBody> appAdvert();
}
