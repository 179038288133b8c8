package com.intellij.ide.remote.session;

/** An action a status item offers: its text and its handler. */
public interface Option {
}
