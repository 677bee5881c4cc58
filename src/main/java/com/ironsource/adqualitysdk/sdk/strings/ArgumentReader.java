package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

/**
 * Base of the script-callable records and builders (the {@link BridgeCallable}s): reads the
 * arguments of a script call.
 */
public abstract class ArgumentReader {

    /**
     * The argument at index as the given type; throws when there is no such argument or it has
     * another type.
     */
    public static <T> T getArgument(List<Object> args, int index, Class<T> type) {
        return type.cast(args.get(index));
    }
}
