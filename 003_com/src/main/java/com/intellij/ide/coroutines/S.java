package com.intellij.ide.coroutines;

/** Where a licence banner or notice is shown: the place its texts and links are made for. */
public interface S {
}
