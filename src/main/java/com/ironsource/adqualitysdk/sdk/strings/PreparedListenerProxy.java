package com.ironsource.adqualitysdk.sdk.strings;

import android.media.MediaPlayer;

/**
 * A prepared listener put in place of a player's own: tells its handler, then passes the event on
 * to the original listener.
 */
public final class PreparedListenerProxy extends ListenerHolder<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    private final PreparedHandler handler;

    public interface PreparedHandler {
        void onPreparedEvent(PreparedListenerProxy proxy, MediaPlayer player);
    }

    public PreparedListenerProxy(MediaPlayer.OnPreparedListener listener, PreparedHandler handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        try {
            this.handler.onPreparedEvent(this, player);
        } catch (Throwable th) {
            CaughtErrorReporter.report(PreparedListenerProxy.class.getName(), th.toString(), th, false);
        }
        if (getListener() != null) {
            getListener().onPrepared(player);
        }
    }
}
