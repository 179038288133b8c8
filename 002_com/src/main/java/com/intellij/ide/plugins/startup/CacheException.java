package com.intellij.ide.plugins.startup;

/**
 * A licence-service call failed; getUserMessage is the text to show the user (null when the
 * failure has none of its own).
 */
public class CacheException extends Exception {
    private final String userMessage;

    public CacheException(String message, String userMessage) {
        super(message);
        this.userMessage = userMessage;
    }

    public String getUserMessage() {
        return userMessage;
    }
}
