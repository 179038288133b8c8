package com.intellij.ide.remote.model;

/** A source of licence data that texts and dates are read from. */
public interface d {
}
