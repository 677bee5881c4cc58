/*
 * Runs statement trees built from if, for, while, break, continue, block and try nodes against a
 * shared root Scope, then checks the bindings they leave behind or the flags on the returned
 * result. Names and scopes come from ExpressionTreeTest's name() and values(). The private helpers
 * build the loop, the hit counter and the blocks. Counters go up by subtracting minusOne, because
 * x - (-1) = x + 1.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import static com.ironsource.adqualitysdk.sdk.strings.ExpressionTreeTest.name;
import static com.ironsource.adqualitysdk.sdk.strings.ExpressionTreeTest.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * Statement trees built from the interpreter's statement classes and run in a scope. An
 * expression is run as a statement through an if with an empty body (the parser's own statement
 * for a bare expression is not in the sources).
 */
public class StatementTreeTest {

    /**
     * Root scope with no parent, holding the counters, the constants, and caught bound to null.
     * JUnit builds a new instance for each test, so every loop starts from i=0, n=5 and hits=0.
     */
    private final Scope scope = new Scope(values(
            "i", 0, "n", 5, "hits", 0, "zero", 0, "one", 1, "two", 2, "three", 3, "five", 5, "minusOne", -1, "caught", null), null);
    private final ScriptContext context = new ScriptContext(null, "test", "run-1", null, null, null);

    @Test
    public void ifRunsTheBranchTheConditionPicks() {
        Statement ifElse = new IfStatement(new LessThanExpression(name("i"), name("one"), null),
                new BreakStatement(), new ContinueStatement());

        // i is 0, so 0 < 1 picks the break branch, and the result it returns reports isFlagged.
        assertTrue(ifElse.evaluate(scope, context).isFlagged());
        scope.put("i", 1);
        // With i now 1 the condition is false, so the continue branch runs and its result reports
        // isEnabled.
        assertTrue(ifElse.evaluate(scope, context).isEnabled());
        // With no else and a falsy condition (zero is 0), the if returns a result whose value is
        // false.
        Statement noElse = new IfStatement(name("zero"), new BreakStatement(), null);
        assertEquals(false, noElse.evaluate(scope, context).getValue());
    }

    /**
     * The loop tests have timeouts because a break or continue that is not honoured, or an update
     * that never reaches the bound, would loop forever.
     */
    @Test(timeout = 5000)
    public void forLoopStopsAtBreak() {
        // for (i = zero; i < five; i = i - minusOne) { if (i == three) break; hits = hits - minusOne; }
        forLoop(block(new IfStatement(new EqualExpression(name("i"), name("three"), null), new BreakStatement(), null),
                countHit())).evaluate(scope, context);

        // Traced: hits counts i = 0, 1 and 2; at i = 3 the break exits before the hit and before
        // the update, so both end at 3.
        assertEquals(3, scope.lookup("i"));
        assertEquals(3, scope.lookup("hits"));
    }

    @Test(timeout = 5000)
    public void forLoopContinueSkipsTheRestOfTheBody() {
        // for (...) { if (i % two == zero) continue; hits = hits - minusOne; }
        forLoop(block(new IfStatement(new EqualExpression(new ModuloOperation(name("i"), name("two"), null), name("zero"), null),
                new ContinueStatement(), null), countHit())).evaluate(scope, context);

        // Only odd values of i are counted, 1 and 3, so hits is 2. The continue still runs the
        // update, which is why i reaches 5 and the condition ends the loop instead of sticking at
        // 0.
        assertEquals(5, scope.lookup("i"));
        assertEquals(2, scope.lookup("hits"));
    }

    @Test(timeout = 5000)
    public void whileLoopRunsUntilTheConditionFails() {
        // while (n > zero) n = n - one;
        new WhileStatement(new GreaterThanExpression(name("n"), name("zero"), null),
                block(run(new AssignExpression(name("n"), new SubtractOperation(name("n"), name("one"), null), null))))
                .evaluate(scope, context);

        // n steps from 5 through 4, 3, 2 and 1 to 0, where the condition n > 0 fails.
        assertEquals(0, scope.lookup("n"));
    }

    @Test(timeout = 5000)
    public void whileLoopStopsAtBreak() {
        // while (n > zero) { n = n - one; if (n == two) break; }
        new WhileStatement(new GreaterThanExpression(name("n"), name("zero"), null),
                block(run(new AssignExpression(name("n"), new SubtractOperation(name("n"), name("one"), null), null)),
                        new IfStatement(new EqualExpression(name("n"), name("two"), null), new BreakStatement(), null)))
                .evaluate(scope, context);

        // n goes from 5 to 4, 3 and then 2; the break right after the decrement to 2 ends the loop
        // before the condition is checked again.
        assertEquals(2, scope.lookup("n"));
    }

    @Test
    public void catchRunsWithTheThrownErrorBound() {
        // try { hits = one / zero; } catch (e) { caught = e; }
        new TryStatement(block(run(new AssignExpression(name("hits"), new DivideOperation(name("one"), name("zero"), null), null))),
                block(run(new AssignExpression(name("caught"), name("e"), null))), name("e")).evaluate(scope, context);

        // The ArithmeticException from 1/0 is bound to e in the catch body and copied into caught
        // in the root scope.
        assertTrue(scope.lookup("caught") instanceof ArithmeticException);
        // hits keeps 0 because the throw happens before the assignment writes anything.
        assertEquals(0, scope.lookup("hits"));
    }

    @Test
    public void catchIsSkippedWhenNothingIsThrown() {
        new TryStatement(block(countHit()), block(run(new AssignExpression(name("caught"), name("e"), null))), name("e"))
                .evaluate(scope, context);

        assertEquals(1, scope.lookup("hits"));
        // The catch body never ran, so caught keeps its initial null.
        assertEquals(null, scope.lookup("caught"));
    }

    /**
     * Builds for (i = zero; i < five; i = i - minusOne) body; since i is already bound in the root
     * scope, the loop's assignments update it there, where the test reads it afterwards.
     */
    private Statement forLoop(Statement body) {
        return new ForStatement(new AssignExpression(name("i"), name("zero"), null),
                new LessThanExpression(name("i"), name("five"), null),
                new AssignExpression(name("i"), new SubtractOperation(name("i"), name("minusOne"), null), null), body);
    }

    /**
     * hits = hits - minusOne, which is hits + 1, run as a statement.
     */
    private static Statement countHit() {
        return run(new AssignExpression(name("hits"), new SubtractOperation(name("hits"), name("minusOne"), null), null));
    }

    /**
     * Expression statement: the if evaluates its condition for the side effect, and its empty body
     * does nothing either way.
     */
    private static Statement run(Expression expression) {
        return new IfStatement(expression, block(), null);
    }

    /**
     * Block running the given statements in order; calling it with no arguments gives an empty
     * block.
     */
    private static BlockStatement block(Statement... statements) {
        return new BlockStatement(Arrays.asList(statements));
    }
}
