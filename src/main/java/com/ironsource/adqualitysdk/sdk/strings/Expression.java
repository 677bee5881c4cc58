package com.ironsource.adqualitysdk.sdk.strings;

/**
 * A node of a script's expression tree: the {@link ConfigSource} every operator, literal, name,
 * member access and call extends.
 */
public abstract class Expression extends ConfigSource {

    public Expression(ErrorHandler owner) {
        super(owner);
    }
}
