package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Decides whether a field reached by {@link ReflectionRegistry.ClientFinder} holds the client
 * being looked for.
 */
public abstract class ClientMatcher {

    public abstract boolean matches(ClientHolder clientHolder);
}
