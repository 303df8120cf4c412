/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which no registry here serves: only the
 * members the app and its SearchTypeDao_Table use, done on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

/**
 * One comparison of a column with a value, which is bound as a parameter.
 */
public final class Operator implements SQLOperator {

    private final IProperty column;
    private final String operation;
    private final Object value;

    /**
     * column operation value, e.g. ("=", 5) or ("LIKE", "%a%").
     */
    public Operator(IProperty column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<String> args) {
        sql.append(column.getQuery());
        if (value == null) {
            // Bound arguments cannot be null; NULL compares as SQL does, except that = tests IS NULL.
            sql.append("=".equals(operation) ? " IS NULL" : " " + operation + " NULL");
        } else {
            sql.append(' ').append(operation).append(" ?");
            args.add(String.valueOf(value));
        }
    }
}
