package com.intellij.ide.remote.proxy;

/**
 * The address of the host a client state belongs to.
 */
final class HostAddress {
}
