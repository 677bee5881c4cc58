package com.ironsource.adqualitysdk.sdk.strings;

import org.json.JSONObject;

/**
 * A request {@link BatchSender} made: the address and the batch it sent there.
 */
final class ResultTarget {
    private final Object url;
    private final JSONObject body;

    ResultTarget(Object url, JSONObject body) {
        this.url = url;
        this.body = body;
    }

    final Object getUrl() {
        return this.url;
    }

    final JSONObject getBody() {
        return this.body;
    }
}
