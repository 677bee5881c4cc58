package com.ironsource.adqualitysdk.sdk.strings;

import android.media.MediaPlayer;

/**
 * An info listener put in place of a player's own: shows each event to its handler first. When
 * the handler lets it through, the original listener gets it and its answer is returned; when the
 * handler holds it back, the event counts as handled.
 */
public final class InfoListenerProxy extends ListenerHolder<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
    private final InfoHandler handler;

    public interface InfoHandler {
        boolean onInfoEvent(InfoListenerProxy proxy, MediaPlayer player, int what, int extra);
    }

    public InfoListenerProxy(MediaPlayer.OnInfoListener listener, InfoHandler handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public final boolean onInfo(MediaPlayer player, int what, int extra) {
        boolean passOn = true;
        try {
            passOn = this.handler.onInfoEvent(this, player, what, extra);
        } catch (Throwable th) {
            CaughtErrorReporter.report(InfoListenerProxy.class.getName(), th.toString(), th, false);
        }
        if (!passOn) {
            return true;
        }
        return getListener() != null && getListener().onInfo(player, what, extra);
    }
}
