package com.jetbrains.rpc.proxy;

import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.rpc.beans.model.codec.types.Builder;
import com.jetbrains.rpc.beans.model.codec.types.Endpoint;
import com.jetbrains.rpc.beans.model.codec.types.Handle;
import com.jetbrains.rpc.beans.model.codec.types.Holder;
import com.jetbrains.rpc.beans.model.codec.types.Slot;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SessionProxy extends Endpoint implements Provider {
  private Slot context;
  private Handle handle;

  public SessionProxy() {
  }

  @Override
  public Handle create(long objectId) {
    try {
      long builderKey = objectId ^ 0x2ff3546f9bfaL;
      long builderId = builderKey >>> 16;
      int builderTag = (int) (builderKey << 48 >>> 48);
      long appendKey = objectId ^ 0x78f4d6cccdedL;
      long holderKey = objectId ^ 0x156aa8cf749cL;
      Builder builder = new Builder(builderId, (short) builderTag, 2);
      Object[] contextArgs = ReflectionHelper.args(appendKey, ReflectionHelper.field(3413809870389986293L, objectId).get(this));
      Method appendContext = ReflectionHelper.method(3405678595010131523L, objectId);
      try {
        appendContext.invoke(builder, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] handleArgs = ReflectionHelper.args(appendKey, ReflectionHelper.field(3413877024177956444L, objectId).get(this));
      Method appendHandle = ReflectionHelper.method(3405678595010131523L, objectId);
      try {
        appendHandle.invoke(builder, handleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Holder holder = new Holder(holderKey, builder);
      return holder;
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
