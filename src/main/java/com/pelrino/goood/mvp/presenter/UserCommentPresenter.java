/*
 * Loads one page of a user's comments and hands the parsed list to an IUserCommentView on the main
 * thread. The request goes through the user-fav API object and runs on the io scheduler. Any
 * failure is both logged and reported through requestError.
 */
package com.pelrino.goood.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrino.goood.mvp.ApiService;
import com.pelrino.goood.mvp.base.BasePresenter;
import com.pelrino.goood.mvp.model.UserCommentModel;
import com.pelrino.goood.mvp.view.IUserCommentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

public class UserCommentPresenter extends BasePresenter<IUserCommentView> {
    public void getUserComment(String userId, int page) {
        addSubscription(ApiService.getUserFavApi().userComment(userId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The body is parsed by hand with a TypeToken so the list elements become
                        // UserCommentModel objects. A parse failure goes to the error consumer,
                        // and no status is checked.
                        List<UserCommentModel> result = new Gson().fromJson(responseBody.string(), new TypeToken<List<UserCommentModel>>() {
                        }.getType());
                        baseview.userCommentResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // String.valueOf turns a null message into the text "null", since Log.e
                        // does not accept a null message.
                        Log.e("tag", String.valueOf(throwable.getMessage()));
                        baseview.requestError(throwable.getMessage());
                    }
                }));
    }
}
