/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which no registry here serves: only the
 * members the app and its SearchTypeDao_Table use, done on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A table column as it is named in SQL.
 */
public interface IProperty {

    /**
     * The quoted column name.
     */
    String getQuery();
}
