/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which no registry here serves: only the
 * members the app and its SearchTypeDao_Table use, done on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

/**
 * SELECT ... FROM one model's table.
 */
public class From<T> {

    private final Select select;
    private final Class<T> table;

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    /**
     * Adds a WHERE with the condition; further ones join it through Where.and.
     */
    public Where<T> where(SQLOperator condition) {
        return new Where<>(select, table).and(condition);
    }
}
