/*
 * Stand-in for the AgentWeb library (com.just.agentweb), which no registry here serves: only the
 * members the app calls, done on android.webkit.WebView.
 */
package com.just.agentweb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

/**
 * The platform WebViewClient, installed as is on the WebView so the app's overrides are called.
 * When AgentWeb was told to open other pages directly, links that are not web pages (tel:,
 * mailto:, intent schemes of other apps) are handed to the system instead of the WebView.
 */
public class WebViewClient extends android.webkit.WebViewClient {

    /** Set by AgentWeb when it installs this client; null leaves every link to the WebView. */
    DefaultWebClient.OpenOtherPageWays openOtherPageWays;

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (openOtherPageWays == DefaultWebClient.OpenOtherPageWays.DERECT && url != null) {
            String scheme = Uri.parse(url).getScheme();
            if (scheme != null && !isWebScheme(scheme)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (!(view.getContext() instanceof android.app.Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    // No app handles it; the link is dropped rather than shown as an error page.
                }
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, android.webkit.WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    private static boolean isWebScheme(String scheme) {
        String s = scheme.toLowerCase();
        return s.equals("http") || s.equals("https") || s.equals("file") || s.equals("about")
                || s.equals("data") || s.equals("javascript") || s.equals("blob");
    }
}
