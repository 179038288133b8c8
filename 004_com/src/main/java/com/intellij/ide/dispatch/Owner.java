package com.intellij.ide.dispatch;

/** A descriptor that owns the session's items. */
public interface Owner extends Descriptor {
}
