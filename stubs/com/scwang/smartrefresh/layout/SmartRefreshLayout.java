/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here
 * serves: only the members the app calls, done on androidx SwipeRefreshLayout for the pull and on
 * a scroll listener of the wrapped list for load more.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Pull-to-refresh layout around one content view: a RecyclerView or AbsListView, or a view that
 * holds one. Scrolling that list down to its end loads more, unless a refresh or a load more is
 * running or no more data has been set. A RefreshHeader child (such as ClassicsHeader) is laid
 * over the top of the content and shows the refresh state.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    // SwipeRefreshLayout has its own OnRefreshListener member type, so this one is named in full.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private View headerView;
    private View listView;
    private boolean loading;
    private boolean noMoreData;
    private int listScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    private int spinnerEnd;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulled far enough: SwipeRefreshLayout is already refreshing.
                refreshStarted();
            }
        });
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** The RefreshHeader child given in XML, or null if there is none. */
    public RefreshHeader getRefreshHeader() {
        return (RefreshHeader) headerView;
    }

    /**
     * Shows the refresh spinner and calls the refresh listener. Does nothing and returns false
     * while a refresh or a load more is already running.
     */
    public boolean autoRefresh() {
        if (isRefreshing() || loading) {
            return false;
        }
        setRefreshing(true);
        refreshStarted();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (isRefreshing()) {
            setRefreshing(false);
            if (headerView != null) {
                ((RefreshHeader) headerView).onRefreshFinished();
            }
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /** While true, reaching the end of the list loads nothing more. */
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    /** True from the call to the load-more listener until finishLoadMore(). */
    public boolean isLoading() {
        return loading;
    }

    /** Blocks the pull while a load more runs. */
    @Override
    public boolean canChildScrollUp() {
        return loading || super.canChildScrollUp();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                headerView = child;
                // SwipeRefreshLayout moves its first child other than the spinner, so the header
                // goes after the content.
                removeViewAt(i);
                addView(child);
                break;
            }
        }
        watchList();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchList();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            headerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
            // The spinner comes to rest just below the header instead of over its text.
            int gap = Math.round(8 * getResources().getDisplayMetrics().density);
            int end = headerView.getMeasuredHeight() + getProgressCircleDiameter() + gap;
            if (end != spinnerEnd) {
                spinnerEnd = end;
                setProgressViewEndTarget(false, end);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (headerView != null) {
            headerView.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + headerView.getMeasuredWidth(),
                    getPaddingTop() + headerView.getMeasuredHeight());
        }
    }

    private void refreshStarted() {
        if (headerView != null) {
            ((RefreshHeader) headerView).onRefreshStarted();
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /** Finds the list in the content and listens to its scrolling, once. */
    private void watchList() {
        if (listView != null) {
            return;
        }
        for (int i = 0; i < getChildCount() && listView == null; i++) {
            if (getChildAt(i) != headerView) {
                listView = findList(getChildAt(i));
            }
        }
        if (listView instanceof RecyclerView) {
            ((RecyclerView) listView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        loadMoreIfAtEnd();
                    }
                }
            });
        } else if (listView instanceof AbsListView) {
            ((AbsListView) listView).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    listScrollState = scrollState;
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                        int totalItemCount) {
                    // Only a scroll by the user counts, not a layout pass.
                    if (listScrollState != SCROLL_STATE_IDLE) {
                        loadMoreIfAtEnd();
                    }
                }
            });
        }
    }

    private static View findList(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void loadMoreIfAtEnd() {
        if (loadMoreListener == null || loading || noMoreData || isRefreshing()
                || listView.canScrollVertically(1)) {
            return;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
    }
}
