package com.plugin.client.net;

/** Reading a datagram failed with an I/O error. */
public class TimeoutException2 extends Exception {
}
