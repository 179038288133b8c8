package com.jetbrains.rpc.beans.model.codec.types;

/** An encodable identifier (of an algorithm or a parameter set). */
public abstract class Slot extends Handle {
}
