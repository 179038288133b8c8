package com.intellij.ide.auth;

/** The licensing context an {@link EventHandler} acts in: passed along to every handler and dialog of a licence event. */
public interface Context {
}
