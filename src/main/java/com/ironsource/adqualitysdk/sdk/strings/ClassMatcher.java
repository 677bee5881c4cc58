/*
 * Holds a set of matching options: a target class, a list of classes, a count and a strict flag,
 * plus the inherited flags, mask, enabled and level. A nested builder fills these options in when
 * it is called by method name. The builder's invoke hashes the incoming name, confirms it against
 * a string produced by decode, and maps it to an action number. A second switch then reads
 * arguments from the params list and calls the matching setter. Setters return the builder so
 * calls chain, build hands back the held ClassMatcher itself, and the reset action clears that
 * same object in place.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the shared settings with class-matching fields; the nested builder below writes these
 * private fields directly.
 */
public class ClassMatcher extends AbstractSettings {
    private int count;
    /**
     * The list is created once per instance and only ever cleared, so the list returned by
     * getClasses is this live list and reflects later additions and resets.
     */
    private List<Class> classes = new ArrayList();
    /**
     * Defaults to true in both the constructor and reset.
     */
    private boolean strict;
    private Class targetClass;

    public ClassMatcher() {
        // Calls the base reset rather than the overriding one, and the lines below repeat the
        // subclass part of reset, so both paths leave the same defaults.
        super.reset();
        this.targetClass = null;
        this.count = 0;
        this.strict = true;
        this.classes.clear();
    }

    public final int getCount() {
        return this.count;
    }

    public final List<Class> getClasses() {
        return this.classes;
    }

    public final boolean isStrict() {
        return this.strict;
    }

    public final Class getTargetClass() {
        return this.targetClass;
    }

    public final void setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
    }

    /**
     * Clears this object in place rather than replacing any field, so every holder of this
     * ClassMatcher sees the cleared state.
     */
    @Override
    protected final void reset() {
        super.reset();
        this.targetClass = null;
        this.count = 0;
        this.strict = true;
        this.classes.clear();
    }


    /**
     * Exposes its setters through invoke so they can be reached by method name; every setter
     * writes into the single ClassMatcher created along with the builder.
     */
    public static final class ClassMatcherBuilder extends AbstractSettings.SettingsBuilder implements BridgeCallable {
        /**
         * These counters are static and shared by all builders; the methods step them modulo 128
         * and branch on their parity, with no locking between threads.
         */
        private static int sState = 1;
        private static long sSeed = 1129141820526033652L;
        private static int sIndex = 0;
        private static char[] sKey = new char[]{};
        private ClassMatcher settings = new ClassMatcher();

        /**
         * Backs action 7: it restores the held settings to their defaults and returns this
         * builder.
         */
        private ClassMatcherBuilder resetBuilder() {
            sState = (sIndex + 7) % 128;
            if ((sIndex + 7) % 2 != 0) {
                this.settings.reset();
            } else {
                this.settings.reset();
                int trap = 8 / 0;
            }

            sState = (sIndex + 41) % 128;
            if ((sIndex + 41) % 2 == 0) {
                throw null;
            } else {
                return this;
            }
        }

        /**
         * Backs action 5; the level is -1 when the caller passes only one argument.
         */
        private ClassMatcherBuilder setEnabledLevel(boolean enabled, int level) {
            sState = (sIndex + 71) % 128;
            if ((sIndex + 71) % 2 == 0) {
                this.settings.enabled = enabled;
                this.settings.level = level;
                throw null;
            } else {
                this.settings.enabled = enabled;
                this.settings.level = level;
                return this;
            }
        }

        // Decodes an obfuscated string from the key table.
        private static String decode(char key, int length, int rand) {
            // The loop counter lives in the shared static NumberTables.index, so the whole loop
            // runs under NumberTables.lock to keep concurrent calls from moving each other's
            // position.
            synchronized (NumberTables.lock) {
                char[] result = new char[length];
                NumberTables.index = 0;
                while (NumberTables.index < length) {
                    // Each output char XORs the key table entry at index plus rand with index
                    // times sSeed and with key, then narrows the result to 16 bits; rand plus
                    // length must not exceed the length of sKey, or the read goes out of bounds.
                    result[NumberTables.index] = (char)(sKey[NumberTables.index + rand] ^ (long)NumberTables.index * sSeed ^ key);
                    NumberTables.index++;
                }
                return new String(result);
            }
        }

        /**
         * Backs action 1 and stores the count exactly as given, with no range check.
         */
        private ClassMatcherBuilder setCount(int count) {
            sIndex = (sState + 27) % 128;
            this.settings.count = count;
            sState = (sIndex + 51) % 128;
            if ((sIndex + 51) % 2 == 0) {
                throw null;
            } else {
                return this;
            }
        }

        /**
         * Appends without checking for duplicates or null, so the same class can appear in the
         * list more than once.
         */
        private ClassMatcherBuilder addClass(Class type) {
            sIndex = (sState + 69) % 128;
            this.settings.classes.add(type);

            sState = (sIndex + 37) % 128;
            if ((sIndex + 37) % 2 == 0) {
                int trap = 11 / 0;
            }

            return this;
        }

        /**
         * Backs action 2; if it is never called, strict stays at its default of true.
         */
        private ClassMatcherBuilder setStrict(boolean strict) {
            sState = (sIndex + 71) % 128;
            if ((sIndex + 71) % 2 == 0) {
                this.settings.strict = strict;
                throw null;
            } else {
                this.settings.strict = strict;
                sIndex = (sState + 55) % 128;
                if ((sState + 55) % 2 == 0) {
                    return this;
                } else {
                    int trap = 43 / 0;
                    return this;
                }
            }
        }

        /**
         * ORs the given bits into the existing flags, so repeated calls accumulate bits and never
         * clear any.
         */
        public final ClassMatcherBuilder addFlags(int flags) {
            sIndex = (sState + 1) % 128;
            ClassMatcher target = this.settings;
            target.flags |= flags;
            sState = (sIndex + 31) % 128;
            return this;
        }

        public final ClassMatcherBuilder setMask(int mask) {
            sIndex = (sState + 47) % 128;
            ClassMatcher target;
            if ((sState + 47) % 2 != 0) {
                target = this.settings;
                target.mask &= mask;
            } else {
                target = this.settings;
                target.mask |= mask;
            }

            sState = (sIndex + 113) % 128;
            if ((sIndex + 113) % 2 != 0) {
                return this;
            } else {
                int trap = 79 / 0;
                return this;
            }
        }

        /**
         * Writes the same targetClass field as the outer setTargetClass, but returns the builder
         * for chaining.
         */
        public final ClassMatcherBuilder setTargetClass(Class targetClass) {
            sIndex = (sState + 25) % 128;
            if ((sState + 25) % 2 == 0) {
                this.settings.targetClass = targetClass;
            } else {
                this.settings.targetClass = targetClass;
                int trap = 29 / 0;
            }

            sIndex = (sState + 89) % 128;
            if ((sState + 89) % 2 != 0) {
                throw null;
            } else {
                return this;
            }
        }

        /**
         * Returns the held instance, not a copy, so later setter calls or a reset through this
         * builder still change the object the caller received.
         */
        public final ClassMatcher build() {
            sIndex = (sState + 115) % 128;
            ClassMatcher result = this.settings;
            sIndex = (sState + 5) % 128;
            return result;
        }

        /**
         * Dispatches a call by name: the first switch turns the name into an action number, or -1
         * when the name is unknown, and the second switch reads arguments from params and runs the
         * matching setter.
         */
        @Override
        public final Object invoke(String methodName, List<Object> params, BridgeCallContext ctx) {
            int action;
            // The hash only narrows the candidates; each case still compares the full name with
            // equals, so a different name that shares a hash falls through to -1.
            switch(methodName.hashCode()) {
                case -1347544616: {
                    // The key, length and offset passed to decode are computed from platform
                    // calls, and together they select which slice of the key table forms the
                    // expected name.
                    char key = (char)(-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                    int length = KeyEvent.normalizeMetaState(0) + 18;
                    int offset = ImageFormat.getBitsPerPixel(0) + 24;
                    String name = decode(key, length, offset);
                    // Interning the decoded string has no effect on equals, which compares the two
                    // strings by content.
                    if (methodName.equals(name.intern())) {
                        sState = (sIndex + 117) % 128;
                        if ((sIndex + 117) % 2 == 0) {
                            action = 3;
                            break;
                        }

                        action = 2;
                        break;
                    }

                    action = -1;
                    break;
                }
                case -923635536: {
                    long uptime = SystemClock.uptimeMillis();
                    char key = (char)(1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
                    int length = 13 - View.MeasureSpec.getMode(0);
                    int offset = ViewConfiguration.getScrollBarSize() >> 8;
                    String name = decode(key, length, offset);
                    if (methodName.equals(name.intern())) {
                        action = 0;
                        break;
                    }

                    action = -1;
                    break;
                }
                case -216533736: {
                    char key = (char)(Color.alpha(0) + 56006);
                    int length = (android.os.Process.myTid() >> 22) + 10;
                    int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 13;
                    String name = decode(key, length, offset);
                    if (methodName.equals(name.intern())) {
                        action = 1;
                        break;
                    }

                    action = -1;
                    break;
                }
                case 94094958: {
                    char key = (char)Color.red(0);
                    int length = 5 - TextUtils.getTrimmedLength("");
                    int offset = TextUtils.getCapsMode("", 0, 0) + 121;
                    String name = decode(key, length, offset);
                    if (methodName.equals(name.intern())) {
                        sIndex = (sState + 97) % 128;
                        sIndex = (sState + 37) % 128;
                        action = 8;
                        break;
                    }

                    action = -1;
                    break;
                }
                case 108404047: {
                    char key = (char)KeyEvent.normalizeMetaState(0);
                    int length = TextUtils.lastIndexOf("", '0') + 6;
                    int offset = 116 - KeyEvent.normalizeMetaState(0);
                    String name = decode(key, length, offset);
                    if (methodName.equals(name.intern())) {
                        sState = (sIndex + 1) % 128;
                        if ((sIndex + 1) % 2 == 0) {
                            action = 24;
                            break;
                        }

                        action = 7;
                        break;
                    }

                    action = -1;
                    break;
                }
                case 387034026: {
                    char key = (char)View.MeasureSpec.makeMeasureSpec(0, 0);
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int length = 18 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                    int offset = View.MeasureSpec.getMode(0) + 83;
                    String name = decode(key, length, offset);
                    if (methodName.equals(name.intern())) {
                        action = 5;
                        break;
                    }

                    action = -1;
                    break;
                }
                case 391966482: {
                    char key = (char)(32213 + (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                    int length = 21 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 42;
                    String name = decode(key, length, offset);
                    if (methodName.equals(name.intern())) {
                        action = 3;
                        break;
                    }

                    action = -1;
                    break;
                }
                case 1067445448: {
                    char key = (char)(61751 + TextUtils.getOffsetAfter("", 0));
                    int length = 14 - ImageFormat.getBitsPerPixel(0);
                    int offset = 149 - AndroidCharacter.getMirror('0');
                    String name = decode(key, length, offset);
                    if (methodName.equals(name.intern())) {
                        action = 6;
                        break;
                    }

                    action = -1;
                    break;
                }
                case 1423210564: {
                    char key = (char)(34863 - Color.argb(0, 0, 0, 0));
                    int length = 16777237 + Color.rgb(0, 0, 0);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    int offset = 62 + (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                    String name = decode(key, length, offset);
                    if (methodName.equals(name.intern())) {
                        action = 4;
                        break;
                    }

                    action = -1;
                    break;
                }
                default:
                    action = -1;
            }

            // Actions that return this builder allow chaining; action 8 returns the ClassMatcher,
            // and any other number returns null.
            switch(action) {
                case 0:
                    // Each case reads its first argument at index 0 as the stated type through
                    // getArgument; the numeric and boolean cases unbox that value, which throws if
                    // it is null.
                    return this.setTargetClass(this.getArgument(params, 0, Class.class));
                case 1:
                    return this.setCount(this.getArgument(params, 0, Integer.class).intValue());
                case 2:
                    return this.setStrict(this.getArgument(params, 0, Boolean.class).booleanValue());
                case 3:
                    return this.addFlags(this.getArgument(params, 0, Integer.class).intValue());
                case 4:
                    return this.setMask(this.getArgument(params, 0, Integer.class).intValue());
                case 5:
                    // The level argument is optional: with a single parameter the level becomes
                    // -1, and with two parameters index 1 is read as an Integer.
                    return this.setEnabledLevel(this.getArgument(params, 0, Boolean.class).booleanValue(), params.size() > 1 ? this.getArgument(params, 1, Integer.class).intValue() : -1);
                case 6:
                    return this.addClass(this.getArgument(params, 0, Class.class));
                case 7: {
                    // Resets the existing settings object instead of creating a new one, so a
                    // ClassMatcher already returned by build is cleared as well.
                    ClassMatcherBuilder builder = this.resetBuilder();
                    sState = (sIndex + 47) % 128;
                    if ((sIndex + 47) % 2 != 0) {
                        return builder;
                    }

                    int trap = 33 / 0;
                    return builder;
                }
                case 8:
                    return this.build();
                default:
                    return null;
            }
        }
    }

}
