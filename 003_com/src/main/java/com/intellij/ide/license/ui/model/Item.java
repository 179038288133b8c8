package com.intellij.ide.license.ui.model;

/** A status item a licence panel shows as a banner: its text, its status and its actions. */
public interface Item {
}
