/*
 * Holds one home-feed row: a single class carries the fields of every row kind, and which of them
 * are set depends on type. Only type is fixed by the constructor; the job list, article fields,
 * image and link are filled afterwards and stay null or 0 until then.
 */
package com.pelrino.goood.module.bean;

import com.pelrino.goood.mvp.model.AlbumJobModel;

import java.util.List;

/**
 * One row of the home feed (HomeAdapter), built on the client. type picks the row: 0 article,
 * 1 advert, 2 newest jobs, 4 promotion.
 */
public class HomeAdapterBean {
    /**
     * Final, so a row keeps its kind for its whole life and the adapter can rely on it.
     */
    private final int type;
    /**
     * The newest-jobs row's posts; null on rows that never set it.
     */
    private List<AlbumJobModel> joblist;
    /**
     * Defaults to 0 until setID is called.
     */
    private int ID;
    private String title;
    private String title_en;
    /**
     * Same element type as the home articles' categories, so that list can be handed over as is.
     */
    private List<HomeResultBean.DataBean.HomeArticleBean.CategoriesBean> categories;
    private String excerpt;
    private String post_date;
    private String thumbnail;
    private String url;
    private String slug;
    private String image_url;
    private String ad_link;

    public HomeAdapterBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public List<AlbumJobModel> getJoblist() {
        return joblist;
    }

    public void setJoblist(List<AlbumJobModel> joblist) {
        this.joblist = joblist;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_en() {
        return title_en;
    }

    public List<HomeResultBean.DataBean.HomeArticleBean.CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<HomeResultBean.DataBean.HomeArticleBean.CategoriesBean> categories) {
        this.categories = categories;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public String getPost_date() {
        return post_date;
    }

    public void setPost_date(String post_date) {
        this.post_date = post_date;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getAd_link() {
        return ad_link;
    }
}
