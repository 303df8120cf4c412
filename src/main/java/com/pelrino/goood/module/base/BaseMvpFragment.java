/*
 * Base for fragments paired with a presenter. onCreate applies the in-app locale, and onCreateView
 * only inflates getLayout. onViewCreated then binds ButterKnife, passes the presenter field to
 * setPresenter, and calls initView and initData. onDestroy detaches the presenter when the field
 * is set, and onDestroyView unbinds the views.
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
import com.pelrino.goood.mvp.base.IBaseView;
import com.pelrino.goood.utils.LangUtils;

import java.util.Locale;

public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements IBaseView<P> {
    protected String TAG = getClass().getSimpleName();
    Unbinder unbinder;
    /**
     * Read by onViewCreated and onDestroy. This class never assigns it, so it holds a value only
     * if a subclass stores one.
     */
    protected P presenter;
    private View parentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        switchLanguage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here rather than in onCreateView, so bound fields are set before
        // setPresenter and initView run.
        unbinder = ButterKnife.bind(this, view);
        // setPresenter runs after binding and before initView, so initView and initData can use
        // whatever presenter the subclass sets up there.
        setPresenter(presenter);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers subclasses that never store a presenter in this field.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. bind in onViewCreated must have run first.
        unbinder.unbind();
    }

    public abstract void initData();

    public abstract void initView();

    public abstract int getLayout();

    /**
     * Same locale switch as BaseFragment: English when LangUtils.isEng is true, otherwise
     * Locale.CHINA, using the setter the running API level supports, then written back to the
     * shared Resources.
     */
    private void switchLanguage() {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (LangUtils.isEng()) {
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
