package com.S.v.S.cache;

import java.io.IOException;

/** The JSON text has a token where the walker expects another. */
public class UnexpectedTokenException extends IOException {
    public UnexpectedTokenException(String message) {
        super(message);
    }
}
