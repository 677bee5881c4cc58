package com.ironsource.adqualitysdk.sdk.strings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Lets a piece of the SDK's work ({@link Pausable}) go on while the device is connected and holds
 * it while it is not: each connectivity broadcast is looked at on the worker thread by an
 * {@link ActionReceiverTask}, which then starts or stops the work on the main thread.
 */
final class ActionHandler extends BroadcastReceiver {
    static final String TAG = ActionHandler.class.getSimpleName();
    private final Context context;
    private final Pausable work;
    private boolean connected;

    ActionHandler(Context context, Pausable work) {
        this.context = context;
        this.work = work;
    }

    /** Listens to the connectivity broadcasts (the first of which tells the state now). */
    final void listen() {
        this.context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        HandlerDispatcher.postToWorker(new ActionReceiverTask(this, intent, context));
    }

    /** Lets the work go on, when the device is connected. */
    final void start() {
        if (this.connected) {
            this.work.resume();
        }
    }

    final void stop() {
        this.work.pause();
    }

    static boolean isConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }

    final void setConnected(boolean connected) {
        this.connected = connected;
    }
}
