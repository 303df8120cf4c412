/*
 * Holds the tab entries that one home-page tab row shows, one view per entry.
 */
package com.pelrino.goood.module.adapter.homefragment;

import com.pelrino.goood.mvp.model.HomeTopModel;

import java.util.List;

public class HomeTab {
    public List<HomeTopModel> items;
}
