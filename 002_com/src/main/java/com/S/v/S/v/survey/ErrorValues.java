package com.S.v.S.v.survey;

import java.io.IOException;

/** Turns a failed licence request into the error shown on the page; network failures may be retried. */
final class ErrorValues {
    private ErrorValues() {
    }

    static ErrorInfo fromError(Throwable error, long key) {
        Throwable cause = error.getCause() != null ? error.getCause() : error;
        String message = cause.getMessage() != null ? cause.getMessage() : cause.getClass().getSimpleName();
        return new ErrorInfo(message, cause instanceof IOException);
    }
}
