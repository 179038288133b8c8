package com.intellij.ide.d.y;

/** What a licence text source ({@link a}) answers for. */
public interface d_ {
}
