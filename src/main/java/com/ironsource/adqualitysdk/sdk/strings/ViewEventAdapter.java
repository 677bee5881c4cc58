/*
 * Turns the eight generic TrackingCallback events into typed hooks for a View inside an Activity,
 * so a subclass overrides only the hooks it needs. Each override casts the view and activity
 * arguments and passes the JSONObject and any extra object through unchanged. A null argument
 * casts to null, while an object of another type throws ClassCastException before any hook runs.
 * The pairing follows the code: onHidden reaches onViewClickedWithActivity, and both onVisible
 * overloads reach the Dismissed hooks.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/**
 * Casts the generic callback arguments to a {@link View} and an {@link Activity}; all typed
 * callbacks are no-ops by default.
 */
public class ViewEventAdapter implements TrackingCallback {
    /**
     * Receives the three-argument onAttach; does nothing unless a subclass overrides it.
     */
    public void onViewAttachedWithActivity(JSONObject jSONObject, View view, Activity activity) {
    }

    public void onViewUpdatedWithExtra(JSONObject jSONObject, View view, Object extra, Activity activity) {
    }

    @Override
    public void onChange(JSONObject jSONObject, Object view, Object activity) {
        onViewUpdatedWithActivity(jSONObject, (View) view, (Activity) activity);
    }

    @Override
    public void onAttach(JSONObject jSONObject, Object view, Object extra, Object activity) {
        onViewAttachedWithExtra(jSONObject, (View) view, extra, (Activity) activity);
    }

    public void onViewDetachedWithActivity(JSONObject jSONObject, View view, Activity activity) {
    }

    public void onViewAttachedWithExtra(JSONObject jSONObject, View view, Object extra, Activity activity) {
    }

    @Override
    public void onHidden(JSONObject jSONObject, Object view, Object activity) {
        // onHidden is delivered to the Clicked hook.
        onViewClickedWithActivity(jSONObject, (View) view, (Activity) activity);
    }

    /**
     * The four-argument overloads carry an extra object that is passed on uncast.
     */
    @Override
    public void onChange(JSONObject jSONObject, Object view, Object extra, Object activity) {
        onViewUpdatedWithExtra(jSONObject, (View) view, extra, (Activity) activity);
    }

    public void onViewUpdatedWithActivity(JSONObject jSONObject, View view, Activity activity) {
    }

    @Override
    public void onVisible(JSONObject jSONObject, Object view, Object activity) {
        // Both onVisible overloads end in the Dismissed hooks, and the four-argument one keeps its
        // extra.
        onViewDismissedWithActivity(jSONObject, (View) view, (Activity) activity);
    }

    @Override
    public void onVisible(JSONObject jSONObject, Object view, Object extra, Object activity) {
        onViewDismissedWithExtra(jSONObject, (View) view, extra, (Activity) activity);
    }

    public void onViewDismissedWithActivity(JSONObject jSONObject, View view, Activity activity) {
    }

    @Override
    public void onAttach(JSONObject jSONObject, Object view, Object activity) {
        onViewAttachedWithActivity(jSONObject, (View) view, (Activity) activity);
    }

    public void onViewClickedWithActivity(JSONObject jSONObject, View view, Activity activity) {
    }

    public void onViewDismissedWithExtra(JSONObject jSONObject, View view, Object extra, Activity activity) {
    }

    @Override
    public void onDetach(JSONObject jSONObject, Object view, Object activity) {
        onViewDetachedWithActivity(jSONObject, (View) view, (Activity) activity);
    }
}
