/*
 * Holds one row of the material page. type selects the kind of row, title gives its heading, and
 * data holds the lists behind it. DataBean gathers six lists: new articles, recommendations,
 * material types, brands, all brands and products. The three brand-like lists share BrandBean's
 * name and logo, and the two article-like lists share NewWenZhangBean's title and image.
 */
package com.pelrino.goood.mvp.model;

import java.util.List;

/**
 * Material page data; type and title are set on the client for each section row.
 */
public class MaterialModdel {
    /**
     * An int with no constants in this class. Whatever code sets it decides which of data's lists
     * the row renders.
     */
    private int type;
    private String title;
    /**
     * setData stores the reference as given, so rows handed the same DataBean share its lists, and
     * a change to one list shows in every such row.
     */
    private DataBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each list is null until it is filled, either from a response or through its setter. A
         * section that is absent therefore reads as null, not as an empty list.
         */
        private List<NewWenZhangBean> newWenZhang;
        private List<BianjieRecommendBean> bianjieRecommend;
        private List<MaterialTypeBean> materialType;
        private List<BrandBean> brand;
        private List<AllbrandBean> allbrand;
        private List<ProductBean> product;

        public List<NewWenZhangBean> getNewWenZhang() {
            return newWenZhang;
        }

        public void setNewWenZhang(List<NewWenZhangBean> newWenZhang) {
            this.newWenZhang = newWenZhang;
        }

        public List<BianjieRecommendBean> getBianjieRecommend() {
            return bianjieRecommend;
        }

        public void setBianjieRecommend(List<BianjieRecommendBean> bianjieRecommend) {
            this.bianjieRecommend = bianjieRecommend;
        }

        public List<MaterialTypeBean> getMaterialType() {
            return materialType;
        }

        public void setMaterialType(List<MaterialTypeBean> materialType) {
            this.materialType = materialType;
        }

        public List<BrandBean> getBrand() {
            return brand;
        }

        public void setBrand(List<BrandBean> brand) {
            this.brand = brand;
        }

        public List<AllbrandBean> getAllbrand() {
            return allbrand;
        }

        public void setAllbrand(List<AllbrandBean> allbrand) {
            this.allbrand = allbrand;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        public static class NewWenZhangBean {
            private String title;
            private String image;

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }
        }

        /**
         * Adds nothing to NewWenZhangBean, so a recommendation is read with the same title and
         * image as a new article.
         */
        public static class BianjieRecommendBean extends NewWenZhangBean {
        }

        public static class MaterialTypeBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class BrandBean {
            private String name;
            private String logo;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }

        /**
         * AllbrandBean and ProductBean add nothing to BrandBean, so brands, all brands and
         * products are each read as just a name and a logo.
         */
        public static class AllbrandBean extends BrandBean {
        }

        public static class ProductBean extends BrandBean {
        }
    }
}
