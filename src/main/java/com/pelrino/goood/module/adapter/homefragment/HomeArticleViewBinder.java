/*
 * Renders one article row: a cover image, a horizontal strip of category tags, the title, the
 * excerpt and a shortened date. Taps on the cover are passed to the ItemClick callback. The holder
 * looks up its views and gives the tag list its horizontal layout manager once, when it is
 * created. setData then copies the article's categories into the bean type the tag adapter takes
 * and fills every view on each bind.
 */
package com.pelrino.goood.module.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrino.goood.R;
import com.pelrino.goood.module.adapter.HomeArticleTagAdapter;
import com.pelrino.goood.module.bean.HomeResultBean;
import com.pelrino.goood.mvp.model.ArticleModel;
import com.pelrino.goood.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class HomeArticleViewBinder extends ItemViewBinder<ArticleModel, HomeArticleViewBinder.ViewHolder> {

    private final ItemClick<ArticleModel> itemClick;

    public HomeArticleViewBinder(ItemClick<ArticleModel> itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_home_article, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, ArticleModel model) {
        viewHolder.setData(model);
        // Only the cover image is clickable, and its listener is set anew on each bind so it
        // carries the current model.
        viewHolder.iv_article_bg.setOnClickListener(view -> {
            itemClick.itemClick(model);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView iv_article_bg;
        private final RecyclerView rv_article_tag;
        private final TextView tv_article_title;
        private final TextView tv_article_excerpt;
        private final TextView tv_article_date;

        ViewHolder(View itemView) {
            super(itemView);
            iv_article_bg = itemView.findViewById(R.id.iv_article_bg);
            rv_article_tag = itemView.findViewById(R.id.rv_article_tag);
            tv_article_title = itemView.findViewById(R.id.tv_article_title);
            tv_article_excerpt = itemView.findViewById(R.id.tv_article_excerpt);
            tv_article_date = itemView.findViewById(R.id.tv_article_date);
            // The layout manager depends only on the view, so it is set once here, while the tag
            // adapter changes with each article.
            rv_article_tag.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        public void setData(ArticleModel model) {
            // Each CategoryBean is copied field by field into a CategoriesBean, because
            // HomeArticleTagAdapter takes the home-result type rather than the article model's
            // type; an article with two categories yields two tags in the same order.
            List<HomeResultBean.DataBean.HomeArticleBean.CategoriesBean> mCategories = new ArrayList<>();
            for (int i = 0; i < model.getTaxonomies().getCategory().size(); i++) {
                HomeResultBean.DataBean.HomeArticleBean.CategoriesBean item = new HomeResultBean.DataBean.HomeArticleBean.CategoriesBean();
                ArticleModel.TaxonomiesBean.CategoryBean category = model.getTaxonomies().getCategory().get(i);
                item.setName(category.getName());
                item.setName_en(category.getName_en());
                item.setSlug(category.getSlug());
                item.setTerm_id(category.getTerm_id());
                mCategories.add(item);
            }
            // A new adapter on each bind replaces the tags of whatever article the recycled holder
            // showed before.
            HomeArticleTagAdapter adapter = new HomeArticleTagAdapter(mCategories);
            rv_article_tag.setAdapter(adapter);
            iv_article_bg.setImageURI(model.getFeatured_image().getSource_url());
            // Title and excerpt both pass through StringUtils.getLanguageText before being shown.
            tv_article_title.setText(StringUtils.getLanguageText(model.getTitle().getRendered()));
            tv_article_excerpt.setText(StringUtils.getLanguageText(model.getExcerpt().getRendered()));
            // Keeps only the first ten characters of the date string; the string must be at least
            // that long, or substring throws StringIndexOutOfBoundsException.
            tv_article_date.setText(model.getDate().substring(0, 10));
        }
    }
}
