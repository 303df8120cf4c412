package com.pelrino.goood.mvp.model;

import java.util.List;

/**
 * One comment of an article; parent is 0 for a top-level comment, else the id of the comment it
 * answers. childList is filled on the client with the replies.
 */
public class ArticleCommentModel {
    private int id;
    private int parent;
    private String date;
    private String author_name;
    private String avatar;
    private ContentBean content;
    private List<ArticleCommentModel> childList;

    public int getId() {
        return id;
    }

    public int getParent() {
        return parent;
    }

    public String getDate() {
        return date;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public ContentBean getContent() {
        return content;
    }

    public List<ArticleCommentModel> getChildList() {
        return childList;
    }

    public void setChildList(List<ArticleCommentModel> childList) {
        this.childList = childList;
    }

    public static class ContentBean {
        private String rendered;

        public String getRendered() {
            return rendered;
        }
    }
}
