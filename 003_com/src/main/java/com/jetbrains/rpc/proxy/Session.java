package com.jetbrains.rpc.proxy;

import com.intellij.ide.coroutines.AgreementSource;
import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.rpc.beans.model.codec.transport.channel.Link;
import com.jetbrains.rpc.beans.model.codec.transport.channel.Transport;
import com.jetbrains.rpc.beans.model.codec.types.Builder;
import com.jetbrains.rpc.beans.model.codec.types.Bytes;
import com.jetbrains.rpc.beans.model.codec.types.Endpoint;
import com.jetbrains.rpc.beans.model.codec.types.Handle;
import com.jetbrains.rpc.beans.model.codec.types.Holder;
import com.jetbrains.rpc.beans.model.codec.types.Slot;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Session extends Endpoint implements Provider {
  private Link connection;
  private byte[] message;
  private Slot context;
  private static final String errorText;

  public Session(Link connection, long offset, byte[] content) throws Throwable {
    long decodeKey = offset ^ 0x45605e48e84cL;
    long decodeId = decodeKey >>> 16;
    int decodeTag = (int) (decodeKey << 48 >>> 48);
    long selectKey = offset ^ 0x2ad8b73c038eL;
    ReflectionHelper.field(-2580793096483225532L, offset).set(this, null);
    ReflectionHelper.field(-2580572421808752814L, offset).set(this, connection);
    Object[] decodeArgs = ReflectionHelper.args(content, decodeId, (short) decodeTag);
    Method decode = ReflectionHelper.method(-2484614044729211573L, offset);
    byte[] decoded;
    try {
      decoded = (byte[]) decode.invoke(null, decodeArgs);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    ReflectionHelper.field(-2580638102464581982L, offset).set(this, decoded);
    Object[] selectArgs = ReflectionHelper.args(selectKey);
    Method select = ReflectionHelper.method(-2581502372489461958L, offset);
    try {
      select.invoke(this, selectArgs);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  private void copyFieldValue(long offset) throws Throwable {
    long key = offset ^ 0x4781e5c4f403L;
    long key4 = offset ^ 0x673d172cd39bL;
    boolean ready = ReflectBase.isReady();

    Object[] checkArgs = ReflectionHelper.args(key, ReflectionHelper.field(-2332339217589898020L, offset).get(this));
    Method check = ReflectionHelper.method(-2331883070746848183L, offset);
    boolean matches;
    try {
      matches = (Boolean) check.invoke(null, checkArgs);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }

    if (ready) {
      if (matches) {
        Object primary = ReflectionHelper.field(-2332170463019207988L, offset).get(null);
        ReflectionHelper.field(-2332578173420944438L, offset).set(this, primary);
        return;
      }
      if (offset >= 0L) {
        Object[] fallbackArgs = ReflectionHelper.args(key4, ReflectionHelper.field(-2332339217589898020L, offset).get(this));
        Method fallback = ReflectionHelper.method(-2332012525478405932L, offset);
        try {
          matches = (Boolean) fallback.invoke(null, fallbackArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!matches) {
          throw new IllegalArgumentException(errorText);
        }
      }
      Object secondary = ReflectionHelper.field(-2332261873039702310L, offset).get(null);
      ReflectionHelper.field(-2332578173420944438L, offset).set(this, secondary);
      return;
    }

    if (matches) {
      Object secondary = ReflectionHelper.field(-2332261873039702310L, offset).get(null);
      ReflectionHelper.field(-2332578173420944438L, offset).set(this, secondary);
    }
    throw new IllegalArgumentException(errorText);
  }

  @Override
  public Handle create(long id) {
    try {
      long builderKey = id ^ 0x2ff3546f9bfaL;
      long builderId = builderKey >>> 16;
      int builderTag = (int) (builderKey << 48 >>> 48);
      long checkKey = id ^ 0x788797af860eL;
      long firstKey = id ^ 0x747bc842ee0fL;
      long wrapperKey = id ^ 0x1e240cc3c61eL;
      long createKey = id ^ 0L;
      long appendKey = id ^ 0x78f4d6cccdedL;
      long secondKey = id ^ 0x41f91552d54dL;
      long bytesKey = id ^ 0x51bfaa0e3fd0L;
      long holderKey = id ^ 0x156aa8cf749cL;
      boolean notReady = ReflectBase.canInitialize();
      Builder builder = new Builder(builderId, (short) builderTag, 3);

      Object checkTarget = ReflectionHelper.field(3417497470080168710L, id).get(this);
      Object[] checkArgs = ReflectionHelper.args(checkKey, ReflectionHelper.field(3417686780253700608L, id).get(null));
      Method check = ReflectionHelper.method(3417240523279046516L, id);
      boolean matches;
      try {
        matches = (Boolean) check.invoke(checkTarget, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object value = this;
      if (notReady || matches || id >= 0L) {
        if (!notReady && !matches) {
          Object retryTarget = ReflectionHelper.field(3417497470080168710L, id).get(this);
          Object[] retryArgs = ReflectionHelper.args(checkKey, ReflectionHelper.field(3417743366149830166L, id).get(null));
          Method retry = ReflectionHelper.method(3417240523279046516L, id);
          try {
            matches = (Boolean) retry.invoke(retryTarget, retryArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (matches) {
          Object firstSource = ReflectionHelper.field(3417592766619812880L, id).get(this);
          Object[] firstArgs = ReflectionHelper.args(firstKey);
          Method firstMethod = ReflectionHelper.method(3365181599454499038L, id);
          Transport firstTransport;
          try {
            firstTransport = (Transport) firstMethod.invoke(firstSource, firstArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          RequestWrapper firstWrapper = new RequestWrapper(wrapperKey, firstTransport);
          Object[] firstCreateArgs = ReflectionHelper.args(createKey);
          Method firstCreate = ReflectionHelper.method(3417828099481843198L, id);
          Object firstEncoded;
          try {
            firstEncoded = firstCreate.invoke(firstWrapper, firstCreateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] firstAppendArgs = ReflectionHelper.args(appendKey, firstEncoded);
          Method firstAppend = ReflectionHelper.method(3405678595010131523L, id);
          try {
            firstAppend.invoke(builder, firstAppendArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          Object secondSource = ReflectionHelper.field(3417592766619812880L, id).get(this);
          Object[] secondArgs = ReflectionHelper.args(secondKey);
          Method secondMethod = ReflectionHelper.method(3365255055372606029L, id);
          Transport secondTransport;
          try {
            secondTransport = (Transport) secondMethod.invoke(secondSource, secondArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          RequestWrapper secondWrapper = new RequestWrapper(wrapperKey, secondTransport);
          Object[] secondCreateArgs = ReflectionHelper.args(createKey);
          Method secondCreate = ReflectionHelper.method(3417828099481843198L, id);
          Object secondEncoded;
          try {
            secondEncoded = secondCreate.invoke(secondWrapper, secondCreateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] secondAppendArgs = ReflectionHelper.args(appendKey, secondEncoded);
          Method secondAppend = ReflectionHelper.method(3405678595010131523L, id);
          try {
            secondAppend.invoke(builder, secondAppendArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        value = ReflectionHelper.field(3417659117021978080L, id).get(this);
      }

      byte[] bytes = (byte[]) value;
      if (id > 0L && bytes != null) {
        Object[] bytesArgs = ReflectionHelper.args(appendKey, new Bytes(bytesKey, (byte[]) ReflectionHelper.field(3417659117021978080L, id).get(this)));
        Method append = ReflectionHelper.method(3405678595010131523L, id);
        try {
          append.invoke(builder, bytesArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Holder slot = new Holder(holderKey, builder);
      if (AgreementSource.current() == null) {
        return slot;
      }
      ReflectBase.setReady(!notReady);
      return slot;
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Decodes the error message.
  static {
    char[] carr = "".toCharArray();

    int n = carr.length;

    int i2 = 0;
    do {
      carr[i2] = (char) (carr[i2] ^ 15 ^ (i2 % 7 == 0 ? 34 : i2 % 7 == 1 ? 124 : i2 % 7 == 2 ? 110 : i2 % 7 == 3 ? 102 : i2 % 7 == 4 ? 112 : i2 % 7 == 5 ? 4 : 76));
      i2++;
    } while (i2 < n);

    errorText = new String(carr).intern();
  }
}
