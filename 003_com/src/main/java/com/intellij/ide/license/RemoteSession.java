package com.intellij.ide.license;

/** A running exchange with the cloud settings service. */
public interface RemoteSession {
}
