package com.intellij.ide.dispatch;

/** A descriptor that holds other items. */
public interface Container extends Descriptor {
}
