package com.pelrino.goood.mvp.api;

import com.pelrino.goood.mvp.model.SearchMenuModel;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 文件描述：搜索模块Api
 *
 */
public interface ISearchApi {
    /**
     * 获取搜索模板
     * @return
     */
    @GET("/api/api-mobile-search-menu.php")
    Observable<SearchMenuModel> getSearchModel();

    /**
     * 查询搜索结果列表
     * @param per_page
     * @param page
     * @param type      搜索模板的type字段
     * @param country
     * @param material
     * @param office
     * @param query     搜索关键字
     * @return
     */
    @GET("/api/wp/v2/posts")
    Observable<ResponseBody> getSearchResult(@Query("per_page")int per_page, @Query("page")int page,
                                             @Query("type")String type, @Query("country")String country,
                                             @Query("material")String material, @Query("office")String office,
                                             @Query("query")String query);
}
