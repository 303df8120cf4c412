/*
 * Drives the article screen and the web page screen against the site server: the loaded address
 * with its language query, the comment count and a panel with replies nested under parents,
 * commenting and replying, the login prompt, saving a favourite under a new tag and cancelling it,
 * and sharing. Articles are opened the way the feeds start them, logging in means writing userId 1
 * into the preferences, and results are read back from the server's data arrays.
 */
package com.pelrino.goood.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrino.goood.AppDriver;
import com.pelrino.goood.R;
import com.pelrino.goood.mvp.model.ArticleCommentModel;
import com.pelrino.goood.mvp.model.FavTagModel;
import com.pelrino.goood.module.adapter.ArticleCommentAdapter;
import com.pelrino.goood.module.fragment.ArticleFavFragment;
import com.pelrino.goood.utils.SharedPreferencesUtil;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    private SiteServer server;

    @Before
    public void setUp() throws Exception {
        // The server lives for the whole sandbox, so its data arrays also hold what earlier tests
        // added; counts are therefore read from it rather than fixed.
        server = AppDriver.server();
    }

    @After
    public void tearDown() {
        AppDriver.closeWindows();
    }

    /** Opens the article as the feeds do. */
    private ArticleActivity open(int postId) throws Exception {
        // A bare Activity built by Robolectric does the starting, with the bean genByShare makes
        // from the post address, id, title and text; next then builds the started ArticleActivity.
        ArticleActivity.start(Robolectric.setupActivity(Activity.class), ArticleActivity.ArticleActivityStarterBean.genByShare(
                "https://www.site.example/post-" + postId, String.valueOf(postId), null, "Title", "Text"));
        return (ArticleActivity) AppDriver.next();
    }

    private static void logIn() {
        // Writing userId 1 into the preferences is all these tests use to count as logged in.
        SharedPreferencesUtil.getInstance().putString("userId", "1");
    }

    /**
     * Counts the comments the server holds for the post, whatever their parent.
     */
    private int serverComments(int postId) {
        int count = 0;
        for (JsonElement comment : server.data.getAsJsonArray("comments")) {
            count += comment.getAsJsonObject().get("post").getAsInt() == postId ? 1 : 0;
        }
        return count;
    }

    private JsonObject lastComment() {
        // The last element of the server's comments array, read after a send as the comment just
        // added.
        return server.data.getAsJsonArray("comments").get(server.data.getAsJsonArray("comments").size() - 1).getAsJsonObject();
    }

    /**
     * Depth-first search for the first WebView under group, or null when there is none.
     */
    private static WebView webView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            WebView found = child instanceof WebView ? (WebView) child
                    : child instanceof ViewGroup ? webView((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theArticleLoadsItsPageInTheLanguageAndShowsTheServerCommentCount() throws Exception {
        ArticleActivity article = open(101);
        // The post address gains lang=cn as its query.
        assertEquals("https://www.site.example/post-101?lang=cn",
                shadowOf(webView(article.findViewById(R.id.topHead))).getLastLoadedUrl());
        // Waits for the count view to become visible, then expects it to show the server's count.
        AppDriver.idleUntil(() -> article.findViewById(R.id.tv_comment_num).getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(serverComments(101)), text(article, R.id.tv_comment_num));
    }

    @Test
    public void theCommentsPanelNestsRepliesUnderTheirParent() throws Exception {
        ArticleActivity article = open(101);
        AppDriver.idleUntil(() -> article.findViewById(R.id.tv_comment_num).getVisibility() == View.VISIBLE);
        AppDriver.click(article.findViewById(R.id.fm_comment));
        // The panel header must show the same server count.
        String count = "全部 " + serverComments(101) + " 条评论";
        AppDriver.idleUntil(() -> {
            RecyclerView list = article.findViewById(R.id.rv_comment);
            return list != null && list.getAdapter().getItemCount() > 1 && count.equals(text(article, R.id.tv_count));
        });
        RecyclerView list = article.findViewById(R.id.rv_comment);
        ArticleCommentAdapter adapter = (ArticleCommentAdapter) list.getAdapter();
        // Comment 1 and its reply 2 are the oldest: the second page brings them.
        list.scrollToPosition(adapter.getItemCount() - 1);
        // Waits until comment 1 has arrived with the next page.
        AppDriver.idleUntil(() -> adapter.getData().stream().anyMatch(row -> row.getId() == 1));
        List<ArticleCommentModel> rows = adapter.getData();
        ArticleCommentModel first = null;
        for (ArticleCommentModel row : rows) {
            // No row has a parent, so replies live only in their parent's child list; first ends
            // as the row with id 1.
            assertEquals("replies are not rows of their own", 0, row.getParent());
            first = row.getId() == 1 ? row : first;
        }
        assertEquals(2, first.getChildList().get(0).getId());
    }

    @Test
    public void aLoggedInUserCommentsAndRepliesAndTheCountRises() throws Exception {
        // More than a page of comments: the new one is still the panel's first row.
        logIn();
        ArticleActivity article = open(101);
        // before is read once the article has asked for its comment number, so the count shown
        // later can be compared with it.
        AppDriver.idleUntil(() -> server.requests.contains("/api/api-mobile-comments-number.php"));
        int before = serverComments(101);
        AppDriver.click(article.findViewById(R.id.et_send_comment));
        assertEquals(View.VISIBLE, article.findViewById(R.id.ll_bottom).getVisibility());
        // The input lives inside ll_bottom, which the tap made visible.
        EditText input = article.findViewById(R.id.ll_bottom).findViewById(R.id.et_comment);
        AppDriver.click(article.findViewById(R.id.ll_bottom).findViewById(R.id.tv_send));
        // A condition that holds at once idles the main looper a single time.
        AppDriver.idleUntil(() -> true);
        assertEquals("empty text sends nothing", before, serverComments(101));

        input.setText("Fine timber work");
        AppDriver.click(article.findViewById(R.id.ll_bottom).findViewById(R.id.tv_send));
        // The shown count reaching before + 1 marks that the send finished.
        AppDriver.idleUntil(() -> String.valueOf(before + 1).equals(text(article, R.id.tv_comment_num)));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // A top-level comment is stored with parent 0.
        assertEquals(0, lastComment().get("parent").getAsInt());
        int commentId = lastComment().get("id").getAsInt();

        AppDriver.click(article.findViewById(R.id.fm_comment));
        AppDriver.idleUntil(() -> {
            RecyclerView list = article.findViewById(R.id.rv_comment);
            return list != null && list.findViewHolderForAdapterPosition(0) != null;
        });
        RecyclerView list = article.findViewById(R.id.rv_comment);
        // The newly stored comment must be the panel's first row.
        assertEquals(commentId, ((ArticleCommentAdapter) list.getAdapter()).getData().get(0).getId());
        // Tapping a row shows the input again, this time for a reply to that comment.
        AppDriver.click(list.findViewHolderForAdapterPosition(0).itemView);
        AppDriver.idleUntil(() -> article.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        input.setText("Thanks");
        AppDriver.click(article.findViewById(R.id.ll_bottom).findViewById(R.id.tv_send));
        AppDriver.idleUntil(() -> String.valueOf(before + 2).equals(text(article, R.id.tv_comment_num)));
        // The reply is stored with the tapped comment's id as parent.
        assertEquals(commentId, lastComment().get("parent").getAsInt());
    }

    @Test
    public void aLoggedOutUserIsToldToLogIn() throws Exception {
        ArticleActivity article = open(101);
        AppDriver.click(article.findViewById(R.id.et_send_comment));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, article.findViewById(R.id.ll_bottom).getVisibility());
        // Cleared so the second check cannot pass on the first toast.
        ShadowToast.reset();
        AppDriver.click(article.findViewById(R.id.ll_comment_favorite));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFavouriteNeedsATagIsSavedUnderANewTagAndCancelled() throws Exception {
        logIn();
        ArticleActivity article = open(105);
        // Waits for the request for user 1, the id written by logIn.
        AppDriver.idleUntil(() -> server.requests.contains("/wp-json/wp/v2/app/user/1"));
        AppDriver.click(article.findViewById(R.id.ll_comment_favorite));
        AppDriver.idleUntil(() -> {
            RecyclerView tags = article.findViewById(R.id.rv_fav);
            // Ready when the tag list has more than one row and the add-tag row exists.
            return tags != null && tags.getAdapter().getItemCount() > 1 && article.findViewById(R.id.rl_add_tag) != null;
        });
        AppDriver.click(article.findViewById(R.id.tvSave));
        // Saving before any tag is picked only gives a toast.
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        RecyclerView tags = article.findViewById(R.id.rv_fav);
        AppDriver.click(tags.findViewHolderForAdapterPosition(1).itemView);

        AppDriver.click(article.findViewById(R.id.rl_add_tag));
        // EditTagActivity is started here from the request and its result is handed back with
        // receiveResult.
        Intent request = shadowOf(article).getNextStartedActivityForResult().intent;
        EditTagActivity editTag = AppDriver.start(EditTagActivity.class, request);
        ((EditText) editTag.findViewById(R.id.et_tag_name)).setText("Bridges");
        AppDriver.click(editTag.findViewById(R.id.ll_finish));
        AppDriver.idleUntil(editTag::isFinishing);
        shadowOf(article).receiveResult(request, Activity.RESULT_OK, shadowOf(editTag).getResultIntent());

        ArticleFavFragment.ArticleFavTagAdapter adapter = (ArticleFavFragment.ArticleFavTagAdapter) tags.getAdapter();
        // Three rows once the list has been reloaded with the new tag.
        AppDriver.idleUntil(() -> adapter.getData().size() == 3);
        FavTagModel.DataBean bridges = adapter.getData().get(0);
        assertEquals("the new tag comes first", "Bridges", bridges.getType_name());
        ShadowToast.reset();
        AppDriver.click(article.findViewById(R.id.tvSave));
        // After the reload no tag is picked, so the same toast returns.
        assertEquals("the reloaded tags are picked anew", "请选择标签", ShadowToast.getTextOfLatestToast());
        AppDriver.idleUntil(() -> tags.findViewHolderForAdapterPosition(1) != null);
        AppDriver.click(tags.findViewHolderForAdapterPosition(1).itemView);
        AppDriver.click(article.findViewById(R.id.tvSave));
        ImageView fav = article.findViewById(R.id.iv_fav);
        // The favourite icon's resource id shows the state: ic_fav_success after saving,
        // ic_article_favorite after cancelling.
        AppDriver.idleUntil(() -> shadowOf(fav.getDrawable()).getCreatedFromResId() == R.drawable.ic_fav_success);
        // The server must now hold a favourite for user 1, post 105 and the new tag's type id.
        assertTrue(favourite(105, bridges.getType_id()));

        AppDriver.click(article.findViewById(R.id.ll_comment_favorite));
        // A second tap on a favourited article shows a dialog whose positive button cancels the
        // favourite.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        AppDriver.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.idleUntil(() -> shadowOf(fav.getDrawable()).getCreatedFromResId() == R.drawable.ic_article_favorite);
        assertFalse(favourite(105, bridges.getType_id()));
    }

    /**
     * True when the server holds a favourite matching user 1, the post and the tag type id.
     */
    private boolean favourite(int postId, String typeId) {
        for (JsonElement element : server.data.getAsJsonArray("favourites")) {
            JsonObject fav = element.getAsJsonObject();
            if (fav.get("user_id").getAsString().equals("1") && fav.get("post_id").getAsInt() == postId
                    && fav.get("type_id").getAsString().equals(typeId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void sharingTheArticleReachesTheShareServiceWithItsAddress() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ArticleActivity article = open(101);
        AppDriver.click(article.findViewById(R.id.ll_share));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_qq));
        AppDriver.idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The last entry of ShareAction.SHARES holds the address and title the article shared.
        ShareAction.Share share = ShareAction.SHARES.get(ShareAction.SHARES.size() - 1);
        // The shared address carries the same lang query as the loaded page.
        assertEquals("https://www.site.example/post-101?lang=cn", share.url);
        assertEquals("Title", share.title);
    }

    @Test
    public void theWebPageLoadsItsLinkInTheLanguageAndShares() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String link = "https://www.site.example/service/design";
        WebH5ServiceActivity page = AppDriver.start(WebH5ServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebH5ServiceActivity.class).putExtra("link", link));
        // A link without a query gets ?lang=cn; one that already has a query gets &lang=cn
        // appended.
        assertEquals(link + "?lang=cn", shadowOf(webView(page.findViewById(R.id.ll_web_container))).getLastLoadedUrl());
        WebH5ServiceActivity queried = AppDriver.start(WebH5ServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebH5ServiceActivity.class).putExtra("link", link + "?from=app"));
        assertEquals(link + "?from=app&lang=cn", shadowOf(webView(queried.findViewById(R.id.ll_web_container))).getLastLoadedUrl());

        AppDriver.click(page.findViewById(R.id.ll_share));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wechat));
        // Waits for a share whose address starts with the link, which allows the language query
        // after it.
        AppDriver.idleUntil(() -> ShareAction.SHARES.size() > 0
                && ShareAction.SHARES.get(ShareAction.SHARES.size() - 1).url.startsWith(link));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_system));
        // The system share starts a chooser whose wrapped intent carries text starting with the
        // link.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith(link));
    }
}
