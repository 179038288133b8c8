package com.S.v.S.cache;

import java.lang.reflect.InvocationHandler;

/**
 * Handler of a java.util.function.Function proxy made by the licence checks: apply hands its
 * argument back unchanged; the Object methods answer for the proxy itself.
 */
final class FunctionFactory {
    static final InvocationHandler HANDLER = (proxy, method, args) -> {
        switch (method.getName()) {
            case "apply":
                return args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == args[0];
            case "toString":
                return "identity Function proxy";
            default:
                throw new UnsupportedOperationException(method.getName());
        }
    };

    private FunctionFactory() {
    }
}
