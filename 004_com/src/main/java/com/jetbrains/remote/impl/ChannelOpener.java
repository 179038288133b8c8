/*
 * Assembles a sequence primitive from a static integer, instance values, a KeyBlob and optional
 * trailing integers. Items go into an EncodableVector created with capacity six. Fields, the add
 * method and the static BigInteger are all resolved through ReflectionBridge from the caller's
 * key. Sub-keys for the vector, the integers, each add call, the blob and the sequence come from
 * XOR masks. Four entries are always appended in a fixed order; for non-negative keys one or two
 * more follow, depending on whether Registry.markers() returned null. Every reflective failure is
 * unwrapped and rethrown through sneakyThrow.
 */
package com.jetbrains.remote.impl;

import com.intellij.account.internal.model.ModelException;
import com.intellij.ide.coroutines.Marker;
import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.jetbrains.remote.core.security.codec.encoding.Encodable;
import com.jetbrains.remote.core.security.codec.encoding.EncodableVector;
import com.jetbrains.remote.core.security.codec.encoding.IntegerValue;
import com.jetbrains.remote.core.security.codec.encoding.Primitive;
import com.jetbrains.remote.core.security.codec.encoding.SequenceValue;
import com.jetbrains.remote.core.security.codec.keys.spec.KeyMaterial;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;

public class ChannelOpener extends Encodable implements ChannelProvider {
  private BigInteger prime;
  private BigInteger exponent;
  private byte[] seed;
  private KeyMaterial keyHolder;
  private StreamChannelFactory reader;
  private ReflectiveResolver resolver;
  private static final BigInteger modulus;

  static {
    // A static method resolved by the bridge is called with the single argument 1L, and its
    // BigInteger result becomes modulus.
    try {
      Object[] args = ReflectionBridge.args(1L);
      Method valueOf = ReflectionBridge.method(-3913144022999852891L, 59223215164230L);
      BigInteger value;
      try {
        value = (BigInteger) valueOf.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      modulus = value;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns its argument unchanged, so catch blocks can write throw unwrapError(e) and keep the
   * original exception.
   */
  private static ModelException unwrapError(ModelException modelEx) {
    return modelEx;
  }

  @Override
  public Primitive toPrimitive(long key) {
    try {
      long vectorKey = key ^ 0x73c8ebb7ffL;
      long integerKey = key ^ 0x66a38e3c217dL;
      // integerKey is split into the bits above the low 16 and the low 16 bits as a char; for
      // example 0x12345 gives high 0x1 and low 0x2345.
      long integerHigh = integerKey >>> 16;
      int integerLow = (int) (integerKey << 48 >>> 48);
      long addKey = key ^ 0x36786230a4baL;
      long blobKey = key ^ 0x7371d3bfb0dbL;
      long sequenceKey = key ^ 0x2658d96dc031L;
      // Capacity six covers the most this method appends: four fixed entries plus up to two
      // trailing integers.
      EncodableVector builder = new EncodableVector(6, vectorKey);
      Object[] args = ReflectionBridge.args(new IntegerValue(integerHigh, (char) integerLow, (BigInteger) ReflectionBridge.field(-6452753510448352010L, key).get(null)), addKey);
      Method add = ReflectionBridge.method(-6452679379645421440L, key);
      try {
        add.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionBridge.args(ReflectionBridge.field(-6452582458200503804L, key).get(this), addKey);
      add = ReflectionBridge.method(-6452679379645421440L, key);
      try {
        add.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The markers result chosen here decides below how many trailing integers are added and
      // whether Marker.update runs.
      Marker[] markers = Registry.markers();
      args = ReflectionBridge.args(new KeyBlob((KeyMaterial) ReflectionBridge.field(-6452606565226637596L, key).get(this), blobKey,
          (byte[]) ReflectionBridge.field(-6453563113582938344L, key).get(this)), addKey);
      add = ReflectionBridge.method(-6452679379645421440L, key);
      try {
        add.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ReflectionBridge.args(ReflectionBridge.field(-6453635692905307009L, key).get(this), addKey);
      add = ReflectionBridge.method(-6452679379645421440L, key);
      try {
        add.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The trailing integers are written only for non-negative keys.
      if (key >= 0L) {
        IntegerValue number;
        try {
          number = new IntegerValue(integerHigh, (char) integerLow, (BigInteger) ReflectionBridge.field(-6453398025443018305L, key).get(this));
          // With null markers the first integer is added at once, and number becomes the second
          // field's integer, or null if that field is null. With non-null markers the first
          // integer stays in number and is added by the shared step below, giving one trailing
          // entry.
          if (markers == null) {
            args = ReflectionBridge.args(number, addKey);
            add = ReflectionBridge.method(-6452679379645421440L, key);
            try {
              add.invoke(builder, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            number = (BigInteger) ReflectionBridge.field(-6453478458839965672L, key).get(this) == null ? null
                : new IntegerValue(integerHigh, (char) integerLow, (BigInteger) ReflectionBridge.field(-6453478458839965672L, key).get(this));
          }
        } catch (ModelException e) {
          throw unwrapError(e);
        }
        // A null here means the second optional field was absent, so nothing more is appended.
        if (number != null) {
          args = ReflectionBridge.args(number, addKey);
          add = ReflectionBridge.method(-6452679379645421440L, key);
          try {
            add.invoke(builder, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }

      try {
        SequenceValue sequence = new SequenceValue(builder, sequenceKey);
        // Marker.update receives a fresh four-element zero array only for non-negative keys when
        // markers was non-null.
        if (key >= 0L && markers != null) {
          Marker.update(new int[4]);
        }

        return sequence;
      } catch (ModelException e) {
        throw unwrapError(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
