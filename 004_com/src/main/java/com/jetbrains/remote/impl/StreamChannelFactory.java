/*
 * Encodes two instance values as a two-element sequence. Each value is read through a field
 * resolved by ReflectionBridge and appended to an EncodableVector through a reflectively resolved
 * add method. The vector is then wrapped in a SequenceValue. The vector, add and sequence masks
 * are the same ones ChannelOpener uses.
 */
package com.jetbrains.remote.impl;

import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.jetbrains.remote.core.security.codec.encoding.Element;
import com.jetbrains.remote.core.security.codec.encoding.Encodable;
import com.jetbrains.remote.core.security.codec.encoding.EncodableVector;
import com.jetbrains.remote.core.security.codec.encoding.Primitive;
import com.jetbrains.remote.core.security.codec.encoding.SequenceValue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StreamChannelFactory extends Encodable implements ChannelProvider {
  private Primitive sink;
  private Element stream;

  @Override
  public Primitive toPrimitive(long key) {
    try {
      // Same masks as ChannelOpener, so a given key yields identical sub-keys in both classes.
      long vectorKey = key ^ 0x73c8ebb7ffL;
      long addKey = key ^ 0x36786230a4baL;
      long sequenceKey = key ^ 0x2658d96dc031L;
      // Capacity two matches the exactly two entries appended below.
      EncodableVector builder = new EncodableVector(2, vectorKey);
      Object[] args = ReflectionBridge.args(ReflectionBridge.field(-6357445207553767190L, key).get(this), addKey);
      Method add = ReflectionBridge.method(-6452679379645421440L, key);
      try {
        add.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Append order decides element order in the sequence, so the first field read always comes
      // before this one.
      args = ReflectionBridge.args(ReflectionBridge.field(-6357491728989528411L, key).get(this), addKey);
      add = ReflectionBridge.method(-6452679379645421440L, key);
      try {
        add.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Any exception from building the sequence reaches the outer catch and leaves through
      // sneakyThrow unchanged.
      return new SequenceValue(builder, sequenceKey);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
