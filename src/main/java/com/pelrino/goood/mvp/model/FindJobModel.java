package com.pelrino.goood.mvp.model;

/**
 * Job list of the form endpoint wp-json/wp/v2/post/jobs, which nothing calls; only its type is
 * named.
 */
public class FindJobModel {

    public static class DataBean {
    }
}
