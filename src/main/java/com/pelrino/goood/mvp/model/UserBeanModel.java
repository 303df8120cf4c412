/*
 * Carries a user's profile as plain strings: avatar, mobile, email, name, phone, website, country,
 * city, about text and four social accounts. Only getters are exposed, so the profile is read as
 * received, and any field missing from the response stays null.
 */
package com.pelrino.goood.mvp.model;

/**
 * Profile of a user as returned by the user-info request.
 */
public class UserBeanModel {
    private String avatar;
    /**
     * user_mobile and phone are separate fields. Neither one is derived from the other.
     */
    private String user_mobile;
    private String email;
    private String name;
    private String phone;
    private String website;
    private String country;
    private String city;
    private String about;
    /**
     * facebook, weibo, douban and wechat each hold the user's account on that service as a string.
     */
    private String facebook;
    private String weibo;
    private String douban;
    private String wechat;

    public String getAvatar() {
        return avatar;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getWebsite() {
        return website;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getAbout() {
        return about;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getWeibo() {
        return weibo;
    }

    public String getDouban() {
        return douban;
    }

    public String getWechat() {
        return wechat;
    }
}
