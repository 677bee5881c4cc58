/*
 * Each batch becomes one POST whose outcome is reduced to a status code and a message. dispatch
 * does the network work on the executor's thread, and answer hands the outcome to
 * HandlerDispatcher.postToMain. There the Callback hears onSuccess for a 2xx answer, or onFailure
 * with a ResultTarget that holds the URL and the batch.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.json.JSONObject;

/**
 * Sends the controller's event batches to the ad service: each batch is POSTed as JSON, one at a
 * time on a thread of its own, and the callback hears on the main thread whether the service took
 * it (an HTTP 2xx answer) or not.
 */
final class BatchSender {
    /**
     * Applies separately to connecting and to reading, so one exchange can take up to about twice
     * this long.
     */
    private static final int TIMEOUT_MS = 10000;
    /**
     * A single daemon thread sends batches in the order they were dispatched and does not keep the
     * process alive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, BatchSender.class.getSimpleName());
            thread.setDaemon(true);
            return thread;
        }
    });

    final void dispatch(final Object url, final JSONObject batch, final Callback callback) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String message;
                try {
                    // url may be any object; its string form is used as the address.
                    HttpURLConnection connection = (HttpURLConnection) new URL(String.valueOf(url)).openConnection();
                    try {
                        connection.setConnectTimeout(TIMEOUT_MS);
                        connection.setReadTimeout(TIMEOUT_MS);
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setDoOutput(true);
                        // The body is written and the stream closed before the response code is
                        // read.
                        OutputStream out = connection.getOutputStream();
                        try {
                            out.write(batch.toString().getBytes(StandardCharsets.UTF_8));
                        } finally {
                            out.close();
                        }
                        code = connection.getResponseCode();
                        message = connection.getResponseMessage();
                    } finally {
                        // The connection is released whether or not the exchange succeeded.
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    // An IOException becomes code -1 with the exception's text, which answer
                    // treats as a failure because -1 lies outside 200 to 299.
                    code = -1;
                    message = e.toString();
                }
                answer(url, batch, callback, code, message);
            }
        });
    }

    private static void answer(final Object url, final JSONObject batch, final Callback callback, final int code, final String message) {
        // Posting here moves the callback off the sender thread, so the next batch can start while
        // this answer is handled.
        HandlerDispatcher.postToMain(new Task() {
            @Override
            public final void execute() {
                // Example: 204 counts as taken; 304 or -1 goes to onFailure with a ResultTarget
                // that carries the url and the batch.
                if (code >= 200 && code < 300) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(new ResultTarget(url, batch), code, message);
                }
            }
        });
    }

    interface Callback {
        void onSuccess();

        void onFailure(ResultTarget target, int code, String message);
    }
}
