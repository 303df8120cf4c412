/*
 * Bundles lists of adverts, articles and album jobs into one object, and prints itself as JSON
 * through Gson.
 */
package com.pelrino.goood.mvp.model;

import com.google.gson.Gson;

import java.util.List;

public class HomeContentModel {
    public List<AdvertiseModel> advertiseResult;
    public List<ArticleModel> articleResult;
    public List<AlbumJobModel> jobModelList;
    public List<AlbumJobModel> albumJobModels;

    /**
     * Fills albumJobModels and leaves jobModelList null; the other constructor does the reverse,
     * so a reader must use the list field that matches the constructor that was called.
     */
    public HomeContentModel(List<AdvertiseModel> advertiseResult, List<ArticleModel> articleResult, List<AlbumJobModel> albumJobModels, boolean hasDetail) {
        this.advertiseResult = advertiseResult;
        this.articleResult = articleResult;
        this.albumJobModels = albumJobModels;
    }

    public HomeContentModel(List<AdvertiseModel> advertiseResult, List<ArticleModel> articleResult, List<AlbumJobModel> jobModelList) {
        this.advertiseResult = advertiseResult;
        this.articleResult = articleResult;
        this.jobModelList = jobModelList;
    }

    @Override
    public String toString() {
        // Serializes every field to JSON; under Gson defaults the list left null by the
        // constructor is omitted from the output.
        return new Gson().toJson(this);
    }
}
