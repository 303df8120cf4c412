/*
 * Holds the advertisement list that one banner row shows as swipeable pages.
 */
package com.pelrino.goood.module.adapter.homefragment;

import com.pelrino.goood.module.bean.HomeResultBean;

import java.util.List;

public class HomeBanner {

    public List<HomeResultBean.DataBean.HomeAdvertisemenBean> data;
}
