/*
 * Declares the Retrofit endpoints for album data: the album menu, a category lookup by slug, paged
 * posts in a category, a category's children and a jobs list. Several requests come in pairs. One
 * form is an RxJava Observable, and the other is a Retrofit Call that the caller must run itself.
 * Every method returns a raw ResponseBody, which callers must parse.
 */
package com.pelrino.goood.mvp.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 文件描述：相册Api
 *
 */
public interface IAlbumApi {
    /**
     * 获取相册选项
     * @return
     */
    @GET("/api/api-mobile-zhuanji-memu.php")
    Call<ResponseBody> getAlbumSlugSync();

    /**
     * 获取相册选项
     * @return
     */
    @GET("/api/api-mobile-zhuanji-memu.php")
    Observable<ResponseBody> getAlbumSlug();



    /**
     * 根据album名称获取相册链接地址
     * @return
     */
    @GET("/wp-json/wp/v2/categories")
    Observable<ResponseBody> getAlbumId(@Query("slug")String slug);

    /**
     * 根据album选项获取相册条目
     * @return
     */
    @GET("/wp-json/wp/v2/posts")
    Observable<ResponseBody> getAlbum(@Query("page")int page, @Query("categories")String categories,
                                    @Query("per_page")int per_page);


    /**
     * 获取专题
     * @return
     */
    @GET("api/api-mobile-two-content.php")
    Observable<ResponseBody> getAlbumBook();

    /**
     * Lists the child categories of the given parent id, with per_page capping how many come back
     * in one response.
     */
    @GET("/wp-json/wp/v2/categories")
    Observable<ResponseBody> getCategories(@Query("parent")String parent,
                                           @Query("per_page")int per_page);

    /**
     * Call form of getCategories: nothing is sent until the caller invokes execute() or enqueue()
     * on it.
     */
    @GET("/wp-json/wp/v2/categories")
    Call<ResponseBody> getCategoriesSync(@Query("parent")String parent,
                                           @Query("per_page")int per_page);


    /**
     * Pages through the jobs collection, with page and per_page sent as query parameters and no
     * category filter.
     */
    @GET("/wp-json/wp/v2/jobs")
    Observable<ResponseBody> getAlbumJobs(@Query("page")int page, @Query("per_page")int per_page);

    /**
     * Call form of getAlbumId, which looks up a category by slug without RxJava.
     */
    @GET("/wp-json/wp/v2/categories")
    Call<ResponseBody> getAlbumIdSync(@Query("slug")String slug);
}
