/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which no registry here serves: only the
 * members the app and its SearchTypeDao_Table use, done on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Maps one model class to its table: the generated _Table class fills in the SQL, the bindings
 * and the cursor loading; this class runs them.
 */
public abstract class ModelAdapter<T> {

    private final DatabaseDefinition databaseDefinition;
    private ModelSaver<T> modelSaver;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    /**
     * The database this table lives in.
     */
    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    /**
     * Inserts model into the table and returns the new row id.
     */
    public long insert(T model) {
        return getModelSaver().insert(model, databaseDefinition.getWritableDatabase());
    }

    /**
     * The saver from createSingleModelSaver, made on first use.
     */
    public synchronized ModelSaver<T> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = createSingleModelSaver();
            modelSaver.setModelAdapter(this);
        }
        return modelSaver;
    }

    public abstract Class<T> getModelClass();

    public abstract T newInstance();

    /**
     * The column property with the given name, quoted or not.
     */
    public abstract Property getProperty(String columnName);

    /**
     * Stores the row id SQLite assigned on insert in the model.
     */
    public abstract void updateAutoIncrement(T model, Number id);

    public abstract Number getAutoIncrementingId(T model);

    public abstract String getAutoIncrementingColumnName();

    public abstract ModelSaver<T> createSingleModelSaver();

    public abstract IProperty[] getAllColumnProperties();

    /**
     * Puts every column but the auto-increment key into values.
     */
    public abstract void bindToInsertValues(ContentValues values, T model);

    /**
     * Puts every column into values.
     */
    public abstract void bindToContentValues(ContentValues values, T model);

    /**
     * Binds the columns of getInsertStatementQuery from placeholder start + 1 on.
     */
    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    /**
     * Binds every column of getCompiledStatementQuery.
     */
    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    /**
     * Copies the cursor's current row into model.
     */
    public abstract void loadFromCursor(FlowCursor cursor, T model);

    /**
     * Whether model's row is in the table.
     */
    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    /**
     * The condition that matches model's row by primary key.
     */
    public abstract OperatorGroup getPrimaryConditionClause(T model);

    /**
     * Insert of every column, the key included.
     */
    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract String getDeleteStatementQuery();

    /**
     * Insert of every column but the auto-increment key.
     */
    public abstract String getInsertStatementQuery();

    /**
     * The table name, quoted as it goes into SQL.
     */
    public abstract String getTableName();

    public abstract String getUpdateStatementQuery();
}
