package com.jetbrains.remote.core.security.codec.encoding;

/** A primitive held as a node of a decoded structure. */
public abstract class PrimitiveNode extends Primitive {
}
