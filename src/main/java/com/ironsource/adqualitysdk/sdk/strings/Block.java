package com.ironsource.adqualitysdk.sdk.strings;

/**
 * A block of statements, as the bodies of a try statement hold them; {@link BlockStatement} is the one
 * kind.
 */
public abstract class Block extends Statement {
}
