/*
 * Read-only holder for one advertisement: id, slug, a title object holding the rendered text, and
 * an acf group with the image, link and type.
 */
package com.pelrino.goood.mvp.model;

/**
 * One WordPress advertisement; acf holds its image, link and type ("ad_text" has no image row).
 */
public class AdvertiseModel {
    private int id;
    private String slug;
    private TitleBean title;
    private AcfBean acf;

    public int getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public TitleBean getTitle() {
        return title;
    }

    public AcfBean getAcf() {
        return acf;
    }

    public static class TitleBean {
        /**
         * The title as rendered text, which can carry HTML entities.
         */
        private String rendered;

        public String getRendered() {
            return rendered;
        }
    }

    public static class AcfBean {
        private String ad_image;
        private String ad_link;
        private String ad_type;

        public String getAd_image() {
            return ad_image;
        }

        public String getAd_link() {
            return ad_link;
        }

        public String getAd_type() {
            return ad_type;
        }
    }
}
