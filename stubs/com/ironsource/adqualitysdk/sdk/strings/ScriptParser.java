// Stand-in for the script parser of com.ironsource.adqualitysdk.sdk.strings, which is not in the sources: a function body parses to an empty block, an expression to an ErrorValue.
package com.ironsource.adqualitysdk.sdk.strings;

import java.util.ArrayList;
import java.util.List;

public final class ScriptParser {
    private final String tag;
    private final String name;

    public ScriptParser(String tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    public final Statement build(List<Token> tokens) {
        return new BlockStatement(new ArrayList<Statement>());
    }

    /** Reports a parse error. */
    static void reportError(ScriptParser parser, String message) {
        throw new IllegalArgumentException(parser.tag + " " + parser.name + ": " + message);
    }

    /** Parses an expression. */
    static Expression parseExpression(ScriptParser parser, List<Token> tokens) {
        return new ErrorValue(parser.tag + " " + parser.name, null);
    }

    public interface Selector {
        Object choose(List tokens);
    }
}
