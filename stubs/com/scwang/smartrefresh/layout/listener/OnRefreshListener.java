/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here
 * serves: only the members the app calls, done on androidx SwipeRefreshLayout.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when a refresh starts. The receiver ends it with RefreshLayout.finishRefresh().
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
