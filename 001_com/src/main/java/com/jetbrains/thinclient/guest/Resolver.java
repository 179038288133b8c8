package com.jetbrains.thinclient.guest;

import com.jetbrains.bootstrap.core.protocol.wire.frame.Response;

/**
 * Gives the wire message part to send for a key.
 */
public interface Resolver {
  Response resolve(long key);
}
