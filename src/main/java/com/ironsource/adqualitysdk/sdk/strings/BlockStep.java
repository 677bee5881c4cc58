package com.ironsource.adqualitysdk.sdk.strings;

/**
 * A block of statements, as the bodies of a try statement hold them; {@link ChainRule} is the one
 * kind.
 */
public abstract class BlockStep extends BaseSeededResolver {
}
