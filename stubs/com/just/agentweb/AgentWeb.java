/*
 * Stand-in for the AgentWeb library (com.just.agentweb), which no registry here serves: only the
 * members the app calls, done on android.webkit.WebView.
 */
package com.just.agentweb;

import android.app.Activity;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView placed in a parent view, with an optional thin progress bar on top, the app's clients
 * installed, and extra HTTP headers sent when loading pages of given sites.
 */
public class AgentWeb {

    private final WebView webView;
    private final View container;
    /** Extra headers by site origin ("scheme://host:port"). */
    private final Map<String, Map<String, String>> headers;
    private final AgentWebSettings settings;
    private final WebLifeCycle lifeCycle;

    private AgentWeb(WebView webView, View container, Map<String, Map<String, String>> headers) {
        this.webView = webView;
        this.container = container;
        this.headers = headers;
        this.settings = new AgentWebSettings(webView);
        this.lifeCycle = new WebLifeCycle(this);
    }

    /**
     * Starts building a web view for the given activity.
     */
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** The settings of the WebView. */
    public AgentWebSettings getAgentWebSettings() {
        return settings;
    }

    /** Pause, resume and destroy of the WebView, to be called from the activity's own. */
    public WebLifeCycle getWebLifeCycle() {
        return lifeCycle;
    }

    /**
     * Goes back one page in the WebView history.
     *
     * @return false when there is no earlier page
     */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * The back key goes back in the WebView history when possible.
     *
     * @return true when the key was used
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    /** Loads url, with the extra headers registered for its site, if any. */
    private void load(String url) {
        String origin = origin(url);
        Map<String, String> extra = origin == null ? null : headers.get(origin);
        if (extra != null && !extra.isEmpty()) {
            webView.loadUrl(url, new HashMap<>(extra));
        } else {
            webView.loadUrl(url);
        }
    }

    /** "scheme://host:port" of url, lower case, with the default port filled in; null if none. */
    static String origin(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return null;
        }
        scheme = scheme.toLowerCase();
        int port = uri.getPort();
        if (port == -1) {
            port = "https".equals(scheme) ? 443 : "http".equals(scheme) ? 80 : -1;
        }
        return scheme + "://" + host.toLowerCase() + ":" + port;
    }

    /** How strictly JavaScript interfaces are checked; the app adds none, so nothing is checked. */
    public enum SecurityType {
        DEFAULT_CHECK
    }

    /**
     * Collects the options and creates the WebView in createAgentWeb().
     */
    public static final class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean defaultIndicator;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private final Map<String, Map<String, String>> headers = new HashMap<>();

        private Builder(Activity activity) {
            this.activity = activity;
        }

        /** The view the WebView is added to, with the given layout params. */
        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** Shows a thin progress bar over the top of the page while it loads. */
        public Builder useDefaultIndicator() {
            this.defaultIndicator = true;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        /** Accepted for the caller; see {@link SecurityType}. */
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        /**
         * Sends header key: value with every page loaded through this AgentWeb whose site (scheme,
         * host and port) is that of url.
         */
        public Builder additionalHttpHeader(String url, String key, String value) {
            String origin = origin(url);
            if (origin == null) {
                return this;
            }
            Map<String, String> forSite = headers.get(origin);
            if (forSite == null) {
                forSite = new HashMap<>();
                headers.put(origin, forSite);
            }
            forSite.put(key, value);
            return this;
        }

        /** How links to other apps are opened; see {@link WebViewClient}. */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.openOtherPageWays = ways;
            return this;
        }

        /**
         * Creates the WebView (and the indicator) inside the parent and installs the clients.
         */
        public PreAgentWeb createAgentWeb() {
            if (parent == null) {
                throw new IllegalStateException("setAgentWebParent was not called");
            }
            FrameLayout frame = new FrameLayout(activity);
            WebView webView = new WebView(activity);
            frame.addView(webView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            WebViewClient viewClient = webViewClient != null ? webViewClient : new WebViewClient();
            viewClient.openOtherPageWays = openOtherPageWays;
            WebChromeClient chromeClient = webChromeClient != null ? webChromeClient : new WebChromeClient();
            if (defaultIndicator) {
                ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(100);
                bar.setVisibility(View.GONE);
                int height = Math.round(3 * activity.getResources().getDisplayMetrics().density);
                frame.addView(bar, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
                chromeClient.indicator = bar;
            }
            webView.setWebViewClient(viewClient);
            webView.setWebChromeClient(chromeClient);

            if (layoutParams != null) {
                parent.addView(frame, layoutParams);
            } else {
                parent.addView(frame);
            }
            return new PreAgentWeb(new AgentWeb(webView, frame, headers));
        }
    }

    /**
     * A created AgentWeb that has not loaded anything yet.
     */
    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        private PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /** Turns on JavaScript and DOM storage, which the pages shown rely on. */
        public PreAgentWeb ready() {
            WebSettings s = agentWeb.webView.getSettings();
            s.setJavaScriptEnabled(true);
            s.setDomStorageEnabled(true);
            return this;
        }

        public AgentWeb get() {
            return agentWeb;
        }

        /** Loads url and returns the AgentWeb. */
        public AgentWeb go(String url) {
            agentWeb.load(url);
            return agentWeb;
        }
    }

    /**
     * Gives access to the WebView's settings.
     */
    public static final class AgentWebSettings {
        private final WebView webView;

        private AgentWebSettings(WebView webView) {
            this.webView = webView;
        }

        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    }

    /**
     * Forwards the activity's pause, resume and destroy to the WebView.
     */
    public static final class WebLifeCycle {
        private final AgentWeb agentWeb;

        private WebLifeCycle(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public void onPause() {
            agentWeb.webView.onPause();
        }

        public void onResume() {
            agentWeb.webView.onResume();
        }

        /** Stops loading, takes the WebView out of the layout and destroys it. */
        public void onDestroy() {
            WebView webView = agentWeb.webView;
            webView.stopLoading();
            ViewGroup parent = (ViewGroup) agentWeb.container.getParent();
            if (parent != null) {
                parent.removeView(agentWeb.container);
            }
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }
}
