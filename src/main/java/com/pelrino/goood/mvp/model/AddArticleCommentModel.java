package com.pelrino.goood.mvp.model;

/**
 * Comment count of an article; num holds the count as a decimal string.
 */
public class AddArticleCommentModel {
    private int code;
    private String num;

    public int getCode() {
        return code;
    }

    public String getNum() {
        return num;
    }
}
