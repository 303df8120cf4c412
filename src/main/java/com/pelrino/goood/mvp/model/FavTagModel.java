/*
 * Lists the user's favourite tags. Each DataBean gives the tag's type_id and type_name and the
 * owning user_id.
 */
package com.pelrino.goood.mvp.model;

import java.util.List;

/**
 * The user's favourite tags; status 1 means success.
 */
public class FavTagModel {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type_id;
        private String type_name;
        private String user_id;
        /**
         * Starts false and has a setter, so the client can mark a tag as picked. The other fields
         * also have setters, which lets a DataBean be built or changed by hand.
         */
        private boolean select;

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
