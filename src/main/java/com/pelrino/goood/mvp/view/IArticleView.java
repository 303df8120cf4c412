/*
 * Declares the result callbacks for a view tied through IBaseView to ArticlePresenter. They cover
 * an article's comment list, its favourite state, saving and cancelling a favourite, an added
 * comment and the comment count. Cancelling reports success with no payload, while saving hands
 * back a CommonResultModel.
 */
package com.pelrino.goood.mvp.view;

import com.pelrino.goood.mvp.base.IBaseView;
import com.pelrino.goood.mvp.model.AddArticleCommentModel;
import com.pelrino.goood.mvp.model.AddCommentModel;
import com.pelrino.goood.mvp.model.ArticleCommentModel;
import com.pelrino.goood.mvp.model.CommonResultModel;
import com.pelrino.goood.mvp.presenter.ArticlePresenter;

import java.util.List;

public interface IArticleView extends IBaseView<ArticlePresenter> {
    void articleCommentResult(List<ArticleCommentModel> commentModel);

    /**
     * Favourite state arrives together with the id of the tag the article is saved under.
     */
    void hasFav(boolean isFav, String favType);

    void doFavArticleResult(CommonResultModel favArticleModel);

    void cancelFavSuccess();

    void addCommentResult(AddCommentModel model);

    void commentNumResult(AddArticleCommentModel model);
}
