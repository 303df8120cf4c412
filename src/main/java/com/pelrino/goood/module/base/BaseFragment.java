/*
 * Base for fragments. It sets the app's resource locale when the fragment is created, inflates the
 * layout from getLayout, binds its views with ButterKnife, then calls initView and getData in that
 * order. The Unbinder kept in unbinder is released in onDestroyView, so bound views are valid only
 * between onViewCreated and onDestroyView. The type parameter H only bounds a presenter type; no
 * member of this class uses it.
 */
package com.pelrino.goood.module.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelrino.goood.mvp.base.BasePresenter;
import com.pelrino.goood.mvp.view.IHomeView;
import com.pelrino.goood.utils.LangUtils;

import java.util.Locale;

public abstract class BaseFragment<H extends BasePresenter<IHomeView>> extends Fragment {
    protected String TAG = getClass().getSimpleName();
    /**
     * Assigned by the bind calls in onCreateView and onViewCreated; onDestroyView calls unbind on
     * it, so a view must have been created before the view is destroyed.
     */
    Unbinder unbinder ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        switchLanguage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // initView runs after the views are bound and before getData, so data loading can rely on
        // views and listeners set up there.
        initView();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, so the fragment holds no references to the
        // destroyed view hierarchy.
        unbinder.unbind();
    }

    /**
     * 视图初始化
     */
    public abstract void initView();

    /**
     * 获取数据
     */
    public abstract void getData();

    /**
     * 所要加载的布局文件
     *
     * @return 布局文件id
     */
    public abstract int getLayout();


    /**
     * 切换应用内中英文
     *
     */
    private void switchLanguage() {
        // Edits the Configuration of the shared Resources in place and pushes it back with
        // updateConfiguration, so the change is not limited to this fragment. English is used when
        // LangUtils.isEng returns true; in every other case Locale.CHINA is used.
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (LangUtils.isEng()) {
            // The API level picks the setter: setLocales with a LocaleList from Android N,
            // setLocale from Jelly Bean MR1, and direct assignment to the public locale field on
            // older versions.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                configuration.setLocales(new LocaleList(Locale.ENGLISH));
            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                configuration.setLocale(Locale.ENGLISH);
            }else {
                configuration.locale=Locale.ENGLISH;
            }
            resources.updateConfiguration(configuration, displayMetrics);
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                configuration.setLocales(new LocaleList(Locale.CHINA));
            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                configuration.setLocale(Locale.CHINA);
            }else {
                configuration.locale=Locale.CHINA;
            }
            resources.updateConfiguration(configuration, displayMetrics);
        }
    }


}
