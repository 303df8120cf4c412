/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which no registry here serves: only the
 * members the app and its SearchTypeDao_Table use, done on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the one app database and finds the ModelAdapter for each model class.
 */
public final class FlowManager {

    /**
     * Makes a table's adapter for the database, e.g. {@code SearchTypeDao_Table::new}.
     */
    public interface AdapterFactory {
        ModelAdapter<?> create(DatabaseDefinition database);
    }

    private static DatabaseDefinition database;
    private static final Map<Class<?>, ModelAdapter<?>> ADAPTERS = new HashMap<>();

    private FlowManager() {
    }

    /**
     * Opens (creating or upgrading as needed) the database with the given name and version, with one
     * table per factory. Calling it again closes the database opened before and starts anew.
     */
    public static synchronized void init(Context context, String name, int version,
            AdapterFactory... tables) {
        if (database != null) {
            database.close();
        }
        ADAPTERS.clear();
        DatabaseDefinition definition = new DatabaseDefinition(context, name, version);
        for (AdapterFactory factory : tables) {
            ModelAdapter<?> adapter = factory.create(definition);
            definition.addModelAdapter(adapter);
            ADAPTERS.put(adapter.getModelClass(), adapter);
        }
        database = definition;
        definition.getWritableDatabase();
    }

    /**
     * The adapter registered by init for the model class; throws if there is none.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<?> adapter = ADAPTERS.get(modelClass);
        if (adapter == null) {
            throw new IllegalStateException("No table for " + modelClass.getName()
                    + "; was FlowManager.init called with it?");
        }
        return (ModelAdapter<T>) adapter;
    }
}
