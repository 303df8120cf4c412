package com.pelrino.goood.mvp.model;

/**
 * One album tab: its category ids ("parent,child1,child2") and its shown title.
 */
public class AlbumJobParamModel {
    private final String ids;
    private final String title;

    public AlbumJobParamModel(String ids, String title) {
        this.ids = ids;
        this.title = title;
    }

    public String getIds() {
        return ids;
    }

    public String getTitle() {
        return title;
    }
}
