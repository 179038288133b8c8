package com.S.v.S.cache;

/** Base of the exceptions about licence policies. */
public class PolicyException extends Exception {
    public PolicyException(final String message) {
        super(message);
    }
}
