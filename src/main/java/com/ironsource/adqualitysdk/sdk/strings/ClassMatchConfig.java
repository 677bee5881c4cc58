package com.ironsource.adqualitysdk.sdk.strings;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class ClassMatchConfig extends AbstractSettings  {
    private boolean exactReturnType;
    private int skipCount;
    private int parameterCount;
    private List<Class> classes;
    private List<Class> ignoredClasses = new ArrayList<>();
    private Class superType;

    public ClassMatchConfig() {
        reset();
    }

    public final int flags() {
        return this.parameterCount;
    }

    public final List<Class> classes() {
        return this.classes;
    }

    public final List<Class> ignoredClasses() {
        return this.ignoredClasses;
    }

    public final int skipCount() {
        return this.skipCount;
    }

    public final Class superType() {
        return this.superType;
    }

    public final boolean exactReturnType() {
        return this.exactReturnType;
    }

    @Override
    protected final void reset() {
        super.reset();
        this.superType = null;
        this.skipCount = 0;
        this.exactReturnType = true;
        this.ignoredClasses.clear();
        this.classes = null;
        this.parameterCount = -1;
    }

    public static final class Builder extends SettingsBuilder implements BridgeCallable {
        private static char[] charTable = new char[]{};

        // rolling state counters shared by all builder calls
        private static int tokenIndex = 1;
        private static int tokenSeed = 91;
        private static int tokenOffset;

        private static String transformString(int execRow, String execDescriptor, boolean levels, int caseValueCount, int msb) {
            String result = null;
            char[] execValue = null;
            char[] rows;
            if(execDescriptor != null) {
                execValue = execDescriptor.toCharArray();
            }
            rows = execValue;
            synchronized(CharCipher.lock) {
                char[] source = new char[execRow];
                for(CharCipher.index = 0; CharCipher.index < execRow; ++CharCipher.index) {
                    CharCipher.temp = rows[CharCipher.index];
                    source[CharCipher.index] = ((char)(CharCipher.temp + msb));
                    source[CharCipher.index] -= Builder.tokenSeed;
                }
                if(caseValueCount > 0) {
                    CharCipher.shift = caseValueCount;
                    char[] tmp2 = new char[execRow];
                    System.arraycopy(source, 0, tmp2, 0, execRow);
                    System.arraycopy(tmp2, 0, source, execRow - CharCipher.shift, CharCipher.shift);
                    System.arraycopy(tmp2, CharCipher.shift, source, 0, execRow - CharCipher.shift);
                }
                if(levels) {
                    char[] tmp = new char[execRow];
                    for(CharCipher.index = 0; CharCipher.index < execRow; ++CharCipher.index) {
                        tmp[CharCipher.index] = source[execRow - CharCipher.index - 1];
                    }
                    source = tmp;
                }
                result = new String(source);
            }

            return result;
        }

        private static String decodeString(String execDescriptor, boolean execRow, int[] execRowTable) {
            String result;
            byte[] descriptor = null;
            if(execDescriptor != null) {
                try {
                    descriptor = execDescriptor.getBytes("");
                }
                catch(Throwable throwable) {
                    throw Builder.rethrow(throwable);
                }
            }

            synchronized(StringTables.lock) {
                int start = execRowTable[0];
                int length = execRowTable[1];
                int execOffset = execRowTable[2];
                int msb = execRowTable[3];
                char[] src = Builder.charTable;
                char[] ext = new char[length];
                System.arraycopy(src, start, ext, 0, length);
                if(descriptor != null) {
                    char[] tmp5 = new char[length];
                    char dbgStart = '\u0000';
                    for(StringTables.index = 0; StringTables.index < length; ++StringTables.index) {
                        if(descriptor[StringTables.index] == 1) {
                            tmp5[StringTables.index] = ((char)((ext[StringTables.index] << 1) + 1 - dbgStart));
                        }
                        else {
                            tmp5[StringTables.index] = ((char)((ext[StringTables.index] << 1) - dbgStart));
                        }

                        dbgStart = tmp5[StringTables.index];
                    }

                    ext = tmp5;
                }

                if(msb > 0) {
                    char[] tmp4 = new char[length];
                    System.arraycopy(ext, 0, tmp4, 0, length);
                    System.arraycopy(tmp4, 0, ext, length - msb, msb);
                    System.arraycopy(tmp4, msb, ext, 0, length - msb);
                }

                if(execRow) {
                    char[] tmp3 = new char[length];
                    for(StringTables.index = 0; StringTables.index < length; ++StringTables.index) {
                        tmp3[StringTables.index] = ext[length - StringTables.index - 1];
                    }

                    ext = tmp3;
                }

                if(execOffset > 0) {
                    for(StringTables.index = 0; StringTables.index < length; ++StringTables.index) {
                        ext[StringTables.index] = ((char)(ext[StringTables.index] - execRowTable[2]));
                    }
                }

                String decoded = new String(ext);
                result = decoded;
            }

            return result;
        }

        private ClassMatchConfig config = new ClassMatchConfig();

        private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
            throw (T) ex;
        }

        private int superHashCode() {
            return super.hashCode();
        }

        private Builder baseFlags(int baseFlags) {
            int step = Builder.tokenOffset + 25;
            Builder.tokenIndex = step % 128;
            this.config.flags = (baseFlags | this.config.flags);
            int next = Builder.tokenOffset + 33;
            Builder.tokenIndex = next % 128;
            if(next % 2 == 0) {
                int crash = 48 / 0;
            }
            return this;
        }

        private Builder reset() {
            int step = Builder.tokenOffset + 25;
            Builder.tokenIndex = step % 128;
            if(step % 2 == 0) {
                this.config.reset();
                ((Builder) null).superHashCode();
                throw null;
            }
            this.config.reset();
            return this;
        }

        private Builder exactReturnType(boolean exact) {
            int step = Builder.tokenOffset + 9;
            Builder.tokenIndex = step % 128;
            this.config.exactReturnType = exact;
            int next = Builder.tokenIndex + 41;
            Builder.tokenOffset = next % 128;
            if(next % 2 != 0) {
                throw null;
            }
            return this;
        }

        private Builder enabledAndDepth(boolean enabled, int depth) {
            int step = Builder.tokenIndex + 25;
            Builder.tokenOffset = step % 128;
            this.config.enabled = enabled;
            this.config.level = depth;
            int next = Builder.tokenIndex + 113;
            Builder.tokenOffset = next % 128;
            return this;
        }

        private ClassMatchConfig build() {
            int step = Builder.tokenOffset + 97;
            Builder.tokenIndex = step % 128;
            if(step % 2 == 0) {
                throw null;
            }
            return this.config;
        }

        private Builder superType(Class superType) {
            int step = Builder.tokenOffset + 9;
            Builder.tokenIndex = step % 128;
            this.config.superType = superType;
            int next = Builder.tokenOffset + 39;
            Builder.tokenIndex = next % 128;
            if(next % 2 == 0) {
                throw null;
            }
            return this;
        }

        private Builder modifiers(int modifiers) {
            int step = Builder.tokenOffset + 81;
            Builder.tokenIndex = step % 128;
            this.config.mask = (modifiers | this.config.mask);
            int next = Builder.tokenIndex + 81;
            Builder.tokenOffset = next % 128;
            if(next % 2 != 0) {
                ((Builder) null).superHashCode();
                throw null;
            }
            return this;
        }

        private Builder classes(List<Class> list) {
            int step = Builder.tokenIndex + 31;
            Builder.tokenOffset = step % 128;
            if(step % 2 == 0) {
                this.config.classes = list;
            }
            else {
                this.config.classes = list;
                int crash = 9 / 0;
            }

            return this;
        }

        private Builder parameterCount(int count) {
            int step = Builder.tokenOffset + 73;
            Builder.tokenIndex = step % 128;
            this.config.parameterCount = count;
            int next = Builder.tokenOffset + 117;
            Builder.tokenIndex = next % 128;
            if(next % 2 == 0) {
                throw null;
            }
            return this;
        }

        private Builder skipCount(int count) {
            int step = Builder.tokenOffset + 81;
            Builder.tokenIndex = step % 128;
            if(step % 2 == 0) {
                this.config.skipCount = count;
                throw null;
            }
            this.config.skipCount = count;
            int next = Builder.tokenOffset + 95;
            Builder.tokenIndex = next % 128;
            return this;
        }

        private Builder ignoreClass(Class ignored) {
            int step = Builder.tokenIndex + 41;
            Builder.tokenOffset = step % 128;
            this.config.ignoredClasses.add(ignored);
            int next = Builder.tokenOffset + 15;
            Builder.tokenIndex = next % 128;
            if(next % 2 == 0) {
                ((Builder) null).superHashCode();
                throw null;
            }

            return this;
        }

        @Override
        public final Object invoke(String methodId, List<Object> args, BridgeCallContext runtime) {
            // resolve the method name to a handler index; an unknown name answers null
            while(true) {
                int target = 5;
                switch(methodId.hashCode()) {
                    case -2020212392: {
                        int length = 21 - TextUtils.indexOf("", "", 0);
                        int shift = 2 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if(methodId.equals(Builder.transformString(length, "", true, shift, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 193).intern())) {
                            target = 8;
                            break;
                        }
                        target = -1;
                        break;
                    }
                    case -600792781: {
                        if(methodId.equals(Builder.decodeString("", true, new int[]{}).intern())) {
                            target = 3;
                            break;
                        }
                        target = -1;
                        break;
                    }
                    case 1423210564: {
                        int length = 21 + (ViewConfiguration.getTapTimeout() >> 16);
                        int shift = TextUtils.getCapsMode("", 0, 0) + 12;
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        if(methodId.equals(Builder.transformString(length, "", false, shift, 192 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
                            int step = Builder.tokenOffset + 79;
                            Builder.tokenIndex = step % 128;
                            target = 6;
                            break;
                        }
                        target = -1;
                        break;
                    }
                    case 200590504: {
                        if(methodId.equals(Builder.decodeString("", true, new int[]{}).intern())) {
                            target = 4;
                            break;
                        }
                        target = -1;
                        break;
                    }
                    case 132643084: {
                        int length = 21 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        int shift = 20 + (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        if(methodId.equals(Builder.transformString(length, "", false, shift, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 193).intern())) {
                            int step = Builder.tokenIndex + 95;
                            Builder.tokenOffset = step % 128;
                            target = 2;
                            break;
                        }
                        target = -1;
                        break;
                    }
                    case 1773646829: {
                        if((methodId.equals(Builder.decodeString("", true, new int[]{}).intern()) ? 1 : 0) != 0) {
                            target = 1;
                            break;
                        }
                        target = -1;
                        break;
                    }
                    case 387034026: {
                        if(methodId.equals(Builder.decodeString("", true, new int[]{}).intern())) {
                            target = 7;
                            break;
                        }
                        target = -1;
                        break;
                    }
                    case 94094958: {
                        if(methodId.equals(Builder.decodeString("", false, new int[]{}).intern())) {
                            target = 10;
                            break;
                        }
                        target = -1;
                        break;
                    }
                    case 391966482: {
                        if(methodId.equals(Builder.decodeString("", false, new int[]{}).intern())) {
                            int step = Builder.tokenOffset + 37;
                            Builder.tokenIndex = step % 128;
                            if(step % 2 == 0) {
                                target = 2;
                            }
                            break;
                        }
                        target = -1;
                        break;
                    }
                    case 108404047: {
                        if(methodId.equals(Builder.decodeString("", true, new int[]{}).intern())) {
                            int step = Builder.tokenIndex + 121;
                            Builder.tokenOffset = step % 128;
                            int resetTarget = 9;
                            if(step % 2 != 0) {
                                resetTarget = 94;
                            }
                            target = resetTarget;
                            break;
                        }
                        target = -1;
                        break;
                    }
                    case 393987200: {
                        int length = 20 + MotionEvent.axisFromString("");
                        int shift = 9 + (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int lastIndex = TextUtils.lastIndexOf("", '0', 0);
                        if(methodId.equals(Builder.transformString(length, "", false, shift, 193 - lastIndex).intern())) {
                            target = 0;
                            break;
                        }
                        target = -1;
                        break;
                    }
                    default: {
                        target = -1;
                        break;
                    }
                }

                switch(target) {
                    case 0: {
                        return this.superType(super.getArgument(args, 0, Class.class));
                    }
                    case 1: {
                        return this.classes(super.getArgument(args, 0, List.class));
                    }
                    case 2: {
                        return this.parameterCount(super.getArgument(args, 0, Integer.class).intValue());
                    }
                    case 3: {
                        return this.skipCount(super.getArgument(args, 0, Integer.class).intValue());
                    }
                    case 4: {
                        return this.exactReturnType(super.getArgument(args, 0, Boolean.class).booleanValue());
                    }
                    case 6: {
                        return this.modifiers(super.getArgument(args, 0, Integer.class).intValue());
                    }
                    case 7: {
                        boolean enabled = super.getArgument(args, 0, Boolean.class).booleanValue();
                        int depth = -1;
                        if(args.size() > 1) {
                            int step = Builder.tokenIndex + 65;
                            Builder.tokenOffset = step % 128;
                            depth = super.getArgument(args, 1, Integer.class).intValue();
                        }

                        return this.enabledAndDepth(enabled, depth);
                    }
                    case 8: {
                        return this.ignoreClass(super.getArgument(args, 0, Class.class));
                    }
                    case 9: {
                        return this.reset();
                    }
                    case 10: {
                        return this.build();
                    }
                    case 5: {
                        return this.baseFlags(super.getArgument(args, 0, Integer.class).intValue());
                    }
                    default: {
                        return null;
                    }
                }
            }
        }
    }

}
