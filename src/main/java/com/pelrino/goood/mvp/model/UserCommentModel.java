/*
 * Pairs a post (id, slug, rendered title and excerpt, featured image) with the user's comments on
 * it. Each CommentBean has an author, content and a children list of replies. ChildrenBean carries
 * the same author and content but has no list of its own, so the structure holds only one level of
 * replies.
 */
package com.pelrino.goood.mvp.model;

import java.util.List;

/**
 * One post the user commented on, with the user's comments on it and the replies to them.
 */
public class UserCommentModel {
    private int id;
    private String slug;
    private TitleBean title;
    private ExcerptBean excerpt;
    private FeaturedImageBean featured_image;
    /**
     * Stays null if the response carries no comment list, since nothing else fills it.
     */
    private List<CommentBean> comment;

    public int getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public TitleBean getTitle() {
        return title;
    }

    public ExcerptBean getExcerpt() {
        return excerpt;
    }

    public FeaturedImageBean getFeatured_image() {
        return featured_image;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public static class TitleBean {
        private String rendered;

        public String getRendered() {
            return rendered;
        }
    }

    public static class ExcerptBean extends TitleBean {
    }

    public static class FeaturedImageBean {
        private String source_url;

        public String getSource_url() {
            return source_url;
        }
    }

    /** One comment (HTML content) and the replies to it. */
    public static class CommentBean {
        private String comment_author;
        private String comment_content;
        /**
         * Stays null for a comment whose response carries no children list.
         */
        private List<ChildrenBean> children;

        public String getComment_author() {
            return comment_author;
        }

        public String getComment_content() {
            return comment_content;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * Has the same two fields as CommentBean but is not a subclass of it. Code that handles
         * both must read each type separately.
         */
        public static class ChildrenBean {
            private String comment_author;
            private String comment_content;

            public String getComment_author() {
                return comment_author;
            }

            public String getComment_content() {
                return comment_content;
            }
        }
    }
}
