/*
 * Keeps properties in two places: a HashMap from property name to its int value for lookups by
 * name, and an EntryBuffer that each put forwards to, along with a derived key, for lookups by
 * index. Both are created in the constructor and are reached only through reflective field lookups
 * taking an id and a key.
 */
package com.jetbrains.bootstrap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

class MapPropertyStore implements PropertyStore {
  private Map entries;
  private EntryBuffer buffer;

  MapPropertyStore() {
    try {
      long key = 1433004008824L;
      HashMap map = new HashMap<>();
      CodeWithMeReflection.field(-1810616722153213527L, key).set(this, map);
      EntryBuffer entryBuffer = new EntryBuffer();
      CodeWithMeReflection.field(-1810564637694710785L, key).set(this, entryBuffer);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public void put(String property, int value, long key) {
    try {
      long bufferKey = key ^ 0x1dcd2ef93c2fL;
      ((Map) CodeWithMeReflection.field(-1872316564493110926L, key).get(this)).put(property, value);
      Object entryBuffer = CodeWithMeReflection.field(-1872157552516486364L, key).get(this);
      Object[] args = CodeWithMeReflection.args(value, bufferKey, property);
      Method method = CodeWithMeReflection.method(-1872174630906907356L, key);
      try {
        method.invoke(entryBuffer, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public String getName(int keyHigh, long keyLow, int index) {
    try {
      // Same recombination as elsewhere: keyHigh forms the upper 32 bits and the low 32 bits of
      // keyLow the rest.
      long key = (long) keyHigh << 32 | keyLow << 32 >>> 32;
      long bufferKey = key ^ 0x66b61c83c23bL;
      Object entryBuffer = CodeWithMeReflection.field(3270094087325900865L, key).get(this);
      Object[] args = CodeWithMeReflection.args(index, bufferKey);
      // The name comes from a looked-up method invoked on the buffer with the index and the
      // derived key; the map is not consulted.
      Method method = CodeWithMeReflection.method(3273565884209507448L, key);
      Object name;
      try {
        name = method.invoke(entryBuffer, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (String) name;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public int indexOf(String property, long key) {
    try {
      Object index = ((Map) CodeWithMeReflection.field(-7168794817849947147L, key).get(this)).get(property);
      // A missing property yields -1 rather than null, so callers must treat -1 as not found.
      if (index == null) {
        return -1;
      }
      return (Integer) index;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Same unchecked rethrow helper as in the other classes; it never returns normally.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
