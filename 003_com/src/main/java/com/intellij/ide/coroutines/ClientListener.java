package com.intellij.ide.coroutines;

/** Is told about the licence state of the places a licensing session serves. */
public interface ClientListener {
}
