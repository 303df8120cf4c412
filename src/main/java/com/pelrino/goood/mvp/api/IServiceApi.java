/*
 * Declares the Retrofit endpoints for the job service: area and city lists, job listings by city
 * id sent as a form POST, and paged job listings filtered by area and city. Replies are parsed
 * into models, except for getJob, which returns a raw ResponseBody.
 */
package com.pelrino.goood.mvp.api;

import com.pelrino.goood.mvp.model.AreaCity2Model;
import com.pelrino.goood.mvp.model.FindJob2Model;
import com.pelrino.goood.mvp.model.JobsAreaCityModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 文件描述：服务
 *
 */
public interface IServiceApi {
    /**
     * 获取城市以及区域
     */
    @GET("api/api-mobile-area-job.php")
    Observable<AreaCity2Model> getAreaCity();


    /**
     * The reply must be a JSON array, which is parsed into one JobsAreaCityModel per element for
     * the given area.
     */
    @GET("api/api-jobs-areacity.php")
    Observable<List<JobsAreaCityModel>> getJobsAreaCity(@Query("area") String area);


    /**
     * 根据城市id查询招聘信息
     * @param pageNum
     * @param pageSize
     * @param cityId
     * @return
     */
    @FormUrlEncoded
    @POST("wp-json/wp/v2/post/jobs")
    Observable<ResponseBody> getJob(@Field("pagenumber")int pageNum, @Field("pagesize")int pageSize, @Field("city_id")String cityId);

    /**
     * 获取招聘信息
     * @param page
     * @param pagesize
     * @param area
     * @param city
     * @return
     */
    @GET("api/api-jobs-lists.php")
    Observable<FindJob2Model> getJob2(@Query("page")int page, @Query("pagesize")int pagesize, @Query("area")String area, @Query("city")String city);


}
