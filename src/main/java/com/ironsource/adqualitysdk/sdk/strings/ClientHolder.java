package com.ironsource.adqualitysdk.sdk.strings;

import java.lang.reflect.Field;

/**
 * A value reached while walking an object's fields: the field it was read from (null for an
 * element of a collection or map) and the value itself.
 */
public interface ClientHolder<T> {

    T getValue();

    Field getField();

    /** The held value; callers looking for a client object read it under this name. */
    default T getClient() {
        return getValue();
    }
}
