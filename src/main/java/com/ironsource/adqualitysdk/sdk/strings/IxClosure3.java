package com.ironsource.adqualitysdk.sdk.strings;

final class IxClosure3 extends Task {
	private FrameDispatcher dispatcher;

	IxClosure3(FrameDispatcher dispatcher) {
		super();
		this.dispatcher = dispatcher;
	}

	@Override
	public final void execute() {
		FrameDispatcher.access$3700(this.dispatcher);
	}
}
