package com.intellij.ide.d.g;

/** A licence data source that holds its data as a set of values. */
public interface d extends com.intellij.ide.remote.model.d {
}
