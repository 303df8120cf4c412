/*
 * Checks the home tab under Robolectric against the site server's JSON data. It covers the tab
 * titles, the first feed's row mix, banner and image loading, a category feed, opening an article,
 * failed load recovery and the materials page. setUp starts MainActivity and waits for the home
 * tab strip. page() reaches a feed fragment through the fragment manager, posts() builds expected
 * ids from server.data, and rows/articles read the feed's adapter data.
 */
package com.pelrino.goood.module.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrino.goood.AppDriver;
import com.pelrino.goood.MainActivity;
import com.pelrino.goood.R;
import com.pelrino.goood.module.activity.ArticleActivity;
import com.pelrino.goood.module.adapter.HomeAdapter;
import com.pelrino.goood.module.adapter.MaterialAdapter;
import com.pelrino.goood.module.bean.HomeAdapterBean;
import com.pelrino.goood.mvp.model.MaterialModdel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;
import site.SiteServer;

/** Native graphics: Fresco decodes into a reused bitmap, which only the native BitmapFactory fills. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    private SiteServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        main = AppDriver.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppDriver.idleUntil(() -> ((TabLayout) main.findViewById(R.id.home_tab)).getTabCount() > 0);
    }

    @After
    public void tearDown() {
        AppDriver.closeWindows();
    }

    /** The fragment shown on the Home tab's page at position. */
    private Fragment page(int position) throws Exception {
        // The home fragment is taken to be the first fragment in the manager's list;
        // AppDriver.page picks its pager page at position.
        return AppDriver.page(main.getSupportFragmentManager().getFragments().get(0), position);
    }

    /** The server's posts in the category (any when null), newest first. */
    private List<Integer> posts(Integer category) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray("posts")) {
            JsonObject post = element.getAsJsonObject();
            // A null category makes in true from the start so every post counts; otherwise |=
            // turns it true on any matching id. For example, category 11 and categories [3, 11]
            // give false, then true.
            boolean in = category == null;
            for (JsonElement id : post.getAsJsonArray("categories")) {
                in |= category != null && id.getAsInt() == category;
            }
            if (in) {
                ids.add(post.get("id").getAsInt());
            }
        }
        return ids;
    }

    /**
     * The adapter's data list holds every row type; callers filter it with articles().
     */
    private static List<HomeAdapterBean> rows(Fragment feed) {
        return ((HomeAdapter) ((RecyclerView) feed.getView().findViewById(R.id.rv_home)).getAdapter()).getData();
    }

    private static List<Integer> articles(List<HomeAdapterBean> rows) {
        List<Integer> ids = new ArrayList<>();
        for (HomeAdapterBean row : rows) {
            if (row.getType() == 0) {
                ids.add(row.getID());
            }
        }
        return ids;
    }

    @Test
    public void theHomeTabShowsTheServersCategoriesAsTabsEvenPastItsEightIcons() throws Exception {
        JsonArray serverTabs = server.data.getAsJsonArray("home_tabs");
        int given = serverTabs.size();
        // Pads the server's tabs to nine by deep-copying entry 1, one more than the eight icons.
        // For example, 5 given tabs get 4 copies, and the finally removes index 5 until the size
        // is back to 5.
        while (serverTabs.size() < 9) {
            serverTabs.add(serverTabs.get(1).deepCopy());
        }
        try {
            // A second MainActivity is started because the one from setUp has already read the
            // unpadded list.
            MainActivity more = AppDriver.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            TabLayout tabs = more.findViewById(R.id.home_tab);
            AppDriver.idleUntil(() -> tabs.getTabCount() > 0);
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                shown.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_title)).getText().toString());
            }
            List<String> expected = new ArrayList<>();
            for (JsonElement tab : serverTabs) {
                expected.add(tab.getAsJsonObject().get("title").getAsString());
            }
            // Titles must match in server order, the duplicated copies included.
            assertEquals(expected, shown);
        } finally {
            while (serverTabs.size() > given) {
                serverTabs.remove(given);
            }
        }
    }

    @Test
    public void aFailedRefreshOrLoadMoreEndsItsSpinnerAndTheNextLoadMoreAsksForTheSamePage() throws Exception {
        Fragment feed = page(1);
        AppDriver.idleUntil(() -> !rows(feed).isEmpty());
        SmartRefreshLayout refresh = feed.getView().findViewById(R.id.refreshLayout);
        RecyclerView list = feed.getView().findViewById(R.id.rv_home);
        // Both a refresh and a load more on the posts path fail here; afterwards one load more
        // must ask for the page that failed.
        AppDriver.failRefreshAndLoadMore("/wp-json/wp/v2/posts", refresh, list);
        AppDriver.loadMore(list);
        AppDriver.idleUntil(() -> articles(rows(feed)).size() > 6);
        // The comparison is with every post of category 11, so nothing of that category may be
        // missing or repeated after the second page.
        assertEquals(posts(11), articles(rows(feed)));
    }

    @Test
    public void theFirstFeedShowsABannerAPageOfPostsAdvertAndJobsThenLoadsTheNext() throws Exception {
        Fragment feed = page(0);
        AppDriver.idleUntil(() -> !rows(feed).isEmpty());
        List<HomeAdapterBean> rows = rows(feed);
        // The first feed shows any category, so its first six posts are the first six on the
        // server.
        assertEquals(posts(null).subList(0, 6), articles(rows));
        // Data rows 0 to 2 are posts, row 3 is the type 1 advert and row 4 is the type 2 jobs row,
        // whose job list must not be empty.
        assertEquals("the image advert follows three posts", 1, rows.get(3).getType());
        assertEquals(2, rows.get(4).getType());
        assertTrue(rows.get(4).getJoblist().size() > 0);
        BGABanner banner = feed.getView().findViewById(R.id.banner_guide_content);
        // The banner counts as loaded only once its drawee holds an image, which needs the native
        // graphics mode set on this class.
        AppDriver.idleUntil(() -> banner.findViewById(R.id.iv_banner) != null
                && ((SimpleDraweeView) banner.findViewById(R.id.iv_banner)).getHierarchy().hasImage());
        RecyclerView list = feed.getView().findViewById(R.id.rv_home);
        list.scrollToPosition(2); // the first post, under the banner and the albums strip
        AppDriver.idleUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
        SimpleDraweeView picture = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_article_bg);
        AppDriver.idleUntil(() -> picture.getHierarchy().hasImage());

        // A long scroll triggers load more, which appends posts 7 to 12 in server order.
        list.scrollBy(0, 100000);
        AppDriver.idleUntil(() -> articles(rows(feed)).size() > 6);
        assertEquals(posts(null).subList(0, 12), articles(rows(feed)));
    }

    @Test
    public void anotherTabsFeedHoldsOnlyItsCategoryAndAPostOpensItsArticle() throws Exception {
        Fragment feed = page(1);
        AppDriver.idleUntil(() -> !rows(feed).isEmpty());
        assertEquals(posts(11).subList(0, 6), articles(rows(feed)));

        RecyclerView list = feed.getView().findViewById(R.id.rv_home);
        // Unlike the first feed, this one has no header rows: adapter position 0 is already the
        // newest post of category 11, and its id must arrive as the string extra article_id.
        AppDriver.click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(String.valueOf(posts(11).get(0)), article.getStringExtra("article_id"));
    }

    @Test
    public void theMaterialsTabShowsItsSixSections() throws Exception {
        Fragment materials = page(4);
        assertTrue(materials instanceof MaterialFragment);
        RecyclerView list = materials.getView().findViewById(R.id.rv_material);
        // Page 4 is a MaterialFragment with its own list; it is ready once the adapter holds
        // exactly six sections, and each must have a non-empty title.
        AppDriver.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        for (MaterialModdel section : ((MaterialAdapter) list.getAdapter()).getData()) {
            assertTrue(section.getTitle() != null && !section.getTitle().isEmpty());
        }
    }
}
