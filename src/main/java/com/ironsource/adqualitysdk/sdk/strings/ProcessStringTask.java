/*
 * When executed, runs the StringProcessor on the stored input and posts the result to the worker,
 * wrapped in a StringResultTask that holds this task.
 */
package com.ironsource.adqualitysdk.sdk.strings;

final class ProcessStringTask extends Task {
    private StringProcessor processor;
    private String input;
    /**
     * The only field readable outside this class, so StringResultTask, which is given this task,
     * can reach the callback.
     */
    final StringProcessor.Callback callback;

    ProcessStringTask(StringProcessor processor, String input, StringProcessor.Callback callback) {
        super();
        this.processor = processor;
        this.input = input;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        String result = this.processor.process(this.input);
        HandlerDispatcher.postToWorker(new StringResultTask(this, result));
    }
}
