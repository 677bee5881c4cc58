/*
 * Checks the static argument helpers of BaseBridge on one list holding a string, an integer, a
 * nested list and a null.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The argument helpers the bridges read script-call arguments with. */
public class BaseBridgeTest {

    private final List<Object> args = Arrays.<Object>asList("name", 3, Arrays.asList(1, 2), null);

    @Test
    public void helpersReadArgumentsOfTheirType() {
        // getArg returns the element at the index typed as the given class.
        String name = BaseBridge.getArg(args, 0, String.class);

        assertEquals("name", name);
        // A null element reads as null for any requested type.
        assertNull(BaseBridge.getArg(args, 3, Boolean.class));
        assertTrue(BaseBridge.hasArg(args, 1, Integer.class));
        assertFalse(BaseBridge.hasArg(args, 0, Integer.class));
        // Index 4 is past the end of the four arguments, so hasArg answers false instead of
        // throwing.
        assertFalse(BaseBridge.hasArg(args, 4, Object.class));
        assertEquals(Arrays.asList(1, 2), BaseBridge.getListArg(args, 2));
        assertNull(BaseBridge.getListArg(args, 4));
        List<Object> rest = BaseBridge.getSublist(args, 1);
        // The list returned by getSublist accepts insertion, which the fixed-size list from
        // Arrays.asList would reject, and it starts at index 1.
        rest.add(0, "added");
        assertEquals(Arrays.asList("added", 3, Arrays.asList(1, 2), null), rest);
    }

    @Test(expected = ClassCastException.class)
    public void anArgumentOfAnotherTypeIsRefused() {
        // The integer at index 1 requested as a String raises ClassCastException instead of
        // returning null.
        BaseBridge.getArg(args, 1, String.class);
    }
}
