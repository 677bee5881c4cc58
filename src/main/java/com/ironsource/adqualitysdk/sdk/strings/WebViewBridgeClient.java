/*
 * Receives a WebView's page and URL events for one WebViewBridge. URLs with the bridge prefix are
 * consumed as messages. Other URL loads are reported as navigations, with a flag saying whether
 * the view has left its first page, and page start and finish are passed straight through.
 * pageLoading, pageLoaded and originalUrl hold the state that decides that flag.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewBridgeClient extends WebViewClient {
    private WebViewBridge owner;
    private boolean pageLoading = false;
    private boolean pageLoaded = false;
    /**
     * Recorded at the first finished page or URL override, and overwritten by each bridge message.
     */
    private String originalUrl = null;

    WebViewBridgeClient(WebViewBridge webViewBridge) {
        this.owner = webViewBridge;
    }

    /**
     * True when a new load started after a page had loaded, or when the view's original URL
     * differs from the one recorded. After onPageFinished and then onPageStarted, both flags are
     * true.
     */
    private boolean isNavigatedAway(WebView webView) {
        return (this.pageLoading && this.pageLoaded) || (webView.getOriginalUrl() != null && this.originalUrl != null && !webView.getOriginalUrl().equals(this.originalUrl));
    }

    /**
     * With prefix "x:" and URL "x:abc", the message passed on is "abc", and the load is consumed.
     */
    private boolean handleBridgeUrl(WebView webView, String url) {
        if (!url.startsWith(this.owner.bridgePrefix)) {
            return false;
        }
        this.originalUrl = webView.getOriginalUrl();
        this.owner.onMessage(webView, this.owner.bridgePrefix, url.substring(this.owner.bridgePrefix.length()));
        return true;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        this.owner.onPageFinished(webView, url);
        this.pageLoading = false;
        this.pageLoaded = true;
        if (this.originalUrl == null) {
            this.originalUrl = webView.getOriginalUrl();
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        this.owner.onPageStarted(webView);
        this.pageLoading = true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // The request-based overload delegates to the string version so both API paths behave the
        // same.
        return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (handleBridgeUrl(webView, url)) {
            return true;
        }
        if (this.originalUrl == null) {
            this.originalUrl = webView.getOriginalUrl();
        }
        // The navigated-away flag is computed before pageLoaded is set below.
        this.owner.onNavigation(webView, url, isNavigatedAway(webView));
        this.pageLoaded = true;
        this.pageLoading = false;
        // Returning false lets the WebView load the non-bridge URL itself.
        return false;
    }
}
