/*
 * Declares the Retrofit endpoints for the home screen: paged posts and jobs, top menus, comment
 * counts, adverts and a material list. Paths that start with a slash resolve from the host root,
 * and the rest resolve against the base URL's path.
 */
package com.pelrino.goood.mvp.api;

import com.pelrino.goood.mvp.model.AddArticleCommentModel;
import com.pelrino.goood.mvp.model.MaterialModdel;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 文件描述：首页模块所用接口
 *
 */
public interface IHomeApi {

    /**
     * This path has no leading slash, so it is appended to the base URL's path.
     */
    @GET("wp-json/wp/v2/posts")
    Observable<ResponseBody> getArticle(@Query("page") int page, @Query("categories") String categories, @Query("per_page") int per_page);


    /**
     * Sends page as a form-encoded POST body field, not as a query parameter.
     */
    @FormUrlEncoded
    @POST("/api/api-mobile-home.php")
    Observable<ResponseBody> homeTopType(@Field("page") int page);

    @GET("/api/api-mobile-content.php")
    Observable<ResponseBody> topCategory();

    /**
     * The reply is parsed straight into AddArticleCommentModel instead of being returned as a raw
     * body.
     */
    @GET("/api/api-mobile-comments-number.php")
    Observable<AddArticleCommentModel> getCommentNum(@Query("post_id") String post);

    @GET("/api/api-mobile-job.php")
    Observable<ResponseBody> getJob(@Query("page") int page, @Query("categories") String categories, @Query("per_page") int per_page);

    /**
     * Retrofit appends per_page and page after the fixed order and orderby parameters.
     */
    @GET("/wp-json/wp/v2/advertisement?order=asc&orderby=menu_order")
    Observable<ResponseBody> getAdvertise(@Query("per_page") int per_page, @Query("page") int page);


    @GET("/api/api-mobile-jiancai.php")
    Observable<MaterialModdel> material();

}
