package com.intellij.ide.client.session;

/** Renders the items of a licensing dialog's lists. */
public interface ListRenderer {
}
