/*
 * Holds the album book menu: data wraps a list of categories, each with one combined bilingual
 * name.
 */
package com.pelrino.goood.mvp.model;

import java.util.List;

/**
 * Album book menu; each category_name reads "中文|English".
 */
public class AlbumBookModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HomeCategoryBean> home_category;

        public List<HomeCategoryBean> getHome_category() {
            return home_category;
        }

        public static class HomeCategoryBean {
            /**
             * Both languages share one string, so a reader splits at the bar to get one side.
             */
            private String category_name;

            public String getCategory_name() {
                return category_name;
            }
        }
    }
}
