package com.jetbrains.bootstrap.core.protocol.wire.frame;

/**
 * A certificate carried in a wire message.
 */
public class Certificate2 extends Response {
}
