package com.intellij.ide.coroutines;

/** The registry of an account's data channels, through which its model nodes are looked up. */
public class ChannelRegistry {
}
