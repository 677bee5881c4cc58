package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;
import android.widget.ExpandableListView;

public final class WhileStatement extends Statement {
    private static int slot = 1;
    private static int tick;
    private static char keyShiftA = '\u5e50';
    private static char keyShiftB = '\u5392';
    private static char keyXorA = '\u45fa';
    private static char keyXorB = '\u811a';
    private ExpressionNode primary;
    private Statement fallback;

    public WhileStatement(ExpressionNode source, Statement resolver) {
        this.primary = source;
        this.fallback = resolver;
    }

    // Decrypts the input two chars at a time with a 16-round TEA-style cipher
    private static String decryptString(String encoded, int length) {
        char[] src = (char[]) ((encoded != null) ? encoded.toCharArray() : encoded);
        synchronized (CharDecodeState.LOCK) {
            char[] out = new char[src.length];
            CharDecodeState.index = 0;
            char[] pair = new char[2];

            while (CharDecodeState.index < src.length) {
                pair[0] = src[CharDecodeState.index];
                pair[1] = src[CharDecodeState.index + 1];
                int sum = 0xe370;

                for (int round = 0; round < 16; ++round) {
                    pair[1] = (char)(pair[1] - ((pair[0] + sum) ^ ((pair[0] << 4) + keyXorA) ^ ((pair[0] >>> 5) + keyShiftA)));
                    pair[0] = (char)(pair[0] - ((pair[1] + sum) ^ ((pair[1] << 4) + keyShiftB) ^ ((pair[1] >>> 5) + keyXorB)));
                    sum -= 0x9e37;
                }

                out[CharDecodeState.index] = pair[0];
                out[CharDecodeState.index + 1] = pair[1];
                CharDecodeState.index += 2;
            }

            return new String(out, 0, length);
        }
    }

    @Override
    public final boolean equals(Object other) {
        int i = tick + 35;
        slot = i % 128;
        if (i % 2 == 0) {
            ((WhileStatement) null).superHashCode();
            throw null;
        }

        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        WhileStatement that = (WhileStatement) other;

        if (this.primary != null ? !this.primary.equals(that.primary) : that.primary != null) return false;

        Statement r = this.fallback;
        if (r != null) {
            int next = slot + 17;
            tick = next % 128;
            if (next % 2 != 0) {
                r.equals(that.fallback);
                ((WhileStatement) null).superHashCode();
                throw null;
            }

            return r.equals(that.fallback);
        }

        if (that.fallback == null) {
            return true;
        }

        int next = slot + 31;
        tick = next % 128;
        return false;
    }

    @Override
    public final int hashCode() {
        int i = tick + 67;
        slot = i % 128;
        if (i % 2 == 0) {
            ((WhileStatement) null).superHashCode();
            throw null;
        }

        int primaryHash;
        if (this.primary != null) {
            primaryHash = this.primary.hashCode();
        } else {
            primaryHash = 0;
        }

        int result = 31 * primaryHash;
        int fallbackHash = 0;
        if (this.fallback != null) {
            fallbackHash = this.fallback.hashCode();
        } else {
            int next = slot + 39;
            tick = next % 128;
        }

        return result + fallbackHash;
    }

    @Override
    public final String toString() {
        String text = new StringBuilder().append(decryptString("", 6 - ExpandableListView.getPackedPositionChild(0L)).intern())
                .append(this.primary).append(decryptString("", TextUtils.indexOf("", "", 0) + 2).intern())
                .append(this.fallback).toString();
        int i = tick + 31;
        slot = i % 128;
        if (i % 2 == 0) {
            int ignored = 97 / 0;
        }

        return text;
    }

    @Override
    public final EvalValue evaluate(RequestInfo request, ResponseInfo response) {
        while (this.primary.evaluate(request, response).isTruthy()) {
            EvalValue res = fallback.evaluate(request, response);
            if (res.isFlagged()) {
                break;
            }
            int i = tick + 37;
            slot = i % 128;
            if (i % 2 == 0) {
                boolean negated = res.isNegated();
                int ignored = 35 / 0;
                if (!negated) {
                    continue;
                }
            } else if (!res.isNegated()) {
                continue;
            }

            int next = slot + 49;
            tick = next % 128;
            return res;
        }
        return new EvalValue(null);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
