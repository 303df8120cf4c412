/*
 * Shows the replies under a user comment, one row each. Every row shows the author followed by a
 * full-width colon, then the comment content parsed as HTML.
 */
package com.pelrino.goood.module.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrino.goood.R;
import com.pelrino.goood.mvp.model.UserCommentModel;

import java.util.List;

public class CommentContentAdapter extends BaseQuickAdapter<UserCommentModel.CommentBean.ChildrenBean, BaseViewHolder> {

    public CommentContentAdapter(List<UserCommentModel.CommentBean.ChildrenBean> data) {
        super(R.layout.fragment_user_comment_content_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCommentModel.CommentBean.ChildrenBean item) {
        // Html.fromHtml turns tags into styled spans, so markup is rendered rather than shown as
        // raw text.
        helper.setText(R.id.tv_author, item.getComment_author() + "：")
                .setText(R.id.tv_child_content, Html.fromHtml(item.getComment_content()));
    }
}
