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

    public TabVpAdapter(Context context, FragmentManager fm, List<Fragment> list, List<HomeTopModel> list2) {
        super(fm);
        this.context = context;
        this.mData = list;
        this.title = list2;
    }

    @Override
    public Fragment getItem(int i) {
        return this.mData.get(i);
    }

    @Override
    public int getCount() {
        return this.mData.size();
    }

    public View getCustomView(int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.fragment_home_content_header1_item, (ViewGroup) null);
        ImageView imgView = (ImageView) inflate.findViewById(R.id.iv_img);
        String tags = "";
        TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
        imgView.setImageDrawable(ContextCompat.getDrawable(this.context, this.title.get(i).getImgRes()));

        if (LangUtils.isEng()) {
            tags = title.get(i).getCategory_name();
        }

        textView.setText(!TextUtils.isEmpty(tags) ? tags : title.get(i).getTitle());
        return inflate;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup viewGroup, int i, @NonNull Object obj) {
        super.destroyItem(viewGroup, i, obj);
    }
}
