package com.ironsource.adqualitysdk.sdk.strings;

import android.media.MediaPlayer;

/**
 * A completion listener put in place of a player's own: tells its handler, then passes the event
 * on to the original listener.
 */
public final class CompletionListenerProxy extends ListenerHolder<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {
    private final CompletionHandler handler;

    public interface CompletionHandler {
        void onCompletionEvent(CompletionListenerProxy proxy, MediaPlayer player);
    }

    public CompletionListenerProxy(MediaPlayer.OnCompletionListener listener, CompletionHandler handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        try {
            this.handler.onCompletionEvent(this, player);
        } catch (Throwable th) {
            CaughtErrorReporter.report(CompletionListenerProxy.class.getName(), th.toString(), th, false);
        }
        if (getListener() != null) {
            getListener().onCompletion(player);
        }
    }
}
