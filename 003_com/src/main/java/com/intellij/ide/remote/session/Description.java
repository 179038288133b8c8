package com.intellij.ide.remote.session;

/** The text of a hint shown under a licence option. */
public interface Description {
}
