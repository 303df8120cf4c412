/*
 * Stand-in for the app's own copy of NiceSpinner (org.angmarch.views), which no registry here
 * serves: only the members the app calls, done on a TextView and a platform ListPopupWindow.
 */
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view showing the selected entry of a list. A tap tells the onSpinnerSelectedListener
 * and opens the list in a drop-down under the view; picking an entry selects it and tells the item
 * click listeners.
 */
public class NiceSpinner extends AppCompatTextView {

    /** Told when the spinner is tapped, before its list opens, and when the list closes. */
    public interface onSpinnerSelectedListener {

        /** The spinner was tapped; position is the entry selected now. */
        void onSelected(int position);

        /** The drop-down list has closed, with or without a pick. */
        void onHide();
    }

    private final List<String> entries = new ArrayList<>();
    private final List<AdapterView.OnItemClickListener> itemClickListeners = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private final ListPopupWindow popup;
    private onSpinnerSelectedListener spinnerSelectedListener;
    private int selectedIndex;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, entries);
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        popup.setAdapter(adapter);
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                setText(entries.get(position));
                popup.dismiss();
                for (AdapterView.OnItemClickListener listener : new ArrayList<>(itemClickListeners)) {
                    listener.onItemClick(parent, view, position, id);
                }
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (spinnerSelectedListener != null) {
                    spinnerSelectedListener.onHide();
                }
            }
        });
    }

    /** Replaces the entries (copied) and selects the first one. */
    public void attachDataSource(List<String> data) {
        entries.clear();
        entries.addAll(data);
        adapter.notifyDataSetChanged();
        selectedIndex = 0;
        setText(entries.isEmpty() ? "" : entries.get(0));
    }

    /** Adds a listener told of each pick, with the list view and the picked position. */
    public void addOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListeners.add(listener);
    }

    public void setSpinnerSelectedListener(onSpinnerSelectedListener listener) {
        spinnerSelectedListener = listener;
    }

    /** Opens the drop-down list, unless it is open already, empty, or the view is off screen. */
    public void showDropDown() {
        if (popup.isShowing() || entries.isEmpty() || !isAttachedToWindow()) {
            return;
        }
        popup.show();
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (spinnerSelectedListener != null) {
            spinnerSelectedListener.onSelected(selectedIndex);
        }
        showDropDown();
        return true;
    }
}
