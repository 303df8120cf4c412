/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which no registry here serves: only the
 * members the app and its SearchTypeDao_Table use, done on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Conditions joined by AND, in parentheses.
 */
public final class OperatorGroup implements SQLOperator {

    private final List<SQLOperator> conditions = new ArrayList<>();

    private OperatorGroup() {
    }

    /**
     * A new empty group, which matches every row.
     */
    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    boolean isEmpty() {
        return conditions.isEmpty();
    }

    @Override
    public void appendConditionToQuery(StringBuilder sql, List<String> args) {
        if (conditions.isEmpty()) {
            sql.append('1');
            return;
        }
        sql.append('(');
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                sql.append(" AND ");
            }
            conditions.get(i).appendConditionToQuery(sql, args);
        }
        sql.append(')');
    }
}
