/*
 * Carries the search filter menu: a result code and four lists, of countries, materials, types and
 * offices. The four element classes add no member to CommonBean. Code written against CommonBean
 * can therefore handle an entry from any of the lists.
 */
package com.pelrino.goood.mvp.model;

import java.util.List;

/**
 * Search filter menu: countries, materials, types and offices; code 200 means success.
 */
public class SearchMenuModel {
    private int code;
    private List<CountryBean> country;
    private List<MaterialBean> material;
    private List<TypeBean> type;
    private List<OfficeBean> office;

    public int getCode() {
        return code;
    }

    public List<CountryBean> getCountry() {
        return country;
    }

    public List<MaterialBean> getMaterial() {
        return material;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public List<OfficeBean> getOffice() {
        return office;
    }

    public static class CountryBean extends CommonBean {
    }

    public static class MaterialBean extends CommonBean {
    }

    public static class TypeBean extends CommonBean {
    }

    public static class OfficeBean extends CommonBean {
    }

    /** One entry of a menu list; the lists differ by type only. */
    public static class CommonBean {
        /**
         * The entry's numeric id. When it is copied into a SearchMenuItemModel, 0 there stands for
         * no filter.
         */
        private int id;
        private String name;
        private String en_name;
        private String link;
        private String slug;
        private String taxonomy;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Only name and en_name have setters, so the two labels can be rewritten after reading.
         * id, link, slug and taxonomy stay as received.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getEn_name() {
            return en_name;
        }

        public void setEn_name(String en_name) {
            this.en_name = en_name;
        }

        public String getLink() {
            return link;
        }

        public String getSlug() {
            return slug;
        }

        public String getTaxonomy() {
            return taxonomy;
        }
    }
}
