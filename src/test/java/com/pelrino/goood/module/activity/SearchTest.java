/*
 * Drives the search screens under Robolectric against the SiteServer seed, typing keywords or
 * opening the filter search, then compares the rows the result list renders with titles computed
 * straight from the seed's posts. Each test takes the server in setUp and closes every window in
 * tearDown, so activities from one test never reach the next. posts builds the expected titles,
 * shown reads the bound rows, and enter submits a keyword with an Enter key press. Loads are
 * asynchronous, so the tests wait with AppDriver.idleUntil before asserting; one test blanks a
 * post's image and restores it in a finally block.
 */
package com.pelrino.goood.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrino.goood.AppDriver;
import com.pelrino.goood.R;
import com.pelrino.goood.dbflow.SearchTypeDao;
import com.pelrino.goood.module.adapter.SearchKeyDialogAdapter;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Holds the seed data, the request log and the list of failing paths that the tests read and
     * change.
     */
    private SiteServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
    }

    @After
    public void tearDown() {
        AppDriver.closeWindows();
    }

    /** The Chinese titles of the seed's posts that match, in the server's order (newest first). */
    private List<String> posts(Predicate<JsonObject> matches) {
        List<String> titles = new ArrayList<>();
        // Walks the seed's posts array in its stored order, so the expected list lines up with the
        // result list only if the app shows posts in that same order.
        for (JsonElement element : server.data.getAsJsonArray("posts")) {
            JsonObject post = element.getAsJsonObject();
            if (matches.test(post)) {
                // Keeps the part of the title before the first pipe; for "a|b" this gives "a", and
                // a title without a pipe is kept whole.
                titles.add(post.get("title").getAsString().split("\\|")[0]);
            }
        }
        return titles;
    }

    /** The titles of the result rows, or the tip text of a tip row. */
    private static List<String> shown(SearchResultActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_search_result);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows off screen have no view holder, so each position is scrolled into view and the
            // main looper is idled to bind it before the lookup.
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title);
            TextView tip = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvTipMsg);
            // Rows holding neither view are skipped, which is why the filter tests expect one more
            // adapter item than the titles they compare.
            if (title != null || tip != null) {
                texts.add((title != null ? title : tip).getText().toString());
            }
        }
        return texts;
    }

    private static void enter(SearchActivity search, String keyword) {
        EditText field = search.findViewById(R.id.et_keyword);
        field.setText(keyword);
        // Only the key-down Enter is sent; that press submits the search.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void aKeywordFindsThePostsHoldingItPageByPageAndOpensOne() throws Exception {
        SearchActivity search = AppDriver.start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        enter(search, "");
        // With an empty keyword the search screen must stay put and start no result screen.
        assertNull("an empty keyword starts nothing", shadowOf(search).getNextStartedActivity());
        enter(search, "a");
        SearchResultActivity results = (SearchResultActivity) AppDriver.next();
        // Matching is case-insensitive over the title and excerpt joined together, mirroring what
        // the search is expected to return.
        List<String> expected = posts(post -> (post.get("title").getAsString() + post.get("excerpt").getAsString()).toLowerCase().contains("a"));
        RecyclerView list = results.findViewById(R.id.rv_search_result);
        // The first page holds ten rows, so the wait ends once ten are bound and only that prefix
        // is compared.
        AppDriver.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(expected.subList(0, 10), shown(results));

        list.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A large scroll reaches the list's end and triggers load more; the next wait ends only
        // when every matching post is present, in order.
        list.scrollBy(0, 100000);
        AppDriver.idleUntil(() -> list.getAdapter().getItemCount() == expected.size());
        assertEquals(expected, shown(results));

        list.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppDriver.click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent article = shadowOf(results).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        // The first seed post is taken as row 0, which holds because it is also the first post
        // matching the keyword.
        JsonObject first = server.data.getAsJsonArray("posts").get(0).getAsJsonObject();
        assertEquals(first.get("id").getAsString(), article.getStringExtra("article_id"));
        assertEquals(first.get("slug").getAsString(), article.getStringExtra("link"));
    }

    @Test
    public void aFailedKeywordSearchEndsWithNoData() throws Exception {
        SearchActivity search = AppDriver.start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        // Marks the query path as failing before the keyword is sent, so the first load already
        // fails and the list must show only the single tip row.
        server.failing.add("/1/indexes/*/queries");
        enter(search, "a");
        SearchResultActivity results = (SearchResultActivity) AppDriver.next();
        SmartRefreshLayout refresh = results.findViewById(R.id.refreshLayout);
        AppDriver.idleUntil(() -> !refresh.isRefreshing());
        assertEquals(Collections.singletonList("没有数据"), shown(results));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aResultWithoutAPictureShowsNoneInARecycledRow() throws Exception {
        SearchActivity search = AppDriver.start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        enter(search, "a");
        SearchResultActivity results = (SearchResultActivity) AppDriver.next();
        RecyclerView list = results.findViewById(R.id.rv_search_result);
        AppDriver.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // Waits until every attached row's picture has loaded, so the holders that the refresh
        // later reuses already carry an image.
        AppDriver.idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (!((SimpleDraweeView) list.getChildAt(i).findViewById(R.id.iv_album)).getHierarchy().hasImage()) {
                    return false;
                }
            }
            return true;
        });
        JsonObject first = null;
        for (JsonElement post : server.data.getAsJsonArray("posts")) {
            String text = (post.getAsJsonObject().get("title").getAsString() + post.getAsJsonObject().get("excerpt").getAsString()).toLowerCase();
            // The ternary keeps the first post matching the same rule as the keyword test and
            // ignores later ones.
            first = first == null && text.contains("a") ? post.getAsJsonObject() : first;
        }
        String image = first.get("image").getAsString();
        // Blanking the image and refreshing makes row 0 rebind a reused holder with no picture;
        // the assertion then fails if the old image survives the rebind.
        first.addProperty("image", "");
        try {
            ((SmartRefreshLayout) results.findViewById(R.id.refreshLayout)).autoRefresh();
            AppDriver.idleUntil(() -> !((SmartRefreshLayout) results.findViewById(R.id.refreshLayout)).isRefreshing());
            AppDriver.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
            assertFalse(((SimpleDraweeView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_album)).getHierarchy().hasImage());
        } finally {
            // Restores the seed image even when an assertion fails, since the server data is
            // shared by later tests.
            first.addProperty("image", image);
        }
    }

    /** Opens the filter search as the search screen does and waits for its menu and results. */
    private SearchResultActivity openFilterSearch() throws Exception {
        SearchActivity search = AppDriver.start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        AppDriver.click(search.findViewById(R.id.tv_composite));
        SearchResultActivity results = (SearchResultActivity) AppDriver.next();
        RecyclerView list = results.findViewById(R.id.rv_search_result);
        // Counts include one row beyond the posts, so more than two items means the menu row and
        // some results are in.
        AppDriver.idleUntil(() -> list.getAdapter().getItemCount() > 2);
        return results;
    }

    /** Taps a filter of the header, types text into the picker and taps the first row left. */
    private static void filter(SearchResultActivity results, int filterId, String text) throws Exception {
        RecyclerView list = results.findViewById(R.id.rv_search_result);
        list.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The filter controls live in row 0, so it is scrolled into view and bound before the tap.
        AppDriver.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(filterId));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_key)).setText(text);
        RecyclerView rows = dialog.findViewById(R.id.rv_keyword);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The typed text must narrow the picker to exactly one row, which is the one then tapped.
        assertEquals(1, ((SearchKeyDialogAdapter) rows.getAdapter()).getData().size());
        AppDriver.click(rows.findViewHolderForAdapterPosition(0).itemView);
    }

    @Test
    public void theFilterMenuLandsInTheTableAndTheTextNarrowsThePicker() throws Exception {
        openFilterSearch();
        JsonObject menu = server.data.getAsJsonObject("search_menu");
        // Four extra rows are stored beyond the four menu arrays; with 3 countries, 2 materials, 2
        // types and 1 office this gives 4 + 8 = 12 rows.
        int rows = 4 + menu.getAsJsonArray("country").size() + menu.getAsJsonArray("material").size()
                + menu.getAsJsonArray("type").size() + menu.getAsJsonArray("office").size();
        List<SearchTypeDao> table = new Select().from(SearchTypeDao.class)
                .where(com.pelrino.goood.dbflow.SearchTypeDao_Table.type.is("所有国家")).queryList();
        // The rows stored under this type are one more than the country array, the extra row
        // beside the countries.
        assertEquals(1 + menu.getAsJsonArray("country").size(), table.size());
        // like("%") matches every row with a non-null name, so this counts the whole table.
        assertEquals(rows, new Select().from(SearchTypeDao.class)
                .where(com.pelrino.goood.dbflow.SearchTypeDao_Table.name.like("%")).queryList().size());
    }

    @Test
    public void aCountryShowsOnlyItsPostsAndAnEmptyFilterSaysNoData() throws Exception {
        SearchResultActivity results = openFilterSearch();
        RecyclerView list = results.findViewById(R.id.rv_search_result);
        filter(results, R.id.rl_search_area, "日");
        // The row picked by the typed text must show 日本, and its posts are those whose country
        // field is 202.
        List<String> japan = posts(post -> post.get("country").getAsInt() == 202);
        AppDriver.idleUntil(() -> list.getAdapter().getItemCount() == 1 + japan.size());
        assertEquals(japan, shown(results));
        list.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("日本", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_country)).getText().toString());

        filter(results, R.id.rl_search_material, "砖");
        // Two items means the menu row plus one tip row, since no post fits both the country and
        // the material.
        AppDriver.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("no Japanese post is of brick", "没有数据", shown(results).get(0));
    }

    @Test
    public void aFailedFilterSearchEndsItsSpinnerAndLoadMoreAsksForTheSamePage() throws Exception {
        SearchResultActivity results = openFilterSearch();
        RecyclerView list = results.findViewById(R.id.rv_search_result);
        SmartRefreshLayout refresh = results.findViewById(R.id.refreshLayout);
        // After the driven failures, a single load more must bring every post exactly once; a
        // skipped or repeated page would change the count or the order compared below.
        AppDriver.failRefreshAndLoadMore("/api/wp/v2/posts", refresh, list);
        AppDriver.loadMore(list);
        List<String> all = posts(post -> true);
        AppDriver.idleUntil(() -> list.getAdapter().getItemCount() == 1 + all.size());
        assertEquals(all, shown(results));
    }
}
