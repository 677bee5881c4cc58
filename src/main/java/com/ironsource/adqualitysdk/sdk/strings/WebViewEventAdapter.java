/*
 * Turns the eight generic TrackingCallback events into typed hooks for a WebView inside an
 * Activity, so a subclass overrides only the hooks it needs. Each override casts the web view and
 * activity arguments and passes the JSONObject and any extra object on unchanged. A null casts to
 * null, while a plain View or other non-WebView object throws ClassCastException before the hook
 * runs. The pairing follows the code: onHidden goes to onWebViewClicked, and the onVisible
 * overloads go to the Dismissed hooks.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Casts the generic callback arguments to a {@link WebView} and an {@link Activity}; all typed
 * callbacks are no-ops by default.
 */
public class WebViewEventAdapter implements TrackingCallback {
    /**
     * Receives the three-argument onAttach; does nothing unless a subclass overrides it.
     */
    public void onWebViewAttached(JSONObject jSONObject, WebView webView, Activity activity) {
    }

    public void onWebViewAttachedWithExtra(JSONObject jSONObject, WebView webView, Object extra, Activity activity) {
    }

    @Override
    public void onChange(JSONObject jSONObject, Object webView, Object activity) {
        onWebViewUpdated(jSONObject, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onAttach(JSONObject jSONObject, Object webView, Object extra, Object activity) {
        onWebViewAttachedWithExtra(jSONObject, (WebView) webView, extra, (Activity) activity);
    }

    public void onWebViewUpdated(JSONObject jSONObject, WebView webView, Activity activity) {
    }

    @Override
    public void onHidden(JSONObject jSONObject, Object webView, Object activity) {
        // onHidden is delivered to the Clicked hook.
        onWebViewClicked(jSONObject, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onChange(JSONObject jSONObject, Object webView, Object extra, Object activity) {
        // The four-argument overloads hand their extra object through uncast.
        onWebViewUpdatedWithExtra(jSONObject, (WebView) webView, extra, (Activity) activity);
    }

    public void onWebViewClicked(JSONObject jSONObject, WebView webView, Activity activity) {
    }

    public void onWebViewUpdatedWithExtra(JSONObject jSONObject, WebView webView, Object extra, Activity activity) {
    }

    @Override
    public void onVisible(JSONObject jSONObject, Object webView, Object activity) {
        // Both onVisible overloads end in the Dismissed hooks, and the four-argument one keeps its
        // extra.
        onWebViewDismissed(jSONObject, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onVisible(JSONObject jSONObject, Object webView, Object extra, Object activity) {
        onWebViewDismissedWithExtra(jSONObject, (WebView) webView, extra, (Activity) activity);
    }

    public void onWebViewDismissed(JSONObject jSONObject, WebView webView, Activity activity) {
    }

    @Override
    public void onAttach(JSONObject jSONObject, Object webView, Object activity) {
        onWebViewAttached(jSONObject, (WebView) webView, (Activity) activity);
    }

    public void onWebViewDetached(JSONObject jSONObject, WebView webView, Activity activity) {
    }

    public void onWebViewDismissedWithExtra(JSONObject jSONObject, WebView webView, Object extra, Activity activity) {
    }

    @Override
    public void onDetach(JSONObject jSONObject, Object webView, Object activity) {
        onWebViewDetached(jSONObject, (WebView) webView, (Activity) activity);
    }
}
