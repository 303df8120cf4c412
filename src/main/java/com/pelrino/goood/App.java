package com.pelrino.goood;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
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
        // Images stay in Java memory and no native code is loaded: the host has no native image pipeline.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build());
        FlowManager.init(this, AppDatabase.NAME, AppDatabase.VERSION, SearchTypeDao_Table::new);
    }

    public static Context getContext() {
        return context;
    }
}
