package com.ironsource.adqualitysdk.sdk.strings;

import java.lang.reflect.Field;

/**
 * Gives the fields of an object that {@link ReflectionRegistry.ClientFinder} looks at.
 */
public abstract class FieldsProvider {

    public abstract Field[] getFields(Object instance);
}
