/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry
 * here serves: only the members the app calls, done on androidx RecyclerView.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T. Rows are, in order: one header row (if any header view
 * was set), the data rows, one footer row (if any footer view was set) and one load-more row (while
 * load-more is on and there is data). Subclasses fill data rows in convert.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    // View types of the extra rows; far from the small numbers data rows use.
    private static final int HEADER_VIEW = 0x10000111;
    private static final int FOOTER_VIEW = 0x10000333;
    private static final int LOAD_MORE_VIEW = 0x10000222;

    /** Clicks on data rows; position is the index in getData(), header row excluded. */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Asked for the next page when the end of the list is shown. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /** The context of the RecyclerView, set when view holders are created. */
    protected Context mContext;

    private final int layoutResId;
    private List<T> data;
    private MultiTypeDelegate<T> multiTypeDelegate;
    private OnItemClickListener onItemClickListener;

    private LinearLayout headerLayout;
    private LinearLayout footerLayout;

    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private boolean loading;
    private boolean loadMoreEnd;
    private boolean loadMoreFailed;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /** Fills a data row. */
    protected abstract void convert(K helper, T item);

    // ---- data ----

    /** The backing list (the one passed in, not a copy). */
    public List<T> getData() {
        return data;
    }

    /** Replaces the list and turns load-more back on. */
    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<T>() : newData;
        if (loadMoreListener != null) {
            loadMoreEnabled = true;
            loading = false;
            loadMoreEnd = false;
            loadMoreFailed = false;
        }
        notifyDataSetChanged();
    }

    /** Appends items at the end of the list. */
    public void addData(Collection<? extends T> newData) {
        int oldSize = data.size();
        data.addAll(newData);
        if (oldSize == 0) {
            // The load-more row may appear with the first data.
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderCount() + oldSize, newData.size());
        }
    }

    // ---- multi type ----

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        this.multiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return multiTypeDelegate;
    }

    /** The view type of a data item (0 unless a delegate or subclass says otherwise). */
    int dataItemType(T item) {
        return multiTypeDelegate != null ? multiTypeDelegate.typeOf(item) : 0;
    }

    /** The layout for a data view type. */
    int layoutForType(int type) {
        return multiTypeDelegate != null ? multiTypeDelegate.layoutIdOf(type) : layoutResId;
    }

    // ---- header and footer ----

    public void setHeaderView(View header) {
        setHeaderView(header, 0);
    }

    /** Puts header at index in the header row, replacing the view already there (if any). */
    public void setHeaderView(View header, int index) {
        boolean wasEmpty = getHeaderCount() == 0;
        if (headerLayout == null) {
            headerLayout = newRowLayout(header.getContext());
        }
        putView(headerLayout, header, index);
        if (wasEmpty) {
            notifyItemInserted(0);
        }
    }

    /** Sets the view of the footer row. */
    public void setFooterView(View footer) {
        boolean wasEmpty = getFooterCount() == 0;
        if (footerLayout == null) {
            footerLayout = newRowLayout(footer.getContext());
        }
        putView(footerLayout, footer, 0);
        if (wasEmpty) {
            notifyItemInserted(getHeaderCount() + data.size());
        }
    }

    private static LinearLayout newRowLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    private static void putView(LinearLayout layout, View view, int index) {
        if (view.getParent() == layout) {
            layout.removeView(view);
        }
        if (index < layout.getChildCount()) {
            layout.removeViewAt(index);
            layout.addView(view, index);
        } else {
            layout.addView(view);
        }
    }

    private int getHeaderCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int getFooterCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    // ---- clicks ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    // ---- load more ----

    /** Turns load-more on; listener is asked for more when the end of the list is bound. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        loading = false;
        loadMoreEnd = false;
        setLoadMoreEnabled(true);
    }

    /** True between a load-more request and loadMoreComplete / loadMoreEnd / setNewData. */
    public boolean isLoading() {
        return loading;
    }

    /** The requested page has arrived; the next one may be asked for. */
    public void loadMoreComplete() {
        loading = false;
        if (getLoadMoreCount() > 0) {
            notifyItemChanged(getLoadMorePosition());
        }
    }

    /** There is nothing more to load until new data is set. */
    public void loadMoreEnd() {
        loading = false;
        loadMoreEnd = true;
        if (getLoadMoreCount() > 0) {
            notifyItemChanged(getLoadMorePosition());
        }
    }

    /** The requested page failed: the load-more row asks for it again when tapped. */
    public void loadMoreFail() {
        loading = false;
        loadMoreFailed = true;
        if (getLoadMoreCount() > 0) {
            notifyItemChanged(getLoadMorePosition());
        }
    }

    /**
     * Turns load-more off, and back on once laid out if the rows overflow recyclerView. setNewData
     * turns it on again too.
     */
    public void disableLoadMoreIfNotFullPage(final RecyclerView recyclerView) {
        setLoadMoreEnabled(false);
        if (recyclerView == null) {
            return;
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager == null) {
                    return;
                }
                boolean full = manager.canScrollVertically()
                        ? recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1)
                        : recyclerView.canScrollHorizontally(1) || recyclerView.canScrollHorizontally(-1);
                if (full) {
                    setLoadMoreEnabled(true);
                }
            }
        });
    }

    private void setLoadMoreEnabled(boolean enabled) {
        int before = getLoadMoreCount();
        loadMoreEnabled = enabled;
        int after = getLoadMoreCount();
        if (before > after) {
            notifyItemRemoved(getLoadMorePosition());
        } else if (before < after) {
            notifyItemInserted(getLoadMorePosition());
        }
    }

    private int getLoadMoreCount() {
        return loadMoreListener != null && loadMoreEnabled && !data.isEmpty() ? 1 : 0;
    }

    private int getLoadMorePosition() {
        return getHeaderCount() + data.size() + getFooterCount();
    }

    /** Asks the listener for more, after the current layout pass, unless loading, failed or ended. */
    private void requestLoadMoreIfIdle() {
        if (getLoadMoreCount() == 0 || loading || loadMoreEnd || loadMoreFailed) {
            return;
        }
        loading = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMoreRequested();
                }
            }
        });
    }

    // ---- adapter plumbing ----

    @Override
    public int getItemCount() {
        return getHeaderCount() + data.size() + getFooterCount() + getLoadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        if (index < data.size()) {
            return dataItemType(data.get(index));
        }
        index -= data.size();
        if (index < getFooterCount()) {
            return FOOTER_VIEW;
        }
        return LOAD_MORE_VIEW;
    }

    private static boolean isExtraRow(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == LOAD_MORE_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        switch (viewType) {
            case HEADER_VIEW:
                view = detach(headerLayout, parent);
                break;
            case FOOTER_VIEW:
                view = detach(footerLayout, parent);
                break;
            case LOAD_MORE_VIEW:
                TextView text = new TextView(mContext);
                text.setGravity(Gravity.CENTER);
                int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
                text.setPadding(pad, pad, pad, pad);
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (loadMoreFailed) {
                            loadMoreFailed = false;
                            notifyItemChanged(getLoadMorePosition());
                        }
                    }
                });
                view = text;
                break;
            default:
                view = LayoutInflater.from(mContext).inflate(layoutForType(viewType), parent, false);
                break;
        }
        if (isExtraRow(viewType)) {
            view.setLayoutParams(fullRowParams(parent));
        }
        // Only BaseViewHolder itself is used as K by the app.
        final K holder = (K) new BaseViewHolder(view);
        if (!isExtraRow(viewType)) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition() - getHeaderCount();
                    if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION
                            && position >= 0 && position < data.size()) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        return holder;
    }

    /** Takes a header/footer layout out of another list it may still sit in (a replaced one). */
    private static View detach(View view, ViewGroup parent) {
        if (view.getParent() instanceof ViewGroup && view.getParent() != parent) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private static ViewGroup.LayoutParams fullRowParams(ViewGroup parent) {
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (parent instanceof RecyclerView
                && ((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(match, wrap);
            params.setFullSpan(true);
            return params;
        }
        return new RecyclerView.LayoutParams(match, wrap);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            return;
        }
        if (viewType == LOAD_MORE_VIEW) {
            requestLoadMoreIfIdle();
            ((TextView) holder.itemView).setText(loadMoreEnd ? "No more data" : loadMoreFailed ? "Load failed, tap to retry" : "Loading...");
            return;
        }
        int index = position - getHeaderCount();
        convert(holder, data.get(index));
        if (index == data.size() - 1) {
            requestLoadMoreIfIdle();
        }
    }

    /** Makes the header, footer and load-more rows span the whole row of a grid. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isExtraRow(getItemViewType(position))
                            ? grid.getSpanCount() : previous.getSpanSize(position);
                }
            });
        }
    }

    /** Makes the header, footer and load-more rows span the whole row of a staggered grid. */
    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (isExtraRow(holder.getItemViewType()) && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }
}
