package com.ironsource.adqualitysdk.sdk.strings;

/**
 * A statement of a script. Running one yields its value; a value marked returned (negated),
 * break (flagged) or continue (enabled) makes the enclosing block, loop or function stop.
 */
public abstract class Statement {

    public abstract EvalValue evaluate(Scope scope, ScriptContext context);
}
