/*
 * Tests the Me tab and the tag screens: the logged-out header, user 1's header and tag-filtered
 * favourites, creating, renaming and deleting a tag, recovery after failed loads of favourites and
 * comments, and the comments and contact tabs. A test logs in by writing userId "1" into
 * SharedPreferencesUtil before it starts an activity, which is why setUp starts none. Expected
 * values come straight from server.data for user 1. The helpers favourites, tagId and user1 read
 * that data, while shownFavourites and text read the screen.
 */
package com.pelrino.goood.module.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrino.goood.AppDriver;
import com.pelrino.goood.MainActivity;
import com.pelrino.goood.R;
import com.pelrino.goood.module.activity.EditTagActivity;
import com.pelrino.goood.module.activity.LoginActivity;
import com.pelrino.goood.module.activity.ManagerTagActivity;
import com.pelrino.goood.module.adapter.CollectionsAdapter;
import com.pelrino.goood.module.adapter.UserCommentAdapter;
import com.pelrino.goood.mvp.model.CollectionsModel;
import com.pelrino.goood.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class MeTest {

    /** The Me tab's position in the bottom bar. */
    private static final int TAB_ME = 3;

    private SiteServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
    }

    @After
    public void tearDown() {
        AppDriver.closeWindows();
    }

    private MainActivity openMe() throws Exception {
        MainActivity main = AppDriver.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppDriver.click(((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(TAB_ME));
        return main;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private JsonObject user1() {
        // User 1 is the first users entry, while the other helpers match user_id "1", so the test
        // data has to keep the two in step.
        return server.data.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** The post ids of user 1's favourites under the tag ("" for all). */
    private Set<Integer> favourites(String typeId) {
        Set<Integer> ids = new HashSet<>();
        for (JsonElement element : server.data.getAsJsonArray("favourites")) {
            JsonObject fav = element.getAsJsonObject();
            // Ids are compared as strings. An empty typeId matches every tag, so favourites("1")
            // keeps only type_id "1" entries, while favourites("") keeps all of user 1's.
            if (fav.get("user_id").getAsString().equals("1") && (typeId.isEmpty() || typeId.equals(fav.get("type_id").getAsString()))) {
                ids.add(fav.get("post_id").getAsInt());
            }
        }
        return ids;
    }

    /**
     * A set, so order and duplicates do not affect the comparison.
     */
    private static Set<Integer> shownFavourites(MainActivity main) {
        Set<Integer> ids = new HashSet<>();
        RecyclerView list = main.findViewById(R.id.rv_collections);
        // rv_collections also holds the tag list after iv_more_tag is clicked, so the adapter type
        // is checked; the result is empty while tags are shown or the list is absent.
        if (list != null && list.getAdapter() instanceof CollectionsAdapter) {
            for (CollectionsModel.DataBean fav : ((CollectionsAdapter) list.getAdapter()).getData()) {
                ids.add(fav.getId());
            }
        }
        return ids;
    }

    @Test
    public void loggedOutTheHeaderAsksToLogInAndOpensTheLoginScreen() throws Exception {
        MainActivity main = openMe();
        TextView name = main.findViewById(R.id.tv_user_name);
        // Logged out, the name field shows "请登录" and clicking it must start LoginActivity.
        assertEquals("请登录", text(name));
        AppDriver.click(name);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInTheHeaderShowsTheUserAndTheFavouritesFollowTheChosenTag() throws Exception {
        SharedPreferencesUtil.getInstance().putString("userId", "1");
        MainActivity main = openMe();
        AppDriver.idleUntil(() -> text(main.findViewById(R.id.tv_user_name)).equals(user1().get("name").getAsString()));
        // The avatar URL appearing in server.requests shows the avatar image was fetched from the
        // server.
        AppDriver.idleUntil(() -> server.requests.contains(user1().get("avatar").getAsString()));
        // The non-empty check keeps two empty sets from passing the equality.
        AppDriver.idleUntil(() -> shownFavourites(main).equals(favourites("")) && !favourites("").isEmpty());

        AppDriver.click(main.findViewById(R.id.iv_more_tag));
        RecyclerView tags = main.findViewById(R.id.rv_collections);
        AppDriver.idleUntil(() -> tags.findViewHolderForAdapterPosition(1) != null);
        int position = -1;
        // Each position is scrolled into view before its holder is read; the loop stops at the
        // first label equal to "住宅" and otherwise leaves position at -1.
        for (int i = 0; i < tags.getAdapter().getItemCount() && position < 0; i++) {
            tags.scrollToPosition(i);
            // An always-true condition just lets pending layout run after the scroll.
            AppDriver.idleUntil(() -> true);
            TextView label = tags.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_tag_name);
            position = "住宅".equals(text(label)) ? i : -1;
        }
        AppDriver.click(tags.findViewHolderForAdapterPosition(position).itemView);
        // Picking that tag must show exactly the favourites with type_id "1", so the test data
        // ties the two together.
        AppDriver.idleUntil(() -> shownFavourites(main).equals(favourites("1")));
    }

    /**
     * Reads the server's data rather than the screen, so callers can poll it to see a create,
     * rename or delete reach the server; returns null when user 1 has no tag by that name.
     */
    private String tagId(String name) {
        for (JsonElement element : server.data.getAsJsonArray("fav_types")) {
            JsonObject tag = element.getAsJsonObject();
            if (tag.get("user_id").getAsString().equals("1") && tag.get("type_name").getAsString().equals(name)) {
                return tag.get("type_id").getAsString();
            }
        }
        return null;
    }

    /** Runs the tag editor that the manager started, with the name typed in. */
    private static void editTag(ManagerTagActivity manager, String name) throws Exception {
        // The activity returned here is cast as the EditTagActivity that the manager started.
        EditTagActivity edit = (EditTagActivity) AppDriver.next();
        ((EditText) edit.findViewById(R.id.et_tag_name)).setText(name);
        AppDriver.click(edit.findViewById(R.id.ll_finish));
        // Returns only once the editor is finishing.
        AppDriver.idleUntil(edit::isFinishing);
    }

    @Test
    public void aTagIsCreatedRenamedAndDeletedInTheTagManager() throws Exception {
        SharedPreferencesUtil.getInstance().putString("userId", "1");
        // A controller is kept so the test can call pause().resume() after each edit and wait for
        // the list to show the new name.
        ActivityController<ManagerTagActivity> controller = Robolectric.buildActivity(ManagerTagActivity.class).setup();
        ManagerTagActivity manager = controller.get();
        RecyclerView list = manager.findViewById(R.id.rv_tag);
        AppDriver.idleUntil(() -> list.getAdapter().getItemCount() > 0);

        AppDriver.click(manager.findViewById(R.id.ll_create_new_tag));
        editTag(manager, "Stairs");
        AppDriver.idleUntil(() -> tagId("Stairs") != null);
        // The id is kept so the rename below can be checked to keep it, which shows an existing
        // tag was updated and no new one added.
        String id = tagId("Stairs");

        controller.pause().resume();
        AppDriver.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && "Stairs".equals(text(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tag))));
        AppDriver.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fm_tag));
        editTag(manager, "Staircases");
        AppDriver.idleUntil(() -> id.equals(tagId("Staircases")));

        controller.pause().resume();
        AppDriver.idleUntil(() -> "Staircases".equals(text(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tag))));
        ((SwipeLayout) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.swipe_layout)).open();
        AppDriver.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete_tag));
        AppDriver.idleUntil(() -> tagId("Staircases") == null);
    }

    @Test
    public void aFailedLoadMoreOfFavouritesOrCommentsEndsAndComingBackReloadsTheFirstPage() throws Exception {
        SharedPreferencesUtil.getInstance().putString("userId", "1");
        JsonArray favourites = server.data.getAsJsonArray("favourites");
        int given = favourites.size();
        // Ten extra favourites for posts 101 to 110 with no tag give user 1 enough for a full
        // first page of 10 and a second page; the finally removes them again.
        for (int post = 101; post <= 110; post++) {
            JsonObject fav = new JsonObject();
            fav.addProperty("user_id", "1");
            fav.addProperty("post_id", post);
            fav.addProperty("type_id", "");
            fav.addProperty("date", "2020-01-01 00:00:00");
            favourites.add(fav);
        }
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            AppDriver.click(((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(TAB_ME));
            CollectionsAdapter favs = (CollectionsAdapter) ((RecyclerView) main.findViewById(R.id.rv_collections)).getAdapter();
            // The first page shows the load-more row, which asks for the second page in a later task.
            long end = System.currentTimeMillis() + 10000;
            // Runs one main-looper task at a time instead of idling so it can stop while 10 rows
            // are shown and the second-page load is pending; it gives up after ten seconds.
            while (!(favs.getData().size() == 10 && favs.isLoading()) && System.currentTimeMillis() < end) {
                if (shadowOf(Looper.getMainLooper()).isIdle()) {
                    Thread.sleep(10);
                } else {
                    shadowOf(Looper.getMainLooper()).runOneTask();
                }
            }
            // Failing the favourites path now makes that pending second-page request fail.
            server.failing.add("/wp-json/wp/v2/app/user/favs");
            AppDriver.idleUntil(() -> !favs.isLoading());
            server.failing.clear();
            CollectionsModel.DataBean firstFav = favs.getData().get(0);
            controller.pause().resume();
            // Resume must reload page one: element 0 becomes a new object, and a size of 10 shows
            // it replaced the list and did not append.
            AppDriver.idleUntil(() -> favs.getData().get(0) != firstFav);
            assertEquals("the first page replaces the list", 10, favs.getData().size());

            // Only page 2 of user 1's comments fails, so opening the comments tab loads page one
            // and then shows a toast for the failed page.
            server.failing.add("/wp-json/wp/v2/users/1/comments?page=2");
            ShadowToast.reset();
            AppDriver.click(((ViewGroup) main.findViewById(R.id.tab)).getChildAt(1));
            AppDriver.idleUntil(() -> ShadowToast.getLatestToast() != null);
            server.failing.clear();
            controller.pause().resume();
            RecyclerView comments = main.findViewById(R.id.rv_comment);
            // After resume the list must reach 11 comments, the full count once page 2 succeeds.
            AppDriver.idleUntil(() -> ((UserCommentAdapter) comments.getAdapter()).getData().size() == 11);
        } finally {
            while (favourites.size() > given) {
                favourites.remove(given);
            }
        }
    }

    @Test
    public void theCommentsAndContactTabsShowTheUsersCommentsAndProfile() throws Exception {
        SharedPreferencesUtil.getInstance().putString("userId", "1");
        MainActivity main = openMe();
        ViewGroup tab = main.findViewById(R.id.tab);
        AppDriver.click(tab.getChildAt(1));
        RecyclerView comments = main.findViewById(R.id.rv_comment);
        Set<Integer> commented = new HashSet<>();
        // The set keeps one entry per post, so several comments on one post count once; the list
        // must show that many rows.
        for (JsonElement comment : server.data.getAsJsonArray("comments")) {
            JsonObject c = comment.getAsJsonObject();
            if (c.has("user_id") && c.get("user_id").getAsString().equals("1")) {
                commented.add(c.get("post").getAsInt());
            }
        }
        AppDriver.idleUntil(() -> comments.getAdapter() != null
                && ((UserCommentAdapter) comments.getAdapter()).getData().size() == commented.size());

        AppDriver.click(tab.getChildAt(2));
        AppDriver.idleUntil(() -> main.findViewById(R.id.tv_city) != null
                && text(main.findViewById(R.id.tv_city)).equals(user1().get("city").getAsString()));
        assertEquals(user1().get("country").getAsString(), text(main.findViewById(R.id.tv_national)));
        assertEquals(user1().get("phone").getAsString(), text(main.findViewById(R.id.tv_wechat)));
    }
}
