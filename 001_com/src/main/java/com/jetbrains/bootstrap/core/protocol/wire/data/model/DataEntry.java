package com.jetbrains.bootstrap.core.protocol.wire.data.model;

/**
 * One entry of the connection data sent in a wire message.
 */
public class DataEntry {
}
