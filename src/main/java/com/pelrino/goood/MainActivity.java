/*
 * Shows one of four tab fragments in a single container, creating each the first time its tab is
 * picked and afterwards only hiding and showing it, so a fragment keeps its state while another
 * tab is on screen. The fragments array and current are the state that selectTab keeps in step
 * with the tab colours; an EventMsg of type CHANGE_TAB posted elsewhere switches to Album.
 */
package com.pelrino.goood;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelrino.goood.common.EventMsg;
import com.pelrino.goood.module.base.BaseActivity;
import com.pelrino.goood.module.fragment.AlbumFragment;
import com.pelrino.goood.module.fragment.HomeFragment;
import com.pelrino.goood.module.fragment.ServiceFragment;
import com.pelrino.goood.module.fragment.UserFragment;
import com.pelrino.goood.utils.LangUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen: the bottom bar Home / Album / Service / Me, each showing its fragment.
 */
public class MainActivity extends BaseActivity {

    public static final int TAB_HOME = 0;
    public static final int TAB_ALBUM = 1;
    public static final int TAB_SERVICE = 2;

    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    /**
     * -1 until the first selectTab, so that call has nothing to hide.
     */
    private int current = -1;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // In tab-bar order; the bar needs at least four children or setText fails on a null child.
        String[] titles = {LangUtils.str("Home", "首页"), LangUtils.str("Album", "专辑"),
                LangUtils.str("Service", "服务"), LangUtils.str("Me", "我的")};
        ViewGroup bar = findViewById(R.id.ll_tabs);
        tabs = new TextView[titles.length];
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            tabs[i] = (TextView) bar.getChildAt(i);
            tabs[i].setText(titles[i]);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
        }
        EventBus.getDefault().register(this);
        selectTab(TAB_HOME);
    }

    @Override
    public void getData() {

    }

    /**
     * Index 3, which has no constant, falls to the default and gets the user fragment.
     */
    private Fragment createFragment(int position) {
        switch (position) {
            case TAB_HOME:
                return HomeFragment.getInstance();
            case TAB_ALBUM:
                return AlbumFragment.getInstance();
            case TAB_SERVICE:
                return ServiceFragment.getInstance();
            default:
                return UserFragment.getInstance();
        }
    }

    /**
     * Re-selecting the shown tab does nothing. Example: Home shown, tap Album: Home is hidden and
     * greyed, fragments[1] is null so an AlbumFragment is created and added, Album turns active
     * and current becomes 1; tapping Home later only hides Album and shows the kept Home.
     */
    public void selectTab(int position) {
        if (position == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            tabs[current].setTextColor(ContextCompat.getColor(this, R.color.bottom_inactive_color));
        }
        if (fragments[position] == null) {
            fragments[position] = createFragment(position);
            transaction.add(R.id.fl_content, fragments[position]);
        } else {
            transaction.show(fragments[position]);
        }
        // Allows the switch even after the state is saved, for example when an event arrives while
        // the activity is in the background.
        transaction.commitAllowingStateLoss();
        tabs[position].setTextColor(ContextCompat.getColor(this, R.color.bottom_active_color));
        current = position;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        if (msg.getType() == EventMsg.CHANGE_TAB) {
            selectTab(TAB_ALBUM);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
