/*
 * Runs 500 ms after an activity pause that no later create, start or resume cancelled. It marks
 * the watcher as backgrounded and calls onBackground with the paused activity.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;

final class PauseTimeoutTask extends Task {
	private ActivityWatcher watcher;
	private Activity activity;

	PauseTimeoutTask(ActivityWatcher watcher, Activity activity) {
		super();
		this.watcher = watcher;
		this.activity = activity;
	}

	@Override
	public final void execute() {
		// The flag is set before the callback, so the next resume reports foreground even if
		// onBackground throws.
		ActivityWatcher.markResumePending(this.watcher);
		if (this.watcher.listener != null) {
			this.watcher.listener.onBackground(this.activity);
		}
	}
}
