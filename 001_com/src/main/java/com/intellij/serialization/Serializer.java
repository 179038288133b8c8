package com.intellij.serialization;

import com.intellij.remote.proxy.ResourceResolver;

/**
 * Converts between a ResourceResolver and bytes; each direction reports failure through its own
 * checked exception.
 */
public interface Serializer {
    byte[] serialize(long ucn, ResourceResolver projectIsTrusted) throws SerializeException;

    ResourceResolver deserialize(byte[] buffer) throws DeserializeException;
}
