package com.ironsource.adqualitysdk.sdk.strings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Reflection helpers of the script bridges.
 */
public final class MethodUtils {

    private MethodUtils() {
    }

    /** The methods of both arrays in order, each method once. */
    public static Method[] concat(Method[] first, Method[] second) {
        Set<Method> methods = new LinkedHashSet<Method>(Arrays.asList(first));
        methods.addAll(Arrays.asList(second));
        return methods.toArray(new Method[0]);
    }

    /** The fields of both arrays in order, each field once. */
    public static Field[] mergeFields(Field[] first, Field[] second) {
        Set<Field> fields = new LinkedHashSet<Field>(Arrays.asList(first));
        fields.addAll(Arrays.asList(second));
        return fields.toArray(new Field[0]);
    }

    /**
     * The method of that name, declared by the class or inherited, whose parameters take the
     * arguments (a null argument fits any reference parameter); made accessible. Null when none.
     */
    public static Method findMethod(Class cls, String name, List<Object> args) {
        for (Class current = cls; current != null; current = current.getSuperclass()) {
            for (Method method : concat(current.getDeclaredMethods(), current.getMethods())) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }

    /** {@link #findMethod(Class, String, List)} on the object's class. */
    public static Method findMethod(Object target, String name, List<Object> args) {
        return findMethod(target.getClass(), name, args);
    }

    /** The class of that name, initialized or not; null when it is not there. */
    public static Class<?> forName(String name, boolean initialize) {
        try {
            return Class.forName(name, initialize, MethodUtils.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Whether a class search passes over this class: its name is one of the names to pass over. */
    public static boolean isIgnored(Class cls, List<String> skippedNames) {
        return skippedNames != null && skippedNames.contains(cls.getName());
    }

    private static boolean accepts(Class[] parameterTypes, List<Object> args) {
        if (parameterTypes.length != args.size()) {
            return false;
        }
        for (int i = 0; i < parameterTypes.length; i++) {
            Object arg = args.get(i);
            Class type = boxed(parameterTypes[i]);
            if (arg == null ? parameterTypes[i].isPrimitive() : !type.isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    private static final List<Class> PRIMITIVES = Arrays.<Class>asList(boolean.class, byte.class, char.class,
            short.class, int.class, long.class, float.class, double.class);
    private static final List<Class> BOXES = Arrays.<Class>asList(Boolean.class, Byte.class, Character.class,
            Short.class, Integer.class, Long.class, Float.class, Double.class);

    private static Class boxed(Class type) {
        return type.isPrimitive() ? BOXES.get(PRIMITIVES.indexOf(type)) : type;
    }
}
