package com.jetbrains.bootstrap.core.protocol.wire.data.model;

/**
 * What the client knows of the connection a wire message is built for.
 */
public class ConnectionInfo {
}
