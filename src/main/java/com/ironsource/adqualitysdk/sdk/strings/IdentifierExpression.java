package com.ironsource.adqualitysdk.sdk.strings;

public final class IdentifierExpression extends Expression {
	private String text;

	/**
	 * @param text The literal text of the field.
	 * @param lc The label count.
	 */
	public IdentifierExpression(String text, LabeledCount lc) {
		super(lc);
		String x = Strings.sanitize(text);
		this.text = x;
	}

	/*
	 * Runtime string decryption.
	 */
	private static String decodeString(String input, boolean reverse, int [] params) {
		String output = null;
		byte [] drift;
		try {
			drift = (input != null ? input.getBytes("ISO-8859-1") : null);
		} catch (java.io.UnsupportedEncodingException e) {
			throw sneakyThrow(e);
		}
		synchronized(DecodeState.lock) {
			int keyOffset = params[0];
			int keyRange = params[1];
			int baseOffset = params[2];
			int rotation = params[3];
			char [] snake = keyChars;
			char [] ladder = new char [keyRange];
			System.arraycopy(snake, keyOffset, ladder, 0, keyRange);
			if (drift != null) {
				char [] snake2 = new char [keyRange];
				int lastLet = 0;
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

	private static int seedA = 1;
	private static int seedB;
	private static char [] keyChars = {  };

	@Override
	public final boolean equals(Object that) {
		int seed = seedB;
		int next = seed + 79;
		seedA = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		if (this != that) {
			if (that != null && getClass() == that.getClass()) {
				IdentifierExpression other = (IdentifierExpression) that;
				return text.equals(other.text);
			}
			return false;
		}
		seed += 33;
		seedA = seed % 128;
		int parity = seed % 2;
		return true;
	}

	@Override
	public final int hashCode() {
		int seed = seedA;
		int next = seed + 31;
		seedB = next % 128;
		int parity = next % 2;
		if (parity == 0) {
			if (text == null) {
				seed += 79;
				seedB = seed % 128;
				int unusedParity = seed % 2;
				return 0;
			}
		} else {
			String current = text;
			int trap = 92 / 0;
			if (current == null) {
				seed += 79;
				seedB = seed % 128;
				int unusedParity = seed % 2;
				return 0;
			}
		}
		return text.hashCode();
	}

	@Override
	public final String toString() {
		int next = seedB + 7;
		seedA = next % 128;
		String result;
		if (next % 2 == 0) {
			result = getText();
			int trap = 72 / 0;
		} else {
			result = getText();
		}
		return result;
	}

	/**
	 * Performs a dynamic lookup on the field name against the data-set. If the field
	 * cannot be found there, the option-set is tried; if that has no entry either, an
	 * error is logged and a null value is returned.
	 * @param data The data-set to lookup against.
	 * @param opts The option-set to lookup against.
	 * @return the field value. Note that the data-set overrides the option-set.
	 */
	@Override
	public final EvalValue evaluateNode(Scope data, ScriptContext opts) {
		EvalValue value;
		try {
			value = new EvalValue(data.lookup(getText()));
		} catch (Exception e) {
			ScriptFunction opt = opts.lookupFunction(getText());
			if (opt != null) {
				return new EvalValue(opt);
			}
			AdQualityLogger.logError(opts.getTag(),
					new StringBuilder()
					.append(decodeString("",
					false, new int[]{}).intern()).append(this).append(describe()).toString(), e);
			EvalValue empty = new EvalValue(null);
			int next = seedB + 27;
			seedA = next % 128;
			int parity = next % 2;
			return empty;
		}
		int next = seedB + 125;
		seedA = next % 128;
		int parity = next % 2;
		return value;
	}

	/**
	 * Obtain the field name.
	 * @return the field name to use with a lookup on the data-set.
	 */
	public final String getText() {
		int next = seedA + 29;
		seedB = next % 128;
		if (next % 2 != 0) {
			((IdentifierExpression) null).superHashCode();
			throw null;
		}
		return text;
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
