package com.ironsource.adqualitysdk.sdk.strings;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The shared reflection helpers: the {@link FieldCollector} that finds fields of a class by
 * matcher, and the {@link ClientFinder} that walks an object's fields to the one holding a client.
 */
public final class ReflectionRegistry {
    private static ReflectionRegistry instance;

    private FieldCollector fieldCollector;
    private ClientFinder clientFinder;

    private ReflectionRegistry() {
    }

    public static synchronized ReflectionRegistry getInstance() {
        if (instance == null) {
            instance = new ReflectionRegistry();
        }
        return instance;
    }

    /** Creates the helpers on first use. */
    public final synchronized void prepare() {
        if (this.fieldCollector == null) {
            this.fieldCollector = new FieldCollector();
        }
        if (this.clientFinder == null) {
            this.clientFinder = new ClientFinder();
        }
    }

    public final FieldCollector getFieldCollector() {
        prepare();
        return this.fieldCollector;
    }

    public final ClientFinder getClientFinder() {
        prepare();
        return this.clientFinder;
    }

    /**
     * Walks the object graph below a target, field by field, until the matcher accepts a field.
     * The fields of each object come from the {@link FieldsProvider} (or, without one, from
     * {@link FieldCollector#getAllFields} with the class-name list); the fields of one object are
     * all tested before the search goes one level down into their values, and into the elements
     * of collections and the values of maps among them. Each object is visited once; a depth of
     * -1 leaves the descent unbounded.
     */
    public static final class ClientFinder {

        ClientFinder() {
        }

        public final <T> ClientHolder<T> findHolder(Object target, ClientMatcher matcher, FieldsProvider provider, List<String> classNames, int depth) {
            ComponentRegistry<T> registry = new ComponentRegistry<T>(new RequestConfig.Builder().build(matcher, provider, classNames, depth));
            search(registry, target, null, 0);
            for (ClientHolder holder : registry.getListeners()) {
                return holder;
            }
            return null;
        }

        private static <T> void search(ComponentRegistry<T> registry, Object object, ClientHolder parent, int level) {
            RequestConfig config = registry.getContext();
            if (object == null || registry.isBuilt() || !registry.getObjects().add(object)) {
                return;
            }
            Field[] fields = config.getHelper() != null
                    ? config.getHelper().getFields(object)
                    : FieldCollector.getAllFields(object.getClass(), true, -1, config.getItems());
            List<ValueHolder<T>> holders = new ArrayList<ValueHolder<T>>();
            for (Field field : fields) {
                if (field.getType().isPrimitive() || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                } catch (RuntimeException unreadable) {
                    continue;
                }
                ValueHolder<T> holder = new ValueHolder<T>(field, object, parent);
                if (config.getSource().matches(holder)) {
                    registry.addListener(holder);
                    registry.addItem(holder.getValue());
                    registry.build();
                    return;
                }
                holders.add(holder);
            }
            if (level == config.getIndex()) {
                return;
            }
            for (ValueHolder<T> holder : holders) {
                Object value = holder.getValue();
                if (value instanceof Collection) {
                    for (Object element : new ArrayList<Object>((Collection) value)) {
                        search(registry, element, new ValueHolder<T>((Collection) value, element, holder), level + 1);
                    }
                } else if (value instanceof Map) {
                    for (Object element : new ArrayList<Object>(((Map) value).values())) {
                        search(registry, element, new ValueHolder<T>((Map) value, element, holder), level + 1);
                    }
                } else {
                    search(registry, value, holder, level + 1);
                }
            }
        }
    }
}
