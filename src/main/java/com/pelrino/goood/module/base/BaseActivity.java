/*
 * Base for the app's activities. onCreate applies the in-app language before super.onCreate,
 * registers the activity with AppManager, sets the layout from getLayout, tints the status bar
 * white, binds ButterKnife views, then calls initView and getData in that order. onResume applies
 * the language again each time the activity returns to the front.
 */
package com.pelrino.goood.module.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.pelrino.goood.R;
import com.pelrino.goood.utils.AppManager;
import com.jaeger.library.StatusBarUtil;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate and setContentView, so the layout is inflated under the
        // chosen locale.
        SwitchLanguage.switchLanguage(this);
        super.onCreate(savedInstanceState);
        /** 将Activity添加到AcitivityManager中*/
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayout());
        StatusBarUtil.setColor(this,
                ContextCompat.getColor(this, R.color.white), 50);
        ButterKnife.bind(this);
        // ButterKnife.bind has already run, so subclasses can use their bound views in initView
        // and getData.
        initView();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SwitchLanguage.switchLanguage(this);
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


}
