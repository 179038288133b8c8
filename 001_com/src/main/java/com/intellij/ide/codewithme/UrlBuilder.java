package com.intellij.ide.codewithme;

/**
 * Builds the links the licence dialogs open.
 */
public interface UrlBuilder {
}
