package com.intellij.ide.remote.proxy;

/**
 * The handler a {@link RemoteSessionService} installs for sessions with no handler of their own.
 */
final class DefaultHandler {
}
