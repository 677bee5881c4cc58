package com.ironsource.adqualitysdk.sdk.strings;

/**
 * What the parser puts where it could not read an expression, once it has reported the error;
 * so a later check does not report it again. Evaluating it throws.
 */
public final class ErrorValue extends Expression {
    private final String message;

    public ErrorValue(String message, SourcePosition owner) {
        super(owner);
        this.message = message;
    }

    @Override
    public final EvalValue evaluateNode(Scope request, ScriptContext response) {
        throw new IllegalStateException(message + describe());
    }
}
