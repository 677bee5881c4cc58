package com.ironsource.adqualitysdk.sdk.strings;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import java.lang.reflect.Field;

/**
 * Puts listener proxies in place of the listeners set on views and media players: reads the
 * listener the object holds now (from its private field), wraps it with the handler in a proxy
 * and sets the proxy, so the handler sees each event and the original listener still gets it.
 */
public final class ListenerHooks {

    private ListenerHooks() {
    }

    public static View.OnTouchListener getTouchListener(View view) {
        return (View.OnTouchListener) readField(readField(view, View.class, "mListenerInfo"), "mOnTouchListener");
    }

    public static View.OnClickListener getClickListener(View view) {
        return (View.OnClickListener) readField(readField(view, View.class, "mListenerInfo"), "mOnClickListener");
    }

    public static void attach(View view, TouchListenerProxy.TouchHandler handler) {
        view.setOnTouchListener(new TouchListenerProxy(getTouchListener(view), handler));
    }

    public static void attachClick(View view, ClickListenerProxy.ClickHandler handler) {
        view.setOnClickListener(new ClickListenerProxy(getClickListener(view), handler));
    }

    public static void attach(MediaPlayer player, PreparedListenerProxy.PreparedHandler handler) {
        MediaPlayer.OnPreparedListener listener = (MediaPlayer.OnPreparedListener) readField(player, MediaPlayer.class, "mOnPreparedListener");
        player.setOnPreparedListener(new PreparedListenerProxy(listener, handler));
    }

    public static void attach(MediaPlayer player, CompletionListenerProxy.CompletionHandler handler) {
        MediaPlayer.OnCompletionListener listener = (MediaPlayer.OnCompletionListener) readField(player, MediaPlayer.class, "mOnCompletionListener");
        player.setOnCompletionListener(new CompletionListenerProxy(listener, handler));
    }

    public static void attachSeek(MediaPlayer player, SeekCompleteWrapper.SeekCompleteHandler handler) {
        MediaPlayer.OnSeekCompleteListener listener = (MediaPlayer.OnSeekCompleteListener) readField(player, MediaPlayer.class, "mOnSeekCompleteListener");
        player.setOnSeekCompleteListener(new SeekCompleteWrapper(listener, handler));
    }

    public static void attachInfo(MediaPlayer player, InfoListenerProxy.InfoHandler handler) {
        MediaPlayer.OnInfoListener listener = (MediaPlayer.OnInfoListener) readField(player, MediaPlayer.class, "mOnInfoListener");
        player.setOnInfoListener(new InfoListenerProxy(listener, handler));
    }

    // The media player a video view plays with (null before it has opened its video).
    public static Object getMediaPlayer(VideoView videoView) {
        return readField(videoView, VideoView.class, "mMediaPlayer");
    }

    private static Object readField(Object target, String name) {
        return target == null ? null : readField(target, target.getClass(), name);
    }

    private static Object readField(Object target, Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            CaughtErrorReporter.report(ListenerHooks.class.getName(), e.toString(), e, false);
            return null;
        }
    }
}
