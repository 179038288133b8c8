package com.intellij.remote.model;

/** A view of a licence value source that the licence client reads the stored licence values through. */
public interface ValueProviderAdapter {
}
