// Stand-in for the script parser of com.ironsource.adqualitysdk.sdk.strings, which is not in the sources: a function body parses to an empty block, an expression to an ErrorValue.
package com.ironsource.adqualitysdk.sdk.strings;

import java.util.ArrayList;
import java.util.List;

public final class ChainBuilder {
    private final String tag;
    private final String name;

    public ChainBuilder(String tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    public final Statement build(List<ChainStep> steps) {
        return new BlockStatement(new ArrayList<Statement>());
    }

    /** Reports a parse error. */
    static void access$3700(ChainBuilder builder, String message) {
        throw new IllegalArgumentException(builder.tag + " " + builder.name + ": " + message);
    }

    /** Parses an expression. */
    static ConfigSource access$3800(ChainBuilder builder, List<ChainStep> steps) {
        return new ErrorValue(builder.tag + " " + builder.name, null);
    }

    public interface Selector {
        Object choose(List steps);
    }
}
