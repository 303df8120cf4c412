/*
 * Checks the launch path: the splash asks the site server for its advert and picture, starts
 * nothing until the clock passes two seconds, then finishes and starts the main screen with its
 * four tab labels. Without adverts it starts the main screen with no clock advance, and a
 * CHANGE_TAB event highlights the second tab.
 */
package com.pelrino.goood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonArray;
import com.pelrino.goood.common.EventMsg;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        AppDriver.closeWindows();
    }

    @Test
    public void launcherShowsTheAdvertThenTheMainScreenWithItsFourTabs() throws Exception {
        SiteServer server = AppDriver.server();
        // The request log belongs to the sandbox's shared server, so it is cleared to see only
        // this launch's requests.
        server.requests.clear();
        Activity splash = AppDriver.launch();
        assertTrue(splash instanceof SplashActivity);
        AppDriver.idleUntil(() -> server.requests.contains("/api/app-advert.php"));
        AppDriver.idleUntil(() -> server.requests.contains("/img/advert.png"));
        // next returns null while the splash has started nothing.
        assertNull("the advert stays on screen a while", AppDriver.next());

        // Advancing the looper clock two seconds lets the splash's delayed hand-over run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity main = AppDriver.next();
        assertTrue(main instanceof MainActivity);
        assertTrue(splash.isFinishing());
        ViewGroup tabs = main.findViewById(R.id.ll_tabs);
        String[] titles = {"首页", "专辑", "服务", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void withNoAdvertTheSplashGoesStraightOn() throws Exception {
        SiteServer server = AppDriver.server();
        // The server lives for the whole sandbox, so the adverts are swapped for an empty array
        // and put back in finally even when the test fails.
        JsonArray adverts = server.data.remove("adverts").getAsJsonArray();
        server.data.add("adverts", new JsonArray());
        try {
            AppDriver.launch();
            AppDriver.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertTrue(AppDriver.next() instanceof MainActivity);
        } finally {
            server.data.add("adverts", adverts);
        }
    }

    @Test
    public void changeTabEventOpensTheAlbumTab() throws Exception {
        AppDriver.server();
        // Started directly with a null intent, skipping the splash.
        MainActivity main = AppDriver.start(MainActivity.class, null);
        EventBus.getDefault().post(new EventMsg(EventMsg.CHANGE_TAB));
        ViewGroup tabs = main.findViewById(R.id.ll_tabs);
        int active = ContextCompat.getColor(main, R.color.bottom_active_color);
        // Tab 1 must carry the active colour and tab 0 must not; the assertions follow the post
        // with no idling.
        assertEquals(active, ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
        assertTrue(active != ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
    }
}
