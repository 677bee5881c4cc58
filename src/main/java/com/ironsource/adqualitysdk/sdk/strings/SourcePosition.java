package com.ironsource.adqualitysdk.sdk.strings;

/**
 * The source position a script node reports in its errors; {@link LabeledCount} is the one kind.
 */
public abstract class SourcePosition {

    public abstract int getCount();
}
