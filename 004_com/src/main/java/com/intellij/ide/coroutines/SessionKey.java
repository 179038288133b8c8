package com.intellij.ide.coroutines;

/** Identifies a user's session with the licensing service (a ticket, a user, an entry owner). */
public class SessionKey {
}
