package com.pelrino.goood.mvp.model;

/**
 * One home category tab: title (Chinese, "false" for the all tab), category_name (English) and
 * tagId, the category id sent as the posts filter. imgRes, select and pos are set on the client.
 */
public class HomeTopModel {
    private String title;
    private String category_name;
    private String tagId;
    private int imgRes;
    private boolean select;
    private int pos;

    public String getTitle() {
        return title;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getTagId() {
        return tagId;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
