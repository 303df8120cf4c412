/*
 * Holds one album menu entry, filled through setters: id, the two names, slug and link.
 */
package com.pelrino.goood.mvp.model;

/**
 * One album of the album menu: category_name is its English name, title its Chinese name.
 */
public class AlbumSlugModel {
    /**
     * id and link are set-only here: neither has a getter in this class.
     */
    private long id;
    private String category_name;
    private String slug;
    private String title;
    private String link;

    public void setId(long id) {
        this.id = id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
