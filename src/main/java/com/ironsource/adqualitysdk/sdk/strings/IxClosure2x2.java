package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;

/**
 * The lifecycle hook of {@link FrameDispatcher}: the pump stops while an activity is paused and
 * starts again when one resumes.
 */
final class IxClosure2x2 extends ActivityCallbacks {
    final IxClosure2 this$1;

    IxClosure2x2(IxClosure2 parent) {
        this.this$1 = parent;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        HandlerDispatcher.runOnWorker(new IxClosure2x2x2(this));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        HandlerDispatcher.runOnWorker(new IxClosure3(this.this$1.this$0));
    }
}
