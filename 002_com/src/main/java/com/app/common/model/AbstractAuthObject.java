package com.app.common.model;

/** Base of the objects a user authenticates with (licence keys, tokens): they describe themselves for display. */
public abstract class AbstractAuthObject {
    /** Short text naming the object, e.g. "licence ABC for II". */
    protected abstract String getName();

    protected String describe() {
        return getClass().getSimpleName() + " " + getName();
    }
}
