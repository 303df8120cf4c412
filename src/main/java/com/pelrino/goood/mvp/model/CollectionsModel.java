/*
 * Wraps one page of favourites in a result code and a data list. Each entry carries the post id
 * and slug, a rendered title and excerpt, a featured image source_url and its list of labels. The
 * nested beans mirror the nested objects of the response one to one, and only getters are exposed.
 */
package com.pelrino.goood.mvp.model;

import java.util.List;

/**
 * One page of the user's favourite posts, each with the tags it is saved under.
 */
public class CollectionsModel {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String slug;
        /**
         * Title and excerpt share RenderedBean because each holds only one rendered string.
         */
        private RenderedBean title;
        private RenderedBean excerpt;
        private FeaturedImageBean featured_image;
        /**
         * Stays null when the response has no lable list, since no setter exists to fill it.
         */
        private List<LableBean> lable;

        public int getId() {
            return id;
        }

        public String getSlug() {
            return slug;
        }

        public RenderedBean getTitle() {
            return title;
        }

        public RenderedBean getExcerpt() {
            return excerpt;
        }

        public FeaturedImageBean getFeatured_image() {
            return featured_image;
        }

        public List<LableBean> getLable() {
            return lable;
        }

        public static class RenderedBean {
            private String rendered;

            public String getRendered() {
                return rendered;
            }
        }

        public static class FeaturedImageBean {
            private String source_url;

            public String getSource_url() {
                return source_url;
            }
        }

        public static class LableBean {
            private String lable_name;

            public String getLable_name() {
                return lable_name;
            }
        }
    }
}
