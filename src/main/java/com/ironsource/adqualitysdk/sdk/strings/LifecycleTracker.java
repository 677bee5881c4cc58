package com.ironsource.adqualitysdk.sdk.strings;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK's controller for events: every event the {@link EventSender} builds for it is logged and
 * queued ({@link ApiRequestDispatcher}); once the queue holds a full batch, or a send interval after
 * the last change, the queued events go out as one batch through the {@link BatchSender} to the ad
 * service's endpoint, and leave the queue when the service took them. It reports the app coming
 * to the foreground and going to the background, flushes the queue on a crash, and holds the
 * sending while it is paused.
 */
final class LifecycleTracker implements Pausable, ResultSink {
    private static final String TAG = LifecycleTracker.class.getSimpleName();
    private final Context context;
    private final EventSender eventSender;
    private final ApiRequestDispatcher queue;
    private final BatchSender batchSender;
    private final String endpoint;
    private final int batchSize;
    private final long sendInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final EventLog eventLog = new EventLog();
    private Thread.UncaughtExceptionHandler previousHandler;
    private boolean paused;
    private boolean sending;

    LifecycleTracker(Context context, EventSender eventSender, ApiRequestDispatcher queue, BatchSender batchSender,
            String endpoint, int batchSize, long sendInterval) {
        this.context = context;
        this.eventSender = eventSender;
        this.queue = queue;
        this.batchSender = batchSender;
        this.endpoint = endpoint;
        this.batchSize = batchSize;
        this.sendInterval = sendInterval;
    }

    /**
     * Starts tracking: a new session, the events the SDK tracks on its own, crashes, the app's
     * foreground and background, and the connection.
     */
    final void start() {
        SessionHolder.getInstance().setSession(new SessionData(new JSONObject()));
        this.eventSender.setEventListener(new QueueingEventListener(this));
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        new ActivityWatcher(new AppVisibilityCallback(this));
        new ActionHandler(this.context, this).listen();
    }

    /** Builds an event of that name with the data, then queues it. */
    final void sendEvent(String name, JSONObject data) {
        this.eventSender.postEvent(name, data, null, false, new QueueingEventListener(this));
    }

    /** Sends what the queue holds now, without waiting for a full batch. */
    final void flush() {
        this.queue.requestCount(new BatchScheduler(this, true));
    }

    @Override
    public final synchronized void pause() {
        this.paused = true;
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void resume() {
        synchronized (this) {
            this.paused = false;
        }
        this.queue.requestCount(new BatchScheduler(this, false));
    }

    // A batch the ad service did not take: its events stay queued for a later one.
    @Override
    public final void send(ResultTarget target, String message) {
        AdQualityLogger.logError(TAG, target.getUrl() + ": " + message);
    }

    // Reads up to a batch of queued events and sends them as one batch, unless paused or a batch
    // is on its way already.
    final void sendBatch() {
        synchronized (this) {
            if (this.paused || this.sending) {
                return;
            }
            this.sending = true;
        }
        this.queue.requestItems(this.batchSize, new ApiRequestDispatcher.ItemsLoadedListener() {
            @Override
            public void onItemsLoaded(List<EventPayload> payloads) {
                if (payloads.isEmpty()) {
                    endBatch();
                    return;
                }
                JSONArray events = new JSONArray();
                for (EventPayload payload : payloads) {
                    events.put(payload.getPayload());
                }
                LifecycleTracker.this.eventSender.sendBatch(events, false,
                        new BatchEventListener(LifecycleTracker.this, events, payloads, LifecycleTracker.this));
            }
        });
    }

    // The ad service took the batch: its events leave the queue; after a full batch, the next
    // one goes at once.
    final void onBatchSent(List<EventPayload> sent) {
        for (EventPayload payload : sent) {
            this.queue.deliverResult(payload);
        }
        endBatch();
        if (sent.size() >= this.batchSize) {
            sendBatch();
        }
    }

    // No batch is on its way any more (none was sent, or the service did not take it); the next
    // change of the queue tries again.
    final synchronized void endBatch() {
        this.sending = false;
    }

    final BatchSender getBatchSender() {
        return this.batchSender;
    }

    final String getEndpoint() {
        return this.endpoint;
    }

    final long getSendInterval() {
        return this.sendInterval;
    }

    final Handler getHandler() {
        return this.handler;
    }

    // An event was queued: see whether a batch is due.
    final void onEventQueued() {
        this.queue.requestCount(new BatchScheduler(this, false));
    }

    final Thread.UncaughtExceptionHandler getPreviousHandler() {
        return this.previousHandler;
    }

    final void queueEvent(JSONObject event, Task done) {
        this.queue.submitUpdate(ApiRequestDispatcher.fromJson(event), done);
    }

    final EventLog getEventLog() {
        return this.eventLog;
    }

    final boolean isBatchFull(int queued) {
        return queued >= this.batchSize;
    }

    /** The debug log of the events and batches the controller handles. */
    static final class EventLog {
        final void record(JSONObject event) {
            AdQualityLogger.logDebug(TAG, "event", event);
        }
    }
}
