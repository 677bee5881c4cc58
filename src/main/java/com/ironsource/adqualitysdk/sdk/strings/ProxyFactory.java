package com.ironsource.adqualitysdk.sdk.strings;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Makes dynamic proxies of an interface: each call goes to the given handler first; when the
 * handler has no answer (null), the call goes on to the source object the proxy stands in for.
 */
public final class ProxyFactory {

    private ProxyFactory() {
    }

    private static final class ForwardingHandler implements InvocationHandler {
        private final Object source;
        private final InvocationHandler handler;

        ForwardingHandler(Object source, InvocationHandler handler) {
            this.source = source;
            this.handler = handler;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Object result = this.handler.invoke(proxy, method, args);
            if (result != null || this.source == null) {
                return result;
            }
            try {
                return method.invoke(this.source, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }

    public static boolean isProxy(Object object) {
        return object != null && Proxy.isProxyClass(object.getClass())
                && Proxy.getInvocationHandler(object) instanceof ForwardingHandler;
    }

    public static Object newProxy(Class<?> type, Object source, InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new ForwardingHandler(source, handler));
    }
}
