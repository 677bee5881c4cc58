/*
 * Task that stops the pump of the dispatcher it was built with.
 */
package com.ironsource.adqualitysdk.sdk.strings;

final class StopPumpTask extends Task {
	private FrameDispatcher dispatcher;

	StopPumpTask(FrameDispatcher dispatcher) {
		super();
		this.dispatcher = dispatcher;
	}

	@Override
	public final void execute() {
		FrameDispatcher.stopPump(this.dispatcher);
	}
}
