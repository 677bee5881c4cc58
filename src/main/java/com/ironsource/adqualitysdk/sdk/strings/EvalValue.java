package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;

public final class EvalValue {
    public EvalValue(Object value) {
        this.value = value;
    }
    private Object value;

    private boolean enabled;

    private boolean negated;

    private boolean flagged;

    private static int state = 0;
    @Override
    public String toString() {
        state = (counter + 97) % 128;
        if ((counter + 97) % 2 != 0) {
            ((EvalValue) null).superHashCode();
            throw null;
        }
        if (value instanceof String) {
            int[] args = new int[]{0,1,149,1};
            String affix = decodeString("\u0001",false, args).intern();

            return affix + value + affix;
        }
        String text = String.valueOf(value);
        state = (counter + 9) % 128;
        if ((counter + 9) % 2 != 0) {
            int trap = 85 / 0;
        }
        return text;
    }
    public boolean isEnabled() {
        counter = (state + 95) % 128;
        if ((state + 95) % 2 == 0) {
            ((EvalValue) null).superHashCode();
            throw null;
        }
        boolean enabled = this.enabled;
        state = (counter + 49) % 128;
        return enabled;

    }
    public EvalValue enable() {
        counter = (state + 89) % 128;

        this.enabled = true;
        counter = (state + 77) % 128;
        if ((state + 77) % 2 == 0) {
            ((EvalValue) null).superHashCode();
            throw null;
        }
        return this;
    }
    public EvalValue markFlagged() {
        counter = (state + 65) % 128;
        flagged = true;
        state = (counter + 43) % 128;
        return this;
    }
    public EvalValue setNegated(boolean negated) {
        state = (counter + 77) % 128;
        this.negated = negated;
        counter = (state + 47) % 128;
        if ((state + 47) % 2 == 0) {
            throw null;
        }
        return this;
    }
    public Object getValue() {
        counter = (state + 125) % 128;
        if ((state + 125) % 2 == 0) {
            int trap = 17 / 0;
        }
        return value;
    }
    public boolean isNegated() {
        counter = (state + 99) % 128;

        boolean negated = this.negated;
        counter = (state + 119) % 128;
        if ((state + 119) % 2 == 0) {
            ((EvalValue) null).superHashCode();
            throw null;
        }
        return negated;
    }
    public boolean isTruthy() {
        state = (counter + 97) % 128;
        if ((counter + 97) % 2 != 0) {
            int trap = 69 / 0;
            if (value == null) {
                return false;
            }
        } else {
            if (value == null) {
                return false;
            }
        }
        if ((value instanceof Boolean? 'X' : '>') != '>') {
            boolean b = (Boolean) value;
            state = (counter + 69) % 128;
            if ((counter + 69) % 2 != 0) {
                int trap = 18 / 0;
            }
            return b;
        }
        if ((value instanceof Integer? 'D' : 'Ã') != 'Ã') {
            if ((((Integer)value == 0? 'Y' : '7') != '7')) {
                state = (counter + 121) % 128;
                if ((counter + 121) % 2 != 0) {
                    throw null;
                }
                return false;
            }
            state = (counter + 1) % 128;
            return true;
        }
        if ((value instanceof Long? '6' : '<') == '<') {
            if ((value instanceof Double? 'C' : 'Í')!= 'Í') {
                return ((Double)value != 0);
            }
            if (!(value instanceof String)) {
                return true;
            }
            if (!TextUtils.isEmpty((String) value)) {
                return true;
            }
            state = (counter + 101) % 128;
            if ((counter + 101) % 2 != 0) {
                int trap = 14 / 0;
                return false;
            }
            return false;
        }

        state = (counter + 71) % 128;
        if ((counter + 71) % 2 != 0? (Long)value != 1 :  (Long)value != 0) {
            state = (counter + 63) % 128;
            return (counter + 63) % 2 == 0;
        } else {
            return false;
        }
    }
    public boolean isFlagged() {
        counter = (state + 109) % 128;

        boolean flagged = this.flagged;
        state = (counter + 55) % 128;
        if ((counter + 55) % 2 != 0) {
            ((EvalValue) null).superHashCode();
            throw null;
        }
        return flagged;
    }
    public Number asNumber() {
        if ((value instanceof Integer?'c' : 'N') != 'N') {
            counter = (state + 119) % 128;
            return (Integer) value;
        } else if ((value instanceof Long? 'L' : ';') != 'L') {
            if (value instanceof Double) {
                return (Double) value;
            }
            return null;
        }
        counter = (state + 5) % 128;
        return (Long) value;
    }
    private static char[] table = "[".toCharArray();

    private static int counter = 1;

    // Rebuilds a string from the character table, driven by the bits in string and the offsets in util.
    private static String decodeString(String string, boolean b, int[] util) {
        try {
            byte[] bytes = string != null ? string.getBytes("ISO-8859-1") : null;
            synchronized (StringTables.lock) {
                int o = util[0];
                int key = util[1] ;
                int useBinding = util[2];

                int rev =  util[3];
                char[] temp = new char[key];
                System.arraycopy(table, o, temp, 0, key);
                if (bytes != null) {
                    char[] temp1 = new char[key];
                    StringTables.index = 0;
                    char last = 0;
                    while (StringTables.index < key) {
                        if (bytes[StringTables.index] == 1) {
                            temp1[StringTables.index] = (char) ((temp[StringTables.index] << 1) + 1 - last);
                        } else {
                            temp1[StringTables.index] = (char) ((temp[StringTables.index] << 1) - last);
                        }
                        last = temp1[StringTables.index];
                        StringTables.index++;
                    }
                    temp = temp1;
                }
                if (rev > 0) {
                    char[] temp1 = new char[key];
                    System.arraycopy(temp, 0, temp1, 0, key);
                    System.arraycopy(temp1, 0, temp, key - rev, rev);
                    System.arraycopy(temp1, rev, temp, 0, key - rev);
                }
                if (b) {
                    char[] temp1 = new char[key];
                    StringTables.index = 0;
                    while (StringTables.index < key) {
                        temp1[StringTables.index] = temp[key - StringTables.index - 1];
                        StringTables.index++;
                    }
                    temp = temp1;
                }
                if (useBinding > 0) {
                    StringTables.index = 0;
                    while (StringTables.index < key) {
                        temp[StringTables.index] = (char) (temp[StringTables.index] - util[2]);
                        StringTables.index++;
                    }
                }

                return new String(temp) ;
            }

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
