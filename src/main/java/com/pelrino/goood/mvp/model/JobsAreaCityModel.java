package com.pelrino.goood.mvp.model;

/**
 * One city of a job area.
 */
public class JobsAreaCityModel {
    private String name;

    public String getName() {
        return name;
    }
}
