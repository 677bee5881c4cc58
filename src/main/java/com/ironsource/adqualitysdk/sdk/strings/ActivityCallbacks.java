/*
 * ActivityRegistry forwards all seven lifecycle events to every registered listener, so a subclass
 * of this class is called for each of them and ignores those it does not override.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.os.Bundle;

/**
 * An {@link ActivityListener} whose lifecycle callbacks do nothing; subclasses override those
 * they need.
 */
public abstract class ActivityCallbacks implements ActivityListener {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
