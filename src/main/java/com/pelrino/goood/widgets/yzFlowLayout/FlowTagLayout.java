/*
 * Turns each item of a ListAdapter into a child view and places the visible children in rows, left
 * to right, starting a new row when the next child's width plus margins would pass the inner
 * width. onMeasure and onLayout apply the same wrapping test, so the rows they produce match when
 * the final width equals the measured one. One DataSetObserver rebuilds every child on each data
 * change. The check mode is read while children are built, so it should be set before setAdapter.
 */
package com.pelrino.goood.widgets.yzFlowLayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Lays out the views of a ListAdapter as tags, left to right, starting a new line when the next
 * tag does not fit. It rebuilds the tags whenever the adapter's data changes.
 * <p>
 * With a check mode other than {@link #FLOW_TAG_CHECKED_NONE}, tapping a tag toggles its selected
 * state (one at a time in single mode), starting from the adapter's
 * {@link OnInitSelectedPosition} if it has one.
 */
public class FlowTagLayout extends ViewGroup {

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    /**
     * Initial selection and click listeners follow the value at the last rebuild, so tags built in
     * NONE mode stay without listeners until the data changes or setAdapter runs again; toggle
     * reads the current value on each tap.
     */
    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    private ListAdapter adapter;
    /**
     * A single instance, so the same object can be unregistered from the old adapter; both
     * callbacks rebuild from scratch.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }

        @Override
        public void onInvalidated() {
            reloadTags();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param tagMode FLOW_TAG_CHECKED_NONE (0), FLOW_TAG_CHECKED_SINGLE (1) or
     *                FLOW_TAG_CHECKED_MULTI (2)
     */
    public void setTagCheckedMode(int tagMode) {
        this.tagCheckMode = tagMode;
    }

    /**
     * Shows the adapter's views as tags and follows its data changes; null clears the tags.
     */
    public void setAdapter(ListAdapter adapter) {
        // Unhooks the previous adapter so its later changes no longer rebuild this layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Runs for null too, which leaves the layout empty.
        reloadTags();
    }

    private void reloadTags() {
        // Every tag is discarded, so selections are lost on each data change and come back only
        // through OnInitSelectedPosition.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter produce a fresh view for each position.
            final View tag = adapter.getView(i, null, this);
            if (tagCheckMode != FLOW_TAG_CHECKED_NONE) {
                if (adapter instanceof OnInitSelectedPosition) {
                    // Adapters without the interface keep whatever selected state their view came
                    // with.
                    tag.setSelected(((OnInitSelectedPosition) adapter).isSelectedPosition(i));
                }
                tag.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggle(tag);
                    }
                });
            }
            // Children without MarginLayoutParams get them from addView through checkLayoutParams
            // and generateLayoutParams; the casts in onMeasure and onLayout depend on this.
            addView(tag);
        }
    }

    /**
     * A tap always flips the tapped tag; only a tap that turns a tag on in SINGLE mode first
     * clears every child. With A on, tapping B clears both and sets B; tapping B again turns it
     * off, so single mode can end with none selected.
     */
    private void toggle(View tag) {
        boolean selected = !tag.isSelected();
        if (selected && tagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(false);
            }
        }
        tag.setSelected(selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With UNSPECIFIED width the limit is Integer.MAX_VALUE, so everything stays on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the whole width spec with nothing marked used, as if
            // it had the row to itself.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // Wraps only once the line holds something, so an oversized tag takes a line alone
            // instead of leaving an empty one. Example: limit 300 and widths 120, 120, 100 put 240
            // on the first line, since 340 exceeds 300, and 100 on the second.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Closes the last line; with no visible children both stay 0 and only padding is reported.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Coordinates are local to this view; x at the left padding plays the part of lineWidth 0
        // in onMeasure.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Margins shift the child inside its slot while x advances by the whole slot; children
            // sit at the top of their line.
            int left = x + params.leftMargin;
            int top = y + params.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p)
                : new MarginLayoutParams(p);
    }

    /**
     * Returning false for plain LayoutParams makes addView convert them through
     * generateLayoutParams(LayoutParams).
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
