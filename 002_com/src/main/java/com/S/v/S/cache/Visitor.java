package com.S.v.S.cache;

/**
 * Callbacks of JsonStreamWalker. Each answers whether the walk goes on: false from enterObject or
 * enterArray skips that container, false from the others stops the whole walk.
 */
public interface Visitor {
    boolean enterObject(String fieldName);

    boolean exitObject(String fieldName);

    boolean enterArray(String fieldName);

    boolean exitArray(String fieldName);

    boolean onValue(String fieldName, String text);
}
