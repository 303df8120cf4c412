/*
 * Hands out one Retrofit client per backend API interface. Each getter creates its client on first
 * call from the shared Retrofit instance returned by RetrofitFactory, then stores it in a static
 * field. Later calls return that same object for the life of the process. No getter depends on
 * another, so callers may use them in any order.
 */
package com.pelrino.goood.mvp;

import com.pelrino.goood.mvp.api.IAlbumApi;
import com.pelrino.goood.mvp.api.IArticleApi;
import com.pelrino.goood.mvp.api.IHomeApi;
import com.pelrino.goood.mvp.api.ILoginApi;
import com.pelrino.goood.mvp.api.IRegisterApi;
import com.pelrino.goood.mvp.api.ISearchApi;
import com.pelrino.goood.mvp.api.IServiceApi;
import com.pelrino.goood.mvp.api.ISmsCodeApi;
import com.pelrino.goood.mvp.api.IStartApi;
import com.pelrino.goood.mvp.api.IUserFavApi;
import com.pelrino.goood.utils.RetrofitFactory;

public class ApiService {
    /**
     * Each field stays null until its getter runs, after which it holds the cached client.
     */
    private static ISmsCodeApi smsCodeApi;
    private static IRegisterApi registerApi;
    private static ILoginApi loginApi;
    private static IStartApi startApi;
    private static IArticleApi articleApi;
    private static ISearchApi searchApi;
    private static IUserFavApi userFavApi;
    private static IAlbumApi albumApi;
    private static IServiceApi serviceApi;
    private static IHomeApi homeApi;


    /**
     * Lazy initialization: the null check means create is called once, and every caller then
     * shares the client.
     */
    public static IStartApi getStartApi(){
        if(startApi==null){
            startApi = RetrofitFactory.getRetrofit().create(IStartApi.class);
        }
        return startApi;
    }


    /**
     * Same lazy pattern as the other getters, caching the SMS code client after its first
     * creation.
     */
    public static ISmsCodeApi getSmsCodeApi(){
        if(smsCodeApi==null){
            smsCodeApi = RetrofitFactory.getRetrofit().create(ISmsCodeApi.class);
        }
        return smsCodeApi;

    }


    /**
     * Caches the user-favorites client built on the first call, so later calls skip Retrofit's
     * create.
     */
    public static IUserFavApi getUserFavApi(){
        if(userFavApi==null){
            userFavApi = RetrofitFactory.getRetrofit().create(IUserFavApi.class);
        }
        return userFavApi;

    }



    /**
     * Register and login clients are created from the same shared Retrofit instance and keep its
     * base URL and settings.
     */
    public static IRegisterApi getRegisterApi(){
        if(registerApi==null){
            registerApi = RetrofitFactory.getRetrofit().create(IRegisterApi.class);
        }
        return registerApi;

    }

    public static ILoginApi getLoginApi(){
        if(loginApi==null){
            loginApi = RetrofitFactory.getRetrofit().create(ILoginApi.class);
        }
        return loginApi;

    }


    /**
     * Reuses one article client for all callers after the first request for it.
     */
    public static IArticleApi getArticleApi() {
        if(articleApi==null){
            articleApi = RetrofitFactory.getRetrofit().create(IArticleApi.class);
        }
        return articleApi;
    }

    public static ISearchApi getSearchApi() {
        if(searchApi==null){
            searchApi = RetrofitFactory.getRetrofit().create(ISearchApi.class);
        }
        return searchApi;
    }
    /**
     * Album client, created on first use and cached thereafter.
     */
    public static IAlbumApi getAlbumApi() {
        if(albumApi==null){
            albumApi = RetrofitFactory.getRetrofit().create(IAlbumApi.class);
        }
        return albumApi;
    }

    public static IServiceApi getServiceApi() {
        if(serviceApi==null){
            serviceApi = RetrofitFactory.getRetrofit().create(IServiceApi.class);
        }
        return serviceApi;
    }

    /**
     * Home client follows the same create-once rule. Clearing its field would make the next call
     * build a fresh one.
     */
    public static IHomeApi getHomeApi() {
        if(homeApi==null){
            homeApi = RetrofitFactory.getRetrofit().create(IHomeApi.class);
        }
        return homeApi;
    }


}
