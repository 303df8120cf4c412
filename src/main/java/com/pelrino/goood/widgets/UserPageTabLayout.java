package com.pelrino.goood.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelrino.goood.R;

/**
 * A row of equally wide tab labels (the user page's Favorites / Comments / Contact). The selected
 * label is dark and bold, the others grey. Tapping a label selects it and tells the listener;
 * select(int) only changes the highlight.
 */
public class UserPageTabLayout extends LinearLayout {

    /** Told when the user taps a label. */
    public interface OnTabSelectListener {
        void onTabSelected(int position);
    }

    private static final int TEXT_SIZE_SP = 15;
    private static final int PADDING_DP = 12;

    private OnTabSelectListener listener;
    private int selected = 0;

    public UserPageTabLayout(Context context) {
        super(context);
        init();
    }

    public UserPageTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserPageTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the labels with one per text, in order.
     */
    public void setText(String... texts) {
        removeAllViews();
        int padding = Math.round(PADDING_DP * getResources().getDisplayMetrics().density);
        for (int i = 0; i < texts.length; i++) {
            TextView label = new TextView(getContext());
            label.setText(texts[i]);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
            label.setPadding(0, padding, 0, padding);
            final int position = i;
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (listener != null) {
                        listener.onTabSelected(position);
                    }
                }
            });
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        highlight();
    }

    /**
     * Highlights the label at position without telling the listener.
     */
    public void select(int position) {
        selected = position;
        highlight();
    }

    private void highlight() {
        int active = ContextCompat.getColor(getContext(), R.color.bottom_active_color);
        int inactive = ContextCompat.getColor(getContext(), R.color.bottom_inactive_color);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean on = i == selected;
            child.setSelected(on);
            if (child instanceof TextView) {
                TextView label = (TextView) child;
                label.setTextColor(on ? active : inactive);
                label.setTypeface(on ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
    }
}
