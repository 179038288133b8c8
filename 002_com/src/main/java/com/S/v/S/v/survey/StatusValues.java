package com.S.v.S.v.survey;

import com.app.api.model.AuthResult;

/** Status of a licence request: loading, granted or refused (with the service's message). */
final class StatusValues {
    enum Kind { LOADING, GRANTED, REFUSED }

    private final Kind kind;
    private final String message;

    private StatusValues(Kind kind, String message) {
        this.kind = kind;
        this.message = message;
    }

    static StatusValues loading() {
        return new StatusValues(Kind.LOADING, null);
    }

    /** Granted for a granted AuthResult, else refused (also when there is no result). */
    static StatusValues fromResult(Object result) {
        if (result instanceof AuthResult && ((AuthResult) result).isGranted()) {
            return new StatusValues(Kind.GRANTED, ((AuthResult) result).getMessage());
        }
        return new StatusValues(Kind.REFUSED, result instanceof AuthResult ? ((AuthResult) result).getMessage() : null);
    }

    Kind getKind() {
        return kind;
    }

    String getMessage() {
        return message;
    }
}
