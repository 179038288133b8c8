package com.intellij.ide.license;

/** A handler that {@link JsonStreamDispatcher} hands the parsed values to. */
public interface CallbackHandler {
}
