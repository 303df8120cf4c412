/*
 * Feeds a fixed list of fragments to a ViewPager and builds a custom tab view for each page from a
 * parallel list of titles.
 */
package com.pelrino.goood.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelrino.goood.R;

import java.util.List;

public class AlbumTabVpAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<Fragment> mData;
    /**
     * Indexed in step with mData; getCustomView needs a title at every position it is asked for.
     */
    List<String> title;

    public AlbumTabVpAdapter(Context context, FragmentManager fm, List<Fragment> data, List<String> title) {
        super(fm);
        this.context = context;
        this.mData = data;
        this.title = title;
    }

    @Override
    public Fragment getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }


    public View getCustomView(int position) {
        // Inflated with no parent, so the root's layout parameters from XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_album_header_item, null);
        TextView textView = view.findViewById(R.id.tv_album_title);
        textView.setText(title.get(position));
        return view;
    }

    /**
     * Left empty, so the base class does not detach a page's fragment when that page leaves the
     * pager's kept range; each fragment stays attached once created.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
