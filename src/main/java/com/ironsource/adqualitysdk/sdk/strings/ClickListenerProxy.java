package com.ironsource.adqualitysdk.sdk.strings;

import android.view.View;

/**
 * A click listener put in place of a view's own: tells its handler of the click, then passes the
 * click on to the original listener.
 */
public final class ClickListenerProxy extends ListenerHolder<View.OnClickListener> implements View.OnClickListener {
    private final ClickHandler handler;

    public interface ClickHandler {
        void onViewClick(ClickListenerProxy proxy, View view);
    }

    public ClickListenerProxy(View.OnClickListener listener, ClickHandler handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        try {
            this.handler.onViewClick(this, view);
        } catch (Throwable th) {
            CaughtErrorReporter.report(ClickListenerProxy.class.getName(), th.toString(), th, false);
        }
        if (getListener() != null) {
            getListener().onClick(view);
        }
    }
}
