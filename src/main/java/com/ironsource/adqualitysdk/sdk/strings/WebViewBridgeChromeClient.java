package com.ironsource.adqualitysdk.sdk.strings;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The chrome client a {@link WebViewBridge} adds to its WebView (next to its
 * {@link WebViewBridgeClient}): tells the bridge when the page has finished loading, that is when
 * the load progress reaches 100.
 */
final class WebViewBridgeChromeClient extends WebChromeClient {
    private final WebViewBridge owner;

    WebViewBridgeChromeClient(WebViewBridge webViewBridge) {
        this.owner = webViewBridge;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        if (progress == 100) {
            this.owner.onPageFinished(webView, webView.getUrl());
        }
    }
}
