/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which no registry here serves: only the
 * members the app and its SearchTypeDao_Table use, done on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

/**
 * The start of a SELECT: all columns, or COUNT(*) from SQLite.selectCountOf.
 */
public class Select {

    private final boolean count;

    /**
     * SELECT *.
     */
    public Select() {
        this(false);
    }

    Select(boolean count) {
        this.count = count;
    }

    boolean isCount() {
        return count;
    }

    String getColumns() {
        return count ? "COUNT(*)" : "*";
    }

    /**
     * Selects from the table of the model class.
     */
    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }
}
