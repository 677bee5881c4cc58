/*
 * Static adapters that let scripts reach Android objects. Each reads typed values by position with
 * getArg and forwards them to ReceiverRegistrar, Pair fields, SecureUtils or ListenerHooks.
 * registerReceiver and unregisterReceiver build the manager from the Context at index 0, take the
 * receiver at index 1 (register also takes the IntentFilter at index 2), and return null.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Pair;
import android.widget.VideoView;

import java.util.List;

public final class ReceiverBridge extends BaseBridge {


    public static Object getReceiverManager(List<Object> args) {
        return ReceiverRegistrar.createInstance(getArg(args, 0, Context.class));
    }

    public static Object registerReceiver(List<Object> args) {
        Context context = getArg(args, 0, Context.class);
        BroadcastReceiver receiver = getArg(args, 1, BroadcastReceiver.class);
        IntentFilter filter = getArg(args, 2, IntentFilter.class);
        ReceiverRegistrar.registerReceiver(ReceiverRegistrar.createInstance(context), receiver, filter);
        return null;
    }

    public static Object unregisterReceiver(List<Object> args) {
        Context context = getArg(args, 0, Context.class);
        BroadcastReceiver receiver = getArg(args, 1, BroadcastReceiver.class);
        ReceiverRegistrar.unregisterReceiver(ReceiverRegistrar.createInstance(context), receiver);
        return null;
    }

    public static Object getPairFirst(List<Object> args) {
        return getArg(args, 0, Pair.class).first;
    }

    public static Object getPairSecond(List<Object> args) {
        return getArg(args, 0, Pair.class).second;
    }

    /**
     * Takes no script arguments and returns SecureUtils.getElapsedRealtime().
     */
    public static long getUptime() {
        return SecureUtils.getElapsedRealtime();
    }

    /**
     * Returns what ListenerHooks.getMediaPlayer yields for the VideoView at args[0]; no state is
     * computed here.
     */
    public static Object getVideoViewState(List<Object> args) {
        return ListenerHooks.getMediaPlayer(getArg(args, 0, VideoView.class));
    }
}
