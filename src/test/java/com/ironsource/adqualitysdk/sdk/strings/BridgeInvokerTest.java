/*
 * Dispatches named script calls through a BridgeInvoker built from FieldCommands and JsonCommands,
 * with one ScriptContext and Scope for every call. The call helper packs its arguments into a list
 * and returns whatever the invoker returns. The tests cover copying, merging and storing JSON as
 * extras, a call on a FyberBridge object, and an unknown command name.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

/**
 * Script calls dispatched by the invoker to the bridges. The JSON calls pass false for stripping,
 * since the key stripped is one of StringDecoder's hidden strings.
 */
public class BridgeInvokerTest {

    private final BridgeInvoker invoker = new BridgeInvoker(new FieldCommands(), new JsonCommands());
    private final ScriptContext context = new ScriptContext(null, "test", "run-1", null, invoker, null);
    private final Scope scope = new Scope(null);

    private Object call(String name, Object... args) {
        return invoker.invoke(context, name, Arrays.asList(args), scope);
    }

    @Test
    public void jsonCommandsCopyMergeAndSetExtras() throws JSONException {
        JSONObject target = new JSONObject().put("a", 1);
        // The copy is taken before the merge below, and it must still read {"a":1} afterwards, so
        // cloneJson does not share the target's contents.
        JSONObject copy = (JSONObject) call("cloneJson", target, false);
        // Merging overwrites the existing key "a" with 2 and adds "b".
        call("mergeJson", target, new JSONObject().put("a", 2).put("b", 3), false);
        call("setExtras", target);

        assertEquals("{\"a\":1}", copy.toString());
        assertEquals(2, target.getInt("a"));
        assertEquals(3, target.getInt("b"));
        // setExtras keeps the same object in the context, and getExtras hands that same instance
        // back.
        assertSame(target, context.getExtras());
        assertSame(target, call("getExtras"));
    }

    @Test
    public void aCallOnABridgeRunsItsHandlerAndReportsTheSdkThroughTheStandIn() {
        FyberBridge fyber = new FyberBridge("first");

        // setName on the bridge returns the release version string of the library it wraps and
        // stores the new name.
        assertEquals(com.fyber.Fyber.RELEASE_VERSION_STRING, call("setName", fyber, "fyber"));
        assertEquals("fyber", fyber.getName());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aNameNoBridgeKnowsIsAnError() {
        // No bridge knows this name, so the invoker throws IllegalArgumentException.
        call("noSuchCommand", "x");
    }
}
