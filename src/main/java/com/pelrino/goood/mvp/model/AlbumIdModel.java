package com.pelrino.goood.mvp.model;

/**
 * One WordPress category; only its id is read.
 */
public class AlbumIdModel {
    private String id;

    public String getId() {
        return id;
    }
}
