package com.intellij.ide.license;

/**
 * Holds the licence ticket of the session and the parts that act on it (its context and its
 * notifier); the ticket tasks it starts reach them through the hidden member table.
 */
abstract class LazyHolder {
}
