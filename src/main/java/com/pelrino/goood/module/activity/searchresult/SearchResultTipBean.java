package com.pelrino.goood.module.activity.searchresult;

/**
 * A one-line message row of the search results, such as "No Data".
 */
public class SearchResultTipBean {
    private final String tip;

    public SearchResultTipBean(String tip) {
        this.tip = tip;
    }

    public String getTip() {
        return tip;
    }
}
