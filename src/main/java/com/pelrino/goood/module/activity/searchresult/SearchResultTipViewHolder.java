/*
 * Holds the single text view of a tip row and writes the bean's tip into it. setData needs a
 * non-null bean and replaces any earlier text.
 */
package com.pelrino.goood.module.activity.searchresult;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrino.goood.R;

public class SearchResultTipViewHolder extends RecyclerView.ViewHolder {
    private TextView tvTipMsg;

    public SearchResultTipViewHolder(@NonNull View itemView) {
        super(itemView);
        tvTipMsg = itemView.findViewById(R.id.tvTipMsg);
    }

    public void setData(SearchResultTipBean tipBean) {
        tvTipMsg.setText(tipBean.getTip());
    }
}
