package com.intellij.ide.session;

/** A licence provider that gets its tickets from a remote licence server. */
public class RemoteAuthProvider {
}
