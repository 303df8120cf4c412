/*
 * Holds three private strings, title, ids and titleEn, with no constructor or accessors.
 */
package com.pelrino.goood.mvp.model;

public class AlbumSlugCategoriesIdsModel {
    private String title;
    private String ids;
    private String titleEn;
}
