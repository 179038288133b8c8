package com.S.v.S.cache;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Handles a response given its headers.
 */
public interface ResponseHandler<V>
{
	V handle(@Nullable Map<String, String> headers, boolean loaded) throws Throwable;
}
