/*
 * Shows a user's comments. A comment with no children uses the plain comment layout with its own
 * author and content; one with children switches to the reply layout. Content is parsed as HTML,
 * and each author is followed by a full-width colon.
 */
package com.pelrino.goood.module.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrino.goood.R;
import com.pelrino.goood.mvp.model.UserCommentModel;

import java.util.List;

public class CommentChildAdapter extends BaseQuickAdapter<UserCommentModel.CommentBean, BaseViewHolder> {

    public CommentChildAdapter(List<UserCommentModel.CommentBean> data) {
        super(R.layout.fragment_user_comment_child_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCommentModel.CommentBean item) {
        // Null and empty children lists both take the plain branch.
        if (item.getChildren() == null || item.getChildren().size() == 0) {
            // In setGone, true shows the view and false hides it.
            helper.setGone(R.id.rlComment, true);
            helper.setGone(R.id.rlReplyComment, false);
            helper.setText(R.id.tvCommentAuthor, item.getComment_author() + "：")
                    .setText(R.id.tvCommentContent, Html.fromHtml(item.getComment_content()));
        } else {
            helper.setGone(R.id.rlComment, false);
            helper.setGone(R.id.rlReplyComment, true);
            // Only the first child is read; its author fills the reply author line.
            UserCommentModel.CommentBean.ChildrenBean childrenBean = item.getChildren().get(0);
            helper.setText(R.id.tvReplyCommentAuthor, childrenBean.getComment_author() + "：")
                    .setText(R.id.tvReplyCommentContent, Html.fromHtml(item.getComment_content()));
        }
    }
}
