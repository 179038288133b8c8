package com.jetbrains.bootstrap.core.protocol.wire.frame;

/**
 * A part of a wire message that stands for an entity held on the other side.
 */
public class RemoteHandle extends Response {
}
