/*
 * Supplies an SDK's identity bridge, version, app key, name pair and entry class, decrypting each
 * string from a packed int array with a 16-round Feistel routine. Every getter passes an encoded
 * array and a character count to decryptWords and interns the result. The cipher's working halves
 * and block index live in static TableCipher fields, so decryption runs under TableCipher.LOCK.
 * The getters also update two static counters kept modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import com.fyber.FairBid;

public final class FairBidSdkNames implements SdkNameProvider {
    private static int counterA;
    private static int counterB = 1;
    private static int[] keyWords = new int[]{};

    // 16-round Feistel decryption of 32-bit word pairs
    private static String decryptWords(int[] encoded, int length) {
        String result;
        // The halves and block index are shared static fields, so without this lock concurrent
        // calls would overwrite each other's state mid-block.
        synchronized (TableCipher.LOCK) {
            char[] block = new char[4];
            // Each int holds two 16-bit chars, so four ints give eight chars.
            char[] out = new char[encoded.length << 1];
            // reverseWords runs on this clone, once before and once after each block, so the
            // static keyWords array is never passed to it.
            int[] key = keyWords.clone();
            TableCipher.blockWords = 0;

            while (TableCipher.blockWords < encoded.length) {
                block[0] = (char) (encoded[TableCipher.blockWords] >> 16);
                block[1] = (char) encoded[TableCipher.blockWords];
                block[2] = (char) (encoded[TableCipher.blockWords + 1] >> 16);
                block[3] = (char) encoded[TableCipher.blockWords + 1];
                // The chars are unsigned, so shifting and adding rebuilds the original int
                // exactly: 0x1234 and 0x5678 give 0x12345678.
                TableCipher.roundCount = (block[0] << 16) + block[1];
                TableCipher.keyWords = (block[2] << 16) + block[3];
                TableCipher.reverseWords(key);

                // Each round XORs the left half with the next key word, XORs the right half with
                // tableRound of the left, then swaps the halves.
                for (int round = 0; round < 16; ++round) {
                    TableCipher.roundCount ^= key[round];
                    TableCipher.keyWords ^= TableCipher.tableRound(TableCipher.roundCount);
                    int swap = TableCipher.roundCount;
                    TableCipher.roundCount = TableCipher.keyWords;
                    TableCipher.keyWords = swap;
                }

                // This swap cancels the last round's swap before key words 16 and 17 are XORed in.
                int swap = TableCipher.roundCount;
                TableCipher.roundCount = TableCipher.keyWords;
                TableCipher.keyWords = swap;
                TableCipher.keyWords ^= key[16];
                TableCipher.roundCount ^= key[17];
                int left = TableCipher.roundCount;
                int right = TableCipher.keyWords;
                block[0] = (char) (TableCipher.roundCount >>> 16);
                block[1] = (char) TableCipher.roundCount;
                block[2] = (char) (TableCipher.keyWords >>> 16);
                block[3] = (char) TableCipher.keyWords;
                TableCipher.reverseWords(key);
                // blockWords counts ints, so the char offset is twice it: blockWords 2 writes
                // chars 4 to 7.
                out[TableCipher.blockWords << 1] = block[0];
                out[(TableCipher.blockWords << 1) + 1] = block[1];
                out[(TableCipher.blockWords << 1) + 2] = block[2];
                out[(TableCipher.blockWords << 1) + 3] = block[3];
                TableCipher.blockWords += 2;
            }

            // Only the first length chars are kept, dropping any tail of the last block.
            result = new String(out, 0, length);
        }

        return result;
    }

    @Override
    public final BaseBridge getSdkIdentity() {
        DefaultBridge value = new DefaultBridge(decryptWords(new int[]{},
                (ViewConfiguration.getTouchSlop() >> 8) + 7).intern());
        // The counter stays in 0 to 127 and the returned bridge does not depend on it.
        int i = counterB + 121;
        counterA = i % 128;

        return value;
    }

    @Override
    public final String getSdkVersion() {
        int i = counterB + 117;
        counterA = i % 128;
        String text = decryptWords(new int[]{}, 17 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
        int next = counterB + 1;
        counterA = next % 128;

        return text;
    }

    @Override
    public final String getAppKey() {
        int i = counterA + 73;
        counterB = i % 128;
        String text = decryptWords(new int[]{},
                (android.os.Process.myTid() >> 22) + 7).intern();
        int next = counterB + 109;
        counterA = next % 128;

        return text;
    }

    @Override
    public final Placement.NamePair getNamePair() {
        // The two names are decrypted and interned separately, first name then second.
        Placement.NamePair pair = new Placement.NamePair(decryptWords(new int[]{}, 18 - Color.blue(0)).intern(),
                decryptWords(new int[]{}, View.resolveSize(0, 0) + 3).intern());
        int i = counterA + 1;
        counterB = i % 128;
        if (i % 2 == 0) {
            int ignored = 23 / 0;
        }

        return pair;
    }

    @Override
    public final Class getSdkClass() {
        int i = counterB + 111;
        int next = counterA = i % 128;
        Class<FairBid> providerClass = FairBid.class;
        int after = next + 3;
        counterB = after % 128;
        if (after % 2 == 0) {
            int ignored = 3 / 0;
        }

        return providerClass;
    }
}
