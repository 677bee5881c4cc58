/*
 * Greater-or-equal variant of RelationalExpression. The constructor hands both operands and the
 * label count to the parent. This class adds testCompareResult, which is applied to an int
 * comparison result, and getSymbol, which decodes the operator text with decodeText from the
 * static tables under CryptoState.lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class GreaterOrEqualExpression extends RelationalExpression {
	public GreaterOrEqualExpression(Expression exprA, Expression exprB, LabeledCount lc) {
		super(exprA, exprB, lc);
	}

	@Override
	final boolean testCompareResult(int rc) {
		int seed = seedH;
		int next = seed + 65;
		int reduced = next % 128;
		seedG = reduced;
		int parity = next % 2;
		// A negative comparison result always yields false.
		if (rc < 0) {
			reduced += 15;
			seedH = reduced % 128;
			int reducedParity = reduced % 2;
			return false;
		}
		seed += 73;
		seedG = seed % 128;
		return seed % 2 != 0;
	}

	/**
	 * shiftB is added to lengthOffset to give the output length, and to a table entry when that
	 * length is read from the table.
	 */
	private static int shiftB = 5;
	private static short [] shortDataB;
	/**
	 * decodeText reads byteDataB whenever it is set and falls back to shortDataB only while it is
	 * null.
	 */
	private static byte [] byteDataB = new byte [] { -3, 11   };
	/**
	 * keyB is added to every table index; keyC is added to firstChar to form the first output
	 * char.
	 */
	private static int keyB = 188327173;
	private static int keyC = 831742076;

	private static int seedG = 1;
	private static int seedH;
	@Override
	public final String getSymbol() {
		int next = seedH + 83;
		seedG = next % 128;
		int parity = next % 2;
		short delta = (short) ((ViewConfiguration.getTapTimeout() >> 16) - 14);
		float maxVolume = AudioTrack.getMaxVolume();
		String symbol = decodeText(delta, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 188327174,
				-831742014 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (byte) (Color.argb(0, 0, 0, 0) + 2),
				-6 - KeyEvent.getDeadChar(0, 0)).intern();
		int after = seedH + 29;
		seedG = after % 128;
		if (after % 2 == 0) {
			((GreaterOrEqualExpression) null).superHashCode();
			throw null;
		}
		return symbol;
	}

	/*
	 * Runtime string decryption (Type: String Encryption)
	 */
	private static String decodeText(short delta, int start, int firstChar, byte mask, int lengthOffset) {
		String output = null;
		// CryptoState fields are static and shared with other decoders, so the whole decode holds
		// CryptoState.lock.
		synchronized(CryptoState.lock) {
			StringBuilder input = new StringBuilder();
			int shiftedLen = lengthOffset + shiftB;
			// A length of -1 means the real length is stored in the data itself.
			boolean lengthInData = shiftedLen == -1;
			int len = shiftedLen;
			if (lengthInData) {
				if (byteDataB != null) {
					len = (byte) (byteDataB[keyB + start] + shiftB);
				} else {
					len = (short) (shortDataB[keyB + start] + shiftB);
				}
			}
			// A length of zero or less yields an empty string. Otherwise the first char is
			// firstChar plus keyC, and each later char is the previous char plus a table entry
			// that is shifted by delta, cut to a byte or short, and XORed with mask.
			if (len > 0) {
				// Reading runs backwards through len-1 entries from here and ends at start+keyB,
				// or one entry later when the first entry held the length, so that entry is never
				// read as a char.
				int availIdx = (start + len - 2 + keyB + (lengthInData ? 1 : 0));
				CryptoState.pos = availIdx;
				CryptoState.key = mask;
				CryptoState.current = (char) (firstChar + keyC);
				input.append(CryptoState.current);
				CryptoState.previous = CryptoState.current;
				CryptoState.index = 1;
				while (CryptoState.index < len) {
					if (byteDataB != null) {
						CryptoState.current = (char) (CryptoState.previous +
								((byte) (byteDataB[CryptoState.pos--] + delta) ^ CryptoState.key));
					} else {
						CryptoState.current = (char) (CryptoState.previous +
								((short) (shortDataB[CryptoState.pos--] + delta) ^ CryptoState.key));
					}
					input.append(CryptoState.current);
					CryptoState.previous = CryptoState.current;
					CryptoState.index++;
				}
			}
			output = input.toString();
		}
		return output;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
