/*
 * Carries the job list that the home page's job section shows in one row.
 */
package com.pelrino.goood.module.adapter.homefragment;

import com.pelrino.goood.mvp.model.AlbumJobModel;

import java.util.List;

public class HomeJob {

    public List<AlbumJobModel> jobModelList;
}
