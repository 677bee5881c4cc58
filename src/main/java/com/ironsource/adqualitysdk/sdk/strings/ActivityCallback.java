package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;

/**
 * Told by {@link ActivityWatcher} when the application comes back to the foreground and when it
 * has gone to the background (no activity resumed shortly after a pause).
 */
public interface ActivityCallback {

    void onForeground(Activity activity);

    void onBackground(Activity activity);
}
