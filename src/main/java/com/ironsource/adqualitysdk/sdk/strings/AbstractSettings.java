/*
 * Keeps the shared enabled, level, flags and mask values, which are read through final getters;
 * subclasses and their builders write the protected fields directly, and reset returns all four to
 * zero or false.
 */
package com.ironsource.adqualitysdk.sdk.strings;

public abstract class AbstractSettings extends ArgumentReader {
    protected boolean enabled;
    protected int flags;
    protected int level;
    protected int mask;

    public abstract static class SettingsBuilder extends ArgumentReader{
    }

    public final int getLevel() {
        return this.level;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    protected void reset() {
        this.flags = 0;
        this.mask = 0;
        this.enabled = false;
        this.level = 0;
    }

    public final int getMask() {
        return this.mask;
    }

    public final int getFlags() {
        return this.flags;
    }
}
