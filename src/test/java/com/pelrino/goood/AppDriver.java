package com.pelrino.goood;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import android.view.ViewRootImpl;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import site.SiteServer;

/**
 * Runs the app as a user does: the site server on this machine, the manifest's launcher, and the
 * activities that each screen starts.
 */
public final class AppDriver {

    private static SiteServer server;

    /**
     * The site server of this Robolectric sandbox (each graphics mode has its own, with its own
     * copy of this class), answering every request again; the app's URLs are pointed at it on
     * each call.
     */
    public static synchronized SiteServer server() throws IOException {
        if (server == null) {
            server = new SiteServer();
        }
        server.failing.clear();
        System.setProperty("app.base.url", server.url());
        System.setProperty("app.search.url", server.url() + "1/indexes/*/queries");
        return server;
    }

    /**
     * Removes the windows that the test opened. Robolectric clears the test's canvases after it,
     * and a late answer to a window left open would draw that window in the next test.
     */
    public static void closeWindows() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (View window : new ArrayList<>(windows.getWindowViews())) {
            windows.removeView(window, true);
        }
    }

    /** Starts the activity that the manifest names as the launcher. */
    public static Activity launch() throws Exception {
        server();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        return start(launcher.activityInfo.name, main);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Taps the view and lets the main looper run, which also re-enables ButterKnife's click
     * debouncing: its flag is static, and a later test would find it still off.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With requests to path failing, pulls the list's refresh and then scrolls to its end for
     * more, waiting until each spinner ends; then lets the requests through again.
     */
    public static void failRefreshAndLoadMore(String path, SmartRefreshLayout refresh, RecyclerView list) throws Exception {
        server.failing.add(path);
        refresh.autoRefresh();
        idleUntil(() -> !refresh.isRefreshing());
        list.scrollBy(0, 100000);
        if (!refresh.isLoading()) {
            throw new AssertionError("no load-more started");
        }
        idleUntil(() -> !refresh.isLoading());
        server.failing.clear();
    }

    /** Scrolls the list back a little and to its end again, which asks for the next page. */
    public static void loadMore(RecyclerView list) {
        list.scrollBy(0, -10);
        list.scrollBy(0, 100000);
    }

    /**
     * Turns the pager (home_vp) of a tab fragment to position and gives the page fragment shown
     * there.
     */
    public static Fragment page(Fragment host, int position) throws InterruptedException {
        ((ViewPager) host.getView().findViewById(R.id.home_vp)).setCurrentItem(position);
        idleUntil(() -> true);
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment.isResumed() && fragment.getUserVisibleHint()) {
                return fragment;
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** The activity that the running screens started last, set up, or null when none was. */
    public static Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        return start(intent.getComponent().getClassName(), intent);
    }

    /**
     * Creates, resumes and shows the activity. Robolectric does not tell the window that the app
     * is visible, as the window manager does, and Fresco loads no picture into a hidden window.
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ((ViewRootImpl) activity.getWindow().getDecorView().getParent()).dispatchAppVisibility(true);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Activity start(String name, Intent intent) throws ClassNotFoundException {
        return start(Class.forName(name).asSubclass(Activity.class), intent);
    }
}
