package com.S.v.S.cache;

import java.util.concurrent.CompletableFuture;

/**
 * Holds the application's one login session. Until a login service is installed, logins fail with
 * an explanation (there is no account service to ask).
 */
public final class LoginContextFactory {
    private static volatile LoginSession session = new LoginSession(request ->
        CompletableFuture.completedFuture(ResultWrapper.failure(new IllegalStateException("no login service installed"))));

    private LoginContextFactory() {
    }

    public static LoginSession getSession() {
        return session;
    }

    public static void setSession(LoginSession value) {
        session = value;
    }
}
