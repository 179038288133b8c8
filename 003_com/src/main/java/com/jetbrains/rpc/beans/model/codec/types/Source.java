package com.jetbrains.rpc.beans.model.codec.types;

/** An encodable value that is already held in its final form. */
public abstract class Source extends Handle {
}
