/*
 * Divides two numeric operand values, choosing double, long or int arithmetic from the operand
 * types, and supplies the operator's symbol text. getSymbol builds that text at runtime through
 * decodeText, which rebuilds characters from static tables while holding a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class DivideOperation extends BinaryOperation {
	private static int shift = 6;
	private static short [] shortData;
	private static byte [] byteData = new byte [] { 0   };
	private static int dataOffset = 292429822;
	private static int keyA = 2000443156;

	public DivideOperation(Expression exprA, Expression exprB, LabeledCount lc) {
		super(exprA, exprB, lc);
	}

	@Override
	public final Number apply(Number left, Number right) {
		if (!(left instanceof Double)) {
			int next = seedC + 71;
			int seed = next % 128;
			seedD = seed;
			int parity = next % 2;
			if (parity == 0) {
				boolean rightIsDouble = right instanceof Double;
				throw null;
			}
			if (!(right instanceof Double)) {
				if (!(left instanceof Long)) {
					seed += 75;
					seedC = seed % 128;
					if (seed % 2 != 0) {
						boolean rightIsLong = right instanceof Long;
						((DivideOperation) null).superHashCode();
						throw null;
					}
					if (!(right instanceof Long)) {
						// Reached only when neither operand is a Double or a Long, so int division
						// truncates toward zero (7 / 2 gives 3), and a zero right operand throws
						// ArithmeticException.
						Integer quotient = left.intValue() / right.intValue();
						int after = seedD + 113;
						seedC = after % 128;
						int afterParity = after % 2;
						return quotient;
					}
				}
				// Long division also truncates, and it also throws ArithmeticException on a zero
				// divisor.
				return left.longValue() / right.longValue();
			}
		}
		// Double division does not throw: 7.0 / 2 gives 3.5, and dividing by zero gives Infinity
		// or NaN.
		return left.doubleValue() / right.doubleValue();
	}

	private static int seedC;
	private static int seedD = 1;
	@Override
	public final String getSymbol() {
		int next = seedD + 107;
		seedC = next % 128;
		int parity = next % 2;
		String symbol = decodeText((short) TextUtils.indexOf("", ""), TextUtils.indexOf("", '0', 0, 0) - 292429821,
				-2000443109 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
				(byte) (ViewConfiguration.getEdgeSlop() >> 16), TextUtils.indexOf("", '0', 0, 0) - 4).intern();
		int after = seedD + 39;
		seedC = after % 128;
		if (after % 2 != 0) {
			throw null;
		}
		return symbol;
	}

	/*
	 * Runtime string decryption (Type: String Encryption)
	 */
	private static String decodeText(short delta, int start, int firstChar, byte mask, int lengthOffset) {
		String output = null;
		// The decoder keeps its working values in static CryptoState fields, so callers must be
		// serialized on this lock.
		synchronized(CryptoState.lock) {
			StringBuilder input = new StringBuilder();
			int shiftedLen = lengthOffset + shift;
			// A length of -1 means the real length is stored in the data itself.
			boolean lengthInData = shiftedLen == -1;
			int len = shiftedLen;
			if (lengthInData) {
				if (byteData != null) {
					// When the length is stored in the table, it is read from the entry at
					// dataOffset + start, and the +1 on the next index skips that entry.
					len = (byte) (byteData[dataOffset + start] + shift);
				} else {
					len = (short) (shortData[dataOffset + start] + shift);
				}
			}
			// A length of zero or less returns an empty string.
			if (len > 0) {
				int availIdx = (start + len - 2 + dataOffset + (lengthInData ? 1 : 0));
				CryptoState.pos = availIdx;
				CryptoState.key = mask;
				// Each later character is the previous one plus the table entry plus delta, XORed
				// with mask, with the table read backwards from availIdx.
				CryptoState.current = (char) (firstChar + keyA);
				input.append(CryptoState.current);
				CryptoState.previous = CryptoState.current;
				CryptoState.index = 1;
				while (CryptoState.index < len) {
					if(byteData != null){
						CryptoState.current = (char) (CryptoState.previous +
								((byte)(byteData[CryptoState.pos--] + delta) ^ CryptoState.key));
					} else {
						CryptoState.current = (char) (CryptoState.previous +
								((short)(shortData[CryptoState.pos--] + delta) ^ CryptoState.key));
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
