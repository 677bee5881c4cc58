package com.ironsource.adqualitysdk.sdk.strings;

import com.ironsource.adqualitysdk.sdk.strings.AdRegistry.AdRecord;

final class AtClosure2 extends Task {
	private String key;
	private AdRecord.Callback callback;
	private AdRegistry registry;

	AtClosure2(AdRegistry registry, String adId, AdRecord.Callback callback) {
		this.registry = registry;
		this.key = adId;
		this.callback = callback;
	}

	@Override public final void run() {
		AdRecord entry = AdRegistry.access$3800(this.registry, this.key);
		if (entry != null) {
			entry.addListener(this.callback);
		}
	}
}
