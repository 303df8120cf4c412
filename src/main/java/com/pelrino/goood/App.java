package com.pelrino.goood;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelrino.goood.dbflow.AppDatabase;
import com.pelrino.goood.dbflow.SearchTypeDao_Table;
import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Application: starts Fresco and the database, and keeps the application context for the static utils.
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Fresco.initialize(this);
        FlowManager.init(this, AppDatabase.NAME, AppDatabase.VERSION, SearchTypeDao_Table::new);
    }

    public static Context getContext() {
        return context;
    }
}
