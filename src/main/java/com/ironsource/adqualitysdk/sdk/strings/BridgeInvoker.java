package com.ironsource.adqualitysdk.sdk.strings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Dispatches the native calls of scripts to bridges. A call runs the first public method of that
 * name that one of the bridges (in the order given) declares and whose parameters are all of the
 * kinds a call can fill: the {@link ScriptContext}, the arguments as a {@link List}, and the
 * {@link Scope}. Without such a method, a call whose first argument is a script-callable
 * object (a {@link BridgeCallable}, bridges included) runs that object's handler of that name with
 * the other arguments. Any other call is an error.
 */
public final class BridgeInvoker implements Invoker {
    private final List<BaseBridge> bridges;

    public BridgeInvoker(BaseBridge... bridges) {
        this.bridges = new ArrayList<BaseBridge>(Arrays.asList(bridges));
    }

    @Override
    public final Object invoke(ScriptContext response, String name, List<Object> args, Scope scope) {
        for (BaseBridge bridge : this.bridges) {
            Method command = findCommand(bridge, name);
            if (command != null) {
                return call(command, bridge, response, args, scope);
            }
        }
        if (!args.isEmpty() && args.get(0) instanceof BridgeCallable) {
            BridgeCallable receiver = (BridgeCallable) args.get(0);
            return receiver.invoke(name, BaseBridge.getSublist(args, 1), new BridgeCallContext(response, scope));
        }
        throw new IllegalArgumentException("no native function " + name + " for " + args.size() + " arguments");
    }

    private static Method findCommand(BaseBridge bridge, String name) {
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name)
                    && method.getDeclaringClass() != BaseBridge.class
                    && BaseBridge.class.isAssignableFrom(method.getDeclaringClass())
                    && fillable(method.getParameterTypes())) {
                return method;
            }
        }
        return null;
    }

    private static boolean fillable(Class[] parameterTypes) {
        for (Class type : parameterTypes) {
            if (type != ScriptContext.class && type != List.class && type != Scope.class) {
                return false;
            }
        }
        return true;
    }

    private static Object call(Method command, BaseBridge bridge, ScriptContext response, List<Object> args, Scope scope) {
        Class[] parameterTypes = command.getParameterTypes();
        Object[] values = new Object[parameterTypes.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            if (parameterTypes[i] == ScriptContext.class) {
                values[i] = response;
            } else if (parameterTypes[i] == List.class) {
                values[i] = args;
            } else {
                values[i] = scope;
            }
        }
        try {
            return command.invoke(Modifier.isStatic(command.getModifiers()) ? null : bridge, values);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (IllegalAccessException e) {
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
