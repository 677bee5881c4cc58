package com.ironsource.adqualitysdk.sdk.strings;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bridge commands for field reflection.
 *
 * <p>Scripts can discover fields on classes or objects using {@link ClassMatcher} filters. Returns
 * either {@link Field} singles or lists.
 */
public final class FieldCommands extends BaseBridge {

    /** Returns the default field matcher builder. */
    public static ClassMatcher.ClassMatcherBuilder getDefaultOptions() {
        return ReflectionRegistry.getInstance().getFieldCollector().newBuilder();
    }

    /** Returns the first field matching params: Class, ClassMatcher. */
    public static Field getField(List<Object> params) {
        Class<?> clazz = getArg(params, 0, Class.class);
        ClassMatcher fieldClassMatcher = getArg(params, 1, ClassMatcher.class);
        return ReflectionRegistry.getInstance().getFieldCollector().findFirstField(clazz, fieldClassMatcher);
    }

    /**
     * Returns matching fields. Params: either (Class, ClassMatcher) or (Object, includeInherited).
     */
    public static List<Field> getFields(List<Object> params) {
        // Stays null when the first param is a Class but no matcher follows, so that call returns
        // an empty list without doing any lookup.
        Field[] fields = null;
        if (params.get(0) instanceof Class) {
            if (params.size() > 1) {
                Class<?> clazz = getArg(params, 0, Class.class);
                ClassMatcher fieldClassMatcher = getArg(params, 1, ClassMatcher.class);
                return ReflectionRegistry.getInstance().getFieldCollector().findFields(clazz, fieldClassMatcher);
            }
        } else {
            Object object = getArg(params, 0, Object.class);
            // If the flag is omitted, only the runtime class's own fields are collected (false);
            // inherited ones need an explicit true.
            boolean includeInherited = params.size() > 1 ? getArg(params, 1, Boolean.class) : false;
            fields = ReflectionRegistry.getInstance().getFieldCollector()
                    .getAllFields(object.getClass(), includeInherited, -1, null);
        }
        // Arrays.asList gives a fixed-size view of the array, while the empty fallback is a
        // resizable ArrayList, so callers must not rely on being able to add to the result.
        return fields != null ? Arrays.asList(fields) : new ArrayList<Field>();
    }

    /** Returns a field by name. Params: (Class, String). */
    public static Field getFieldByName(List<Object> params) {
        Class<?> clazz = getArg(params, 0, Class.class);
        String name = getArg(params, 1, String.class);
        return ReflectionRegistry.getInstance().getFieldCollector().findFieldByType(clazz, name);
    }

    /** Returns the first field matching a type or matcher. Params: (Class|Object, Class|ClassMatcher). */
    public static Field findField(List<Object> params) {
        Field field = null;
        if (params.get(0) instanceof Class) {
            Class<?> clazz = getArg(params, 0, Class.class);
            // The second param's type picks the lookup: a Class means match by field type,
            // anything else must be a ClassMatcher.
            if (params.get(1) instanceof Class) {
                Class<?> type = getArg(params, 1, Class.class);
                field = ReflectionRegistry.getInstance().getFieldCollector().findField(clazz, type);
            } else {
                ClassMatcher fieldClassMatcher = getArg(params, 1, ClassMatcher.class);
                field = ReflectionRegistry.getInstance()
                        .getFieldCollector()
                        .findFirstField(clazz, fieldClassMatcher);
            }
        } else {
            Object object = getArg(params, 0, Object.class);
            Class<?> type = getArg(params, 1, Class.class);
            // The lookup uses the object's runtime class, not its declared type; a null object
            // throws NullPointerException here.
            Class<?> clazz = object.getClass();
            field = ReflectionRegistry.getInstance().getFieldCollector().findField(clazz, type);
        }
        return field;
    }
}
