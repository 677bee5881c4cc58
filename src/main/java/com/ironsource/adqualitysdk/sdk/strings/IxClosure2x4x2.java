package com.ironsource.adqualitysdk.sdk.strings;

final class IxClosure2x4x2 extends Task {
	private IxClosure2x4 parent;

	IxClosure2x4x2(IxClosure2x4 parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void execute() {
		FrameDispatcher.access$4600(this.parent.this$1.this$0);
	}
}
