/*
 * Shows a list of advertisements as a swipeable ViewPager banner with a row of indicator dots
 * below it. Binding stores the page count, installs a fresh BannerViewPagerAdapter and draws the
 * dots with the first one selected. After that, the page-change listener set in the holder's
 * constructor redraws the dots whenever the user lands on another page. Taps on a page's image go
 * to the ItemClick callback with that page's advertisement.
 */
package com.pelrino.goood.module.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrino.goood.R;
import com.pelrino.goood.module.bean.HomeResultBean;
import com.pelrino.goood.utils.LangUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class HomeBannerViewBinder extends ItemViewBinder<HomeBanner, HomeBannerViewBinder.ViewHolder> {

    private final ItemClick<HomeResultBean.DataBean.HomeAdvertisemenBean> itemClick;

    public HomeBannerViewBinder(ItemClick<HomeResultBean.DataBean.HomeAdvertisemenBean> itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_home_banner, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, HomeBanner homeAdvertisemenBeans) {
        viewHolder.setData(homeAdvertisemenBeans, itemClick);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Number of dots to draw; setData sets it before its first setupPoint call, so it matches
         * the adapter's page count.
         */
        private int count = 0;
        private final ViewPager viewPager;
        private final LinearLayout llPoints;

        ViewHolder(View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.viewPager);
            llPoints = itemView.findViewById(R.id.llPoints);
            // Registered once per holder rather than once per bind, so rebinding a recycled holder
            // does not stack listeners.
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    setupPoint(position);
                }
            });
        }

        public void setData(HomeBanner homeAdvertisemenBeans, ItemClick<HomeResultBean.DataBean.HomeAdvertisemenBean> itemClick) {
            // count is updated before setupPoint below reads it; an empty list leaves no pages and
            // no dots.
            this.count = homeAdvertisemenBeans.data.size();
            viewPager.setAdapter(new BannerViewPagerAdapter(homeAdvertisemenBeans.data, itemClick));
            setupPoint(0);
        }

        /**
         * Rebuilds every dot from scratch on each call: for count 3 and position 1 it adds three
         * 6dp dots, only the middle one selected, each after the first spaced by a 10dp start
         * margin.
         */
        private void setupPoint(int motionPosition) {
            llPoints.removeAllViews();
            for (int i = 0; i < this.count; i++) {
                View view = new View(this.itemView.getContext());
                view.setBackgroundResource(R.drawable.v_point);
                view.setSelected(i == motionPosition);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(this.itemView.getContext(), 6), QMUIDisplayHelper.dp2px(this.itemView.getContext(), 6));
                // The first dot gets no margin, so the row starts flush with its container.
                if (i != 0) {
                    layoutParams.setMarginStart(QMUIDisplayHelper.dp2px(this.itemView.getContext(), 10));
                }
                llPoints.addView(view, layoutParams);
            }
        }
    }

    /**
     * viewPager的适配器
     */
    static class BannerViewPagerAdapter extends PagerAdapter {

        private final List<HomeResultBean.DataBean.HomeAdvertisemenBean> data;
        private final ItemClick<HomeResultBean.DataBean.HomeAdvertisemenBean> itemClick;

        BannerViewPagerAdapter(List<HomeResultBean.DataBean.HomeAdvertisemenBean> data, ItemClick<HomeResultBean.DataBean.HomeAdvertisemenBean> itemClick) {
            this.data = data;
            this.itemClick = itemClick;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View inflate = View.inflate(container.getContext(), R.layout.fragment_home_content_header2_item, null);
            SimpleDraweeView ivBanner = inflate.findViewById(R.id.iv_banner);
            // The lambda captures this page's position, so a tap reports the advertisement the
            // page was built for.
            ivBanner.setOnClickListener(view -> {
                itemClick.itemClick(data.get(position));
            });
            TextView tvBannerTip = inflate.findViewById(R.id.tv_banner_tip);
            ivBanner.setImageURI(data.get(position).getAd_image());
            // The caption uses the English ad name when LangUtils reports English, and the default
            // ad name otherwise.
            if (LangUtils.isEng()) {
                tvBannerTip.setText(data.get(position).getAd_name_en());
            } else {
                tvBannerTip.setText(data.get(position).getAd_name());
            }
            // The view must be added to the container here and returned as the page's key;
            // isViewFromObject matches it by identity and destroyItem removes it again.
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
