/*
 * Stand-in for the AgentWeb library (com.just.agentweb), which no registry here serves: only the
 * members the app calls, done on android.webkit.WebView.
 */
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * The platform WebChromeClient, installed as is on the WebView so the app's overrides are called.
 * Its page progress also drives AgentWeb's default indicator, when there is one.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {

    /** Set by AgentWeb when it uses the default indicator. */
    ProgressBar indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator != null) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }
}
