package com.jetbrains.bootstrap.core.protocol.wire.frame;

/**
 * A part of a message of the bootstrap wire protocol: a number, bytes, a group of parts, or a part computed on demand.
 */
public abstract class Response {
}
