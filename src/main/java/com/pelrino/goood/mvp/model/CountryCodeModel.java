package com.pelrino.goood.mvp.model;

/**
 * One country of the phone area code list: its Chinese name and its calling code (without "+").
 */
public class CountryCodeModel {
    private String zh;
    private String code;

    public String getZh() {
        return zh;
    }

    public String getCode() {
        return code;
    }
}
