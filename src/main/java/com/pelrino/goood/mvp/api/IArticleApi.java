package com.pelrino.goood.mvp.api;

import com.pelrino.goood.mvp.model.AddCommentModel;
import com.pelrino.goood.mvp.model.CommonResultModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 文件描述：文章内页API
 *
 */
public interface IArticleApi {
    /**
     * 根据postId获取对应评论
     * @param post     postId
     * @param page     页码
     * @param rows     每页的行数
     * @param orderby
     * @param order
     * @return
     */
    @GET("/api/wp/v2/v_comments")
    Observable<ResponseBody> getComment(@Query("post") String post, @Query("page") int page, @Query("rows") int rows,
                                        @Query("orderby") String orderby, @Query("order") String order);

    /**
     * 添加评论
     * @param requestBody
     * @return
     */
    @POST("wp-json/wp/v2/app/add/comment")
    Observable<AddCommentModel> addComment(@Body RequestBody requestBody);

    /**
     * 收藏文章
     * @param requestBody
     * @return
     */
    @POST("api/app/fav")
    Observable<CommonResultModel> favArticle(@Body RequestBody requestBody);
}
