/*
 * Equality operator for ComparisonExpression: strings are compared with String.equals, other
 * objects by reference identity, and a numeric compare result counts as equal only when it is
 * zero. The operator's text comes from decodeText, which builds chars from keyD under
 * DecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.strings;

public final class EqualExpression extends ComparisonExpression {

	public EqualExpression(Expression exprA, Expression exprB, LabeledCount lc) {
		super(exprA, exprB, lc);
	}

	private static char [] keyD = new char [] { 30, 61   };

	@Override
	final boolean compareStrings(String first, String second) {
		int next = seedI + 79;
		seedJ = next % 128;
		int parity = next % 2;
		boolean equals = first.equals(second);
		int after = seedJ + 11;
		seedI = after % 128;
		if (after % 2 != 0) {
			throw null;
		}
		return equals;
	}

	private static int seedI;
	private static int seedJ = 1;
	@Override
	final boolean compareObjects(Object left, Object right) {
		int next = seedI + 37;
		int reduced = seedJ = next % 128;
		int parity = next % 2;
		boolean same = false;
		if (parity == 0) {
			throw null;
		}
		// Reference identity, not equals: two distinct objects with equal content do not match
		// here.
		if (left == right) {
			int after = reduced + 1;
			seedI = after % 128;
			if (after % 2 == 0) {
				same = true;
			}
		}
		return same;
	}

	@Override
	final boolean testCompareResult(int rc) {
		int seed = seedJ;
		int next = seed + 75;
		seedI = next % 128;
		int parity = next % 2;
		// Any nonzero compare result, negative or positive, means not equal.
		if (rc != 0) {
			return false;
		}
		seed += 5;
		seedI = seed % 128;
		int afterParity = seed % 2;
		return true;
	}

	@Override
	public final String getSymbol() {
		int next = seedI + 99;
		seedJ = next % 128;
		int branch = next % 2 != 0 ? 79 : 99;
		int [] params = {};
		String symbol = (branch != 79 ? decodeText("", true, params) : decodeText("", true, params)).intern();
		int after = seedI + 69;
		seedJ = after % 128;
		int afterParity = after % 2;
		return symbol;
	}

	/*
	 * Runtime string decryption (Type: String Encryption)
	 */
	private static String decodeText(String str, boolean reverse, int [] params) {
		String output = null;
		byte [] drift;
		try {
			drift = (str != null ? str.getBytes("ISO-8859-1") : null);
		} catch (java.io.UnsupportedEncodingException e) {
			throw sneakyThrow(e);
		}
		synchronized(DecodeState.lock) {
			// params must hold at least four ints: the slice start in keyD, the slice length, a
			// value subtracted from each char, and a left rotation count.
			int keyOffset = params[0];
			int keyRange = params[1];
			int baseOffset = params[2];
			int rotation = params[3];
			char [] snake = keyD;
			char [] ladder = new char [keyRange];
			System.arraycopy(snake, keyOffset, ladder, 0, keyRange);
			if (drift != null) {
				char [] snake2 = new char [keyRange];
				int lastLet = 0;
				// Each char becomes twice the key char, plus one where the matching byte is 1,
				// minus the previous result; with key chars {10, 20} and bytes {1, 0} that gives
				// 21, then 40 - 21 = 19. str needs at least keyRange bytes.
				for (DecodeState.index = 0; DecodeState.index < keyRange; DecodeState.index++) {
					if (drift[DecodeState.index] == 1) {
						snake2[DecodeState.index] = (char) (ladder[DecodeState.index] * 2 + 1  - lastLet);
					} else {
						snake2[DecodeState.index] = (char) (ladder[DecodeState.index] * 2 - lastLet);
					}
					lastLet = snake2[DecodeState.index];
				}
				ladder = snake2;
			}
			if (rotation > 0) {
				char [] temp = new char [keyRange];
				System.arraycopy(ladder, 0, temp, 0, keyRange);
				// Rotates left by rotation: with the five chars abcde and rotation 2 the result is
				// cdeab.
				System.arraycopy(temp, 0, ladder, keyRange - rotation, rotation);
				System.arraycopy(temp, rotation, ladder, 0, keyRange - rotation);
			}
			if (reverse) {
				char [] snake3 = new char [keyRange];
				for (DecodeState.index = 0; DecodeState.index < keyRange; DecodeState.index++) {
					snake3[DecodeState.index] = ladder[keyRange - DecodeState.index - 1];
				}
				ladder = snake3;
			}
			if (baseOffset > 0) {
				for (DecodeState.index = 0; DecodeState.index < keyRange; DecodeState.index++) {
					ladder[DecodeState.index] = (char) (ladder[DecodeState.index] - params[2]);
				}
			}
			output = new String(ladder);
		}
		return output;
	}

	/**
	 * Rethrows the throwable unchanged without declaring it; the RuntimeException return type only
	 * lets callers write throw sneakyThrow(e).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
