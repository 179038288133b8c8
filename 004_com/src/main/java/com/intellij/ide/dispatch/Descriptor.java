package com.intellij.ide.dispatch;

/** Describes an item a licensing view shows for a session. */
public interface Descriptor {
}
