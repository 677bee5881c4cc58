/*
 * Task that finds the registry's record for the ad id and updates it to the given state, doing
 * nothing when no record matches; it overrides run itself, so anything thrown skips Task's error
 * reporting.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import com.ironsource.adqualitysdk.sdk.strings.AdRegistry.AdRecord;

final class UpdateRecordStateTask extends Task {
	private String key;
	private AdState value;
	private AdRegistry registry;
	private boolean flag;

	UpdateRecordStateTask(AdRegistry registry, String adId, AdState state, boolean flag) {
		this.registry = registry;
		this.key = adId;
		this.value = state;
		this.flag = flag;
	}

	@Override public final void run() {
		AdRecord entry = AdRegistry.findRecord(this.registry, this.key);
		if (entry != null) {
			entry.update(this.value);
		}
	}
}
