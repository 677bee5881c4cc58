package com.ironsource.adqualitysdk.sdk.strings;

import android.webkit.WebView;

import java.util.List;

/**
 * Finds the WebViews that belong to a tracked host object (an ad, an activity...).
 */
public interface WebViewFinder<T> {

    List<WebView> findViews(T host);
}
