package com.intellij.ide.remote.proxy;

/**
 * Makes the request for a licence server response, given the request's name and value.
 */
@FunctionalInterface
interface ResponseFactory<R> {
  R create(Object name, Object value) throws Throwable;
}
