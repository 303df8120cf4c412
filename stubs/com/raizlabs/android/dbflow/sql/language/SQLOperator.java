/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which no registry here serves: only the
 * members the app and its SearchTypeDao_Table use, done on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A WHERE condition.
 */
public interface SQLOperator {

    /**
     * Appends the condition's SQL, with ? for each value, and adds the values to args in order.
     */
    void appendConditionToQuery(StringBuilder sql, List<String> args);
}
