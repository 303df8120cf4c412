/*
 * Declares the Retrofit endpoints for user data: the profile, paged comments, favourites and their
 * tags, and avatar and profile edits. The two GET calls put the user id into the path. Every other
 * call posts a RequestBody that the caller builds. Some replies are raw ResponseBody, and the
 * others are parsed into result models.
 */
package com.pelrino.goood.mvp.api;

import com.pelrino.goood.mvp.model.CommonResultModel;
import com.pelrino.goood.mvp.model.EditUserInfoModel;
import com.pelrino.goood.mvp.model.FavTagModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 文件描述：用户模块相关Api
 *
 */

public interface IUserFavApi {

    /**
     * 获取用户信息
     * @param id user id
     * @return
     */
    @GET("wp-json/wp/v2/app/user/{userId}")
    Observable<ResponseBody> userInfo(@Path("userId") String id);

    /**
     * 获取用户评论
     * @param id
     * @param page
     * @return
     */
    @GET("wp-json/wp/v2/users/{id}/comments")
    Observable<ResponseBody> userComment(@Path("id") String id, @Query("page") int page);

    /**
     * 获取用户收藏
     * @param requestBody   请求体
     * @return
     */
    @POST("wp-json/wp/v2/app/user/favs")
    Observable<ResponseBody> getUserFav(@Body RequestBody requestBody);

    /**
     * 获取用户收藏分类
     * @return
     */
    @POST("wp-json/wp/v2/app/fav/type")
    Observable<FavTagModel> getUserFavType(@Body RequestBody requestBody);

    /**
     * 添加收藏
     */
    @POST("wp-json/wp/v2/app/fav")
    Observable<CommonResultModel> addFav(@Body RequestBody requestBody);


    /**
     * 上传头像
     * @param requestBody
     * @return
     */
    @POST("wp-json/wp/v2/app/account/avatar")
    Observable<EditUserInfoModel> editAvatar(@Body RequestBody requestBody);

    /**
     * 修改用户信息
     * @param requestBody
     * @return
     */
    @POST("wp-json/wp/v2/app/account/profile")
    Observable<EditUserInfoModel> editUserInfo(@Body RequestBody requestBody);

    /**
     * Creates a favourite tag from the request body, and reports the outcome as a
     * CommonResultModel.
     */
    @POST("wp-json/wp/v2/app/fav/type/add")
    Observable<CommonResultModel> addFavTag(@Body RequestBody requestBody);

    /**
     * Edits an existing favourite tag described by the request body.
     */
    @POST("wp-json/wp/v2/app/fav/type/edit")
    Observable<CommonResultModel> editFavTag(@Body RequestBody requestBody);

    /**
     * Deletes a favourite tag described by the request body.
     */
    @POST("wp-json/wp/v2/app/fav/type/del")
    Observable<CommonResultModel> delFavTag(@Body RequestBody requestBody);
}
