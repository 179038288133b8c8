package com.S.v.S.cache;

/** A licence check failed; the cause (when given) tells why. */
public class CheckedFailure extends Exception {
    public CheckedFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
