package com.intellij.ide.remote.session;

/** A session value source that can be told to pass its changes on. */
public interface Dispatchable {
}
