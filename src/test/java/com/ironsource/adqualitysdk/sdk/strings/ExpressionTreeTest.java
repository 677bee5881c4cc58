/*
 * Builds expression trees by hand from the interpreter's arithmetic, comparison, logical,
 * assignment and call nodes, then evaluates each one against a shared Scope and ScriptContext and
 * checks the value returned by the result's getValue(). Every leaf is an IdentifierExpression made
 * by name(), so a value can enter a tree only through a binding in scope or in a child Scope whose
 * parent is scope. The static helpers name() and values() are package-visible, and
 * StatementTreeTest imports them to build its own scopes and trees.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Expression trees built from the interpreter's node classes and evaluated in a scope. Leaf
 * values come from names bound in the scope (the literal node belongs to the parser, which is not
 * in the sources).
 */
public class ExpressionTreeTest {

    /**
     * Root scope for every test in this class. The null second argument is the parent, so any
     * lookup ends here, and an assignment to a name no scope holds is stored here (see
     * assignsToTheNearestScopeHoldingTheName). The values mix Integer, Boolean and String so that
     * arithmetic, truthiness and equality can be checked on each kind.
     */
    private final Scope scope = new Scope(values(
            "six", 6, "seven", 7, "two", 2, "four", 4, "zero", 0, "t", true, "f", false, "s", "s"), null);
    /**
     * Context for every evaluate call in this class; its fifth argument, the Invoker, is null
     * here, so only the function-call test builds a context that can run a native call.
     */
    private final ScriptContext context = new ScriptContext(null, "test", "run-1", null, null, null);

    @Test
    public void evaluatesArithmeticOnIntegers() {
        // (six * seven - two) / two % six = 20 % 6
        Expression tree = new ModuloOperation(
                new DivideOperation(new SubtractOperation(new MultiplyOperation(name("six"), name("seven"), null),
                        name("two"), null), name("two"), null),
                name("six"), null);

        // Traced: 6*7 = 42, 42-2 = 40, 40/2 = 20, 20%6 = 2; all operands are Integers, so the
        // result is the boxed Integer 2 and not a Long or a Double.
        assertEquals(2, eval(tree));
    }

    @Test
    public void widensToLongAndDouble() {
        // Child of scope: l and d are found here, while two is found by walking up to the parent.
        Scope numbers = new Scope(values("l", 7L, "d", 7.0), scope);

        // A Long times an Integer widens to Long, 7L*2 = 14L; an Integer 14 would fail this
        // assertEquals because the boxed types differ.
        assertEquals(14L, new MultiplyOperation(name("l"), name("two"), null).evaluate(numbers, context).getValue());
        // A Double divided by an Integer divides as doubles, 7.0/2 = 3.5, with no truncation.
        assertEquals(3.5, new DivideOperation(name("d"), name("two"), null).evaluate(numbers, context).getValue());
    }

    @Test
    public void integerDivisionAndModuloByZeroThrow() {
        // Both trees divide the Integer 6 by the Integer 0, and each must throw
        // ArithmeticException out of evaluate rather than return a value.
        for (Expression tree : Arrays.<Expression>asList(new DivideOperation(name("six"), name("zero"), null),
                new ModuloOperation(name("six"), name("zero"), null))) {
            try {
                eval(tree);
                // Reached only if eval returned normally; the class's simple name tells which of
                // the two operations failed to throw.
                fail(tree.getClass().getSimpleName());
            } catch (ArithmeticException expected) {
            }
        }
    }

    @Test
    public void comparesNumbersByValueAndStringsByEquality() {
        assertEquals(true, eval(new LessThanExpression(name("two"), name("four"), null))); // <
        assertEquals(true, eval(new LessOrEqualExpression(name("two"), name("two"), null))); // <=
        assertEquals(false, eval(new GreaterThanExpression(name("two"), name("four"), null))); // >
        assertEquals(true, eval(new GreaterOrEqualExpression(name("four"), name("two"), null))); // >=
        assertEquals(false, eval(new NotEqualExpression(name("two"), name("two"), null))); // !=
        // Child scope that adds a Double 2.0 and a second string binding next to the root's
        // values.
        Scope mixed = new Scope(values("twoD", 2.0, "other", "s"), scope);
        // Integer 2 and Double 2.0 compare as equal, so EqualExpression compares numbers by
        // numeric value; Integer.equals would give false here.
        assertEquals(true, new EqualExpression(name("two"), name("twoD"), null).evaluate(mixed, context).getValue());
        // Two bindings holding the same text compare as equal.
        assertEquals(true, new EqualExpression(name("s"), name("other"), null).evaluate(mixed, context).getValue());
    }

    @Test
    public void andOrShortCircuit() {
        // On its own this throws ArithmeticException, so a value coming back from the assertions
        // below proves the right operand was never evaluated.
        Expression throwing = new DivideOperation(name("six"), name("zero"), null);

        // A false left operand decides the result, so the right operand is skipped.
        assertEquals(false, eval(new AndExpression(name("f"), throwing, null)));
        assertEquals(true, eval(new OrExpression(name("t"), throwing, null)));
        // With a true left operand the right operand is evaluated, and its false becomes the
        // result.
        assertEquals(false, eval(new AndExpression(name("t"), name("f"), null)));
        // || yields the right operand's own value when the left one is falsy
        assertEquals("s", eval(new OrExpression(name("zero"), name("s"), null)));
    }

    @Test
    public void assignsToTheNearestScopeHoldingTheName() {
        // The parent of block is scope, and the VarStatement declares two in block itself, where
        // it holds 6 and hides the root's 2.
        Scope block = new Scope(scope);
        new VarStatement(Arrays.<Expression>asList(new AssignExpression(name("two"), name("six"), null)))
                .evaluate(block, context);
        // Two empty scopes sit between inner and block, so an assignment made from inner has to
        // walk up two levels to find two.
        Scope inner = new Scope(new Scope(block));

        // The assignment returns the assigned 7 and writes it into block, the nearest scope that
        // holds two; the root's 2 stays as it was.
        assertEquals(7, new AssignExpression(name("two"), name("seven"), null).evaluate(inner, context).getValue());
        assertEquals(7, name("two").evaluate(inner, context).getValue());
        assertEquals(7, block.lookup("two"));
        assertEquals(2, scope.lookup("two"));
        // No scope in the chain binds fresh, so the value 4 is stored in the outermost scope, the
        // root, and not in inner.
        new AssignExpression(name("fresh"), name("four"), null).evaluate(inner, context);
        assertEquals(4, scope.lookup("fresh"));
    }

    @Test
    public void callsANativeFunctionWithItsEvaluatedArguments() {
        final List<Object> calls = new ArrayList<Object>();
        // The Invoker records every argument it receives and returns a fixed value, so the test
        // can check both what FunctionExpression passes in and that the returned value becomes the
        // expression's value.
        ScriptContext withInvoker = new ScriptContext(null, "test", "run-1", null, new Invoker() {
            @Override
            public Object invoke(ScriptContext response, String name, List<Object> args, Scope callScope) {
                calls.addAll(Arrays.asList(response, name, args, callScope));
                return "done";
            }
        }, null);
        // The arguments are expressions, so two * four has to be evaluated to 8 before the call is
        // made.
        Expression call = new FunctionExpression("record",
                Arrays.<Expression>asList(new MultiplyOperation(name("two"), name("four"), null), name("s")), null);

        assertEquals("done", call.evaluate(scope, withInvoker).getValue());
        // The invoker receives the context, the function name, the argument values evaluated in
        // order, and the scope the call was evaluated in.
        assertEquals(Arrays.asList(withInvoker, "record", Arrays.asList(8, "s"), scope), calls);
    }

    @Test
    public void listDescribesItsItems() {
        // Checks only that the list's text form includes the name of its item.
        assertTrue(new ListExpression(Arrays.<Expression>asList(name("two")), null).toString().contains("two"));
    }

    /**
     * Evaluates in the root scope and the shared context, then unwraps the result's value.
     */
    private Object eval(Expression tree) {
        return tree.evaluate(scope, context).getValue();
    }

    /**
     * Leaf that reads a name from the evaluating scope; every tree built here passes null as the
     * trailing constructor argument.
     */
    static IdentifierExpression name(String text) {
        return new IdentifierExpression(text, null);
    }

    /**
     * Turns alternating name and value arguments into a map: values("a", 1, "b", 2) maps a to 1
     * and b to 2. A later duplicate name overwrites the earlier one, an odd argument count throws
     * ArrayIndexOutOfBoundsException, and a key that is not a String throws ClassCastException.
     */
    static Map<String, Object> values(Object... pairs) {
        Map<String, Object> map = new HashMap<String, Object>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
