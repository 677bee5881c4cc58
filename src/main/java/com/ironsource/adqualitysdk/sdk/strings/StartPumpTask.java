/*
 * Task that starts the pump of the dispatcher reached through its parent's flush task.
 */
package com.ironsource.adqualitysdk.sdk.strings;

final class StartPumpTask extends Task {
	private RunPendingTask parent;

	StartPumpTask(RunPendingTask parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void execute() {
		FrameDispatcher.startPump(this.parent.flushTask.dispatcher);
	}
}
