/*
 * Shared evaluation for comparison operators. Both operands are evaluated once and compared as
 * decimal numbers when both texts parse; otherwise the values go to the string hook or the generic
 * hook that a subclass supplies.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import java.math.BigDecimal;

public abstract class ComparisonExpression extends BinaryExpression {
    /**
     * @param leftOperand  The first operand.
     * @param rightOperand The second operand.
     * @param position SourcePosition to use.
     */
    public ComparisonExpression(Expression leftOperand, Expression rightOperand, SourcePosition position) {
        super(leftOperand, rightOperand, position);
    }

    /**
     * Receives the BigDecimal.compareTo output, which is negative, zero or positive.
     */
    abstract boolean testCompareResult(int result);

    abstract boolean compareStrings(String left, String right);

    abstract boolean compareObjects(Object left, Object right);

    @Override
    public final EvalValue evaluateNode(Scope request, ScriptContext response) {
        Object firstOperand = getLeftOperand().evaluate(request, response).getValue();
        Object secondOperand = getRightOperand().evaluate(request, response).getValue();

        try {
            // Parsing each value's toString makes "10" against 9 compare numerically (positive),
            // and 2.0 against 2 gives zero because compareTo ignores scale. A null operand throws
            // here and ends up in compareObjects.
            int result = new BigDecimal(firstOperand.toString()).compareTo(new BigDecimal(secondOperand.toString()));

            return new EvalValue(
                    testCompareResult(result));
        } catch (Exception ex) {
            // Both values must be Strings; a mix such as "abc" against 5 goes to compareObjects.
            if (firstOperand instanceof String && secondOperand instanceof String) {
                // Compare two strings
                return new EvalValue(
                        compareStrings((String) firstOperand, (String) secondOperand));
            } else {
                // Neither numbers nor two strings
                return new EvalValue(
                        compareObjects(firstOperand, secondOperand));
            }
        }
    }
}
