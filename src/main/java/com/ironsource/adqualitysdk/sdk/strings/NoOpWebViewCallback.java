/*
 * Implements each of its TrackingCallback methods as an empty body for WebView and View pairs, for
 * use where a callback is required but the events should have no effect.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public class NoOpWebViewCallback implements TrackingCallback<WebView, View> {
    @Override
    public void onAttach(JSONObject json, WebView info, View delegateInfo) {}

    @Override
    public void onAttach(JSONObject json, WebView info, Object hint, View delegateInfo) {}

    @Override
    public void onVisible(JSONObject json, WebView info, View delegateInfo) {}

    @Override
    public void onVisible(JSONObject json, WebView info, Object hint, View delegateInfo) {}

    @Override
    public void onHidden(JSONObject json, WebView info, View delegateInfo) {}

    @Override
    public void onDetach(JSONObject json, WebView info, View delegateInfo) {}

    @Override
    public void onChange(JSONObject json, WebView info, View delegateInfo) {}

    @Override
    public void onChange(JSONObject json, WebView info, Object hint, View delegateInfo) {}
}
