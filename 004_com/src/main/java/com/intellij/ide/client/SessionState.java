package com.intellij.ide.client;

/** The state of a shared session. */
public class SessionState {
}
