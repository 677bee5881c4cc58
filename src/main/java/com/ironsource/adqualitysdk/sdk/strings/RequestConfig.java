/*
 * Holds a set of numeric limits plus a source and an optional helper, filled through the nested
 * Builder and then queried by threshold checks. Builder's setters write into one RequestConfig's
 * Options. build and buildWithSource attach the source and helper and return that same instance,
 * so setters called after build still change it. Every check compares a number to one Options
 * field with the same rule, value >= limit. A limit of -1 therefore admits any value from -1
 * upward, while Integer.MAX_VALUE admits only Integer.MAX_VALUE.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

public final class RequestConfig {

    /**
     * Null when the config was made through buildWithSource.
     */
    private FieldsProvider helper;

    private Options options = new Options();

    private ClientMatcher source;

    /**
     * Private, so instances come only from Builder.
     */
    private RequestConfig() {
    }

    public final boolean isEnabled() {

        return options.enabled;
    }

    /**
     * The comparison is inclusive: i of 5 against a limit of 5 returns true.
     */
    private static boolean meetsCountThreshold(int i, int limit) {

        return i >= limit;
    }

    /**
     * Compares n against minLimit. With the default of -1, every n >= -1 passes until setMinLimit
     * is called.
     */
    public final boolean meetsMaxLimit(int n) {


        return meetsCountThreshold(n, options.minLimit);
    }

    /**
     * Returns the configured value once reachedValue meets minValue, and 0 otherwise. With
     * minValue 3 and value 10, an input of 5 gives 10 and an input of 2 gives 0.
     */
    public final int getValueIfReached(int reachedValue) {

        if (meetsCountThreshold(reachedValue, options.minValue))
        {

            return options.value;
        }

        return 0;
    }

    /**
     * All settings live here, apart from the source and helper references, so equality and hashing
     * of a configuration reduce to this object.
     */
    static final class Options {

        private boolean enabled = true;

        private Class classFilter;

        private Class sourceClass;

        private Class helperClass;

        private int maxDepth = Integer.MAX_VALUE;

        private int maxValue = Integer.MAX_VALUE;

        private List<String> items;

        private int index;

        private int value = -1;

        private int threshold = -1;

        private int minValue = -1;

        private int minLimit = -1;

        private Object object;

        /**
         * Two Options are equal only when every field matches. Class fields are compared with
         * equals and nulls match only nulls.
         */
        @Override
        public final boolean equals(Object o) {

            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;


            if (index != ((Options) o).index) return false;
            if (minLimit != ((Options) o).minLimit) return false;
            if (minValue != ((Options) o).minValue) return false;
            if (value != ((Options) o).value) return false;
            if (threshold != ((Options) o).threshold) return false;
            if (maxValue != ((Options) o).maxValue) return false;
            if (maxDepth != ((Options) o).maxDepth) return false;
            if (enabled != ((Options) o).enabled) return false;
            if (classFilter != null ? !classFilter.equals(((Options) o).classFilter) : ((Options) o).classFilter != null) return false;
            if (sourceClass != null ? !sourceClass.equals(((Options) o).sourceClass) : ((Options) o).sourceClass != null) return false;
            if (helperClass != null ? !helperClass.equals(((Options) o).helperClass) : ((Options) o).helperClass != null) return false;
            if (items != null ? !items.equals(((Options) o).items) : ((Options) o).items != null) return false;

            if (object != null)
            {

                return object.equals(((Options) o).object);
            }
            else
            {

                return ((Options) o).object == null;
            }
        }

        /**
         * Combines the same fields as equals with the usual multiply-by-31 chain, so equal Options
         * always hash alike.
         */
        @Override
        public final int hashCode() {

            int result = classFilter != null ? classFilter.hashCode() : 0;
            result = 31 * result + (sourceClass != null ? sourceClass.hashCode() : 0);
            result = 31 * result + (helperClass != null ? helperClass.hashCode() : 0);
            result = 31 * result + (items != null ? items.hashCode() : 0);
            result = 31 * result + index;
            result = 31 * result + minLimit;
            result = 31 * result + minValue;
            result = 31 * result + value;
            result = 31 * result + threshold;
            result = 31 * result + maxValue;
            result = 31 * result + maxDepth;
            result = 31 * result + (enabled ? 1 : 0);
            result = 31 * result + (object != null ? object.hashCode() : 0);

            return result;
        }

    }

    public final List<String> getItems() {
        return options.items;
    }

    public final FieldsProvider getHelper() {
        return helper;
    }

    /**
     * Returns the live Options object, not a copy, so later changes through it affect this config.
     */
    public final Options setClassFilter(Class cls) {
        options.classFilter = cls;
        return this.options;
    }

    public final int getIndex() {
        return this.options.index;
    }

    /**
     * threshold defaults to -1, so any val >= -1 passes until a setter changes it.
     */
    public final boolean meetsPriorityLimit(int val) {

        return meetsCountThreshold(val, options.threshold);
    }

    public static final class Builder {

        /**
         * One config for the builder's lifetime; each build call returns this same object rather
         * than a fresh one.
         */
        private RequestConfig config = new RequestConfig();

        public final Builder setThreshold(int threshold) {

            config.options.threshold = threshold;


            return this;
        }

        public final Builder setMaxValue(int maxValue) {

            config.options.maxValue = maxValue;


            return this;
        }

        public final Builder setMinValue(int minValue) {

            config.options.minValue = minValue;


            return this;
        }

        public final Builder setValue(int value) {

            config.options.value = value;


            return this;
        }

        public final Builder setObject(Object object) {

            config.options.object = object;


            return this;
        }

        /**
         * true stores -1, so meetsPriorityLimit passes for any val >= -1. false stores
         * Integer.MAX_VALUE, so only that exact value passes.
         */
        public final Builder setThresholdUnlimited(boolean unlimited) {

            int threshold = unlimited ? -1 : Integer.MAX_VALUE;


            config.options.threshold = threshold;
            return this;
        }

        public final Builder setEnabled(boolean enabled) {

            config.options.enabled = enabled;


            return this;
        }

        /**
         * Same -1 or Integer.MAX_VALUE choice, applied to maxValue, which meetsCountThreshold(int)
         * reads.
         */
        public final Builder setMaxUnlimited(boolean unlimited) {

            int maxValue = unlimited ? -1 : Integer.MAX_VALUE;


            config.options.maxValue = maxValue;
            return this;
        }

        public final Builder setMinLimit(int minLimit) {

            config.options.minLimit = minLimit;


            return this;
        }

        public final RequestConfig buildWithSource(ClientMatcher source, List<String> skippedNames, int depth) {
            return build(source, null, skippedNames, depth);
        }

        /**
         * source must be non-null, because its class is read below. The helper may be null, and
         * helperClass follows it so equals treats a missing helper as null.
         */
        public final RequestConfig build(ClientMatcher source, FieldsProvider helper, List<String> skippedNames, int depth) {

            config.source = source;
            config.helper = helper;

            config.options.items = skippedNames;
            config.options.index = depth;
            config.options.sourceClass = source.getClass();

            if (helper == null) {
                config.options.helperClass = null;
            } else {
                config.options.helperClass = helper.getClass();
            }

            return config;
        }

        /**
         * Sets maxDepth to -1 or Integer.MAX_VALUE for meetsDepthLimit, by the same rule as the
         * other unlimited setters.
         */
        public final Builder setDepthUnlimited(boolean unlimited) {

            int maxDepth = unlimited ? -1 : Integer.MAX_VALUE;


            config.options.maxDepth = maxDepth;
            return this;
        }

        public final Builder setMaxDepth(int depth) {

            config.options.maxDepth = depth;


            return this;
        }

        /**
         * Sets minValue, which getValueIfReached checks; -1 lets any reachedValue >= -1 return the
         * configured value.
         */
        public final Builder setMinUnlimited(boolean unlimited) {

            int minValue = unlimited ? -1 : Integer.MAX_VALUE;


            config.options.minValue = minValue;
            return this;
        }
    }


    /**
     * maxValue defaults to Integer.MAX_VALUE, so only that exact value passes until setMaxValue or
     * setMaxUnlimited changes it.
     */
    public final boolean meetsCountThreshold(int i) {

        return meetsCountThreshold(i, this.options.maxValue);
    }

    public final ClientMatcher getSource() {

        return source;
    }

    /**
     * Checks depth against maxDepth with the same inclusive rule. The default Integer.MAX_VALUE
     * admits only Integer.MAX_VALUE.
     */
    public final boolean meetsDepthLimit(int depth) {

        return meetsCountThreshold(depth, options.maxDepth);
    }
}
