package com.ironsource.adqualitysdk.sdk.strings;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The execution context of a running script: who runs it (tag, id, Android context), the script
 * class whose functions it may call, the invoker of native functions, the payload it runs for, a
 * JSON object the script fills by name, an extras object, and the outermost variable scope.
 */
public final class ScriptContext {
    private final Context context;
    private final String tag;
    private final String id;
    private final ClassMetadata classMetadata;
    private final Invoker invoker;
    private final Payload payload;
    private final JSONObject json = new JSONObject();
    private final Scope scope = new Scope(null);
    private JSONObject extras;

    public ScriptContext(Context context, String tag, String id, ClassMetadata classMetadata, Invoker invoker, Payload payload) {
        this.context = context;
        this.tag = tag;
        this.id = id;
        this.classMetadata = classMetadata;
        this.invoker = invoker;
        this.payload = payload;
    }

    public final String getTag() {
        return tag;
    }

    public final String getId() {
        return id;
    }

    public final Context getContext() {
        return context;
    }

    public final ClassMetadata getClassMetadata() {
        return classMetadata;
    }

    /**
     * The script class's function of that name, searched up the class chain; null when there is
     * none, or no script class.
     */
    public final ScriptFunction lookupFunction(String name) {
        return classMetadata != null ? classMetadata.findFieldInfo(name) : null;
    }

    public final Invoker getInvoker() {
        return invoker;
    }

    public final Payload getPayload() {
        return payload;
    }

    public final JSONObject getJson() {
        return json;
    }

    public final Object get(String name) {
        return json.opt(name);
    }

    public final void put(String name, Object value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            AdQualityLogger.logError(tag, e.toString(), e);
        }
    }

    public final JSONObject getExtras() {
        return extras;
    }

    public final void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    /** The outermost variable scope of this run. */
    public final Scope getScope() {
        return scope;
    }

    /** Runs the runnable later, on the SDK's worker thread. */
    public final void post(Runnable runnable) {
        HandlerDispatcher.getWorkerHandler().post(runnable);
    }

    /**
     * Called just before a native function is invoked. The context holds nothing that needs
     * readying (the invoker is given at construction), so it does nothing.
     */
    public final void prepare() {
    }

    /** What the script runs for. */
    public interface Payload {
        String getName();

        String getValue();

        String getId();

        String getKey();
    }
}
