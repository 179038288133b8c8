/*
 * Checked exception for failed deserialization, optionally wrapping its cause.
 */
package com.intellij.serialization;

public class DeserializeException extends Exception {

    public DeserializeException() {
    }

    public DeserializeException(Throwable e) {
        super(e);
    }
}
