/*
 * Gives scripts list filtering and mapping. Each call reads the list from argument 0 and a script
 * function from argument 1, then calls that function once per element. Argument 2 may be a
 * ScriptContext to run the function in. Any values after it, or from index 2 when no context is
 * given, are passed to the function after the current element. On an exception the error is logged
 * under the caller's tag and the input list is returned. The two static counters are shared by all
 * methods without locking.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.os.Process;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ListFunctionBridge extends BaseBridge {

    /**
     * Each bridge method sets guardCounter or guardIndex to the other plus a constant, modulo 128,
     * so after their first update both stay in 0..127.
     */
    private static int guardCounter = 1;

    private static int guardIndex;
    private static int[] keyTable = {};

    // Decodes an obfuscated string with a block cipher keyed by keyTable.
    private static String decryptArray(int[] encoded, int length) {
        String decoded;
        // TableCipher's static fields serve as the working registers for this decode, so it runs
        // entirely under TableCipher.LOCK to keep concurrent decodes from overwriting one another.
        synchronized (TableCipher.LOCK) {
            char[] block = new char[4];
            char[] output = new char[encoded.length << 1];
            // The key array is cloned, and reverseWords is applied to the copy before and after
            // each block, so the static keyTable itself is never modified.
            int[] keys = keyTable.clone();
            TableCipher.blockWords = 0;
            // Input is consumed two ints per block. Each int splits into its high and low 16-bit
            // halves, so four chars go in and four come out, which is why output is twice
            // encoded.length.
            while (TableCipher.blockWords < encoded.length) {
                block[0] = (char) (encoded[TableCipher.blockWords] >> 16);
                block[1] = (char) encoded[TableCipher.blockWords];
                block[2] = (char) (encoded[TableCipher.blockWords + 1] >> 16);
                block[3] = (char) encoded[TableCipher.blockWords + 1];
                TableCipher.roundCount = (block[0] << 16) + block[1];
                TableCipher.keyWords = (block[2] << 16) + block[3];
                TableCipher.reverseWords(keys);
                // Sixteen rounds: the left word is xored with the round key, passed through
                // tableRound and folded into the right word, then the halves swap.
                for (int round = 0; round < 16; round++) {
                    TableCipher.keyWords = TableCipher.tableRound(TableCipher.roundCount ^= keys[round]) ^ TableCipher.keyWords;
                    int swap = TableCipher.roundCount;
                    TableCipher.roundCount = TableCipher.keyWords;
                    TableCipher.keyWords = swap;
                }

                // This swap cancels the last round's swap before keys 16 and 17 are xored into the
                // two halves.
                int swap = TableCipher.roundCount;
                TableCipher.roundCount = TableCipher.keyWords;
                TableCipher.keyWords = swap;
                TableCipher.keyWords = swap ^ keys[16];
                TableCipher.roundCount ^= keys[17];
                block[0] = (char) (TableCipher.roundCount >>> 16);
                block[1] = (char) TableCipher.roundCount;
                block[2] = (char) (TableCipher.keyWords >>> 16);
                block[3] = (char) TableCipher.keyWords;
                TableCipher.reverseWords(keys);
                output[TableCipher.blockWords << 1] = block[0];
                output[(TableCipher.blockWords << 1) + 1] = block[1];
                output[(TableCipher.blockWords << 1) + 2] = block[2];
                output[(TableCipher.blockWords << 1) + 3] = block[3];
                TableCipher.blockWords += 2;
            }

            // Only the first length chars are kept, trimming the block padding from the result.
            decoded = new String(output, 0, length);
        }

        return decoded;
    }

    /**
     * Returns a new list of the elements of args[0] for which the predicate returns a truthy
     * value. For example, items [1,2,3] with extra value x and an even-number test make the calls
     * [1,x], [2,x] and [3,x], and the result is [2].
     */
    public final Object filterList(ScriptContext scriptContext, List<Object> args) {
        // The list is read before the try so the catch block can return it; a failure reading it
        // is not caught here.
        List items = getArg(args, 0, List.class);
        try {
            ScriptFunction predicate = getArg(args, 1, ScriptFunction.class);
            List<Object> callArgs = new ArrayList<>();
            ScriptContext context;
            // Argument layout: with only two arguments, the caller's context is used and there are
            // no extras. If args[2] is not a ScriptContext, every value from index 2 on is an
            // extra. Otherwise args[2] is the context and extras start at index 3.
            if (args.size() <= 2) {
                context = scriptContext;
            } else if (!hasArg(args, 2, ScriptContext.class)) {
                callArgs = getSublist(args, 2);
                context = scriptContext;
            } else {
                int counter = guardCounter + 37;
                guardIndex = counter % 128;
                context = getArg(args, 2, ScriptContext.class);
                if (args.size() > 3) {
                    int next = guardCounter + 23;
                    guardIndex = next % 128;
                    callArgs = getSublist(args, 3);
                }
            }

            List result = new ArrayList<>();
            int counter = guardCounter + 113;
            guardIndex = counter % 128;

            int position = 0;
            while (position < items.size()) {
                int step = guardIndex + 75;
                guardCounter = step % 128;
                if (step % 2 == 0) {
                    // The current element is inserted in front of the shared callArgs list, so the
                    // extras keep their order behind it and the list is reused for every element.
                    callArgs.add(0, items.get(position));
                    if (predicate.execute(context.getScope(), context, callArgs).isTruthy()) {
                        result.add(items.get(position));
                    }
                } else {
                    callArgs.add(0, items.get(position));
                    if (predicate.execute(context.getScope(), context, callArgs).isTruthy()) {
                        result.add(items.get(position));
                    }
                }

                // Removing index 0 restores callArgs for the next element; without it, earlier
                // elements would pile up in front of the extras.
                callArgs.remove(0);
                position++;
            }
            return result;
        } catch (Exception e) {
            // Any exception, such as a mistyped predicate argument, is logged with the script tag,
            // and the original list is returned instead of a partial result.
            AdQualityLogger.logError(scriptContext.getTag(), decryptArray(new int[]{}, 28 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), e);
            return items;
        }
    }

    /**
     * Returns a new list holding the getValue() result of the mapper for each element, in order,
     * using the same argument layout as filterList. For example, items [1,2] with a doubling
     * function give [2,4].
     */
    public final Object mapList(ScriptContext scriptContext, List<Object> args) {
        List items = getArg(args, 0, List.class);
        try {
            ScriptFunction mapper = getArg(args, 1, ScriptFunction.class);
            List<Object> callArgs = new ArrayList<>();
            ScriptContext context;
            if (args.size() <= 2) {
                context = scriptContext;
            } else if (!hasArg(args, 2, ScriptContext.class)) {
                callArgs = getSublist(args, 2);
                context = scriptContext;
            } else {
                context = getArg(args, 2, ScriptContext.class);
                if (args.size() > 3) {
                    int counter = guardIndex + 69;
                    guardCounter = counter % 128;
                    if (counter % 2 != 0) {
                        callArgs = getSublist(args, 3);
                    } else {
                        callArgs = getSublist(args, 3);
                    }
                }
            }

            List result = new ArrayList<>();
            int counter = guardCounter + 45;
            guardIndex = counter % 128;

            int position = 0;
            while (position < items.size()) {
                int step = guardIndex + 123;
                guardCounter = step % 128;
                // The element goes in front of the extras only for this call, and the next step
                // but one removes it again.
                callArgs.add(0, items.get(position));
                result.add(mapper.execute(context.getScope(), context, callArgs).getValue());
                callArgs.remove(0);
                position++;
                int next = guardCounter + 85;
                guardIndex = next % 128;
            }
            return result;
        } catch (Exception e) {
            // On failure the input list comes back unchanged, so a script cannot tell a failed map
            // from an identity map by its result.
            AdQualityLogger.logError(scriptContext.getTag(), decryptArray(new int[]{}, 33 - (Process.myPid() >> 22)).intern(), e);
            return items;
        }
    }

    /**
     * Runs mapList for its side effects and discards the mapped list, returning null to the
     * script.
     */
    public final Object executeMap(ScriptContext scriptContext, List<Object> args) {
        int counter = guardCounter + 27;
        guardIndex = counter % 128;
        if (counter % 2 != 0) {
            this.mapList(scriptContext, args);
            ((ListFunctionBridge) null).superHashCode();
            throw null;
        }
        this.mapList(scriptContext, args);

        return null;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
