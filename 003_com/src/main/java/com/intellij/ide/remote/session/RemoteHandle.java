package com.intellij.ide.remote.session;

/** A subscription to a session value; ending it stops the listener from being told. */
@FunctionalInterface
public interface RemoteHandle {
  void unsubscribe();
}
