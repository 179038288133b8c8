package com.intellij.net.transport;

public class TransportException extends Exception {
}
