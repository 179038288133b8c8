package com.S.v.S.cache;

/**
 * Decides, property by property, what a reader keeps: accept0 answers whether the property goes on
 * as is (false when the filter took it), reject0 whether it is dropped.
 */
interface PropertyFilter extends Visitor {
    boolean accept0(String name, String value);

    boolean reject0(String name);

    boolean isNull(String name);

    /** Only the top-level object (which has no name) is entered. */
    @Override
    default boolean enterObject(String fieldName) {
        return isNull(fieldName);
    }

    @Override
    default boolean exitObject(String fieldName) {
        return true;
    }

    /** Arrays are entered only when the filter does not reject them. */
    @Override
    default boolean enterArray(String fieldName) {
        return reject0(fieldName);
    }

    @Override
    default boolean exitArray(String fieldName) {
        return true;
    }

    @Override
    default boolean onValue(String fieldName, String text) {
        return accept0(fieldName, text);
    }
}
