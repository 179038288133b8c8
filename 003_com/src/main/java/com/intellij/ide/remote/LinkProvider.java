package com.intellij.ide.remote;

/** Gives the address a licence browser page opens. */
public interface LinkProvider {
}
