package com.intellij.ide.dispatch;

/** A descriptor that tells the kind of a session item. */
public interface Kind extends Descriptor {
}
