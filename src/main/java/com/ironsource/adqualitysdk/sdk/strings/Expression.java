package com.ironsource.adqualitysdk.sdk.strings;

/**
 * A node of a script's expression tree: the {@link ExpressionNode} every operator, literal, name,
 * member access and call extends.
 */
public abstract class Expression extends ExpressionNode {

    public Expression(SourcePosition owner) {
        super(owner);
    }
}
