package com.S.v.S.cache;

import java.lang.reflect.InvocationHandler;

/**
 * Handler of a java.util.function.Function proxy made by the licence checks: the same identity
 * function as {@link FunctionFactory#HANDLER}.
 */
final class FunctionHolder {
    static final InvocationHandler HANDLER = FunctionFactory.HANDLER;

    private FunctionHolder() {
    }
}
