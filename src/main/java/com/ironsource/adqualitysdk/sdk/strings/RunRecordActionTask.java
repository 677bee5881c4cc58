/*
 * When run, looks up the registry's record for an ad id and executes the stored action on it; an
 * id with no record is ignored.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import com.ironsource.adqualitysdk.sdk.strings.AdRegistry.AdRecord;

final class RunRecordActionTask extends Task {
	private String key;
	private AdRecord.Action action;
	private AdRegistry registry;

	RunRecordActionTask(AdRegistry registry, String adId, AdRecord.Action action) {
		this.registry = registry;
		this.key = adId;
		this.action = action;
	}

	@Override public final void run() {
		AdRecord entry = AdRegistry.findRecord(this.registry, this.key);
		if (entry != null) {
			entry.execute(this.action);
		}
	}
}
