package com.jetbrains.bootstrap.client;

/**
 * A flag attached to a licence message shown to the user.
 */
public interface MessageFlag {
}
