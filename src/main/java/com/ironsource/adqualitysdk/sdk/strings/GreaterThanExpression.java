/*
 * getSymbol decodes the operator text with decodeText, and testCompareResult maps an int
 * comparison result to a boolean. The operands and label count are passed up to
 * RelationalExpression unchanged.
 */
package com.ironsource.adqualitysdk.sdk.strings;

/**
 * The comparison for greater-than.
 */
public final class GreaterThanExpression extends RelationalExpression {
	/**
	 * Source chars that decodeText copies its working buffer from, starting at params[0].
	 */
	private static char[] keyZ = new char[] { 'z' };

	public GreaterThanExpression(Expression exprA, Expression exprB, LabeledCount lc) {
		super(exprA, exprB, lc);
	}

	/*
	 * Runtime string decryption (Type: String Encryption)
	 */
	private static String decodeText(String str, boolean reverse, int[] params) {
		String output = null;
		byte[] drift;
		try {
			// ISO-8859-1 maps each char to one byte, so drift has one entry per input char. Every
			// Java platform must support that charset, and sneakyThrow only rethrows the checked
			// exception.
			drift = (str != null ? str.getBytes("ISO-8859-1") : null);
		} catch (java.io.UnsupportedEncodingException e) {
			throw sneakyThrow(e);
		}
		synchronized(DecodeState.lock) {
			// params holds, in order, the key offset, the output length, a value subtracted from
			// every char when positive, and a left rotation.
			int keyOffset = params[0];
			int keyRange = params[1];
			int baseOffset = params[2];
			int rotation = params[3];
			char[] snake = keyZ;
			char[] ladder = new char[keyRange];
			System.arraycopy(snake, keyOffset, ladder, 0, keyRange);
			if (drift != null) {
				char[] snake2 = new char[keyRange];
				int lastLet = 0;
				// With drift present, each char becomes twice itself plus its drift bit minus the
				// previous output char. For chars 3 and 5 with bits 1 and 0, the outputs are
				// 3*2+1-0 = 7 and 5*2-7 = 3.
				for (DecodeState.index = 0; DecodeState.index < keyRange; DecodeState.index++) {
					if (drift[DecodeState.index] == 1) {
						snake2[DecodeState.index] = (char) (ladder[DecodeState.index] * 2 + 1 - lastLet);
					} else {
						snake2[DecodeState.index] = (char) (ladder[DecodeState.index] * 2 - lastLet);
					}
					lastLet = snake2[DecodeState.index];
				}
				ladder = snake2;
			}
			if (rotation > 0) {
				char[] temp = new char[keyRange];
				System.arraycopy(ladder, 0, temp, 0, keyRange);
				System.arraycopy(temp, 0, ladder, keyRange - rotation, rotation);
				System.arraycopy(temp, rotation, ladder, 0, keyRange - rotation);
			}
			if (reverse) {
				char[] snake3 = new char[keyRange];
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

	@Override
	final boolean testCompareResult(int rc) {
		// Only a strictly positive comparison result gives true; zero and negative results give
		// false.
		if (rc > 0) {
			int next = seedE + 21;
			seedF = next % 128;
			int parity = next % 2;
			return true;
		}
		int next = seedE + 91;
		seedF = next % 128;
		if (next % 2 == 0) {
			int trap = 70 / 0;
		}
		return false;
	}

	private static int seedE;
	private static int seedF = 1;
	@Override
	public final String getSymbol() {
		int next = seedE + 65;
		seedF = next % 128;
		return (next % 2 != 0 ? decodeText("", true, new int[] {})
				: decodeText("", true, new int[] {})).intern();
	}

	/**
	 * Throws the given exception as is; the unchecked generic cast lets a checked exception leave
	 * a method that does not declare it.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
