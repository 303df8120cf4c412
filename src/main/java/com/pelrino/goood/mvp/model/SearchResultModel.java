/*
 * Holds one search hit: id, slug, featured image, title, excerpt and categories. Every member and
 * nested member has a setter, so a hit can be filled from a response or assembled field by field.
 * Each nested bean starts null, so a hand-built hit needs its beans created and set before their
 * getters are used.
 */
package com.pelrino.goood.mvp.model;

import java.util.List;

/**
 * One post of the search results, from the filter search or built from a keyword search hit.
 */
public class SearchResultModel {
    private int id;
    private String slug;
    private FeaturedImageBean featured_image;
    /**
     * Title and excerpt each wrap a single rendered string. ExcerptBean only subclasses TitleBean,
     * so the two stay distinct types with the same content.
     */
    private TitleBean title;
    private ExcerptBean excerpt;
    private TaxonomiesBean taxonomies;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public FeaturedImageBean getFeatured_image() {
        return featured_image;
    }

    public void setFeatured_image(FeaturedImageBean featured_image) {
        this.featured_image = featured_image;
    }

    public TitleBean getTitle() {
        return title;
    }

    public void setTitle(TitleBean title) {
        this.title = title;
    }

    public ExcerptBean getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(ExcerptBean excerpt) {
        this.excerpt = excerpt;
    }

    public TaxonomiesBean getTaxonomies() {
        return taxonomies;
    }

    public void setTaxonomies(TaxonomiesBean taxonomies) {
        this.taxonomies = taxonomies;
    }

    /**
     * source_url stays null when a hit has no image. A hand-built hit needs a new
     * FeaturedImageBean with setSource_url before a URL can be read.
     */
    public static class FeaturedImageBean {
        private String source_url;

        public String getSource_url() {
            return source_url;
        }

        public void setSource_url(String source_url) {
            this.source_url = source_url;
        }
    }

    public static class TitleBean {
        private String rendered;

        public String getRendered() {
            return rendered;
        }

        public void setRendered(String rendered) {
            this.rendered = rendered;
        }
    }

    public static class ExcerptBean extends TitleBean {
    }

    /**
     * Although the list is called category, its entries are PostTagBean objects that carry only a
     * name. A hand-built hit must create a TaxonomiesBean and call setCategory before any name can
     * be read.
     */
    public static class TaxonomiesBean {
        private List<PostTagBean> category;

        public List<PostTagBean> getCategory() {
            return category;
        }

        public void setCategory(List<PostTagBean> category) {
            this.category = category;
        }

        public static class PostTagBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
