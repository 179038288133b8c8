package com.S.v.S.v.survey;

import java.util.concurrent.CompletionStage;

/**
 * Data binding for an account or user context.
 */
public interface Account {
    /**
     * Completes asynchronously when login finishes.
     */
    CompletionStage<Void> loginAsync();

    String getUsername();

    String getAccountId();
}
