/*
 * Returns the user_id and a nested user_info with the account's email and mobile number.
 */
package com.pelrino.goood.mvp.model;

/**
 * Result of the login request; user_info is also stored locally as JSON.
 */
public class LoginModel {
    private String user_id;
    private UserInfoBean user_info;

    public String getUser_id() {
        return user_id;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    /**
     * Unlike the outer class, this bean has setters, so its email and mobile can be changed after
     * it is read.
     */
    public static class UserInfoBean {
        private String user_email;
        private String user_mobile;

        public String getUser_email() {
            return user_email;
        }

        public void setUser_email(String user_email) {
            this.user_email = user_email;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }
    }
}
