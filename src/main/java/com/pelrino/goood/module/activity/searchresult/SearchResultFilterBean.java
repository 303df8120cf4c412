/*
 * Holds the four menu selections (regions, material, type and design) that a search result header
 * row displays. SearchResultFilterViewHolder reads each selection's show title when the row is
 * bound.
 */
package com.pelrino.goood.module.activity.searchresult;

import com.pelrino.goood.mvp.model.SearchMenuItemModel;

public class SearchResultFilterBean {
    private SearchMenuItemModel regions;
    private SearchMenuItemModel material;
    private SearchMenuItemModel type;
    private SearchMenuItemModel design;

    public SearchResultFilterBean() {
    }

    /**
     * All four selections must be non-null before the bean is bound, because the view holder calls
     * getShowTitle on each without a check. The no-argument constructor leaves all four null.
     */
    public SearchResultFilterBean(SearchMenuItemModel regions, SearchMenuItemModel material, SearchMenuItemModel type, SearchMenuItemModel design) {
        this.regions = regions;
        this.material = material;
        this.type = type;
        this.design = design;
    }

    public SearchMenuItemModel getRegions() {
        return regions;
    }

    public void setRegions(SearchMenuItemModel regions) {
        this.regions = regions;
    }

    public SearchMenuItemModel getMaterial() {
        return material;
    }

    public void setMaterial(SearchMenuItemModel material) {
        this.material = material;
    }

    public SearchMenuItemModel getType() {
        return type;
    }

    public void setType(SearchMenuItemModel type) {
        this.type = type;
    }

    public SearchMenuItemModel getDesign() {
        return design;
    }

    public void setDesign(SearchMenuItemModel design) {
        this.design = design;
    }
}
