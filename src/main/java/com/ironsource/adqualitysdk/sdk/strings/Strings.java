package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Cleans the names and texts that scripts and their JSON configuration give.
 */
public final class Strings {

    private Strings() {
    }

    /** The text without surrounding white space; null stays null. */
    public static String sanitize(String text) {
        return text != null ? text.trim() : null;
    }
}
