package com.intellij.ide.client.session;

/** Where the actions of a licensing view run: the session proxy that owns it. */
public interface ActionContext {
}
