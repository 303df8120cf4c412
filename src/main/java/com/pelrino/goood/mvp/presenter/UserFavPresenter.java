/*
 * Manages a user's favourites: listing saved items, listing, adding, editing and deleting
 * favourite tags, adding a favourite, and checking whether one post is already saved. Each method
 * sends one request on the io scheduler and answers an IUserFavView on the main thread through
 * addSubscription. The methods judge success in different ways: a numeric code of 200, an integer
 * status of 1, or a string status of "1". Four of them skip the view callback when that check
 * fails instead of reporting an error, and tag add, edit and delete all report through
 * addTagResult.
 */
package com.pelrino.goood.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrino.goood.mvp.ApiService;
import com.pelrino.goood.mvp.base.BasePresenter;
import com.pelrino.goood.mvp.model.CollectionsModel;
import com.pelrino.goood.mvp.model.CommonResultModel;
import com.pelrino.goood.mvp.model.FavTagModel;
import com.pelrino.goood.mvp.view.IUserFavView;
import com.pelrino.goood.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class UserFavPresenter extends BasePresenter<IUserFavView> {
    private static final String TAG = "UserFavPresenter";

    public void getUserFav(RequestBody body) {
        addSubscription(ApiService.getUserFavApi().getUserFav(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The body is read once and parsed by hand into CollectionsModel. An empty
                        // body gives null, and the getCode call below then throws, which ends in
                        // requestError.
                        CollectionsModel result = new Gson().fromJson(responseBody.string(), CollectionsModel.class);
                        if (result.getCode() == 200) {
                            baseview.favResult(result);
                        } else {
                            baseview.favResult(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }

    public void getUserFavType(RequestBody body) {
        addSubscription(ApiService.getUserFavApi().getUserFavType(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FavTagModel>() {
                    @Override
                    public void accept(FavTagModel resultModel) throws Exception {
                        // Status is compared as an integer here; any value other than 1 leaves the
                        // view with neither a result nor an error.
                        if (resultModel.getStatus() == 1) {
                            baseview.favTagResult(resultModel);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }

    public void doAddTag(RequestBody body) {
        addSubscription(ApiService.getUserFavApi().addFavTag(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResultModel>() {
                    @Override
                    public void accept(CommonResultModel commonResultModel) throws Exception {
                        // This endpoint's status is a string, so it is compared with "1". On any
                        // other value nothing is reported, and a null status throws, which goes to
                        // requestError.
                        if (commonResultModel.getStatus().equals("1")) {
                            baseview.addTagResult(commonResultModel);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }

    public void editAddTag(RequestBody body) {
        addSubscription(ApiService.getUserFavApi().editFavTag(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResultModel>() {
                    @Override
                    public void accept(CommonResultModel commonResultModel) throws Exception {
                        // Unlike add and delete, a failed edit throws with the server's msg, so
                        // the view is told through requestError.
                        if (commonResultModel.getStatus().equals("1")) {
                            baseview.addTagResult(commonResultModel);
                        } else
                            throw new Exception(commonResultModel.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }

    public void delAddTag(RequestBody body) {
        addSubscription(ApiService.getUserFavApi().delFavTag(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResultModel>() {
                    @Override
                    public void accept(CommonResultModel commonResultModel) throws Exception {
                        if (commonResultModel.getStatus().equals("1")) {
                            baseview.addTagResult(commonResultModel);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }

    public void doAddFav(RequestBody body) {
        addSubscription(ApiService.getUserFavApi().addFav(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonResultModel>() {
                    @Override
                    public void accept(CommonResultModel commonResultModel) throws Exception {
                        // Only status "1" reaches addFavResult; other values are dropped without
                        // any callback.
                        if (commonResultModel.getStatus().equals("1")) {
                            baseview.addFavResult(commonResultModel);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Answers by fetching the profile for the id from CommonUtils.getUserId() and searching its
     * favorited_posts array for postId. The postId argument is used only in that search, never
     * sent to the server.
     */
    public void hasFav(String postId) {
        addSubscription(ApiService.getUserFavApi().userInfo(CommonUtils.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        JsonObject result = new Gson().fromJson(responseBody.string(), JsonObject.class);
                        // Starts false, so a missing favorited_posts key, an empty array or no
                        // match all report false.
                        boolean isFav = false;
                        if (result.has("favorited_posts")) {
                            // Converting to JsonArray throws if favorited_posts is not an array,
                            // and that error goes to requestError rather than reporting false.
                            JsonArray favArray = new Gson().fromJson(result.get("favorited_posts"), JsonArray.class);
                            for (JsonElement element : favArray) {
                                // Entries that are not objects, or objects without post_id, are
                                // skipped.
                                if (element.isJsonObject()) {
                                    JsonObject favJson = element.getAsJsonObject();
                                    if (favJson.has("post_id")) {
                                        // Ids are compared as strings, so a numeric post_id of 42
                                        // gives "42" and matches a postId of "42". The loop stops
                                        // at the first match.
                                        if (favJson.get("post_id").getAsString().equals(postId)) {
                                            isFav = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        baseview.hasFav(isFav);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("tag", String.valueOf(throwable.getMessage()));
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }
}
