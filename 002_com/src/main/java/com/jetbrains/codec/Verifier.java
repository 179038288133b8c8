/*
 * Single-method check of a signature against a byte array of data, which may throw any exception.
 */
package com.jetbrains.codec;

public interface Verifier
{
  boolean verify(byte[] data,byte[] signature) throws Exception;
}
