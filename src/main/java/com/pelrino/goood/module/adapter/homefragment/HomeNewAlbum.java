/*
 * Carries the list of latest series that one home-page album row shows horizontally.
 */
package com.pelrino.goood.module.adapter.homefragment;

import com.pelrino.goood.module.bean.HomeResultBean;

import java.util.List;

public class HomeNewAlbum {

    public List<HomeResultBean.DataBean.HomeSeriesBean> home_series;
}
