/*
 * Shows album categories as swipeable tabs. initData asks the presenter for category ids, and
 * albumCategoriesIds then builds one AlbumContentFragment per category, a ViewPager adapter and a
 * TabLayout with custom tab views. Titles and pages are kept in two lists filled in the same
 * order, so a list index is both a tab index and a page index, and the keyword dialog relies on
 * this when it jumps to a page. The more button opens that dialog only after the titles exist, and
 * the search row opens SearchActivity. albumPresenter must be set through setPresenter before
 * initData runs.
 */
package com.pelrino.goood.module.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pelrino.goood.R;
import com.pelrino.goood.module.activity.SearchActivity;
import com.pelrino.goood.module.adapter.AlbumMoreAdapter;
import com.pelrino.goood.module.adapter.AlbumTabVpAdapter;
import com.pelrino.goood.module.base.BaseMvpFragment;
import com.pelrino.goood.mvp.model.AlbumBookModel;
import com.pelrino.goood.mvp.model.AlbumJobParamModel;
import com.pelrino.goood.mvp.presenter.AlbumPresenter;
import com.pelrino.goood.mvp.view.IAlbumView;
import com.pelrino.goood.utils.ImageUtils;
import com.pelrino.goood.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑主页面的Fragment
 */
public class AlbumFragment extends BaseMvpFragment<AlbumPresenter> implements IAlbumView {
    @BindView(R.id.home_vp)
    ViewPager homeVp;//vp

    @BindView(R.id.home_tab)
    TabLayout homeTab;//tab

    @BindView(R.id.iv_album_more)
    RelativeLayout llAlbumMore;

    /**
     * Category titles in tab order. They stay null until albumCategoriesIds runs, so the more
     * button does nothing before then.
     */
    private List<String> titles;//保存标题
    /**
     * One AlbumContentFragment per category, with the same order and size as titles.
     */
    private List<Fragment> fragmentList;
    private AlbumTabVpAdapter tabAdapter;
    /**
     * Set only in setPresenter, and used by initData.
     */
    private AlbumPresenter albumPresenter;

    public static AlbumFragment getInstance() {
        return new AlbumFragment();
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_album;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        albumPresenter.getAlbumId();
    }

    private AlbumMoreAdapter dialogAdapter;

    /**
     * Replaced on each showKeywordDialog call, and the listeners below dismiss whichever dialog is
     * current.
     */
    private Dialog dialog;

    /**
     * Builds a fresh dialog listing the given keywords. Tapping a row switches the ViewPager to
     * the same index, so the keywords must be in page order, as titles is.
     */
    private void showKeywordDialog(List<String> keywords) {
        dialog = new Dialog(getActivity(), R.style.SquareEntranceDialogStyle);
        // The null check in the dismiss listener allows this bitmap to be null. It is kept here
        // only so that it can be recycled, and its memory freed, once the dialog closes.
        Bitmap finalBlurBg = ImageUtils.useRootViewSetBackground(getActivity(), dialog);

        //对话框销毁后将图片清空的监听
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (finalBlurBg != null && !finalBlurBg.isRecycled()) {
                    finalBlurBg.recycle();
                }
            }
        });

        View inflate = View.inflate(getActivity(), R.layout.activity_album_dialog, null);
        RecyclerView recyclerView = inflate.findViewById(R.id.rv_keyword);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dialogAdapter = new AlbumMoreAdapter(keywords);
        recyclerView.setAdapter(dialogAdapter);
        dialog.setContentView(inflate);
        dialog.show();

        dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping the third keyword (position 2) shows page 2, which is the
                // fragment built for the third category.
                homeVp.setCurrentItem(position);
                dialog.dismiss();
            }
        });


        inflate.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check avoids dismissing a dialog that is already closed.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 根据专辑分类生成标签页
     *
     * @param albumJobParams 专辑分类
     */
    @Override
    public void albumCategoriesIds(List<AlbumJobParamModel> albumJobParams) {
        // Both lists are rebuilt from scratch, so a repeat call replaces the previous tabs rather
        // than adding to them.
        fragmentList = new ArrayList<>();
        titles = new ArrayList<>();
        for (int i = 0; i < albumJobParams.size(); i++) {
            AlbumJobParamModel albumJobParamModel = albumJobParams.get(i);
            titles.add(albumJobParamModel.getTitle());
            AlbumContentFragment albumContentFragment = AlbumContentFragment.getInstance();
            Bundle bundle = new Bundle();
            // Every category page is created with its banner turned off.
            bundle.putBoolean(AlbumContentFragment.LOAD_BANNER, false);
            bundle.putString("tag", albumJobParamModel.getIds());//图书id标签
            albumContentFragment.setArguments(bundle);
            fragmentList.add(albumContentFragment);
        }

        tabAdapter = new AlbumTabVpAdapter(getActivity(), getChildFragmentManager(), fragmentList, titles);
        homeVp.setAdapter(tabAdapter);
        // setupWithViewPager recreates the tabs from the adapter, so the custom views must be set
        // after this call.
        homeTab.setupWithViewPager(homeVp);

        int tabCount = fragmentList.size();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = homeTab.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(tabAdapter.getCustomView(i));
                // The first tab is already selected before the listener below is added, so its
                // selected styling is applied here by hand.
                if (i == 0) {
                    //初始化第一个TabItem被选中,getCustomView()：获取加载的xml对象
                    tab.getCustomView().findViewById(R.id.tv_album_title).setSelected(true);
                    ((TextView) tab.getCustomView().findViewById(R.id.tv_album_title)).
                            setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                }
            }
        }
        // The selected tab's title is marked selected and turned white, and the tab being left
        // goes back to black. Selecting a tab also moves the ViewPager to that position.
        homeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tv_album_title).setSelected(true);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_album_title)).
                        setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                homeVp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tv_album_title).setSelected(false);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_album_title)).
                        setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            }

            // Tapping the current tab again does nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void homeTopTypeResult(String result) {
        Gson gson = new Gson();
        AlbumBookModel albumBookInfoModel = gson.fromJson(result, AlbumBookModel.class);
    }


    @Override
    public void setPresenter(AlbumPresenter presenter) {
        // A presenter is built and attached to this view only when null is passed, and initData
        // depends on this branch having set albumPresenter.
        if (presenter == null) {
            albumPresenter = new AlbumPresenter();
            albumPresenter.attachView(this);
        }
    }

    @Override
    public void requestError(String error) {
        ToastUtils.showShort(getActivity(), error);
    }


    @OnClick({R.id.iv_album_more, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_album_more:
                // The dialog opens only once categories have loaded and at least one exists.
                if (titles != null && titles.size() > 0) {
                    showKeywordDialog(titles);
                }
                break;
            case R.id.ll_search:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
        }
    }
}
