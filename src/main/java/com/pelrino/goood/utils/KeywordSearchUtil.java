/*
 * Runs a keyword search against an Algolia multi-query endpoint and turns the hits into the
 * SearchResultModel objects the rest of the app uses. search builds a one-request JSON body for
 * the wp_posts_post index, posts it asynchronously with OkHttp, then maps each hit's post ID,
 * slug, 650-size image URL, title, excerpt and category names. The callback is always called once
 * with a list, empty on any failure.
 */
package com.pelrino.goood.utils;

import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrino.goood.mvp.model.KeywordSearchResult;
import com.pelrino.goood.mvp.model.SearchResultModel;
import com.pelrino.goood.utils.fun.FunctionOneParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class KeywordSearchUtil {
    private static final String TAG = "KeywordSearchUtil";
    /**
     * Multi-query endpoint, or the system property app.search.url where set. The body sends a
     * single request, so only results[0] is read.
     */
    private static final String URL = System.getProperty("app.search.url", "https://YOUR_APP_ID-dsn.algolia.net/1/indexes/*/queries?x-algolia-agent=Algolia%20for%20JavaScript%20(3.33.0)%3B%20Browser&x-algolia-application-id=YOUR_APP_ID&x-algolia-api-key=YOUR_API_KEY");
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * page is sent as given and each page holds 10 hits, so page 0 is hits 1 to 10. For keyword "a
     * b", page 2, params becomes "query=a%20b&hitsPerPage=10&page=2". A null keyword is sent as
     * the text "null".
     */
    public static void search(String keyword, int page, final FunctionOneParam<List<SearchResultModel>> callback) {
        // keyword is percent-encoded so it cannot break the JSON body or the params query string
        String jsonStr = "{\"requests\":[{\"indexName\":\"wp_posts_post\",\"params\":\"query=" + Uri.encode(String.valueOf(keyword)) + "&hitsPerPage=" + 10 + "&page=" + page + "\"}]}";
        Log.d(TAG, "search() called with: keyword = [" + keyword + "], page = [" + page + "], jsonStr = [" + jsonStr + "]");
        RequestBody body = RequestBody.create(JSON, jsonStr);


        // The language cookie takes one of the English and Chinese values, as chosen by
        // LangUtils.str.
        Headers headers = new Headers.Builder()
                .add("Cookie", LangUtils.str("language=en_US", "language=zh_CN"))
                .build();
        Request request = new Request.Builder()
                .url(URL)
                .post(body)
                .headers(headers)
                .build();


        // A new client is built for every search, so no connection pool or settings are shared
        // between calls.
        OkHttpClient client = new OkHttpClient.Builder().build();
        // OkHttp runs these callbacks on a background thread, so a callback that touches views
        // must switch to the main thread itself.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure gives the callback an empty list, as a parse failure does.
                Log.d(TAG, "onFailure() called with: call = [" + call + "], e = [" + e + "]");
                callback.apply(new ArrayList<>());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.body() == null) {
                        callback.apply(new ArrayList<>());
                    } else {
                        String jsonText = response.body().string();
                        JsonObject results = new Gson().fromJson(jsonText, JsonObject.class);
                        // A response without results, or with an empty results array, throws here
                        // and ends in the catch's empty list.
                        JsonArray hits = new Gson().fromJson(results.get("results").getAsJsonArray().get(0).getAsJsonObject().get("hits").getAsJsonArray(), JsonArray.class);
                        List<SearchResultModel> list = new ArrayList<>();

                        for (JsonElement je : hits
                        ) {
                            KeywordSearchResult result = new Gson().fromJson(je, KeywordSearchResult.class);
                            Log.d(TAG, "onResponse() called with: je = [" + new Gson().toJson(result) + "]");
                            SearchResultModel searchResultModel = new SearchResultModel();
                            // The post ID is narrowed to int, so IDs above Integer.MAX_VALUE would
                            // wrap.
                            searchResultModel.setId((int) result.getPostID());
                            searchResultModel.setSlug(result.getSlug());
                            SearchResultModel.FeaturedImageBean featuredImage = new SearchResultModel.FeaturedImageBean();
                            // A hit with no images or no size650 entry throws, which drops the
                            // whole page to an empty list rather than skipping that hit.
                            featuredImage.setSource_url(result.getImages().getSize650().getURL());
                            searchResultModel.setFeatured_image(featuredImage);

                            SearchResultModel.TitleBean title = new SearchResultModel.TitleBean();
                            title.setRendered(result.getPostTitle());
                            searchResultModel.setTitle(title);

                            SearchResultModel.ExcerptBean excerpt = new SearchResultModel.ExcerptBean();
                            excerpt.setRendered(result.getPostExcerpt());
                            searchResultModel.setExcerpt(excerpt);


                            SearchResultModel.TaxonomiesBean taxonomies = new SearchResultModel.TaxonomiesBean();
                            List<SearchResultModel.TaxonomiesBean.PostTagBean> postTagBeans = new ArrayList<>();
                            // Categories are copied into PostTagBean names only when the list is
                            // present and non-empty. Otherwise the category list is left unset.
                            if (result.getTaxonomies() != null && result.getTaxonomies().getCategory() != null && result.getTaxonomies().getCategory().length != 0) {
                                for (String categoryStr : result.getTaxonomies().getCategory()
                                ) {
                                    SearchResultModel.TaxonomiesBean.PostTagBean postTagBean = new SearchResultModel.TaxonomiesBean.PostTagBean();
                                    postTagBean.setName(categoryStr);
                                    postTagBeans.add(postTagBean);
                                }

                                taxonomies.setCategory(postTagBeans);
                            }
                            // Taxonomies is always set, even when empty, so readers of the model
                            // get a non-null TaxonomiesBean.
                            searchResultModel.setTaxonomies(taxonomies);
                            list.add(searchResultModel);
                        }

                        // Hits keep the server's order.
                        callback.apply(list);
                    }

                } catch (Exception exception) {
                    exception.printStackTrace();
                    // Any parse failure, like a network failure, gives the same empty list as a
                    // search with no hits, so callers cannot tell them apart.
                    callback.apply(new ArrayList<>());
                }


            }
        });

    }


}
