/*
 * Attaches a callback to the AdRegistry record for one ad id when the task runs. If the registry
 * holds no record under that id at that moment, the callback is dropped and nothing else happens.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import com.ironsource.adqualitysdk.sdk.strings.AdRegistry.AdRecord;

final class AddRecordCallbackTask extends Task {
	private String key;
	private AdRecord.Callback callback;
	private AdRegistry registry;

	AddRecordCallbackTask(AdRegistry registry, String adId, AdRecord.Callback callback) {
		this.registry = registry;
		this.key = adId;
		this.callback = callback;
	}

	@Override public final void run() {
		AdRecord entry = AdRegistry.findRecord(this.registry, this.key);
		if (entry != null) {
			entry.addListener(this.callback);
		}
	}
}
