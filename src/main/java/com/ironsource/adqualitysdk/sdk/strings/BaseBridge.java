package com.ironsource.adqualitysdk.sdk.strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the native objects scripts call. A bridge offers its public methods as commands (see
 * {@link BridgeInvoker}), reads their arguments with the static helpers here, and, as a
 * {@link BridgeCallable}, runs named {@link BridgeHandler}s:
 * those its subclass creates, plus two of its own, {@code setName} (names the bridge, answers
 * the SDK's version when the SDK is there, else null) and {@code findClass} (one of the SDK's
 * classes by key, null when absent). An ad-network bridge overrides {@link #getVersion()},
 * {@link #findClass(String)} and {@link #createHandlers()}; a bridge whose SDK is missing from the
 * app fails to load those classes, which the bridge reports as not available.
 */
public abstract class BaseBridge implements BridgeCallable {
    private String name;
    private Map<String, BridgeHandler> handlers;

    public BaseBridge() {
    }

    public BaseBridge(String name) {
        this.name = name;
    }

    /**
     * The argument at index as the given type; throws IndexOutOfBoundsException when there is no
     * such argument and ClassCastException when it has another type. A null argument is null.
     */
    public static <T> T getArg(List<Object> args, int index, Class<T> type) {
        return type.cast(args.get(index));
    }

    /** Whether there is an argument at index and it has the given type. */
    public static boolean hasArg(List<Object> args, int index, Class type) {
        return args.size() > index && type.isInstance(args.get(index));
    }

    /** A new list of the arguments from index on, which the caller may change. */
    public static List<Object> getSublist(List<Object> args, int index) {
        return new ArrayList<Object>(args.subList(index, args.size()));
    }

    /** The list argument at index; null when the call has no argument there. */
    public static List<Object> getListArg(List<Object> args, int index) {
        return args.size() > index ? getArg(args, index, List.class) : null;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /** Whether the bridge can serve: by default, whether its SDK's version can be read. */
    public boolean isAvailable() {
        try {
            return getVersion() != null;
        } catch (LinkageError absent) {
            return false;
        }
    }

    /** The version of the SDK the bridge stands for; none by default. */
    public String getVersion() {
        return null;
    }

    /** One of the SDK's classes, by the key scripts know it by; none by default. */
    Class findClass(String key) {
        return null;
    }

    /** The bridge's own handlers by name; none by default. */
    Map<String, BridgeHandler> createHandlers() {
        return new HashMap<String, BridgeHandler>();
    }

    /** Runs the handler of that name, created on first use; null when the bridge has none. */
    @Override
    public final Object invoke(String method, List<Object> args, BridgeCallContext context) {
        BridgeHandler handler = getHandlers().get(method);
        return handler != null ? handler.handle(args, context) : null;
    }

    private synchronized Map<String, BridgeHandler> getHandlers() {
        if (this.handlers == null) {
            Map<String, BridgeHandler> created = new HashMap<String, BridgeHandler>();
            created.put("setName", new SetNameHandler(this));
            created.put("findClass", new FindClassHandler(this));
            created.putAll(createHandlers());
            this.handlers = created;
        }
        return this.handlers;
    }

    /** The SDK's version when the bridge is available; null otherwise or when the SDK is missing. */
    final String availableVersion() {
        try {
            return isAvailable() ? getVersion() : null;
        } catch (LinkageError absent) {
            return null;
        }
    }

    /** {@link #findClass(String)}; null when the SDK is missing. */
    final Class loadClass(String key) {
        try {
            return findClass(key);
        } catch (LinkageError absent) {
            return null;
        }
    }

    /** A named operation of a bridge, run with the script call's arguments. */
    public interface BridgeHandler {
        Object handle(List<Object> args, BridgeCallContext context);
    }
}
