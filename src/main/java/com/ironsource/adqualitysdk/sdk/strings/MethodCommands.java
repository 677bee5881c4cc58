/*
 * Gives scripts method lookup by reflection: each lookup takes a target at index 0 and a
 * ClassMatchConfig at index 1 and passes both to ClassMetadata. A Class target is searched
 * directly, while any other object is searched through its runtime class. getOptions hands out a
 * fresh builder for scripts to configure before a lookup.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.lang.reflect.Method;
import java.util.List;

/** Bridge commands for method reflection. */
public final class MethodCommands extends BaseBridge {

    /** Returns the first method matching params: (Class|Object, MethodMatcher). */
    public static Method getMethod(List<Object> params) {
        ClassMatchConfig methodClassMatcher = getArg(params, 1, ClassMatchConfig.class);
        if (params.get(0) instanceof Class) {
            return ClassMetadata.findFirstMethod(getArg(params, 0, Class.class), methodClassMatcher);
        } else {
            // An instance is searched by getClass(), so passing "x" searches the same methods as
            // passing String.class.
            return ClassMetadata.findFirstMethod(getArg(params, 0, Object.class).getClass(), methodClassMatcher);
        }
    }

    /** Creates a new method matcher builder. */
    public static ClassMatchConfig.Builder getOptions() {
        // A new builder each call keeps one script's matcher settings from leaking into another's.
        return new ClassMatchConfig.Builder();
    }

    /** Returns matching methods. Params: (Class|Object, MethodMatcher). */
    public static List<Method> getMethods(List<Object> params) {
        ClassMatchConfig methodClassMatcher = getArg(params, 1, ClassMatchConfig.class);
        if (params.get(0) instanceof Class) {
            return ClassMetadata.findMethods(getArg(params, 0, Class.class), methodClassMatcher);
        } else {
            return ClassMetadata.findMethods(getArg(params, 0, Object.class).getClass(), methodClassMatcher);
        }
    }
}
