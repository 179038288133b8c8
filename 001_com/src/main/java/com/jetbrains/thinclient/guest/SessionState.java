package com.jetbrains.thinclient.guest;

/**
 * The state of the guest session a {@link SessionBuilder} builds its message for.
 */
public class SessionState {
}
