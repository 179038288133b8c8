package com.S.v.S.v.survey;

/**
 * Key of one observable value of a view model. Keys are compared by identity, so each constant
 * names its own value in every model that holds it.
 */
public final class Property<T> {
    public Property() {
    }
}
