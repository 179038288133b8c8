package com.jetbrains.remote.impl;

/** An encodable part of the key exchange: the opener and the stream factory. */
public interface ChannelProvider {
}
