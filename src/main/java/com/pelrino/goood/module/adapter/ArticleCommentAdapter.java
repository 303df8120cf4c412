/*
 * Renders an article's comments: the author, the rendered content, an avatar loaded with Glide and
 * any replies nested under the comment. Replies are built as ReplyItemLayout views added straight
 * into the row's reply container, not through a nested list.
 */
package com.pelrino.goood.module.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrino.goood.R;
import com.pelrino.goood.common.Contents;
import com.pelrino.goood.mvp.model.ArticleCommentModel;
import com.pelrino.goood.utils.GlideApp;
import com.pelrino.goood.utils.StringUtils;
import com.pelrino.goood.widgets.articlecomment.ReplyItemLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ArticleCommentAdapter extends BaseQuickAdapter<ArticleCommentModel, BaseViewHolder> {

    public ArticleCommentAdapter(List<ArticleCommentModel> data) {
        super(R.layout.activity_article_comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleCommentModel item) {
        // item.getContent() must be non-null for getRendered, just like each child's content
        // below.
        helper.setText(R.id.tv_author, StringUtils.getLanguageText(item.getAuthor_name()))
                .setText(R.id.tv_comment_content, StringUtils.getLanguageText(item.getContent().getRendered()));
        // An empty or null avatar falls back to Contents.BASE_IMG_URL, so every row loads some
        // image and a recycled row does not keep the previous avatar.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            GlideApp.with(mContext).load(item.getAvatar())
                    .into((CircleImageView) helper.getView(R.id.iv_avatar));
        } else {
            GlideApp.with(mContext).load(Contents.BASE_IMG_URL)
                    .into((CircleImageView) helper.getView(R.id.iv_avatar));
        }
        LinearLayout reply = helper.getView(R.id.llReply);
        // Null and empty child lists both hide the reply box.
        if (item.getChildList() == null || item.getChildList().size() == 0) {
            reply.setVisibility(View.GONE);
        } else {
            reply.setVisibility(View.VISIBLE);
            // Cleared first because a recycled row still holds the reply views of the comment it
            // showed before; without this, replies from earlier binds would pile up.
            reply.removeAllViews();
            for (ArticleCommentModel child : item.getChildList()) {
                ReplyItemLayout replyItemLayout = new ReplyItemLayout(reply.getContext());
                // Each child needs non-null content for getRendered().
                reply.addView(replyItemLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                replyItemLayout.setData(child.getAvatar(), StringUtils.getLanguageText(child.getAuthor_name()), StringUtils.getLanguageText(child.getContent().getRendered()));
            }
        }

    }
}
