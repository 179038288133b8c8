package com.intellij.ide.license;

/** A licence ticket held by this client for the current session. */
abstract class LocalSession {
}
