package com.ironsource.adqualitysdk.sdk.strings;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener put in place of a view's own: shows each event to its handler first. When the
 * handler lets the event through, the original listener gets it and decides whether it is
 * consumed; when the handler holds it back, the proxy consumes it.
 */
public final class TouchListenerProxy extends ListenerHolder<View.OnTouchListener> implements View.OnTouchListener {
    private final TouchHandler handler;

    public interface TouchHandler {
        boolean onTouchEvent(TouchListenerProxy proxy, View view, MotionEvent event);
    }

    public TouchListenerProxy(View.OnTouchListener listener, TouchHandler handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean passOn = true;
        try {
            passOn = this.handler.onTouchEvent(this, view, event);
        } catch (Throwable th) {
            CaughtErrorReporter.report(TouchListenerProxy.class.getName(), th.toString(), th, false);
        }
        if (!passOn) {
            return true;
        }
        return getListener() != null && getListener().onTouch(view, event);
    }
}
