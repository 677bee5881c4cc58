package com.ironsource.adqualitysdk.sdk.strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListExpression extends Expression {
    public ListExpression(List<Expression> items, LabeledCount label) {
        super(label);
        this.items = new Expression[items.size()];
        items.toArray(this.items);
    }
    private Expression[] items;
    private static int counter = 1;

    private static int state = 0;
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            state = (counter + 71) % 128;
            if ((counter + 71) % 2 != 0) {
                throw null;
            }
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            ListExpression that = (ListExpression) o;
            boolean equal = Arrays.equals(items, that.items);
            state = (counter + 85) % 128;
            if ((counter + 85) % 2 != 0) {
                int trap = 32 / 0;
            }
            return equal;
        }
        return (false);
    }

    @Override
    public int hashCode() {
        counter = (state + 119) % 128;
        int hash = Arrays.hashCode(items);
        state = (counter + 57) % 128;
        return hash;
    }
    @Override
    public String toString() {
        int[] prefixArgs = new int[]{0,1,0,1};
        int[] suffixArgs = new int[]{1,1,64,1};
        StringBuilder builder = new StringBuilder();
        builder.append(decodeString("\u0001",false, prefixArgs).intern());
        builder.append(buildString(items));
        builder.append(decodeString(null,true, suffixArgs).intern());
        String text = builder.toString();
        state = (counter + 35) % 128;
        if ((counter + 35) % 2 != 0) {
            ((ListExpression) null).superHashCode();
            throw null;
        }
        return text;
    }
    @Override
    public EvalValue evaluateNode(Scope row, ScriptContext env) {
        List<Object> termList = new ArrayList<Object>();
        Expression[] terms = items;
        int length = terms.length;
        state = (counter + 15) % 128;
        int index = 0;

        while (index < length) {
            state = (counter + 25) % 128;
            termList.add(terms[index].evaluate(row, env).getValue());
            if ((counter + 25) % 2 != 0) {
                index += 84;
            } else {
                index++;
            }
        }
        EvalValue result = new EvalValue(termList);
        state = (counter + 123) % 128;
        return result;
    }
    private static char[] table = "-\u009d".toCharArray();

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
