package com.pelrino.goood.mvp.model;

import com.pelrino.goood.utils.LangUtils;

/**
 * One entry of a search filter list, built on the client from a search menu entry. type is the
 * list's key (its Chinese "all" label); id 0 means no filter.
 */
public class SearchMenuItemModel {
    private int id;
    private String name;
    private String en_name;
    private String link;
    private String slug;
    private String taxonomy;
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setTaxonomy(String taxonomy) {
        this.taxonomy = taxonomy;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The label in the app language: the English name in English, else the Chinese name.
     */
    public String getShowTitle() {
        return LangUtils.str(en_name, name);
    }
}
