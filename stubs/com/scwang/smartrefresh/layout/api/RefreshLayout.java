/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here
 * serves: only the members the app calls, done on androidx SwipeRefreshLayout.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as the refresh and load-more listeners see it.
 */
public interface RefreshLayout {

    /** Ends a running refresh. */
    RefreshLayout finishRefresh();

    /** Ends a running load more, so the next scroll to the end can load again. */
    RefreshLayout finishLoadMore();
}
