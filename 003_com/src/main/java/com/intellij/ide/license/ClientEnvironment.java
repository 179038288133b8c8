package com.intellij.ide.license;

/** Where a cloud settings request comes from (the running client and its product). */
public interface ClientEnvironment {
}
