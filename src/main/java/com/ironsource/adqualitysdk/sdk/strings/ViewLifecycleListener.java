package com.ironsource.adqualitysdk.sdk.strings;

import android.view.View;

/**
 * Told by {@link ViewTracker} when a window's root view appears on screen or goes away.
 */
public interface ViewLifecycleListener {

    void onViewAdded(View view);

    void onViewRemoved(View view);
}
