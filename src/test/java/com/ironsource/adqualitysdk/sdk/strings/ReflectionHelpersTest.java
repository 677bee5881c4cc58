/*
 * Checks the reflection helpers on the small classes declared here. FieldCommands and
 * MethodCommands take a list whose first item is a class or an instance and whose second is a
 * matcher, config or type, and they return the matching members. The test also checks that
 * ClassMatchConfig.Builder answers an unknown command with null, and that the client finder walks
 * an object's fields, including list elements, until a ClientMatcher accepts a field.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The field and method lookups of the reflection bridges, and the client search, on classes declared here. */
public class ReflectionHelpersTest {

    /**
     * The fields cover an instance String, a static String, an Object and an int. The methods
     * cover a public instance method, a public static method and a private one. Each matcher below
     * should pick out exactly one of them.
     */
    static class Sample {
        private String label;
        private static String shared;
        private Object anything;
        private int count;

        public String first() {
            return label;
        }

        public static String second() {
            return shared;
        }

        private void third() {
        }
    }

    static class Client {
    }

    static class Inner {
        private Client client = new Client();
    }

    /**
     * Client is reached only through the list's second element, an Inner, whose field holds it;
     * the finder has to look inside the list to get there.
     */
    static class Outer {
        private String name = "outer";
        private List<Object> parts = new ArrayList<Object>(Arrays.<Object>asList("part", new Inner()));
    }

    @Test
    public void fieldCommandsFindTheFieldsTheMatcherDescribes() {
        // Target type String with STATIC in the mask: of Sample's two String fields only label,
        // the non-static one, is returned, so the static field shared is left out.
        ClassMatcher nonStaticStrings = FieldCommands.getDefaultOptions()
                .setTargetClass(String.class).setMask(Modifier.STATIC).build();

        List<Field> fields = FieldCommands.getFields(Arrays.<Object>asList(Sample.class, nonStaticStrings));

        assertEquals(1, fields.size());
        assertEquals("label", fields.get(0).getName());
        // Given an instance and a type, findField returns the field of that type; count is
        // Sample's only int field.
        assertEquals("count", FieldCommands.findField(Arrays.<Object>asList(new Sample(), int.class)).getName());
    }

    @Test
    public void methodCommandsFindTheMethodsTheSpecDescribes() {
        // Among Sample's methods only first is both public and non-static; a result of exactly one
        // method also shows that the public methods inherited from Object are not returned.
        ClassMatchConfig publicInstanceMethods = new ClassMatchConfig();
        publicInstanceMethods.flags = Modifier.PUBLIC;
        publicInstanceMethods.mask = Modifier.STATIC;

        List<Method> methods = MethodCommands.getMethods(Arrays.<Object>asList(new Sample(), publicInstanceMethods));

        assertEquals(1, methods.size());
        assertEquals("first", methods.get(0).getName());
    }

    /**
     * If the unknown-command path never returns, the test fails after ten seconds instead of
     * hanging the run.
     */
    @Test(timeout = 10_000)
    public void methodSpecBuilderAnswersNullToAnUnknownCommand() {
        assertNull(new ClassMatchConfig.Builder().invoke("noSuchCommand", new ArrayList<Object>(), null));
    }

    @Test
    public void clientFinderWalksFieldsAndListsToTheMatchingField() {
        Outer outer = new Outer();
        Client client = ((Inner) outer.parts.get(1)).client;

        // The matcher accepts a holder by its field's declared type, so Inner.client qualifies and
        // Outer.name and Outer.parts do not.
        ClientHolder<Client> holder = ReflectionRegistry.getInstance().getClientFinder().findHolder(outer, new ClientMatcher() {
            @Override
            public boolean matches(ClientHolder clientHolder) {
                return clientHolder.getField().getType() == Client.class;
            }
        }, null, null, -1);

        // The holder pairs the object found, this exact Client instance, with the field it was
        // read from.
        assertSame(client, holder.getClient());
        assertEquals("client", holder.getField().getName());
    }
}
