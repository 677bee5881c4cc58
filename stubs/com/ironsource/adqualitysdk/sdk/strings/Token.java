// Stand-in for the token of the script lexer of com.ironsource.adqualitysdk.sdk.strings, which is not in the sources.
package com.ironsource.adqualitysdk.sdk.strings;

public final class Token {
}
