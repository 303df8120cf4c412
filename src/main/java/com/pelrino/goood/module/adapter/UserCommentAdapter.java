/*
 * Shows each commented article as a tappable title above a nested list built from the item's
 * comment data. Tapping the title opens ArticleActivity with a link, id, image, title and excerpt
 * taken from the item.
 */
package com.pelrino.goood.module.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrino.goood.R;
import com.pelrino.goood.common.Contents;
import com.pelrino.goood.module.activity.ArticleActivity;
import com.pelrino.goood.mvp.model.UserCommentModel;
import com.pelrino.goood.utils.StringUtils;

import java.util.List;

public class UserCommentAdapter extends BaseQuickAdapter<UserCommentModel, BaseViewHolder> {


    public UserCommentAdapter(@Nullable List<UserCommentModel> data) {
        super(R.layout.fragment_user_comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCommentModel item) {
        // The rendered title is localized and then followed by a space and a right-pointing double
        // angle mark.
        helper.setText(R.id.tv_title, StringUtils.getLanguageText(item.getTitle().getRendered()) + " \u00bb");

        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setOnClickListener(v->{
            String imageUrl = "";
            // A missing featured image throws here and is caught, so the image URL stays empty and
            // the article still opens.
            try {
                imageUrl =  item.getFeatured_image().getSource_url();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String url= Contents.BASE_JOB_URL + item.getSlug() + ".htm";
            ArticleActivity.start(tvTitle.getContext(), ArticleActivity.ArticleActivityStarterBean.genByShare(url,
                    String.valueOf(item.getId()), imageUrl, item.getTitle().getRendered(), item.getExcerpt().getRendered()));
        });

        RecyclerView rv_comment_child = helper.getView(R.id.rv_comment_child);
        // Each bind gives the nested list a new layout manager and a CommentChildAdapter over this
        // item's comments.
        rv_comment_child.setLayoutManager(new LinearLayoutManager(mContext));
        rv_comment_child.setAdapter(new CommentChildAdapter(item.getComment()));
    }
}
