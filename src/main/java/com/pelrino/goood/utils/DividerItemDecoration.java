package com.pelrino.goood.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a plain line between the items of a list: under each item in a vertical list, right of
 * each item in a horizontal one. The last item gets none.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /** Light grey used when no colour is given. */
    private static final int DEFAULT_COLOR = 0xFFEEEEEE;

    private final int orientation;
    private final int height;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect line = new Rect();

    /**
     * A 1dp light grey line.
     *
     * @param orientation RecyclerView.VERTICAL (1) or RecyclerView.HORIZONTAL (0)
     */
    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation,
                Math.max(1, Math.round(context.getResources().getDisplayMetrics().density)), DEFAULT_COLOR);
    }

    /**
     * @param heightPx the line thickness in pixels
     * @param color    the line colour (ARGB)
     */
    public DividerItemDecoration(Context context, int orientation, int heightPx, int color) {
        this.orientation = orientation;
        this.height = heightPx;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!hasDividerAfter(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, height, 0);
        } else {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDividerAfter(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int dx = Math.round(child.getTranslationX());
            int dy = Math.round(child.getTranslationY());
            if (orientation == RecyclerView.HORIZONTAL) {
                int left = child.getRight() + params.rightMargin + dx;
                line.set(left, child.getTop() + dy, left + height, child.getBottom() + dy);
            } else {
                int top = child.getBottom() + params.bottomMargin + dy;
                line.set(child.getLeft() + dx, top, child.getRight() + dx, top + height);
            }
            canvas.drawRect(line, paint);
        }
    }

    /** Whether the item shown by view is on the list and not its last item. */
    private boolean hasDividerAfter(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount() - 1;
    }
}
