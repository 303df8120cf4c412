/*
 * Row model with a long id primary key and seven public string columns, read and written through
 * SearchTypeDao_Table.
 */
package com.pelrino.goood.dbflow;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 搜索的历史类型记录
 */
public class SearchTypeDao extends BaseModel {

    /**
     * Package-private so SearchTypeDao_Table can write it; 0 means the row has not been saved yet.
     */
    long id;

    public String enName;

    public String typeId;

    public String link;

    public String name;

    public String slug;

    public String taxonomy;

    public String type;


}
