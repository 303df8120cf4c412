/*
 * Read-only holder for a job post: id, slug, rendered title and excerpt, and the featured image's
 * source URL.
 */
package com.pelrino.goood.mvp.model;

/**
 * One WordPress job post of the newest-jobs rows.
 */
public class AlbumJobModel {
    private int id;
    private String slug;
    private TitleBean title;
    private ExcerptBean excerpt;
    /**
     * Reached through getFeatured_image(), then getSource_url() for the picture address.
     */
    private FeaturedImageBean featured_image;

    public int getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public TitleBean getTitle() {
        return title;
    }

    public ExcerptBean getExcerpt() {
        return excerpt;
    }

    public FeaturedImageBean getFeatured_image() {
        return featured_image;
    }

    public static class TitleBean {
        private String rendered;

        public String getRendered() {
            return rendered;
        }
    }

    /**
     * An excerpt has the same single rendered field as a title, so it reuses TitleBean.
     */
    public static class ExcerptBean extends TitleBean {
    }

    public static class FeaturedImageBean {
        private String source_url;

        public String getSource_url() {
            return source_url;
        }
    }
}
