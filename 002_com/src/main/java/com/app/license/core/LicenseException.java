package com.app.license.core;

/** A licence key or token was rejected. */
public class LicenseException extends Exception {
    public LicenseException(String message) {
        super(message);
    }
}
