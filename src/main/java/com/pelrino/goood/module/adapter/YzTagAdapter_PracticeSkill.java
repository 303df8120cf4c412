/*
 * Holds a list of strings for a FlowTagLayout and turns each string into a text tag view. Callers
 * fill it through onlyAddAll or clearAndAddAll, and both notify observers so that the layout
 * redraws.
 */
package com.pelrino.goood.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrino.goood.R;
import com.pelrino.goood.widgets.yzFlowLayout.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签流适配器
 */
public class YzTagAdapter_PracticeSkill extends BaseAdapter implements OnInitSelectedPosition {
    /**
     * Owned by the adapter; added lists are copied in element by element, so later changes to a
     * caller's list do not change the tags.
     */
    private final List<String> mDataList = new ArrayList<>();
    private final Context mContext;

    public YzTagAdapter_PracticeSkill(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Returning false for every position leaves no tag preselected.
        return false;
    }//不需要滚动到选中标签


    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new tag view is inflated for each call, without a parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tag_item_practice_item_skill, null);

        TextView tv = view.findViewById(R.id.tv_tag);
        tv.setText(mDataList.get(position));
        return view;
    }

    /**
     * 将集合全部添加到tag尾部
     */
    public void onlyAddAll(List<String> tags) {
        mDataList.addAll(tags);
        notifyDataSetChanged();
    }

    /**
     * 清空原列表并加入
     */
    public void clearAndAddAll(List<String> tags) {
        // Clearing first makes the call a replacement, so ["a","b"] followed by
        // clearAndAddAll(["c"]) leaves only ["c"].
        mDataList.clear();
        onlyAddAll(tags);
    }
}
