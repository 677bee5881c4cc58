/*
 * One pump pass. While the dispatcher is scheduled, it posts every pending task to the main-thread
 * handler and queues a frame callback that reposts this task, so callbacks fire once per frame.
 * When scheduled is false, it drops the frame callback and the loop ends.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.view.Choreographer;

import java.util.HashMap;
import java.util.Iterator;

final class FramePumpTask extends Task {
	private FrameDispatcher dispatcher;

	FramePumpTask(FrameDispatcher dispatcher) {
		super();
		this.dispatcher = dispatcher;
	}

	@Override
	public final void execute() {
		if (this.dispatcher.scheduled) {
			// Iterates a snapshot, so an unregister on the worker does not change the map during
			// this loop.
			HashMap<JsRequest, Task> snapshot = FrameDispatcher.copyPending(this.dispatcher);
			Iterator<JsRequest> iterator = snapshot.keySet().iterator();
			while (iterator.hasNext()) {
				this.dispatcher.handler.post(snapshot.get(iterator.next()));
			}
			if (this.dispatcher.frameCallback == null) {
				// Created once and reused on later frames until the pump stops.
				this.dispatcher.frameCallback = new FramePumpFrameCallback(this);
			}
			Choreographer.getInstance().postFrameCallback(this.dispatcher.frameCallback);
		} else {
			this.dispatcher.frameCallback = null;
		}
	}
}
