/*
 * Tests the service tab's entries and the job search screen against the site server's jobs data.
 * serverJobs filters server.data by area and city, shown reads the job adapter, and pick drives a
 * NiceSpinner through its popup list. openJobSearch starts the search activity and returns once
 * the first page of 20 jobs is shown. The tests check area and city filtering, the empty-city
 * case, recovery from failed loads, paging and opening a job.
 */
package com.pelrino.goood.module.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrino.goood.AppDriver;
import com.pelrino.goood.MainActivity;
import com.pelrino.goood.R;
import com.pelrino.goood.module.activity.ArticleActivity;
import com.pelrino.goood.module.activity.WebH5ServiceActivity;
import com.pelrino.goood.module.adapter.JobAdapter;
import com.pelrino.goood.mvp.model.FindJob2Model;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.angmarch.views.NiceSpinner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    private SiteServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
    }

    @After
    public void tearDown() {
        AppDriver.closeWindows();
    }

    /** The ids of the server's jobs in the area and city ("" for any), newest first as served. */
    private List<Integer> serverJobs(String area, String city) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray("jobs")) {
            JsonObject job = element.getAsJsonObject();
            // An empty area or city matches every job; any other value must equal the job's field
            // exactly.
            if ((area.isEmpty() || area.equals(job.get("area").getAsString()))
                    && (city.isEmpty() || city.equals(job.get("city").getAsString()))) {
                ids.add(job.get("id").getAsInt());
            }
        }
        return ids;
    }

    private static List<Integer> shown(ServiceFindJobActivity activity) {
        List<Integer> ids = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.rv_job);
        for (FindJob2Model.Job job : ((JobAdapter) list.getAdapter()).getData()) {
            ids.add(job.getID());
        }
        return ids;
    }

    /** Opens the spinner's list and taps the entry at position. */
    private static void pick(NiceSpinner spinner, int position) {
        AppDriver.click(spinner);
        // The spinner's list is the latest popup window shown on the application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(popup.getContentView());
        // The row view comes from the list's own adapter, and both the position and the id passed
        // are the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppDriver.click(new View(RuntimeEnvironment.getApplication()));
    }

    /**
     * Depth-first search that returns the first ListView, the view itself included. A
     * non-ViewGroup ends the loop at once because of the instanceof check in its condition, and
     * null means none was found.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private ServiceFindJobActivity openJobSearch() throws Exception {
        ServiceFindJobActivity activity = AppDriver.start(ServiceFindJobActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceFindJobActivity.class));
        // The screen counts as loaded once the first page's 20 jobs are shown.
        AppDriver.idleUntil(() -> shown(activity).size() == 20);
        return activity;
    }

    @Test
    public void theServiceTabsEntriesOpenTheirPagesAndTheJobSearch() throws Exception {
        MainActivity main = AppDriver.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppDriver.click(((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(MainActivity.TAB_SERVICE));
        AppDriver.click(main.findViewById(R.id.tvAboutUs));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebH5ServiceActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.portal.example/aboutus", page.getStringExtra(WebH5ServiceActivity.LINK_KEY));
        AppDriver.click(main.findViewById(R.id.tv_find_work));
        assertEquals(ServiceFindJobActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAreaReloadsTheCitiesAndTheJobsFollowAreaAndCity() throws Exception {
        ServiceFindJobActivity activity = openJobSearch();
        assertEquals(serverJobs("", "").subList(0, 20), shown(activity));

        NiceSpinner city = activity.findViewById(R.id.spinner_city);
        // Picking area entry 3 must list every server job in "长江流域" and reset the city spinner to
        // "全部城市".
        pick(activity.findViewById(R.id.spinner_area), 3);
        AppDriver.idleUntil(() -> shown(activity).equals(serverJobs("长江流域", "")));
        assertEquals("全部城市", city.getText().toString());

        // City entry 1 of that area is "上海", and the list must narrow to that area and city.
        pick(city, 1);
        AppDriver.idleUntil(() -> shown(activity).equals(serverJobs("长江流域", "上海")));
        assertEquals("上海", city.getText().toString());
    }

    @Test
    public void aCityWithNoJobsSaysSoAndEmptiesTheList() throws Exception {
        ServiceFindJobActivity activity = openJobSearch();
        pick(activity.findViewById(R.id.spinner_area), 3);
        AppDriver.idleUntil(() -> shown(activity).equals(serverJobs("长江流域", "")));
        // City entry 3 of that area has no jobs, so a "暂无数据" toast is expected.
        pick(activity.findViewById(R.id.spinner_city), 3);
        AppDriver.idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        // The list must be emptied, not left holding the previous area's jobs.
        assertEquals("no job of another city stays", new ArrayList<Integer>(), shown(activity));
    }

    @Test
    public void aFailedSearchClosesTheLoadingAndTheSpinnersAndLoadMoreAsksForTheSamePage() throws Exception {
        ServiceFindJobActivity activity = openJobSearch();
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        RecyclerView list = activity.findViewById(R.id.rv_job);
        // With the job list path failing, re-picking area 0 sends a search that fails, and its
        // loading dialog must still close.
        server.failing.add("/api/api-jobs-lists.php");
        pick(activity.findViewById(R.id.spinner_area), 0);
        AppDriver.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        AppDriver.failRefreshAndLoadMore("/api/api-jobs-lists.php", refresh, list);
        AppDriver.loadMore(list);
        // The final load more must fetch the second page and end with every server job, so the
        // data's jobs fit in two pages.
        AppDriver.idleUntil(() -> shown(activity).size() > 20);
        assertEquals(serverJobs("", ""), shown(activity));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndAJobOpensItsPage() throws Exception {
        ServiceFindJobActivity activity = openJobSearch();
        RecyclerView list = activity.findViewById(R.id.rv_job);
        // A long scroll triggers load more, and the list must then hold every server job in server
        // order.
        list.scrollBy(0, 100000);
        AppDriver.idleUntil(() -> shown(activity).size() > 20);
        assertEquals(serverJobs("", ""), shown(activity));

        list.scrollToPosition(0);
        AppDriver.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        AppDriver.click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        JsonObject first = server.data.getAsJsonArray("jobs").get(0).getAsJsonObject();
        // The first row is the server's first job, and the started ArticleActivity's link must
        // contain that job's slug.
        assertTrue(article.getStringExtra("link").contains(first.get("slug").getAsString()));
    }
}
