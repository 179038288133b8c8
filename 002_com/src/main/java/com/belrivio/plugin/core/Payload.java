package com.belrivio.plugin.core;

/** A piece of data handed to a receiver: a kind and a value. */
public final class Payload {
    private final String kind;
    private final Object value;

    public Payload(String kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public String getKind() {
        return kind;
    }

    public Object getValue() {
        return value;
    }
}
