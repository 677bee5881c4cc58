package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;

/**
 * The lifecycle hook of {@link FrameDispatcher}: the pump stops while an activity is paused and
 * starts again when one resumes.
 */
final class PumpLifecycleCallbacks extends ActivityCallbacks {
    final FlushTask flushTask;

    PumpLifecycleCallbacks(FlushTask flushTask) {
        this.flushTask = flushTask;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        HandlerDispatcher.runOnWorker(new ResumePumpTask(this));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        HandlerDispatcher.runOnWorker(new StopPumpTask(this.flushTask.dispatcher));
    }
}
