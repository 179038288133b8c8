package com.S.v.S.cache;

/**
 * Decides, property by property, what a reader keeps: accept0 answers whether the property goes on
 * as is (false when the filter took it), reject0 whether it is dropped.
 */
interface PropertyFilter {
    boolean accept0(String name, String value);

    boolean reject0(String name);

    boolean isNull(String name);
}
