package com.intellij.ide.license;

/** Creates the clients the cloud settings store talks to the service with. */
public interface ServiceFactory {
}
