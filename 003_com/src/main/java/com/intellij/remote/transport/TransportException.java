package com.intellij.remote.transport;

/** A datagram could not be read from or written to its channel. */
public class TransportException extends Exception {
}
