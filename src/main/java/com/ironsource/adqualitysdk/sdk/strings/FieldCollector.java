/*
 * Finds a class's fields by reflection that satisfy a ClassMatcher: required modifier bits,
 * forbidden mask bits, excluded types, a target type matched exactly or by assignability, and a
 * number of qualifying fields to skip. findFields, findFirstField and findField go through
 * collectFields, which reconfigures one shared FieldFilter under the FieldCollector class lock.
 * addMatchingFields then runs that filter over the candidates from declaredFieldsOf and makes each
 * accepted field accessible. findFirstField and findFieldByType reuse the instance's fields list,
 * clearing it on every call and returning its first entry or null.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FieldCollector {
    private FieldFilter filter;
    private ClassMatcher typeMatcher;
    private List<Field> fields;

    public static ClassMatcher.ClassMatcherBuilder newBuilder() {
        return new ClassMatcher.ClassMatcherBuilder();
    }

    /**
     * The filter is created once and reconfigured on every call, so the lock keeps a concurrent
     * call from resetting its skip counter partway through another scan.
     */
    private void collectFields(Class cls, ClassMatcher matcher, List<Field> result) {
        synchronized (FieldCollector.class) {
            if(this.filter == null) {
                this.filter = new FieldFilter();
            }

            this.filter.config(matcher);
            this.addMatchingFields(cls, this.filter, result);
        }
    }

    class FieldFilter {
        private int remaining;
        private ClassMatcher config;

        /**
         * Resets remaining to the matcher's count so each scan skips afresh; with a count of 2,
         * the third qualifying field is the first one accepted.
         */
        public final void config(ClassMatcher config) {
            this.config = config;
            this.remaining = config.getCount();
        }

        private FieldFilter() {
            super();
        }

        public final ClassMatcher config() {
            return this.config;
        }

        /**
         * A field qualifies when all flag bits are set, no mask bits are set and its type is not
         * listed in classes. Strict mode then needs the exact target type, otherwise any subtype
         * of it. Each qualifying field first uses up remaining, and once remaining is zero every
         * later qualifying field is accepted.
         */
        public boolean matches(Field field) {
            ClassMatcher matcher = this.config;
            if(matcher == null) {
                return false;
            }
            else if((field.getModifiers() & matcher.getFlags()) == this.config.getFlags() && (field.getModifiers() & this.config.getMask()) == 0 && !this.config.getClasses().contains(field.getType())) {
                if(this.config.isStrict()) {
                    if(field.getType().equals(this.config.getTargetClass())) {
                        // skip matches until the configured count is used up
                        if(this.remaining != 0) {
                            --this.remaining;
                            return false;
                        }

                        return true;
                    }

                    return false;
                }

                if(this.config.getTargetClass().isAssignableFrom(field.getType())) {
                    if(this.remaining != 0) {
                        --this.remaining;
                        return false;
                    }

                    return true;
                }

                return false;
            }

            return false;
        }
    }

    /**
     * Candidates are kept in the order reflection returns them, so the first entry of the result
     * is the first accepted field in that order.
     */
    private void addMatchingFields(Class cls, FieldFilter fieldMatcher, List<Field> result) {
        ClassMatcher config = fieldMatcher.config();
        Field[] candidates = FieldCollector.declaredFieldsOf(cls, config);
        int count = candidates.length;
        for(int i = 0; i < count; ++i) {
            Field field = candidates[i];
            if (fieldMatcher.matches(field)) {
                field.setAccessible(true);
                result.add(field);
            }
        }
    }

    /**
     * An enabled matcher pulls in superclass fields up to its level. Otherwise only the class's
     * declared fields are used, falling back to its public fields if that lookup throws an Error.
     */
    private static Field[] declaredFieldsOf(Class cls, ClassMatcher config) {
        if(config != null && config.isEnabled()) {
            return FieldCollector.getAllFields(cls, config.isEnabled(), config.getLevel(), null);
        }

        try {
            return cls.getDeclaredFields();
        }
        catch(Error e) {
            return cls.getFields();
        }
    }

    public static Field[] getAllFields(Class rawClass, boolean propertiesInSuperClasses, int depth, List<String> skipFieldNames) {
        Class current;
        // Walks up from rawClass past each class that MethodUtils.isIgnored reports; if every
        // class is skipped, an empty array is returned.
        for(current = rawClass; current != null && MethodUtils.isIgnored(current, skipFieldNames); current = current.getSuperclass()) {
        }

        int level = 0;
        Field[] result = new Field[0];
        if(current != null) {
            Field[] declared = new Field[0];
            Field[] publicFields = new Field[0];
            // reflection errors leave the affected part empty
            try {
                declared = current.getDeclaredFields();
            }
            catch(Error e) {
            }

            try {
                publicFields = current.getFields();
            }
            catch(Error e) {
            }

            result = MethodUtils.mergeFields(declared, publicFields);
            if(!propertiesInSuperClasses) {
                return result;
            }

            // level counts merged superclasses and the walk stops when it equals depth: depth 0
            // merges none, depth 2 merges two, and a negative depth such as -1 never matches, so
            // the walk reaches the top of the hierarchy.
            for(Class superclass = current.getSuperclass(); superclass != null && level != depth; superclass = superclass.getSuperclass(), level++) {
                try {
                    result = MethodUtils.mergeFields(result, superclass.getDeclaredFields());
                }
                catch(Error e) {
                }

                try {
                    result = MethodUtils.mergeFields(result, superclass.getFields());
                }
                catch(Error e) {
                }
            }
        }

        return result;
    }

    public final Field findFieldByType(Class cls, String fieldTypeName) {

        // Matches by a case-insensitive prefix of the type's fully qualified name, ignoring skip
        // counts and modifiers; config() stays null, so only the class's own declared fields are
        // searched.
        FieldFilter filter = new FieldFilter() {
            @Override
            public final boolean matches(Field field) {
                if(field.getType().getName().toLowerCase().startsWith(fieldTypeName.toLowerCase())) {
                    return true;
                }

                return false;
            }
        };
        synchronized(FieldCollector.class) {
            if(this.fields == null) {
                this.fields = new ArrayList();
            }

            this.fields.clear();
            this.addMatchingFields(cls, filter, this.fields);
            if(this.fields.isEmpty()) {
                return null;
            }

            return this.fields.get(0);
        }
    }

    /**
     * Returns a fresh list on each call, unlike findFirstField, which reuses the shared one.
     */
    public final List<Field> findFields(Class cls, ClassMatcher config) {
        List<Field> result = new ArrayList<>();
        this.collectFields(cls, config, result);
        return result;
    }

    public final <T> Field findField(Class objectClass, Class<T> fieldTypeHint) {
        // One matcher is reused and only its target class is changed, so every other criterion
        // keeps the value that matcher already holds.
        synchronized(SecureUtils.class) {
            if(this.typeMatcher == null) {
                this.typeMatcher = new ClassMatcher();
            }

            this.typeMatcher.setTargetClass(fieldTypeHint);
            return this.findFirstField(objectClass, this.typeMatcher);
        }
    }

    public final Field findFirstField(Class cls, ClassMatcher config) {
        synchronized(FieldCollector.class) {
            if(this.fields == null) {
                this.fields = new ArrayList();
            }

            this.fields.clear();
            this.collectFields(cls, config, this.fields);
            if(this.fields.isEmpty()) {
                return null;
            }

            return this.fields.get(0);
        }
    }
}
