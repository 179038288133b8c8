package com.jetbrains.rpc.proxy;

import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.rpc.beans.model.codec.transport.channel.Transport;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;

public class ReflectBase {
  static {
    if (canInitialize())
      setReady(true);
  }

  private static boolean ready;

  public int byteCount(Transport transport, long uniqueId) throws Throwable {
    Object[] noArgs = ReflectionHelper.noArgs();
    Method bitCountMethod = ReflectionHelper.method(1473414225126382900L, uniqueId);
    int bitCount;
    try {
      bitCount = (Integer) bitCountMethod.invoke(transport, noArgs);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    // Rounds the bit count up to whole bytes.
    int byteCount = (bitCount + 7) / 8;
    return byteCount;
  }

  public byte[] toFixedBytes(BigInteger bigInteger, int byteCount, long uniqueId, short secondHalfId) throws Throwable {
    long key = uniqueId << 16 | (long) secondHalfId << 48 >>> 48;
    boolean ready = isReady();
    Object[] noArgs = ReflectionHelper.noArgs();
    Method toBytes = ReflectionHelper.method(-1805458441646133322L, key);
    byte[] bytes;
    try {
      bytes = (byte[]) toBytes.invoke(bigInteger, noArgs);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    int count = byteCount;
    int x = bytes.length;

    if (ready) {
      if (count < x) {
        // Keep the trailing byteCount bytes.
        byte[] result = new byte[byteCount];
        Object[] copyArgs = ReflectionHelper.args(bytes, bytes.length - result.length, result, 0, result.length);
        Method copy = ReflectionHelper.method(-1849473362959093201L, key);
        try {
          copy.invoke(null, copyArgs);
          return result;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (uniqueId < 0L) {
        x = 1;
      }
    }

    if (count <= x) {
      return bytes;
    }

    // Left-pad up to byteCount bytes.
    byte[] result = new byte[byteCount];
    Object[] copyArgs = ReflectionHelper.args(bytes, 0, result, result.length - bytes.length, bytes.length);
    Method copy = ReflectionHelper.method(-1849473362959093201L, key);
    try {
      copy.invoke(null, copyArgs);
      return result;
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  public static void setReady(boolean isReady) {
    ready = isReady;
  }

  public static boolean isReady() {
    return ready;
  }

  public static boolean canInitialize() {
    return !isReady();
  }
}
