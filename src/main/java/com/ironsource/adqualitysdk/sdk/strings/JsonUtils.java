package com.ironsource.adqualitysdk.sdk.strings;

/**
 * {@link JsonArrayHelper} under the name most of its callers use.
 */
public final class JsonUtils extends JsonArrayHelper {
}
