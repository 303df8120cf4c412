/*
 * Exercises the main activity's album tab under Robolectric against a site server and compares
 * what the tab shows with the server's own JSON data. setUp starts a fresh MainActivity for each
 * test and tearDown closes its windows. openAlbumTab switches to the album tab and returns the
 * fragment only once its tab strip is filled. Expected ids come from posts, which reads
 * server.data, and shown ids come from articles, which reads the feed adapter, so each assertion
 * compares what the server holds with what the list renders.
 */
package com.pelrino.goood.module.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrino.goood.AppDriver;
import com.pelrino.goood.MainActivity;
import com.pelrino.goood.R;
import com.pelrino.goood.module.adapter.HomeAdapter;
import com.pelrino.goood.module.bean.HomeAdapterBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * Its data JSON is both the source of expected values and what the app is served, so a test
     * that edits it restores it in a finally block.
     */
    private SiteServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        main = AppDriver.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @After
    public void tearDown() {
        AppDriver.closeWindows();
    }

    private AlbumFragment openAlbumTab() throws Exception {
        // The bottom bar's children are indexed by the MainActivity tab constants, so clicking
        // child TAB_ALBUM switches tabs.
        AppDriver.click(((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(MainActivity.TAB_ALBUM));
        AlbumFragment album = album();
        // The strip is filled from the server's album list, so a tab count above zero means that
        // list has arrived.
        AppDriver.idleUntil(() -> ((TabLayout) album.getView().findViewById(R.id.home_tab)).getTabCount() > 0);
        return album;
    }

    /**
     * Returns null while no AlbumFragment has been added; the banner test below relies on that
     * when it checks the result.
     */
    private AlbumFragment album() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AlbumFragment) {
                return (AlbumFragment) fragment;
            }
        }
        return null;
    }

    /** The server's posts in the album or one of its child categories, newest first. */
    private List<Integer> posts(int album) {
        // Only the album and its direct children are collected; a category whose parent is a child
        // is not included.
        Set<Integer> categories = new HashSet<>();
        categories.add(album);
        for (JsonElement element : server.data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (category.has("parent") && category.get("parent").getAsInt() == album) {
                categories.add(category.get("id").getAsInt());
            }
        }
        List<Integer> ids = new ArrayList<>();
        // Posts keep their order in the server's posts array; the break adds a post once, even
        // when it is in both the album and a child.
        for (JsonElement element : server.data.getAsJsonArray("posts")) {
            for (JsonElement category : element.getAsJsonObject().getAsJsonArray("categories")) {
                if (categories.contains(category.getAsInt())) {
                    ids.add(element.getAsJsonObject().get("id").getAsInt());
                    break;
                }
            }
        }
        return ids;
    }

    private static List<Integer> articles(Fragment feed) {
        List<Integer> ids = new ArrayList<>();
        for (HomeAdapterBean row : ((HomeAdapter) ((RecyclerView) feed.getView().findViewById(R.id.rv_home)).getAdapter()).getData()) {
            // Only type 0 rows carry post ids, so other row types are skipped to line the result
            // up with posts().
            if (row.getType() == 0) {
                ids.add(row.getID());
            }
        }
        return ids;
    }

    @Test
    public void eachAlbumTabShowsThePostsOfTheAlbumAndItsChildrenAndLoadsMore() throws Exception {
        JsonObject first = null;
        // The conditional keeps the first category that has an "album" key and never overwrites
        // it; if none has one, first stays null and the next line throws.
        for (JsonElement category : server.data.getAsJsonArray("categories")) {
            first = first == null && category.getAsJsonObject().has("album") ? category.getAsJsonObject() : first;
        }
        String name = first.get("name").getAsString();
        // The album is renamed before the tab loads so the title check below proves the name is
        // read from the server; the finally restores it even when opening fails.
        first.addProperty("name", "专辑精选");
        AlbumFragment album;
        try {
            album = openAlbumTab();
        } finally {
            first.addProperty("name", name);
        }
        TabLayout tabs = album.getView().findViewById(R.id.home_tab);
        assertEquals(12, tabs.getTabCount());
        assertEquals("the server's album list names the tabs", "专辑精选",
                ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_album_title)).getText().toString());

        // A load brings six posts: first posts(861945).subList(0, 6), then a long scroll triggers
        // load more and the list must equal subList(0, 12), the next six appended in order.
        Fragment series = AppDriver.page(album, 0);
        AppDriver.idleUntil(() -> !articles(series).isEmpty());
        assertEquals(posts(861945).subList(0, 6), articles(series));
        ((RecyclerView) series.getView().findViewById(R.id.rv_home)).scrollBy(0, 100000);
        AppDriver.idleUntil(() -> articles(series).size() > 6);
        assertEquals(posts(861945).subList(0, 12), articles(series));

        Fragment interview = AppDriver.page(album, 1);
        AppDriver.idleUntil(() -> !articles(interview).isEmpty());
        // The whole list is compared with no load more, so this album's posts must all fit in the
        // first load.
        assertEquals(posts(861960), articles(interview));
    }

    @Test
    public void aFailedLoadMoreOrRefreshEndsItsSpinnerAndLoadMoreAsksForTheSamePage() throws Exception {
        Fragment series = AppDriver.page(openAlbumTab(), 0);
        AppDriver.idleUntil(() -> !articles(series).isEmpty());
        RecyclerView list = series.getView().findViewById(R.id.rv_home);
        SmartRefreshLayout refresh = series.getView().findViewById(R.id.refreshLayout);
        // With the feed's request path failing, the scroll starts a load more that must fail and
        // then stop its spinner.
        server.failing.add("/wp-json/wp/v2/jobs");
        list.scrollBy(0, 100000);
        assertTrue(refresh.isLoading());
        AppDriver.idleUntil(() -> !refresh.isLoading());
        server.failing.clear();
        // After the failure clears, one load more must fetch the page that failed and not skip it,
        // so the list is exactly the first 12 posts.
        AppDriver.loadMore(list);
        AppDriver.idleUntil(() -> articles(series).size() > 6);
        assertEquals(posts(861945).subList(0, 12), articles(series));

        // A refresh against the failing path must also end its spinner for the test to finish.
        server.failing.add("/wp-json/wp/v2/jobs");
        refresh.autoRefresh();
        list.scrollBy(0, -500);
        AppDriver.idleUntil(() -> !refresh.isRefreshing());
    }

    @Test
    public void theMoreDialogJumpsToTheChosenAlbum() throws Exception {
        AlbumFragment album = openAlbumTab();
        AppDriver.click(album.getView().findViewById(R.id.iv_album_more));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView albums = dialog.findViewById(R.id.rv_keyword);
        // Row 3 is laid out only after the dialog's list loads; picking it must move the pager to
        // the same index 3 and dismiss the dialog.
        AppDriver.idleUntil(() -> albums.findViewHolderForAdapterPosition(3) != null);
        AppDriver.click(albums.findViewHolderForAdapterPosition(3).itemView);
        assertEquals(3, ((ViewPager) album.getView().findViewById(R.id.home_vp)).getCurrentItem());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void theHomeBannersMoreAlbumsButtonOpensTheAlbumTab() throws Exception {
        // The test waits for any view with this id in the activity and expects its click to leave
        // a visible AlbumFragment.
        AppDriver.idleUntil(() -> main.findViewById(R.id.iv_album_more) != null);
        View more = main.findViewById(R.id.iv_album_more);
        AppDriver.click(more);
        AlbumFragment album = album();
        assertTrue(album != null && album.isVisible());
    }
}
