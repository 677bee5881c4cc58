/*
 * Transparent full-size layout that OverlayManager places over a view group; it reports every
 * touch passing through to dispatchTouch, then applies default interception so children still
 * receive it.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TouchInterceptLayout extends RelativeLayout {
    /**
     * processViewGroup searches for this ID to detect an overlay already present.
     */
    static final int OVERLAY_ID = 160766228;
    private OverlayManager overlayManager;

    TouchInterceptLayout(OverlayManager overlayManager, Context context) {
        super(context);
        this.overlayManager = overlayManager;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        this.overlayManager.dispatchTouch(motionEvent);
        return super.onInterceptTouchEvent(motionEvent);
    }
}
