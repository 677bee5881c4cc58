// Stand-in for the script lexer of com.ironsource.adqualitysdk.sdk.strings, which is not in the sources: it reads no script language and yields no tokens.
package com.ironsource.adqualitysdk.sdk.strings;

import java.util.ArrayList;
import java.util.List;

public final class ScriptLexer {

    private ScriptLexer() {
    }

    public static List<Token> parse(String tag, String name, String source) {
        return new ArrayList<Token>();
    }
}
