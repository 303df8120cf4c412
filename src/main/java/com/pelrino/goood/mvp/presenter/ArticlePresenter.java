/*
 * Drives the article screen against the remote API. Each public method builds one request, runs it
 * on the io scheduler, delivers the result on the Android main thread and passes it to
 * addSubscription of the base presenter. Comments arrive as raw JSON and are parsed into
 * ArticleCommentModel. The favourite state is found by scanning the user's favourites for the
 * article id, and cancelFav removes a favourite by posting it again. All six requests share
 * onError, which sends any failure to the view as a message.
 */
package com.pelrino.goood.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelrino.goood.mvp.ApiService;
import com.pelrino.goood.mvp.base.BasePresenter;
import com.pelrino.goood.mvp.model.AddArticleCommentModel;
import com.pelrino.goood.mvp.model.AddCommentModel;
import com.pelrino.goood.mvp.model.ArticleCommentModel;
import com.pelrino.goood.mvp.model.CommonResultModel;
import com.pelrino.goood.mvp.view.IArticleView;
import com.pelrino.goood.utils.CommonUtils;
import com.pelrino.goood.utils.RetrofitFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Presenter for the article page and its comment panel: the comment count, the comments, adding a
 * comment or reply, and the favourite state of the article for the current user.
 */
public class ArticlePresenter extends BasePresenter<IArticleView> {
    private static final String TAG = "ArticlePresenter";

    /**
     * Errors are passed on as the throwable's message.
     */
    private Consumer<Throwable> onError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            // Throwable.getMessage can return null, in which case the view receives null rather
            // than text.
            baseview.requestError(throwable.getMessage());
        }
    };

    /**
     * Asks for the article's comment count and hands the whole AddArticleCommentModel to the view
     * without checking its content.
     */
    public void getArticleCommentNum(String articleId) {
        addSubscription(ApiService.getHomeApi().getCommentNum(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddArticleCommentModel>() {
                    @Override
                    public void accept(AddArticleCommentModel model) throws Exception {
                        baseview.commentNumResult(model);
                    }
                }, onError));
    }

    /**
     * One page of the article's comments, newest first; replies come as comments with a parent.
     */
    public void getArticleComment(String articleId, int page, int perPage) {
        // The fixed "date" and "desc" arguments set the order of the comments, while page and
        // perPage are passed through unchecked.
        addSubscription(ApiService.getArticleApi().getComment(articleId, page, perPage, "date", "desc")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The body is a bare JSON array, parsed with a TypeToken because a generic
                        // List type is erased at run time. Replies come flat with a parent id and
                        // are not nested here, so childList stays null until the view groups them.
                        List<ArticleCommentModel> list = new Gson().fromJson(responseBody.string(),
                                new TypeToken<List<ArticleCommentModel>>() {
                                }.getType());
                        baseview.articleCommentResult(list);
                    }
                }, onError));
    }

    /**
     * Sends a comment of the current user; parentId is the id of the comment answered, or "".
     */
    public void addComment(String content, String articleId, String parentId) {
        // The body is a JSON object of four string values, turned into a request body by
        // RetrofitFactory.getRequestBody.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", CommonUtils.getUserId());
        params.put("post_id", articleId);
        params.put("content", content);
        // A null or empty parentId means a top-level comment and is sent as "0". For example, ""
        // gives "0", while "57" stays "57".
        params.put("parent", parentId == null || parentId.isEmpty() ? "0" : parentId);
        addSubscription(ApiService.getArticleApi().addComment(RetrofitFactory.getRequestBody(new Gson().toJson(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddCommentModel>() {
                    @Override
                    public void accept(AddCommentModel model) throws Exception {
                        baseview.addCommentResult(model);
                    }
                }, onError));
    }

    /**
     * Reads the current user's favourites and tells the view whether the article is one of them,
     * with the id of the tag it is saved under.
     */
    public void hasFav(String articleId) {
        // The user-info reply carries the list of favourites, so this one request answers for the
        // given article.
        addSubscription(ApiService.getUserFavApi().userInfo(CommonUtils.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        JsonObject result = new Gson().fromJson(responseBody.string(), JsonObject.class);
                        // A missing or non-array favorited_posts is treated as an empty list,
                        // which leads to hasFav(false, "").
                        JsonArray favs = result.has("favorited_posts") && result.get("favorited_posts").isJsonArray()
                                ? result.getAsJsonArray("favorited_posts") : new JsonArray();
                        for (JsonElement element : favs) {
                            JsonObject fav = element.getAsJsonObject();
                            // post_id is compared as text, so a JSON number 57 matches articleId
                            // "57". An entry that is not an object makes getAsJsonObject throw,
                            // and RxJava passes that to onError.
                            if (fav.has("post_id") && fav.get("post_id").getAsString().equals(articleId)) {
                                // The first match wins. type_id tells the view which tag holds the
                                // article, or "" if absent, and the return skips the false reply
                                // below.
                                baseview.hasFav(true, fav.has("type_id") ? fav.get("type_id").getAsString() : "");
                                return;
                            }
                        }
                        // Reached only when no entry matched, which includes an empty list.
                        baseview.hasFav(false, "");
                    }
                }, onError));
    }

    /**
     * Posting a favourite again under its tag removes it.
     */
    public void cancelFav(String articleId, String favType) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", CommonUtils.getUserId());
        params.put("post_id", articleId);
        // favType must be the tag id the article is saved under, such as the one hasFav reports.
        params.put("type_id", favType);
        addSubscription(ApiService.getUserFavApi().addFav(RetrofitFactory.getRequestBody(new Gson().toJson(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResultModel>() {
                    @Override
                    public void accept(CommonResultModel model) throws Exception {
                        // Success needs status "1" together with a msg other than "added". For
                        // example, status "1" with msg "added" goes to requestError("added"),
                        // status "1" with any other msg gives cancelFavSuccess, and any other
                        // status goes to requestError with the msg.
                        if ("1".equals(model.getStatus()) && !"added".equals(model.getMsg())) {
                            baseview.cancelFavSuccess();
                        } else {
                            baseview.requestError(model.getMsg());
                        }
                    }
                }, onError));
    }

    /**
     * Takes a ready request body from the caller, unlike addComment and cancelFav, which build
     * theirs from the current user id. The result goes to the view without any status check.
     */
    public void doFavArticle(RequestBody body) {
        addSubscription(ApiService.getArticleApi().favArticle(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResultModel>() {
                    @Override
                    public void accept(CommonResultModel model) throws Exception {
                        baseview.doFavArticleResult(model);
                    }
                }, onError));
    }
}
