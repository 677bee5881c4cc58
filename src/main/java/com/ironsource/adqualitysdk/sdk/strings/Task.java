package com.ironsource.adqualitysdk.sdk.strings;

/**
 * A unit of work posted to the main or worker handler. {@link #run()} executes it and reports
 * what it throws, so a failing task does not take the handler's thread down.
 */
public abstract class Task implements Runnable {

    // the work itself; the few tasks that override run() instead leave it empty
    public void execute() throws Exception {
    }

    @Override
    public void run() {
        try {
            execute();
        } catch (Exception e) {
            CaughtErrorReporter.report(getClass().getName(), e.toString(), e, false);
        }
    }
}
