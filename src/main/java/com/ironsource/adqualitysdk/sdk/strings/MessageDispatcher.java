/*
 * Receivers register with a filter. send queues an intent only when some filter matches it, and
 * makes sure one delivery message is waiting. The handler on the main looper then drains the queue
 * and matches each intent again before calling onReceive. The registrations list is the lock for
 * both lists.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Broadcasts inside the app only: an intent sent here reaches the receivers registered here whose
 * filter matches it, later, on the main thread (through {@link MessageHandler}).
 */
public final class MessageDispatcher {
    /**
     * This is the one message type the handler acts on. send keeps at most one of these waiting at
     * a time.
     */
    static final int MSG_DELIVER = 1;
    private static MessageDispatcher instance;
    private final Context context;
    private final Handler handler;
    private final List<Registration> registrations = new ArrayList<>();
    private final List<Intent> pending = new ArrayList<>();

    private MessageDispatcher(Context context) {
        this.context = context;
        this.handler = new MessageHandler(this, context.getMainLooper());
    }

    public static synchronized MessageDispatcher getInstance(Context context) {
        if (instance == null) {
            // The first call fixes the context, and the application context is kept. Later callers
            // get the same instance, and their context is not used.
            instance = new MessageDispatcher(context.getApplicationContext());
        }
        return instance;
    }

    public final void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (this.registrations) {
            this.registrations.add(new Registration(receiver, filter));
        }
    }

    public final void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (this.registrations) {
            // The loop walks backwards so that removing an entry does not skip the next one. Every
            // registration of that receiver object is removed.
            for (int i = this.registrations.size() - 1; i >= 0; i--) {
                if (this.registrations.get(i).receiver == receiver) {
                    this.registrations.remove(i);
                }
            }
        }
    }

    /** Queues the intent for the receivers it matches; false when it matches none. */
    public final boolean send(Intent intent) {
        synchronized (this.registrations) {
            if (matching(intent).isEmpty()) {
                return false;
            }
            this.pending.add(intent);
            // Several sends made before delivery share one message, because deliverPending empties
            // the whole queue.
            if (!this.handler.hasMessages(MSG_DELIVER)) {
                this.handler.sendEmptyMessage(MSG_DELIVER);
            }
            return true;
        }
    }

    private List<BroadcastReceiver> matching(Intent intent) {
        List<BroadcastReceiver> receivers = new ArrayList<>();
        // This resolves the MIME type of content URIs through the resolver, because filters can
        // match on type.
        String type = intent.resolveTypeIfNeeded(this.context.getContentResolver());
        for (Registration registration : this.registrations) {
            // IntentFilter.match returns a negative value when the intent does not match. The last
            // argument is only a log tag.
            if (registration.filter.match(intent.getAction(), type, intent.getScheme(), intent.getData(),
                    intent.getCategories(), "MessageDispatcher") >= 0) {
                receivers.add(registration.receiver);
            }
        }
        return receivers;
    }

    // Delivers the queued intents, each to the receivers it matches now.
    final void deliverPending() {
        while (true) {
            List<Intent> intents;
            synchronized (this.registrations) {
                if (this.pending.isEmpty()) {
                    return;
                }
                // The batch is copied and cleared under the lock, so receivers run without holding
                // it. Intents that receivers send during delivery join pending, and the outer loop
                // delivers them too.
                intents = new ArrayList<>(this.pending);
                this.pending.clear();
            }
            for (Intent intent : intents) {
                List<BroadcastReceiver> receivers;
                synchronized (this.registrations) {
                    // Matching happens again at delivery time. A receiver unregistered since send
                    // is skipped, and one registered since then is called.
                    receivers = matching(intent);
                }
                for (BroadcastReceiver receiver : receivers) {
                    receiver.onReceive(this.context, intent);
                }
            }
        }
    }

    private static final class Registration {
        final BroadcastReceiver receiver;
        final IntentFilter filter;

        Registration(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }
}
