package com.ironsource.adqualitysdk.sdk.strings;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * The tracking of one {@link WebViewTracker} run: named by its event tag, it is attached to the
 * WebView whose bridge is ready and detached when the bridge goes away (for good when the WebView
 * was destroyed, after which it attaches to nothing again).
 */
final class TrackingSession {
    private final String name;
    private final boolean sendCallbacks;
    private WeakReference<WebView> webView = new WeakReference<>(null);
    private boolean destroyed;

    TrackingSession(String name, boolean sendCallbacks) {
        this.name = name;
        this.sendCallbacks = sendCallbacks;
    }

    final synchronized void attach(WebView webView) {
        if (!this.destroyed) {
            this.webView = new WeakReference<>(webView);
        }
    }

    final synchronized void detach(boolean destroyed) {
        this.webView = new WeakReference<>(null);
        this.destroyed = destroyed;
    }
}
