/*
 * Stand-in for the AgentWeb library (com.just.agentweb), which no registry here serves: only the
 * members the app calls, done on android.webkit.WebView.
 */
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

/**
 * App-wide WebView housekeeping.
 */
public class AgentWebConfig {

    private AgentWebConfig() {
    }

    /**
     * Clears the WebView resource cache on disk. The cache is shared by every WebView of the app,
     * so a short-lived WebView is used to clear it.
     */
    public static void clearDiskCache(Context context) {
        WebView webView = new WebView(context);
        webView.clearCache(true);
        webView.destroy();
    }
}
