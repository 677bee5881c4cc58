package com.ironsource.adqualitysdk.sdk.strings;

import java.util.List;

public final class RequestConfig {

    private FieldsProvider helper;

    private Settings2 settings2 = new Settings2();

    private ClientMatcher source;

    private RequestConfig() {
    }

    public final boolean isEnabled() {

        return settings2.enabled;
    }

    private static boolean meetsCountThreshold(int i, int limit) {

        return i >= limit;
    }

    public final boolean meetsMaxLimit(int n) {


        return meetsCountThreshold(n, settings2.minLimit);
    }

    public final int getValueIfReached(int reachedValue) {

        if (meetsCountThreshold(reachedValue, settings2.minValue))
        {

            return settings2.value;
        }

        return 0;
    }

    static final class Settings2 {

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

        @Override
        public final boolean equals(Object o) {

            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;


            if (index != ((Settings2) o).index) return false;
            if (minLimit != ((Settings2) o).minLimit) return false;
            if (minValue != ((Settings2) o).minValue) return false;
            if (value != ((Settings2) o).value) return false;
            if (threshold != ((Settings2) o).threshold) return false;
            if (maxValue != ((Settings2) o).maxValue) return false;
            if (maxDepth != ((Settings2) o).maxDepth) return false;
            if (enabled != ((Settings2) o).enabled) return false;
            if (classFilter != null ? !classFilter.equals(((Settings2) o).classFilter) : ((Settings2) o).classFilter != null) return false;
            if (sourceClass != null ? !sourceClass.equals(((Settings2) o).sourceClass) : ((Settings2) o).sourceClass != null) return false;
            if (helperClass != null ? !helperClass.equals(((Settings2) o).helperClass) : ((Settings2) o).helperClass != null) return false;
            if (items != null ? !items.equals(((Settings2) o).items) : ((Settings2) o).items != null) return false;

            if (object != null)
            {

                return object.equals(((Settings2) o).object);
            }
            else
            {

                return ((Settings2) o).object == null;
            }
        }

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
        return settings2.items;
    }

    public final FieldsProvider getHelper() {
        return helper;
    }

    public final Settings2 setClassFilter(Class cls) {
        settings2.classFilter = cls;
        return this.settings2;
    }

    public final int getIndex() {
        return this.settings2.index;
    }

    public final boolean meetsPriorityLimit(int val) {

        return meetsCountThreshold(val, settings2.threshold);
    }

    public static final class Builder {

        private RequestConfig config = new RequestConfig();

        public final Builder setThreshold(int threshold) {

            config.settings2.threshold = threshold;


            return this;
        }

        public final Builder setMaxValue(int maxValue) {

            config.settings2.maxValue = maxValue;


            return this;
        }

        public final Builder setMinValue(int minValue) {

            config.settings2.minValue = minValue;


            return this;
        }

        public final Builder setValue(int value) {

            config.settings2.value = value;


            return this;
        }

        public final Builder setObject(Object object) {

            config.settings2.object = object;


            return this;
        }

        public final Builder setThresholdUnlimited(boolean unlimited) {

            int threshold = unlimited ? -1 : Integer.MAX_VALUE;


            config.settings2.threshold = threshold;
            return this;
        }

        public final Builder setEnabled(boolean enabled) {

            config.settings2.enabled = enabled;


            return this;
        }

        public final Builder setMaxUnlimited(boolean unlimited) {

            int maxValue = unlimited ? -1 : Integer.MAX_VALUE;


            config.settings2.maxValue = maxValue;
            return this;
        }

        public final Builder setMinLimit(int minLimit) {

            config.settings2.minLimit = minLimit;


            return this;
        }

        public final RequestConfig buildWithSource(ClientMatcher source, List<String> type, int maxLines) {
            return build(source, null, type, maxLines);
        }

        public final RequestConfig build(ClientMatcher source, FieldsProvider helper, List<String> type, int maxLines) {

            config.source = source;
            config.helper = helper;

            config.settings2.items = type;
            config.settings2.index = maxLines;
            config.settings2.sourceClass = source.getClass();

            if (helper == null) {
                config.settings2.helperClass = null;
            } else {
                config.settings2.helperClass = helper.getClass();
            }

            return config;
        }

        public final Builder setDepthUnlimited(boolean unlimited) {

            int maxDepth = unlimited ? -1 : Integer.MAX_VALUE;


            config.settings2.maxDepth = maxDepth;
            return this;
        }

        public final Builder setMaxDepth(int depth) {

            config.settings2.maxDepth = depth;


            return this;
        }

        public final Builder setMinUnlimited(boolean unlimited) {

            int minValue = unlimited ? -1 : Integer.MAX_VALUE;


            config.settings2.minValue = minValue;
            return this;
        }
    }


    public final boolean meetsCountThreshold(int i) {

        return meetsCountThreshold(i, this.settings2.maxValue);
    }

    public final ClientMatcher getSource() {

        return source;
    }

    public final boolean meetsDepthLimit(int weakBoolean) {

        return meetsCountThreshold(weakBoolean, settings2.maxDepth);
    }
}
