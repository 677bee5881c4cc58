/*
 * Models a chain of class descriptions, each wrapping an AdConfig and an optional parent, and also
 * offers static reflection searches over real Java classes. For the chain, property lists put the
 * child's entries before its ancestors', and key or name lookups walk from the child up to the
 * first hit. For the search, findMethods and findFirstMethod build a fresh MethodMatcher from a
 * ClassMatchConfig. addMatchingMethods then picks the candidate methods, and the matcher filters
 * them while skipping a configured number of early hits.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ClassMetadata {
    private AdConfig classData;
    private ClassMetadata parent;

    public ClassMetadata() {
    }

    public ClassMetadata(AdConfig classData, ClassMetadata parent) {
        this.classData = classData;
        this.parent = parent;
    }

    public final String getClassName() {
        return this.classData.getTitle();
    }

    /**
     * Builds a new list on each call: this level's tags first, then the parent's full list
     * gathered recursively, so a name held by both a child and an ancestor appears once per level.
     */
    public final List<String> getPropertyNames() {
        List<String> names = new ArrayList(this.classData.getTags());
        if (this.parent != null) {
            names.addAll(this.parent.getPropertyNames());
        }
        return names;
    }

    /**
     * Same ordering as getPropertyNames: own items first, then every ancestor's items, in a
     * freshly built list.
     */
    public final List<AdRecord> getProperties() {
        List<AdRecord> properties = new ArrayList(this.classData.getItems());
        if (this.parent != null) {
            properties.addAll(this.parent.getProperties());
        }
        return properties;
    }

    /**
     * Walks from this node to the root and returns the first entry stored under key, so a child
     * entry shadows a parent entry with the same key; a level that maps the key to null counts as
     * a miss, and null comes back if no level has it.
     */
    public final ConfigEntry findMethodInfo(String key) {
        ClassMetadata current = this;
        do {
            ConfigEntry result = (ConfigEntry) current.classData.getEntries().get(key);
            if (result != null) {
                return result;
            }
            current = current.parent;
        } while (current != null);
        return null;
    }

    /**
     * Same child-first walk as findMethodInfo, but over getOptions.
     */
    public final ScriptFunction findFieldInfo(String name) {
        ClassMetadata current = this;
        do {
            ScriptFunction fieldInfo = (ScriptFunction) current.classData.getOptions().get(name);
            if (fieldInfo != null) {
                return fieldInfo;
            }
            current = current.parent;
        } while (current != null);
        return null;
    }

    public final ClassMetadata getParent() {
        return this.parent;
    }

    /**
     * With a null class the result is empty. When isInterface is false, only this class's declared
     * and public methods are joined. Otherwise methods of up to folds superclasses are appended,
     * nearest first.
     */
    private static List<Method> collectMethods(Class clazz, boolean isInterface, int folds) {
        int i;
        Method[] methods = new Method[0];
        if (clazz != null) {
            methods = MethodUtils.concat(clazz.getDeclaredMethods(), clazz.getMethods());
            if (!isInterface) {
                return Arrays.asList(methods);
            }
            // Example: folds = 1 lets the first pass add the direct superclass, and the second
            // pass sees i == 1 and stops; a negative folds never equals i, so every superclass up
            // to Object is added.
            int fold_counter = 0;
            Class superClass = clazz.getSuperclass();
            while (superClass != null) {
                i = fold_counter;
                fold_counter++;
                if (i == folds) {
                    break;
                }
                methods = MethodUtils.concat(MethodUtils.concat(methods, superClass.getDeclaredMethods()), superClass.getMethods());
                superClass = superClass.getSuperclass();
            }
        }
        return Arrays.asList(methods);
    }

    /**
     * An enabled spec takes candidates from collectMethods, using the spec's level as the fold
     * count; otherwise only the class's own declared methods are scanned. Candidates keep their
     * reflection order, and the matcher is asked once per candidate because each call can use up
     * one of its skips.
     */
    private static void addMatchingMethods(Class clazz, MethodMatcher matcher, List<Method> list) {
        ClassMatchConfig spec = matcher.getSpec();
        for (Method method : spec != null && spec.isEnabled() ? collectMethods(clazz, spec.isEnabled(), spec.getLevel()) : Arrays.asList(clazz.getDeclaredMethods())) {
            if (matcher.matches(method)) {
                list.add(method);
            }
        }
    }

    /**
     * A new matcher per search restarts the skip count; setSpec reads spec.skipCount(), so spec
     * must not be null here.
     */
    private static void findMatchingMethods(Class clazz, ClassMatchConfig spec, List<Method> list) {
        MethodMatcher matcher = new MethodMatcher((byte) 0);
        matcher.setSpec(spec);
        addMatchingMethods(clazz, matcher, list);
    }

    public static List<Method> findMethods(Class clazz, ClassMatchConfig spec) {
        List<Method> matches = new ArrayList();
        findMatchingMethods(clazz, spec, matches);
        return matches;
    }

    /**
     * Gives the first method the matcher accepts after its skips are used, or null when none
     * qualify.
     */
    public static Method findFirstMethod(Class clazz, ClassMatchConfig spec) {
        List<Method> matches = new ArrayList();
        findMatchingMethods(clazz, spec, matches);
        if (matches.isEmpty()) {
            return null;
        }
        return (Method) matches.get(0);
    }

    static final class MethodMatcher {
        private ClassMatchConfig spec;
        /**
         * Qualifying methods still to reject before any is accepted; set from skipCount in setSpec
         * and lowered only on a full match.
         */
        private int remaining;

        private MethodMatcher() {
        }

        MethodMatcher(byte b) {
            this();
        }

        public final ClassMatchConfig getSpec() {
            return this.spec;
        }

        public final void setSpec(ClassMatchConfig spec) {
            this.spec = spec;
            this.remaining = spec.skipCount();
        }

        /**
         * A method qualifies when its modifiers hold every getFlags bit and no getMask bit, its
         * return type is not in ignoredClasses, its parameter count equals flags() unless that is
         * -1, its parameter types equal classes() position by position when given, and its return
         * type equals superType (exactReturnType) or is assignable to it. Example: with skipCount
         * 2, the first two qualifying methods drop remaining to 0 and return false, and every
         * later one returns true.
         */
        public final boolean matches(Method method) {
            if (this.spec != null && (method.getModifiers() & this.spec.getFlags()) == this.spec.getFlags()
                    && (method.getModifiers() & this.spec.getMask()) == 0) {
                if (this.spec.ignoredClasses().contains(method.getReturnType())) {
                    return false;
                }
                Class[] parameterTypes = method.getParameterTypes();
                if (this.spec.flags() != -1 && this.spec.flags() != parameterTypes.length) {
                    return false;
                }
                List<Class> classes = this.spec.classes();
                if (classes != null) {
                    if (classes.size() != parameterTypes.length) {
                        return false;
                    }
                    for (int i = 0; i < classes.size(); i++) {
                        if (!classes.get(i).equals(parameterTypes[i])) {
                            return false;
                        }
                    }
                }
                boolean returnTypeMatches;
                if (this.spec.superType() == null) {
                    returnTypeMatches = true;
                } else if (this.spec.exactReturnType()) {
                    returnTypeMatches = method.getReturnType().equals(this.spec.superType());
                } else {
                    returnTypeMatches = this.spec.superType().isAssignableFrom(method.getReturnType());
                }
                if (returnTypeMatches) {
                    // the first matches are skipped until the configured count is used up
                    int count = this.remaining;
                    if (count == 0) {
                        return true;
                    }
                    this.remaining = count - 1;
                }
            }
            return false;
        }
    }
}
