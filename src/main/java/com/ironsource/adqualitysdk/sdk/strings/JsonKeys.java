package com.ironsource.adqualitysdk.sdk.strings;

/**
 * {@link StringDecoder}'s decoded constants under the name the JSON writers use.
 */
final class JsonKeys extends StringDecoder {
}
