package com.plugin.client.net;

/** The connection's socket is closed or broken. */
public class StreamException extends Exception {
}
