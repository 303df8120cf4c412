/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here
 * serves: only the members the app calls, done on androidx SwipeRefreshLayout.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * A view placed in a SmartRefreshLayout that shows the refresh state above the content.
 */
public interface RefreshHeader {

    /** Called when a refresh starts, by a pull or by autoRefresh(). */
    void onRefreshStarted();

    /** Called when finishRefresh() ends the running refresh. */
    void onRefreshFinished();
}
