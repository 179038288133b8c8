package com.intellij.ide.coroutines;

/** Where a licensing session reports what happened (its view to the user and to feedback). */
public interface ClientView {
}
