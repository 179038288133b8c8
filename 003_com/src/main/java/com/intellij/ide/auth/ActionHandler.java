package com.intellij.ide.auth;

/** Carries out what the user chose in a licence panel. */
public interface ActionHandler {
}
