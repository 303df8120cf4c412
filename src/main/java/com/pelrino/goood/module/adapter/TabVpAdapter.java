/*
 * Supplies a fixed list of fragments to a ViewPager and builds matching tab views from a parallel
 * list of HomeTopModel entries. Position i in the fragment list and in the title list must
 * describe the same tab, because getItem and getCustomView index both lists with the same number.
 */
package com.pelrino.goood.module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelrino.goood.R;
import com.pelrino.goood.mvp.model.HomeTopModel;
import com.pelrino.goood.utils.LangUtils;

import java.util.List;

public class TabVpAdapter extends FragmentStatePagerAdapter {
    private Context   context;
    private List<Fragment> mData;
    List<HomeTopModel>     title;

    public TabVpAdapter(Context context, FragmentManager fm, List<Fragment> data, List<HomeTopModel> title) {
        super(fm);
        this.context = context;
        this.mData = data;
        this.title = title;
    }

    @Override
    public Fragment getItem(int position) {
        return this.mData.get(position);
    }

    @Override
    public int getCount() {
        return this.mData.size();
    }

    public View getCustomView(int position) {
        // Inflated with no parent, so each call returns a new detached view that the caller
        // attaches to a tab.
        View view = LayoutInflater.from(this.context).inflate(R.layout.fragment_home_content_header1_item, null);
        ImageView imgView = view.findViewById(R.id.iv_img);
        String categoryName = "";
        TextView textView = view.findViewById(R.id.tv_title);
        imgView.setImageDrawable(ContextCompat.getDrawable(this.context, this.title.get(position).getImgRes()));

        // The category name is used only in English. With English on and category_name empty, the
        // plain title is still shown, and in any other language the title is always used.
        if (LangUtils.isEng()) {
            categoryName = title.get(position).getCategory_name();
        }

        textView.setText(!TextUtils.isEmpty(categoryName) ? categoryName : title.get(position).getTitle());
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }
}
