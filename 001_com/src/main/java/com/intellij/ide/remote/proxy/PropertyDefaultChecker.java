/*
 * Filters key/value pairs by asking a matcher, reached through reflection, about each key and
 * then, depending on a global feature flag, either reporting the match or recording the value. The
 * constructor stores the default value and the matcher, then copies one field into another through
 * accessors resolved from the key it was given. acceptIndexed rejects every entry, and acceptFlag
 * accepts only null values.
 */
package com.intellij.ide.remote.proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

class PropertyDefaultChecker implements QueryFilter {

  private String tag;

  final String defValue;

  final JsonContext propNameMatcher;

  PropertyDefaultChecker(final String defValue, final long key, final JsonContext propNameMatcher) {
    try {
      this.defValue = defValue;
      this.propNameMatcher = propNameMatcher;
      // Copies one field's value into another through key-resolved field accessors.
      Object copied = CodeWithMeReflection.field(4761056115151590299L, key).get(this);
      CodeWithMeReflection.field(4764548430749951447L, key).set(this, copied);
    }
    catch (final Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Matches the key reflectively; when the match succeeds and the flag is off, stores {@code value}
   * and returns {@code false}. A {@code null} key is accepted.
   */
  @Override
  public boolean acceptKeyValue(final long bufID, final String key, final String value) {
    try {
      // The flag is read before any matching takes place and decides how the match result is used.
      final boolean flag = FeatureFlags.isEnabled();
      Object result = key;
      // Matching is done only for positive ids; a null key with a positive id is accepted without
      // consulting the matcher.
      if (bufID > 0L) {
        if (result == null) {
          return true;
        }
        Object matcher = CodeWithMeReflection.field(-8320997760013926609L, bufID).get(this);
        Object[] args = CodeWithMeReflection.arguments(key);
        Method matchMethod = CodeWithMeReflection.method(-8342466986459320025L, bufID);
        try {
          result = matchMethod.invoke(matcher, args);
        }
        catch (final InvocationTargetException itcx) {
          throw itcx.getTargetException();
        }
      }
      boolean accepted = (Boolean)result;
      if (flag) {
        return accepted;
      }
      // With the flag off, a non-match returns true, and a match stores value into a key-resolved
      // field and returns false.
      if (!accepted) {
        return true;
      }
      CodeWithMeReflection.field(-8320397896272303296L, bufID).set(this, value);
      return false;
    }
    catch (final Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean acceptIndexed(final int index, final String bufID, final long id) {
    return false;
  }

  @Override
  public boolean acceptFlag(final long bufID, final String value) {
    return value == null;
  }

  /**
   * This helper rethrows any Throwable unchecked and never returns normally.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T)thrown;
  }
}
