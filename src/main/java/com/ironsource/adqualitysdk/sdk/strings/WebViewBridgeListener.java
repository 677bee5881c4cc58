package com.ironsource.adqualitysdk.sdk.strings;

import android.webkit.WebView;

/**
 * Told by {@link WebViewBridge} of what happens in its WebView: navigations, messages sent
 * through the bridge's URL scheme, and pages starting and finishing to load. A listener overrides
 * the events it needs.
 */
public interface WebViewBridgeListener {

    default void onNavigation(WebView webView, String url, boolean navigatedAway) {
    }

    default void onMessage(WebView webView, String prefix, String message) {
    }

    default void onPageStarted(WebView webView) {
    }

    default void onPageFinished(WebView webView, String url) {
    }
}
