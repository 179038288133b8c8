package com.intellij.ide.remote.proxy;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

/**
 * Holder for a {@link String} value.
 */
public class ValueHolder2 {

  private final String value;

  public ValueHolder2(final String v) {
    value = v;
  }

  /**
   * Returns the held value, read through a key-resolved field accessor.
   */
  public String getValue(final long bufID) {
    try {
      return (String)CodeWithMeReflection.field(6899063055311442171L, bufID).get(this);
    }
    catch (final Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T)thrown;
  }
}
