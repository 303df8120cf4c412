/*
 * Carries the code and msg of a profile or avatar edit, plus a user_info object whose avatar gives
 * the picture after the edit.
 */
package com.pelrino.goood.mvp.model;

/**
 * Result of the edit-profile and edit-avatar requests.
 */
public class EditUserInfoModel {
    private int code;
    private String msg;
    private UserInfoBean user_info;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public static class UserInfoBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
