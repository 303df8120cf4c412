/*
 * Builds the home screen's tabbed pager from the category list the presenter returns. initData
 * requests the categories, and homeTopResult makes one child fragment and one icon tab per
 * category, then keeps the icon and title selection state in step with the pager. A category whose
 * title equals the literal in the check gets a MaterialFragment; the first tab otherwise gets a
 * HomeCategoryFragment with no category and the banner turned on. The search bar opens
 * SearchActivity.
 */
package com.pelrino.goood.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pelrino.goood.R;
import com.pelrino.goood.module.activity.SearchActivity;
import com.pelrino.goood.module.adapter.TabVpAdapter;
import com.pelrino.goood.module.base.BaseMvpFragment;
import com.pelrino.goood.mvp.model.HomeTopModel;
import com.pelrino.goood.mvp.presenter.HomePresenter;
import com.pelrino.goood.mvp.view.IHomeView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements IHomeView {
    @BindView(R.id.home_vp)
    ViewPager homeVp;
    @BindView(R.id.home_tab)
    TabLayout homeTab;
    private HomePresenter homePresenter;
    private TabVpAdapter tabAdapter;
    private List<Fragment> fragmentList;
    /**
     * Same order as fragmentList; each model carries its title and, once homeTopResult runs, its
     * icon for TabVpAdapter.
     */
    private List<HomeTopModel> titles;
    /**
     * One icon per tab position; past the eighth tab the icons repeat from the first. The last
     * icon repeats home_tab_two.
     */
    private int[] imgRess = new int[]{
            R.drawable.home_tab_one,
            R.drawable.home_tab_two,
            R.drawable.home_tab_three,
            R.drawable.home_tab_four,
            R.drawable.home_tab_five,
            R.drawable.home_tab_six,
            R.drawable.home_tab_seven,
            R.drawable.home_tab_two,
    };

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The tabs are only built when this request answers through homeTopResult; until then the
        // pager has no adapter.
        homePresenter.homeTopCategory();
    }

    @Override
    public void setPresenter(HomePresenter presenter) {
        // A presenter is created and attached to this view only when the argument is null; a
        // non-null argument is not stored.
        if (presenter == null) {
            homePresenter = new HomePresenter();
            homePresenter.attachView(this);
        }
    }

    @Override
    public void homeTopResult(List<HomeTopModel> list) {
        // Both lists are rebuilt on each result and given to a new adapter, so a repeated result
        // replaces the tabs rather than adding to them.
        titles = new ArrayList<HomeTopModel>();
        fragmentList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HomeTopModel bean = list.get(i);
            // The modulo wraps the index into the icon array; for example tab 9 gives 9 % 8 = 1,
            // the second icon.
            bean.setImgRes(imgRess[i % imgRess.length]);
            titles.add(bean);
            Log.d(TAG, "homeTopResult() called with: bean.title = [" + bean.getTitle() + "]");
            // getTitle must not be null here, since equals is called on it.
            if (bean.getTitle().equals("材料")) {
                fragmentList.add(new MaterialFragment());
            } else {

                HomeCategoryFragment categoryFragment = HomeCategoryFragment.newInstance();
                Bundle bundle = new Bundle();
                String category = null;
                boolean loadBanner = false;
                // Only position 0 gets a null category with the banner on; every other category
                // passes its tag id and no banner.
                if (i == 0) {
                    category = null;
                    loadBanner = true;
                } else {
                    category = bean.getTagId();
                    loadBanner = false;
                }
                bundle.putString(HomeCategoryFragment.CATEGORY_NAME, category);
                bundle.putBoolean(HomeCategoryFragment.LOAD_BANNER, loadBanner);
                categoryFragment.setArguments(bundle);
                fragmentList.add(categoryFragment);
            }
        }
        // setupWithViewPager rebuilds the tabs from the adapter, so custom views can only be set
        // after it, as the loop below does.
        tabAdapter = new TabVpAdapter(getActivity(), getChildFragmentManager(), fragmentList, titles);
        homeVp.setAdapter(tabAdapter);
        homeTab.setupWithViewPager(homeVp);
        for (int i = 0; i < fragmentList.size(); i++) {
            TabLayout.Tab tab = homeTab.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(tabAdapter.getCustomView(i));

                // The first tab is highlighted by hand because the selection listener is added
                // afterwards and does not report the tab already selected.
                if (i == 0) {
                    ImageView iv = tab.getCustomView().findViewById(R.id.iv_img);
                    TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_title);
                    iv.setSelected(true);
                    tvTitle.setSelected(true);
                }
            }
        }

        // Both callbacks call getCustomView on the tab, so each tab needs the custom view set in
        // the loop above.
        homeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ImageView iv = tab.getCustomView().findViewById(R.id.iv_img);
                TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_title);
                iv.setSelected(true);
                tvTitle.setSelected(true);
                // Moves the pager to the tapped tab's position.
                homeVp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ImageView iv = tab.getCustomView().findViewById(R.id.iv_img);
                TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_title);
                iv.setSelected(false);
                tvTitle.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * Errors are ignored here, so a failed category request leaves the pager without tabs.
     */
    @Override
    public void requestError(String error) {

    }

    /**
     * The feed callbacks of IHomeView are not used by this tab host and do nothing.
     */
    @Override
    public void homeTopTypeResult(String result) {

    }

    @Override
    public void loadHomeTopTypeResult(String result) {

    }


    /**
     * Bound to the ll_search view by HomeFragment_ViewBinding.
     */
    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(),SearchActivity.class));
    }

}
