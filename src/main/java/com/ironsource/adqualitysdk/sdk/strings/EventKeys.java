package com.ironsource.adqualitysdk.sdk.strings;

/**
 * {@link StringDecoder}'s decoded constants under the name the event trackers use.
 */
final class EventKeys extends StringDecoder {
}
