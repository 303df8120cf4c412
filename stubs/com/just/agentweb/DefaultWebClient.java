/*
 * Stand-in for the AgentWeb library (com.just.agentweb), which no registry here serves: only the
 * members the app calls, done on android.webkit.WebView.
 */
package com.just.agentweb;

/**
 * Holds how links to other apps are opened.
 */
public class DefaultWebClient {

    /** DERECT: hand links that are not web pages straight to the system. */
    public enum OpenOtherPageWays {
        DERECT
    }

    private DefaultWebClient() {
    }
}
