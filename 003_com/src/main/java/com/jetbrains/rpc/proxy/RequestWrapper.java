package com.jetbrains.rpc.proxy;

import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.rpc.beans.model.codec.transport.channel.Transport;
import com.jetbrains.rpc.beans.model.codec.types.Buffer;
import com.jetbrains.rpc.beans.model.codec.types.Endpoint;
import com.jetbrains.rpc.beans.model.codec.types.Handle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RequestWrapper extends Endpoint {
  protected Transport channel;
  private static ReflectBase helper;

  static {
    try {
      long key = 136402979275177L;
      ReflectBase base = new ReflectBase();
      ReflectionHelper.field(4941589890774172101L, key).set((Object) null, base);
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  public RequestWrapper(long key, Transport transport) throws IllegalAccessException {
    ReflectionHelper.field(-1621507772215374296L, key).set(this, transport);
  }

  @Override
  public Handle create(long key) {
    try {
      long countKey = key ^ 0x51b4e6a43abeL;
      long bytesKey = key ^ 0x903387ec83dL;
      long bytesId = bytesKey >>> 16;
      int bytesTag = (int) (bytesKey << 48 >>> 48);
      long bufferKey = key ^ 0x44e1bc0410e3L;
      Object counter = ReflectionHelper.field(3414136175429544496L, key).get((Object) null);
      Object[] countArgs = ReflectionHelper.args(ReflectionHelper.field(3414046696111507510L, key).get(this), countKey);
      Method countMethod = ReflectionHelper.method(3414157363296090203L, key);
      int byteCount;
      try {
        byteCount = (Integer) countMethod.invoke(counter, countArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object converter = ReflectionHelper.field(3414136175429544496L, key).get((Object) null);
      Object source = ReflectionHelper.field(3414046696111507510L, key).get(this);
      Object[] noArgs = ReflectionHelper.noArgs();
      Method valueMethod = ReflectionHelper.method(3363099350538126222L, key);
      Object value;
      try {
        value = valueMethod.invoke(source, noArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] bytesArgs = ReflectionHelper.args(value, byteCount, bytesId, (short) bytesTag);
      Method bytesMethod = ReflectionHelper.method(3414274482328795921L, key);
      byte[] bytes;
      try {
        bytes = (byte[]) bytesMethod.invoke(converter, bytesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new Buffer(bytes, bufferKey);
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
