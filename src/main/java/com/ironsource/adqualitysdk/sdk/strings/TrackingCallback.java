package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONObject;

/**
 * The events of a tracked object (a view or WebView, {@code K}) shown for a host ({@code T}, the
 * activity or ad object it belongs to). Each event carries its JSON payload; the four-argument
 * forms carry an extra hint object as well.
 */
public interface TrackingCallback<K, T> {

    void onAttach(JSONObject json, K info, T delegateInfo);

    void onAttach(JSONObject json, K info, Object hint, T delegateInfo);

    void onVisible(JSONObject json, K info, T delegateInfo);

    void onVisible(JSONObject json, K info, Object hint, T delegateInfo);

    void onChange(JSONObject json, K info, T delegateInfo);

    void onChange(JSONObject json, K info, Object hint, T delegateInfo);

    void onDetach(JSONObject json, K info, T delegateInfo);

    void onHidden(JSONObject json, K info, T delegateInfo);
}
