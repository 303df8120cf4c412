/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which no registry here serves: only the
 * members the app and its SearchTypeDao_Table use, done on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Saver for tables with an auto-increment key: inserts leave the key to SQLite and store the
 * assigned id back in the model.
 */
public class AutoIncrementModelSaver<T> extends ModelSaver<T> {

    @Override
    public long insert(T model, DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = getModelAdapter();
        DatabaseStatement statement = wrapper.compileStatement(adapter.getInsertStatementQuery());
        long id;
        try {
            adapter.bindToInsertStatement(statement, model, 0);
            id = statement.executeInsert();
        } finally {
            statement.close();
        }
        if (id > 0) {
            adapter.updateAutoIncrement(model, id);
        }
        return id;
    }
}
