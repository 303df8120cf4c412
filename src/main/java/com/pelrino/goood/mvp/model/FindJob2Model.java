/*
 * Carries total and data for one page of jobs. Each Job gives an ID, a linkurl, a thumb image and
 * a title wrapped in a rendered string.
 */
package com.pelrino.goood.mvp.model;

import java.util.List;

/**
 * One page of the job list with the total number of jobs.
 */
public class FindJob2Model {
    /**
     * Counts the jobs across all pages, while data holds only the current page, so the two sizes
     * differ except on a single full list.
     */
    private int total;
    private List<Job> data;

    public int getTotal() {
        return total;
    }

    public List<Job> getData() {
        return data;
    }

    public static class Job {
        private int ID;
        private String linkurl;
        private String thumb;
        private TitleBean title;

        public int getID() {
            return ID;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public String getThumb() {
            return thumb;
        }

        public TitleBean getTitle() {
            return title;
        }

        public static class TitleBean {
            private String rendered;

            public String getRendered() {
                return rendered;
            }
        }
    }
}
