/*
 * Restarts the frame dispatcher's pump, using the dispatcher held by the parent's flush task.
 */
package com.ironsource.adqualitysdk.sdk.strings;

final class ResumePumpTask extends Task {
	private PumpLifecycleCallbacks parent;

	ResumePumpTask(PumpLifecycleCallbacks parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void execute() {
		FrameDispatcher.startPump(this.parent.flushTask.dispatcher);
	}
}
