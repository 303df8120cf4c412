package com.pelrino.goood.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of the app's activities. Activities are never removed when they end on their own, so
 * finishActivity() passes over those that are already finishing.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Finishes the current (last added, still running) activity.
     */
    public void finishActivity() {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
                return;
            }
        }
    }
}
