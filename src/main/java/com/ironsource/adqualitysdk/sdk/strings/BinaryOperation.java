package com.ironsource.adqualitysdk.sdk.strings;

/**
 * Base for binary operations on two numeric operands.
 */
public abstract class BinaryOperation extends BinaryExpression {
	public BinaryOperation(Expression exprA, Expression exprB, SourcePosition lc) {
		super(exprA, exprB, lc);
	}

	/**
	 * Obtains the result of a binary operation.
	 * @param left The left-hand argument value.
	 * @param right The right-hand argument value.
	 * @return the result value.
	 */
	public abstract Number apply(Number left, Number right);

	@Override
	public final EvalValue evaluateNode(Scope data, ScriptContext opts) {
		Number a = getLeftOperand().evaluate(data, opts).asNumber();
		Number b = getRightOperand().evaluate(data, opts).asNumber();
		return new EvalValue(apply(a, b));
	}
}
