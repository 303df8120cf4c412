package com.pelrino.goood.mvp.model;

/**
 * Result of posting a comment; status 1 means success.
 */
public class AddCommentModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
