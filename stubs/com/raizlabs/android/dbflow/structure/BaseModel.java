/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), which no registry here serves: only the
 * members the app and its SearchTypeDao_Table use, done on android.database.sqlite.
 */
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Base of the app's table models: writes itself through its class's ModelAdapter.
 */
public class BaseModel {

    /**
     * Inserts this model as a new row and returns its row id.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public long insert() {
        ModelAdapter adapter = FlowManager.getModelAdapter(getClass());
        return adapter.insert(this);
    }
}
