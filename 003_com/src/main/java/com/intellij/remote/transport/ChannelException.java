package com.intellij.remote.transport;

/** The channel is closed. */
public class ChannelException extends TransportException {
}
