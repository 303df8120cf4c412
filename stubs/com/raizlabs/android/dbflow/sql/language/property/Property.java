/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which no registry here serves: only the
 * members the app and its SearchTypeDao_Table use, done on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * A column of type T in a model's table, from which conditions are made.
 */
public class Property<T> implements IProperty {

    private final String columnName;

    /**
     * The column named columnName of the table of the table class (one table per query here, so
     * the table is not needed to name it).
     */
    public Property(Class<?> table, String columnName) {
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getQuery() {
        return columnName;
    }

    /**
     * column = value (IS NULL for null).
     */
    public Operator eq(T value) {
        return new Operator(this, "=", value);
    }

    /**
     * The same as eq.
     */
    public Operator is(T value) {
        return eq(value);
    }

    /**
     * column LIKE pattern, with SQL's % and _ wildcards.
     */
    public Operator like(String pattern) {
        return new Operator(this, "LIKE", pattern);
    }
}
