package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Work on a string that has to run on the main thread, for callers off it: {@link #processAsync}
 * runs {@link #process} there ({@link ProcessStringTask}) and hands the result to the callback on the
 * worker thread. What the processing is, a subclass says.
 */
public abstract class StringProcessor {

    public abstract String process(String input);

    public final void processAsync(String input, Callback callback) {
        HandlerDispatcher.postToMain(new ProcessStringTask(this, input, callback));
    }

    public interface Callback {
        void onProcessed(String result);
    }
}
