package com.intellij.ide.feedback.consent;

/** The client side of a data-sharing session: where its settings are read and sent. */
public interface ClientContext {
}
