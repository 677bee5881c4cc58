/*
 * Keeps one bridge per WebView and passes that WebView's events on to registered listeners.
 * getInstance caches bridges in a WeakHashMap keyed by the WebView. Each bridge wraps its view in
 * a WebViewHook and installs a WebViewBridgeClient and a WebViewBridgeChromeClient that call back
 * into it. The client turns URLs that start with bridgePrefix into onMessage calls and reports
 * other loads through onNavigation, onPageStarted and onPageFinished. The bridge forwards each of
 * these to every non-null listener.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewBridge implements WebViewBridgeListener {
    /**
     * One bridge per WebView, looked up by getInstance before it creates a new one.
     */
    private static Map<WebView, WebViewBridge> instances = new WeakHashMap();
    /**
     * Package-visible so WebViewBridgeClient can match and strip it from URLs.
     */
    String bridgePrefix;
    /**
     * A set, so adding the same listener twice registers it once.
     */
    private Set<WebViewBridgeListener> listeners = new HashSet();
    private WebViewHook webViewAdapter;

    private WebViewBridge(WebView webView, String bridgePrefix) {
        this.bridgePrefix = bridgePrefix;
        this.webViewAdapter = new WebViewHook(webView);
        this.webViewAdapter.setWebViewClient(new WebViewBridgeClient(this));
        this.webViewAdapter.setChromeClient(new WebViewBridgeChromeClient(this));
    }

    /**
     * A later call for the same WebView returns the existing bridge and ignores the new prefix.
     */
    public static WebViewBridge getInstance(WebView webView, String bridgePrefix) {
        WebViewBridge webViewBridge = instances.get(webView);
        if (webViewBridge != null) {
            return webViewBridge;
        }
        WebViewBridge created = new WebViewBridge(webView, bridgePrefix);
        instances.put(webView, created);
        return created;
    }

    public final boolean isReady() {
        return this.webViewAdapter.isClientSet();
    }

    /**
     * A fresh client also starts with cleared loading state and no recorded original URL.
     */
    public final void resetClient() {
        this.webViewAdapter.setWebViewClient(new WebViewBridgeClient(this));
    }

    @Override
    public final void onNavigation(WebView webView, String url, boolean navigatedAway) {
        // Iterating over a copy lets listeners add or remove themselves during the callback
        // without a ConcurrentModificationException.
        Iterator it = new HashSet(this.listeners).iterator();
        while (it.hasNext()) {
            WebViewBridgeListener listener = (WebViewBridgeListener) it.next();
            if (listener != null) {
                listener.onNavigation(webView, url, navigatedAway);
            }
        }
    }

    public final void removeListener(WebViewBridgeListener listener) {
        this.listeners.remove(listener);
    }

    public final AdRegistry.Listener getState() {
        return this.webViewAdapter.getListener();
    }

    @Override
    public final void onMessage(WebView webView, String prefix, String message) {
        Iterator it = new HashSet(this.listeners).iterator();
        while (it.hasNext()) {
            WebViewBridgeListener listener = (WebViewBridgeListener) it.next();
            if (listener != null) {
                listener.onMessage(webView, prefix, message);
            }
        }
    }

    /**
     * Replaces the chrome client with a new WebViewBridgeChromeClient bound to this bridge.
     */
    public final void reloadPage() {
        this.webViewAdapter.setChromeClient(new WebViewBridgeChromeClient(this));
    }

    @Override
    public final void onPageStarted(WebView webView) {
        Iterator it = new HashSet(this.listeners).iterator();
        while (it.hasNext()) {
            WebViewBridgeListener listener = (WebViewBridgeListener) it.next();
            if (listener != null) {
                listener.onPageStarted(webView);
            }
        }
    }

    public final void addListener(WebViewBridgeListener listener) {
        this.listeners.add(listener);
    }

    public final WebView getWebView() {
        return this.webViewAdapter.getWebView();
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        Iterator it = new HashSet(this.listeners).iterator();
        while (it.hasNext()) {
            WebViewBridgeListener listener = (WebViewBridgeListener) it.next();
            if (listener != null) {
                listener.onPageFinished(webView, url);
            }
        }
    }
}
