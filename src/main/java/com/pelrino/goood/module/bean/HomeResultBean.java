/*
 * Holds the home response as one data object with three lists, banner adverts, album posts and
 * articles, each element a nested static class read through getters. Each article carries a list
 * of CategoriesBean, the only class here with setters, which HomeAdapterBean also uses for its
 * categories. HomeCategoryBean pairs a title with two int image resource values for the selected
 * and unselected state.
 */
package com.pelrino.goood.module.bean;

import java.util.List;

/**
 * The home page data (POST api/api-mobile-home.php): banner adverts, the latest album posts and a
 * page of the latest articles.
 */
public class HomeResultBean {
    /**
     * The only top-level member; every list is reached through getData(), which returns null if
     * data was never filled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Getters return the stored lists themselves, so a change made to a returned list changes this
     * object too.
     */
    public static class DataBean {
        /**
         * Each list may be null when never filled, so check it before iterating.
         */
        private List<HomeAdvertisemenBean> home_advertisemen;
        private List<HomeSeriesBean> home_series;
        private List<HomeArticleBean> home_article;

        public List<HomeAdvertisemenBean> getHome_advertisemen() {
            return home_advertisemen;
        }

        public List<HomeSeriesBean> getHome_series() {
            return home_series;
        }

        public List<HomeArticleBean> getHome_article() {
            return home_article;
        }

        /** One banner advert; ad_name is Chinese, ad_name_en English. */
        public static class HomeAdvertisemenBean {
            private String ad_image;
            private String ad_name;
            private String ad_name_en;
            private String ad_link;

            public String getAd_image() {
                return ad_image;
            }

            public String getAd_name() {
                return ad_name;
            }

            public String getAd_name_en() {
                return ad_name_en;
            }

            public String getAd_link() {
                return ad_link;
            }
        }

        /** One latest album post; title and excerpt are plain strings ("中文|English"). */
        public static class HomeSeriesBean {
            private int ID;
            private String slug;
            private String thumbnail;
            private String title;
            private String excerpt;

            public int getID() {
                return ID;
            }

            public String getSlug() {
                return slug;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getTitle() {
                return title;
            }

            public String getExcerpt() {
                return excerpt;
            }
        }

        /** One home category with its selected and unselected icons. */
        public static class HomeCategoryBean {
            private String title;
            private int selectedImgRes;
            private int unSelectedImgRes;

            public String getTitle() {
                return title;
            }

            public int getSelectedImgRes() {
                return selectedImgRes;
            }

            public int getUnSelectedImgRes() {
                return unSelectedImgRes;
            }
        }

        /** One home job; only used as a list element type. */
        public static class HomeJobBean {
        }

        /** One home article; its categories are also the tag chips of the feed rows. */
        public static class HomeArticleBean {
            /**
             * ID is an int and holds 0 when unset, like ID in HomeSeriesBean.
             */
            private int ID;
            private String slug;
            private String title;
            private String excerpt;
            private String post_date;
            private String thumbnail;
            /**
             * The same list type as HomeAdapterBean.categories, so an article's categories can be
             * given to a feed row without copying.
             */
            private List<CategoriesBean> categories;

            public int getID() {
                return ID;
            }

            public String getSlug() {
                return slug;
            }

            public String getTitle() {
                return title;
            }

            public String getExcerpt() {
                return excerpt;
            }

            public String getPost_date() {
                return post_date;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public List<CategoriesBean> getCategories() {
                return categories;
            }

            /**
             * Has setters, unlike the other beans here, so entries can also be built or edited on
             * the client.
             */
            public static class CategoriesBean {
                private String name;
                private String name_en;
                private String slug;
                /**
                 * An int field, so an entry that was never given a term id holds 0.
                 */
                private int term_id;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getName_en() {
                    return name_en;
                }

                public void setName_en(String name_en) {
                    this.name_en = name_en;
                }

                public String getSlug() {
                    return slug;
                }

                public void setSlug(String slug) {
                    this.slug = slug;
                }

                public int getTerm_id() {
                    return term_id;
                }

                public void setTerm_id(int term_id) {
                    this.term_id = term_id;
                }
            }
        }
    }
}
