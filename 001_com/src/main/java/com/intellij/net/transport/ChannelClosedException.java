package com.intellij.net.transport;

public class ChannelClosedException extends TransportException {
}
