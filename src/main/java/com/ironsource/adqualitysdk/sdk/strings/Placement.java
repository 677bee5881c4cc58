package com.ironsource.adqualitysdk.sdk.strings;

/**
 * A placement of the controller's listener manager, and the home of {@link NamePair}, the pair of
 * names an {@link SdkNameProvider} gives.
 */
public final class Placement {

    public static final class NamePair {
        private final String first;
        private final String second;

        public NamePair(String first, String second) {
            this.first = first;
            this.second = second;
        }

        public final String getFirst() {
            return this.first;
        }

        public final String getSecond() {
            return this.second;
        }
    }
}
