package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Application;

/**
 * A listener {@link ActivityRegistry} forwards the activity lifecycle of the application to.
 */
public interface ActivityListener extends Application.ActivityLifecycleCallbacks {
}
