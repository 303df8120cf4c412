package com.pelrino.goood.mvp.model;

import java.util.List;

/**
 * Result of the change-password request; code -1 means failure with messages in msg.
 */
public class EditPwdModel {
    private int code;
    private List<String> msg;

    public int getCode() {
        return code;
    }

    public List<String> getMsg() {
        return msg;
    }
}
