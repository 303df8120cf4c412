package com.pelrino.goood.mvp.model;

/**
 * Generic result of register, SMS, bind, favourite and tag requests.
 */
public class CommonResultModel {
    private int code;
    private String msg;
    private String status;
    private String user_id;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public String getUser_id() {
        return user_id;
    }
}
