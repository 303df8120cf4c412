/*
 * Holds a post as it is read from a response. id and slug identify it, title and excerpt carry
 * rendered strings, featured_image gives the picture's source_url, and taxonomies lists the post's
 * categories. Only getters are exposed, so nothing in the app changes a post after it is read.
 */
package com.pelrino.goood.mvp.model;

import java.util.List;

/**
 * One WordPress post of the article lists, with its category names.
 */
public class ArticleModel {
    private int id;
    private String slug;
    private String date;
    private TitleBean title;
    private ExcerptBean excerpt;
    private FeaturedImageBean featured_image;
    private TaxonomiesBean taxonomies;

    public int getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public String getDate() {
        return date;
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

    public TaxonomiesBean getTaxonomies() {
        return taxonomies;
    }

    public static class TitleBean {
        private String rendered;

        public String getRendered() {
            return rendered;
        }
    }

    /**
     * Adds nothing to TitleBean, so an excerpt is read exactly like a title, through the single
     * rendered string.
     */
    public static class ExcerptBean extends TitleBean {
    }

    public static class FeaturedImageBean {
        private String source_url;

        public String getSource_url() {
            return source_url;
        }
    }

    public static class TaxonomiesBean {
        /**
         * Stays null if the response carries no category list, since no setter or other code fills
         * it.
         */
        private List<CategoryBean> category;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public static class CategoryBean {
            /**
             * Both name and name_en are kept, so a caller can pick either label. term_id gives the
             * numeric id and slug the text id of the same category.
             */
            private String name;
            private String name_en;
            private String slug;
            private int term_id;

            public String getName() {
                return name;
            }

            public String getName_en() {
                return name_en;
            }

            public String getSlug() {
                return slug;
            }

            public int getTerm_id() {
                return term_id;
            }
        }
    }
}
