/*
 * Produces display strings and yes-or-no checks about a d source object. It reads values through
 * reflective calls and formats patterns held in a small encoded string table. Most methods take a
 * long key and a short salt and pack them into one 64-bit value, with the salt in the low 16 bits.
 * XORing that value with fixed constants gives a separate key for each reflective call. Y, V and
 * d(d, S, long) also invoke Methods on this with argument shapes that match the protected Boolean
 * and Date methods, and those results decide which message comes back. Whether d0.d() returns null
 * selects many branches, and each null argument is first sent to a static reflective call with its
 * own code number.
 */
package com.intellij.ide.d.y;

import com.intellij.ide.remote.model.d;
import com.intellij.ide.license.Vc;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Members of collaborators (and of this class) are resolved and called through e by hashed ids.
public class a implements dP {

  /**
   * Set once in the constructor. A null argument never reaches this field, because d(0) throws
   * before the assignment.
   */
  @NotNull
  private final d_ d;
  /**
   * Encoded table filled by the static initializer with one entry per decoded chunk. a(int, int,
   * int) only reads from it, by index.
   */
  private static final String[] a;
  /**
   * Cache with the same 32 slots as the table. A slot stays null until a(int, int, int) first
   * decodes that index, and from then on it holds the interned result for every later call.
   */
  private static final String[] b;

  // Decodes the encoded string table that a(int, int, int) reads from.
  static {
    // Room for 32 entries. count grows by one for each chunk, so both parts together must hold no
    // more than 32 chunks.
    String[] decoded = new String[32];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // Length of the first chunk. Every later chunk length is read from the data itself, from the
    // char that comes just before that chunk.
    char chunkLength = '\u0018';
    // Starts at -1 because the loop increments before it reads, so the first chunk begins at index
    // 0. On later passes the same increment steps over the length char.
    int offset = -1;
    // XOR seed for the first part. The second part switches it to 64.
    int seed = 102;
    // Set when the second part begins, so the loop decodes exactly two parts and then stops.
    boolean lastPart = false;
    while (true) {
      offset++;
      // Copies the current chunk so it can be decoded in place without touching the source data.
      char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask repeats every 7 positions. Example: position 8 gives 8 % 7 = 1, so mask 101,
        // and with seed 102 that char is XORed with 102 ^ 101 = 3.
        switch (index % 7) {
          case 0:
            mask = 119;
            break;
          case 1:
            mask = 101;
            break;
          case 2:
            mask = 87;
            break;
          case 3:
            mask = 62;
            break;
          case 4:
            mask = 123;
            break;
          case 5:
            mask = 43;
            break;
          default:
            mask = 33;
            break;
        }
        // XOR with the same value undoes itself, so seed and mask together fully determine each
        // decoded char.
        chars[index] = (char) (chars[index] ^ (seed ^ mask));
        index++;
      } while (index < chars.length);
      // Interned so that equal decoded strings share one instance.
      decoded[count++] = new String(chars).intern();
      // Moves past the chunk. The char found there is the length of the next chunk, and the
      // increment at the top of the loop skips it.
      offset += chunkLength;
      if (offset < dataLength) {
        chunkLength = data.charAt(offset);
      } else if (!lastPart) {
        data = "";
        dataLength = "".length();
        chunkLength = '\f';
        offset = -1;
        seed = 64;
        lastPart = true;
      } else {
        break;
      }
    }
    a = decoded;
    // Same size as the table. Its entries are filled lazily by a(int, int, int).
    b = new String[32];
  }

  /**
   * Rejects a null target by calling d(0). Code 0 falls into the default cases there, so it throws
   * IllegalArgumentException and the field is never assigned.
   */
  public a(@NotNull long key, @NotNull d_ target) {
    if (target == null) {
      d(0);
    }
    this.d = target;
  }

  /**
   * Returns the String produced by a Method invoked with the context on a value read from a Field
   * of this. A non-negative key enables that path, and a null context first triggers the static
   * check call with code 1. A positive key also sends a null result to the same static call, this
   * time with code 2, before it is returned.
   */
  @Override
  @NlsSafe
  @NotNull
  public String d(@NotNull com.intellij.ide.coroutines.S context, long key) {
    // The outer try catches every Throwable. The inner try singles out IllegalArgumentException so
    // it can pass through a(IllegalArgumentException) first.
    try {
      try {
        Object result = context;
        if (key >= 0L) {
          if (context == null) {
            Object[] args = com.jetbrains.codeWithMe.model.e.a(1);
            Method method = com.jetbrains.codeWithMe.model.e.d(-6566078333747415803L, key);
            try {
              method.invoke(null, args);
            } catch (InvocationTargetException ex) {
              // Unwraps the reflection wrapper so that the callee's own exception propagates
              // instead of InvocationTargetException.
              throw ex.getTargetException();
            }
          }
          // The value read from the Field becomes the receiver of the next Method. Both ids are
          // resolved with the same key.
          Object target = com.jetbrains.codeWithMe.model.e.c(-6562258189173957441L, key).get(this);
          Object[] args = com.jetbrains.codeWithMe.model.e.a(context);
          Method method = com.jetbrains.codeWithMe.model.e.d(-6497798458512463868L, key);
          try {
            result = method.invoke(target, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        String text = (String) result;
        // Only a positive key checks for null. A zero key returns whatever the Method produced,
        // null included.
        if (key > 0L && text == null) {
          Object[] args = com.jetbrains.codeWithMe.model.e.a(2);
          Method method = com.jetbrains.codeWithMe.model.e.d(-6566078333747415803L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        return text;
      } catch (IllegalArgumentException ex) {
        // a(IllegalArgumentException) returns the same instance, so the original exception is
        // rethrown unchanged.
        throw a(ex);
      }
    } catch (Throwable undeclared$) {
      // Any other Throwable, checked or not, is rethrown unchanged by rethrow$. The throw keyword
      // is only there for the compiler, since rethrow$ never returns.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Runs up to three Boolean checks on the source in a fixed order and returns a formatted message
   * for the first check that passes, or null when none pass. With key > 0 and a non-null d0.d(),
   * the order is (source, split key), then (source, activeKey), and both lead to one message; then
   * (readyKey, source), which leads to a different message. With key <= 0 the middle check is
   * skipped. With d0.d() null, only the first check runs, and a pass yields the last message.
   */
  @Override
  @Nullable
  public String Y(@NotNull long key, @NotNull d source, short salt) {
    try {
      try {
        // Packs key and salt together. Example: key 5 and salt -1 give 5 << 16 | 0xFFFF = 0x5FFFF.
        // The << 48 >>> 48 keeps only the salt's low 16 bits, so a negative salt's sign extension
        // cannot spill into the key bits.
        long fullKey = key << 16 | (long) salt << 48 >>> 48;
        long checkPacked = fullKey ^ 0x478bfc2d1cdbL;
        // Splits a derived value back into a key and a 16-bit salt, the reverse of the packing
        // above. The later cast to short maps 0x8000 to 0xFFFF onto negatives, so 0xFFFF becomes
        // -1.
        long checkKey = checkPacked >>> 16;
        int checkSalt = (int) (checkPacked << 48 >>> 48);
        // Each call below gets its own key from the packed value XORed with a different constant.
        long activeKey = fullKey ^ 0x5d440b352e84L;
        long messageKey = fullKey ^ 0x490e7da2f1dcL;
        long readyKey = fullKey ^ 0x1a5349c1b6d3L;
        // Whether this array is null chooses branches in every method here. Some methods also pass
        // it directly as an argument list.
        String[] strings = d0.d();

        // A null source goes to a static call with code 3 before any use. If that call returns
        // normally, the source is still passed on as null.
        if (source == null) {
          Object[] args = com.jetbrains.codeWithMe.model.e.a(3);
          Method method = com.jetbrains.codeWithMe.model.e.d(-5512530656133012838L, fullKey);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }

        Object[] args = com.jetbrains.codeWithMe.model.e.a(source, checkKey, (short) checkSalt);
        Method method = com.jetbrains.codeWithMe.model.e.d(-5512709431394300461L, fullKey);
        boolean matches;
        try {
          // Invoked on this, and its result is unboxed, so the Method must return a non-null
          // Boolean.
          matches = (Boolean) method.invoke(this, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }

        // Runs only for a positive key with a non-null d0.d(). A pass returns at once, so the
        // later checks never run.
        if (key > 0L && strings != null) {
          if (matches) {
            // The message comes from a static call given messageKey, a table pattern and an empty
            // argument array.
            args = com.jetbrains.codeWithMe.model.e.a(messageKey,
                a(-1035584070 + -(char) -3306, 1035584070 + (char) -1096, (int) fullKey), new Object[0]);
            method = com.jetbrains.codeWithMe.model.e.d(-5673993656058797347L, fullKey);
            try {
              return (String) method.invoke(null, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          // Second check, reached only after the first one failed. Its result replaces matches.
          args = com.jetbrains.codeWithMe.model.e.a(source, activeKey);
          method = com.jetbrains.codeWithMe.model.e.d(-5512765567602016302L, fullKey);
          try {
            matches = (Boolean) method.invoke(this, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }

        // matches now holds the result of the last check run. A pass returns the same message as
        // the first branch.
        if (strings != null) {
          if (matches) {
            args = com.jetbrains.codeWithMe.model.e.a(messageKey,
                a(-1035584070 + -(char) -3306, 1035584070 + (char) -1096, (int) fullKey), new Object[0]);
            method = com.jetbrains.codeWithMe.model.e.d(-5673993656058797347L, fullKey);
            try {
              return (String) method.invoke(null, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          // Third check. Here the key comes before the source in the argument list.
          args = com.jetbrains.codeWithMe.model.e.a(readyKey, source);
          method = com.jetbrains.codeWithMe.model.e.d(-5516516781104297556L, fullKey);
          try {
            matches = (Boolean) method.invoke(this, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }

        // This final branch uses a different table entry. Example: with d0.d() null only the first
        // check ran, so a pass from it lands here.
        if (matches) {
          args = com.jetbrains.codeWithMe.model.e.a(messageKey,
              a(-1035584070 + -(char) -3307, -1035584070 + -(char) -3539, (int) fullKey), new Object[0]);
          method = com.jetbrains.codeWithMe.model.e.d(-5673993656058797347L, fullKey);
          try {
            return (String) method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        // Reached when every check that ran returned false.
        return null;
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Packs key and salt, derives one key by XOR, and returns the Boolean from a Method invoked on
   * the source with that single long. The value is not split back into key and salt. A null source
   * reaches the static check call with code 4 only when d0.d() is non-null.
   */
  protected boolean V(@NotNull d source, long key, short salt) {
    try {
      try {
        long fullKey = key << 16 | (long) salt << 48 >>> 48;
        long checkKey = fullKey ^ 0x1b07e3a69db6L;
        String[] strings = d0.d();

        if (strings != null && source == null) {
          Object[] args = com.jetbrains.codeWithMe.model.e.a(4);
          Method method = com.jetbrains.codeWithMe.model.e.d(-5790282112358629823L, fullKey);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }

        Object[] args = com.jetbrains.codeWithMe.model.e.a(checkKey);
        Method method = com.jetbrains.codeWithMe.model.e.d(-5839535278742987408L, fullKey);
        try {
          // The receiver is the source itself, so a null source that got past the check call fails
          // inside invoke.
          return (Boolean) method.invoke(source, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Takes a key that is already packed. XOR with one constant gives the argument, and the Boolean
   * comes from a Method invoked on the source. The null-source check uses code 5 and runs only
   * when d0.d() is non-null.
   */
  protected boolean d(@NotNull d source, long key) {
    try {
      try {
        long activeKey = key ^ 0x6ae433b20ee1L;
        String[] strings = d0.d();

        if (strings != null && source == null) {
          Object[] args = com.jetbrains.codeWithMe.model.e.a(5);
          Method method = com.jetbrains.codeWithMe.model.e.d(-7062818669683241954L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }

        Object[] args = com.jetbrains.codeWithMe.model.e.a(activeKey);
        Method method = com.jetbrains.codeWithMe.model.e.d(-7159271807851788146L, key);
        try {
          return (Boolean) method.invoke(source, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Reads a values object from the source, then asks it for a flag using a fresh
   * com.intellij.ide.license.Y and a split key. Returns true only when that flag equals
   * Boolean.TRUE. A source that is not a com.intellij.ide.d.g.d yields false when d0.d() is
   * non-null. The null-source check uses code 6.
   */
  protected boolean y(@NotNull long key, @NotNull d source) {
    try {
      try {
        long valuesKey = key ^ 0xd306f06d97cL;
        // This value is split, not passed whole: its upper bits become the key and its low 16 bits
        // the salt.
        long flagPacked = key ^ 0x70dbc0f56a2cL;
        long flagKey = flagPacked >>> 16;
        int flagSalt = (int) (flagPacked << 48 >>> 48);
        String[] strings = d0.d();

        if (strings != null && source == null) {
          Object[] args = com.jetbrains.codeWithMe.model.e.a(6);
          Method method = com.jetbrains.codeWithMe.model.e.d(408865220190803017L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }

        // With d0.d() null, the instanceof test is skipped and the cast runs whatever the source's
        // type.
        if (strings == null || source instanceof com.intellij.ide.d.g.d) {
          com.intellij.ide.d.g.d node = (com.intellij.ide.d.g.d) source;
          Object[] args = com.jetbrains.codeWithMe.model.e.a(valuesKey);
          Method method = com.jetbrains.codeWithMe.model.e.d(552629242662692734L, key);
          Object values;
          try {
            values = method.invoke(node, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // Argument order is key, lookup object, then salt cast back to short.
          args = com.jetbrains.codeWithMe.model.e.a(flagKey, new com.intellij.ide.license.Y(), (short) flagSalt);
          method = com.jetbrains.codeWithMe.model.e.d(552536628725684304L, key);
          Object flag;
          try {
            flag = method.invoke(values, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // Boolean.TRUE.equals never unboxes, so a null flag or a non-Boolean value gives false
          // instead of an exception.
          return Boolean.TRUE.equals(flag);
        }
        return false;
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Builds a detail string from the source and formats a table pattern with it. A negative salt
   * gets the detail from a Method invoked on the source with the d0.d() array as arguments.
   * Otherwise a com.intellij.ide.d.g.d source combines two values read through dA and dR, and any
   * other source uses a string read with nameKey. A negative key returns the pattern unformatted.
   * A null formatting result goes to the static check call with code 8.
   */
  @Override
  @NlsSafe
  @NotNull
  public String d(@NotNull d source, long key, short salt) {
    try {
      try {
        long fullKey = key << 16 | (long) salt << 48 >>> 48;
        long valuesKey = fullKey ^ 0x32bbb67adfd5L;
        long featurePacked = fullKey ^ 0x4f5019896c85L;
        long featureKey = featurePacked >>> 16;
        int featureSalt = (int) (featurePacked << 48 >>> 48);
        long nameKey = fullKey ^ 0x42887ff18e5cL;
        long formatKey = fullKey ^ 0x6cd6ed1f41a6L;
        String[] strings = d0.d();

        // The null-source check uses code 7 and runs only when d0.d() is non-null.
        if (strings != null && source == null) {
          Object[] args = com.jetbrains.codeWithMe.model.e.a(7);
          Method method = com.jetbrains.codeWithMe.model.e.d(217768498745578208L, fullKey);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }

        Object[] args;
        Method method;
        String details;
        if (salt < 0) {
          // The array from d0.d() becomes the reflective argument list itself, so its elements,
          // not the array, are passed as arguments.
          args = strings;
          method = com.jetbrains.codeWithMe.model.e.d(72464700704929065L, fullKey);
          try {
            details = (String) method.invoke(source, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } else if (strings != null && source instanceof com.intellij.ide.d.g.d) {
          com.intellij.ide.d.g.d node = (com.intellij.ide.d.g.d) source;
          args = com.jetbrains.codeWithMe.model.e.a(valuesKey);
          method = com.jetbrains.codeWithMe.model.e.d(72738009670951383L, fullKey);
          Vc values;
          try {
            values = (Vc) method.invoke(node, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          args = com.jetbrains.codeWithMe.model.e.a(featureKey, new com.intellij.ide.d.g.dA(), (short) featureSalt);
          method = com.jetbrains.codeWithMe.model.e.d(72689440399171321L, fullKey);
          Object first;
          try {
            first = method.invoke(values, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // String.valueOf turns a null value into the text null, so the emptiness test below
          // passes only for a value whose text is empty.
          String suffix = String.valueOf(first);
          // Uses the same Method id and split key as the previous lookup. Only the type of the
          // second argument changes.
          args = com.jetbrains.codeWithMe.model.e.a(featureKey, new com.intellij.ide.d.g.dR(), (short) featureSalt);
          method = com.jetbrains.codeWithMe.model.e.d(72689440399171321L, fullKey);
          Object second;
          try {
            second = method.invoke(values, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          String prefix = String.valueOf(second);
          String tail;
          // Example: prefix A with an empty suffix gives just A. With suffix B it gives A, then a
          // table entry, then B.
          if (StringUtil.isEmpty(suffix)) {
            tail = "";
          } else {
            tail = a(1392094470 - (char) -19926, 1392094470 - (char) -201, (int) fullKey) + suffix;
          }
          details = prefix + tail;
        } else {
          // Fallback for a non-negative salt when d0.d() is null or the source is some other type.
          args = com.jetbrains.codeWithMe.model.e.a(nameKey);
          method = com.jetbrains.codeWithMe.model.e.d(72464700704929065L, fullKey);
          try {
            details = (String) method.invoke(source, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }

        // Fetched before the key test so that the early return and the formatting path use the
        // same entry.
        String pattern = a(1392094470 - (char) -19927, 1391963400 + (char) -9397, (int) fullKey);
        // A negative key skips both formatting and the failure call.
        if (key < 0L) {
          return pattern;
        }
        String message = pattern;
        // This code is used when d0.d() is null. With a non-null array, a null formatting result
        // switches it to 8.
        int failureCode = 1;
        if (strings != null) {
          // The details string is the only format argument.
          args = com.jetbrains.codeWithMe.model.e.a(formatKey, pattern, new Object[]{details});
          method = com.jetbrains.codeWithMe.model.e.d(88885672793215655L, fullKey);
          try {
            message = (String) method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          if (message != null) {
            return message;
          }
          failureCode = 8;
        }
        // Reached only when no message was returned. The static call uses the same id as the
        // null-source check.
        args = com.jetbrains.codeWithMe.model.e.a(failureCode);
        method = com.jetbrains.codeWithMe.model.e.d(217768498745578208L, fullKey);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // Still the unformatted pattern on the code 1 path, or null on the code 8 path, if the
        // static call returns normally.
        return message;
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Reads two dates through Methods invoked on this, chooses a receiver and an argument from them,
   * and returns one of two messages based on the Boolean the receiver's Method returns. With key >
   * 0 and a non-null d0.d(), a null first or second date returns null; otherwise the receiver is
   * the current time and the argument is the second date. With key <= 0 the argument list is the
   * d0.d() array. The null-source check uses code 9.
   */
  @Override
  @NlsSafe
  @Nullable
  public String V(@NotNull long key, @NotNull d source, short salt) {
    try {
      try {
        long fullKey = key << 16 | (long) salt << 48 >>> 48;
        long firstKey = fullKey ^ 0x2132644213deL;
        long secondPacked = fullKey ^ 0x3acc96ee46dL;
        long secondKey = secondPacked >>> 16;
        int secondSalt = (int) (secondPacked << 48 >>> 48);
        long messageKey = fullKey ^ 0x1a78b2374de9L;
        String[] strings = d0.d();

        if (source == null) {
          Object[] args = com.jetbrains.codeWithMe.model.e.a(9);
          Method method = com.jetbrains.codeWithMe.model.e.d(1101937038290591407L, fullKey);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }

        // The first date is read with a whole derived key. The second uses a split key and salt.
        Object[] args = com.jetbrains.codeWithMe.model.e.a(source, firstKey);
        Method method = com.jetbrains.codeWithMe.model.e.d(1101993236068991055L, fullKey);
        Date firstDate;
        try {
          firstDate = (Date) method.invoke(this, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        args = com.jetbrains.codeWithMe.model.e.a(source, secondKey, (short) secondSalt);
        method = com.jetbrains.codeWithMe.model.e.d(1102074581959482091L, fullKey);
        Date secondDate;
        try {
          secondDate = (Date) method.invoke(this, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }

        Date target = firstDate;
        // For a non-negative key with a non-null d0.d(), a missing first date ends the method, and
        // the second date becomes the receiver.
        if (key >= 0L && strings != null) {
          if (firstDate == null) {
            return null;
          }
          target = secondDate;
        }
        // With a key of zero or below, the array from d0.d() is the argument list, and the
        // receiver stays as chosen above.
        if (key <= 0L) {
          args = strings;
        } else {
          if (strings != null) {
            if (target == null) {
              return null;
            }
            // Example: key 1 with both dates set replaces the receiver with new Date() at call
            // time, then applies the Method to it with the second date as argument.
            target = new Date();
          }
          args = com.jetbrains.codeWithMe.model.e.a(secondDate);
        }
        // The same Method id serves every receiver choice, since the receiver is always a Date.
        method = com.jetbrains.codeWithMe.model.e.d(958363490981021928L, fullKey);
        boolean passed;
        try {
          passed = (Boolean) method.invoke(target, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }

        // Both outcomes use neighbouring table entries and the same static format call with no
        // arguments.
        if (passed) {
          args = com.jetbrains.codeWithMe.model.e.a(messageKey,
              a(231862830 - (char) -1127, 231731760 + (char) -28423, (int) fullKey), new Object[]{});
          method = com.jetbrains.codeWithMe.model.e.d(969610523226021608L, fullKey);
          try {
            return (String) method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        args = com.jetbrains.codeWithMe.model.e.a(messageKey,
            a(231862830 - (char) -1126, 231862830 - (char) -3032, (int) fullKey), new Object[]{});
        method = com.jetbrains.codeWithMe.model.e.d(969610523226021608L, fullKey);
        try {
          return (String) method.invoke(null, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns the Date from a Method invoked on the source with one XOR-derived key, passing null
   * through. The null-source check uses code 10 and runs only when d0.d() is non-null.
   */
  @Nullable
  protected Date d_3(@NotNull d source, long key) {
    try {
      try {
        long dateKey = key ^ 0x1bec6b41588cL;
        String[] strings = d0.d();

        if (strings != null && source == null) {
          Object[] args = com.jetbrains.codeWithMe.model.e.a(10);
          Method method = com.jetbrains.codeWithMe.model.e.d(2059548932117761393L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }

        Object[] args = com.jetbrains.codeWithMe.model.e.a(dateKey);
        Method method = com.jetbrains.codeWithMe.model.e.d(2203264376264444736L, key);
        try {
          return (Date) method.invoke(source, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Reads a values object and a name from a com.intellij.ide.d.g.d source. It then looks up a
   * value using a new dN built from that name and a derived key, and casts the result to Date. A
   * source of another type returns null when d0.d() is non-null. A null source always reaches the
   * static check call with code 11 first.
   */
  @Nullable
  protected Date V_3(@NotNull d source, long key, short salt) {
    try {
      try {
        long fullKey = key << 16 | (long) salt << 48 >>> 48;
        long valuesKey = fullKey ^ 0x47b9203c37f7L;
        long nameKey = fullKey ^ 0xd3fba8b75e7L;
        long entryKey = fullKey ^ 0x3fb282f77257L;
        long valuePacked = fullKey ^ 0x3a528fcf84a7L;
        long valueKey = valuePacked >>> 16;
        int valueSalt = (int) (valuePacked << 48 >>> 48);
        String[] strings = d0.d();

        if (source == null) {
          Object[] args = com.jetbrains.codeWithMe.model.e.a(11);
          Method method = com.jetbrains.codeWithMe.model.e.d(-1501987544831165758L, fullKey);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }

        if (strings != null && !(source instanceof com.intellij.ide.d.g.d)) {
          return null;
        }
        // With d0.d() null the type test above is skipped, so the cast runs whatever the source's
        // type.
        com.intellij.ide.d.g.d node = (com.intellij.ide.d.g.d) source;
        Object[] args = com.jetbrains.codeWithMe.model.e.a(valuesKey);
        Method method = com.jetbrains.codeWithMe.model.e.d(-1648282455165253131L, fullKey);
        Vc values;
        try {
          values = (Vc) method.invoke(node, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        args = com.jetbrains.codeWithMe.model.e.a(nameKey);
        method = com.jetbrains.codeWithMe.model.e.d(-1648052340787814517L, fullKey);
        String name;
        try {
          name = (String) method.invoke(node, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // entryKey goes into dN whole. valueKey and valueSalt come from splitting a separate
        // derived value.
        args = com.jetbrains.codeWithMe.model.e.a(valueKey, new com.intellij.ide.d.g.dN(name, entryKey), (short) valueSalt);
        method = com.jetbrains.codeWithMe.model.e.d(-1648234262992980261L, fullKey);
        Object value;
        try {
          value = method.invoke(values, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // The cast needs the lookup to give a Date or null. Any other type throws
        // ClassCastException.
        return (Date) value;
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Packs key and salt, derives one key, and returns the String from a Method invoked on the
   * source with it, passing null through. The null-source check uses code 12 and runs only when
   * d0.d() is non-null.
   */
  @Override
  @NlsSafe
  @Nullable
  public String y(@NotNull long key, @NotNull d source, short salt) {
    try {
      try {
        long fullKey = key << 16 | (long) salt << 48 >>> 48;
        long textKey = fullKey ^ 0x5e0783998e87L;
        String[] strings = d0.d();

        if (strings != null && source == null) {
          Object[] args = com.jetbrains.codeWithMe.model.e.a(12);
          Method method = com.jetbrains.codeWithMe.model.e.d(2617669530477344182L, fullKey);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }

        Object[] args = com.jetbrains.codeWithMe.model.e.a(textKey);
        Method method = com.jetbrains.codeWithMe.model.e.d(2762863964620410763L, fullKey);
        try {
          return (String) method.invoke(source, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Reads a value through a fresh com.intellij.ide.license.Z from a com.intellij.ide.d.g.d source
   * and passes it to a static format call. With key > 0 and a non-null d0.d(), a missing value
   * returns null; otherwise the value's text fills a table pattern. With key <= 0, the value's
   * text is the pattern and the d0.d() array supplies the arguments. The null-source check uses
   * code 13.
   */
  @Override
  @NlsSafe
  @Nullable
  public String g(@NotNull d source, long key) {
    try {
      try {
        long valuesKey = key ^ 0x2ccd56b27bc1L;
        long valuePacked = key ^ 0x5126f941c891L;
        long valueKey = valuePacked >>> 16;
        int valueSalt = (int) (valuePacked << 48 >>> 48);
        long formatKey = key ^ 0x72a00dd7e5b2L;
        String[] strings = d0.d();

        if (strings != null && source == null) {
          Object[] args = com.jetbrains.codeWithMe.model.e.a(13);
          Method method = com.jetbrains.codeWithMe.model.e.d(-6408141519633991948L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }

        String text = null;
        // With d0.d() non-null, a source of another type leaves text null.
        if (strings == null || source instanceof com.intellij.ide.d.g.d) {
          com.intellij.ide.d.g.d node = (com.intellij.ide.d.g.d) source;
          Object[] args = com.jetbrains.codeWithMe.model.e.a(valuesKey);
          Method method = com.jetbrains.codeWithMe.model.e.d(-6550920362441079357L, key);
          Vc values;
          try {
            values = (Vc) method.invoke(node, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          args = com.jetbrains.codeWithMe.model.e.a(valueKey, new com.intellij.ide.license.Z(), (short) valueSalt);
          method = com.jetbrains.codeWithMe.model.e.d(-6551012462305297683L, key);
          Object value;
          try {
            value = method.invoke(values, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // With d0.d() non-null, a null value leaves text null instead of calling toString on it.
          if (strings == null || value != null) {
            text = value.toString();
          } else {
            text = null;
          }
          // When d0.d() is null and the key is non-negative, the text read above is discarded.
          if (key >= 0L && strings == null) {
            text = null;
          }
        }

        String pattern = text;
        Object[] formatArgs = strings;
        // Example: key 1, a non-null array and value 7 give text 7, a pattern from the table, and
        // arguments holding just 7.
        if (key > 0L) {
          if (strings != null) {
            if (text == null) {
              return null;
            }
            pattern = a(-1305457200 - -4348, -1305457200 - 4814, (int) key);
          }
          formatArgs = new Object[]{text};
        }
        // The pattern and its arguments go to the static format call together with formatKey.
        Object[] args = com.jetbrains.codeWithMe.model.e.a(formatKey, pattern, formatArgs);
        Method method = com.jetbrains.codeWithMe.model.e.d(-6543774812265859405L, key);
        try {
          return (String) method.invoke(null, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * For a positive key, invokes a Method on this with the source and a derived key and treats the
   * result as a Boolean. When it is true, three reflective calls run in a chain: a static call,
   * then a call on its result, then a call on that with the context and a split key. It then
   * returns a formatted table message; when the result is false, it returns null. A null source
   * triggers the static check call with code 14, and a positive key with a null context triggers
   * code 15.
   */
  @Override
  @Nullable
  public String d(@NotNull d source, @NotNull com.intellij.ide.coroutines.S context, long key) {
    try {
      try {
        long activeKey = key ^ 0x5541e8cf06e2L;
        long instanceKey = key ^ 0xdf15edcb5b6L;
        long componentKey = key ^ 0x2c7a7a4169eL;
        long textPacked = key ^ 0x3bac787a89c1L;
        long textKey = textPacked >>> 16;
        int textSalt = (int) (textPacked << 48 >>> 48);
        long messageKey = key ^ 0x410b9e58d9baL;

        if (source == null) {
          Object[] args = com.jetbrains.codeWithMe.model.e.a(14);
          Method method = com.jetbrains.codeWithMe.model.e.d(-7270632141249606916L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }

        Object result = context;
        if (key > 0L) {
          if (context == null) {
            Object[] args = com.jetbrains.codeWithMe.model.e.a(15);
            Method method = com.jetbrains.codeWithMe.model.e.d(-7270632141249606916L, key);
            try {
              method.invoke(null, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          // The argument shape matches the protected Boolean method d(d, long) of this class.
          Object[] args = com.jetbrains.codeWithMe.model.e.a(source, activeKey);
          Method method = com.jetbrains.codeWithMe.model.e.d(-7270867081620777036L, key);
          try {
            result = method.invoke(this, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }

        boolean active = (Boolean) result;
        if (active) {
          // Each call's result becomes the receiver of the next, so none of them may return null.
          Object[] args = com.jetbrains.codeWithMe.model.e.a(instanceKey);
          Method method = com.jetbrains.codeWithMe.model.e.d(-7415588385047819211L, key);
          Object instance;
          try {
            instance = method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          args = com.jetbrains.codeWithMe.model.e.a(componentKey);
          method = com.jetbrains.codeWithMe.model.e.d(-7415892490124325759L, key);
          Object component;
          try {
            component = method.invoke(instance, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // The false literal travels as a boxed Boolean between the split key and the salt.
          args = com.jetbrains.codeWithMe.model.e.a(context, textKey, false, (short) textSalt);
          method = com.jetbrains.codeWithMe.model.e.d(-7415988040934954729L, key);
          String text;
          try {
            text = (String) method.invoke(component, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // The returned message takes no arguments, so it does not depend on the text read just
          // above.
          args = com.jetbrains.codeWithMe.model.e.a(messageKey, a(566222400 - 31611, 566222400 - 28561, (int) key),
              new Object[]{});
          method = com.jetbrains.codeWithMe.model.e.d(-7410703075059332421L, key);
          try {
            return (String) method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        return null;
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // Builds the message for a failed argument check and throws it.
  private static void d(int code) {
    // A fixed key, so each code always picks the same table entries. Codes 2 and 8 get a
    // two-argument format and IllegalStateException. Every other code gets a three-argument format
    // and IllegalArgumentException.
    long key = 126400289311049L;
    String[] strings = d0.d();

    String format;
    switch (code) {
      case 2:
      case 8:
        format = a(598203480 + 6053, -598203480 - -15862, (int) key);
        break;
      default:
        format = a(598203480 + 6052, 598203480 - 3557, (int) key);
    }

    // With d0.d() non-null, the array length is 2 for codes 2 and 8 and 3 for every other code,
    // matching how many slots are filled below.
    int length = code;
    if (strings != null) {
      switch (code) {
        case 2:
        case 8:
          length = 2;
          break;
        default:
          length = 3;
      }
    }

    Object[] args = new Object[length];
    // Codes that share a first argument are grouped: for example, 3, 4, 5, 6 and 14 all take one
    // entry, and 7 and 9 to 13 take another.
    if (strings != null) {
      switch (code) {
        case 1:
          args[0] = a(598203480 + 6055, -598203480 - -14736, (int) key);
          break;
        case 2:
        case 8:
          args[0] = a(598203480 + 6048, 598203480 - 23058, (int) key);
          break;
        case 3:
        case 4:
        case 5:
        case 6:
        case 14:
          args[0] = a(598203480 + 6049, 598203480 + 2937, (int) key);
          break;
        case 7:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
          args[0] = a(598203480 + 6050, -598203480 - -22640, (int) key);
          break;
        case 15:
          args[0] = a(598203480 + 6051, 598203480 + 1724, (int) key);
          break;
        default:
          args[0] = a(598203480 + 6054, 598203480 + 3325, (int) key);
      }
    }

    // With d0.d() non-null, each case breaks after its one assignment, so every code sets slot 1
    // exactly once.
    switch (code) {
      default:
        args[1] = a(598203480 + 6028, -598203480 - -12625, (int) key);
        if (strings != null) {
          break;
        }
      case 2:
        args[1] = a(598203480 + 6029, 598203480 - 19203, (int) key);
        if (strings != null) {
          break;
        }
      case 8:
        args[1] = a(598203480 + 6030, -598203480 - -18522, (int) key);
    }

    // Codes 2 and 8 break before writing slot 2, which their two-slot array lacks. Every other
    // code writes slot 2 once, from its own entry.
    switch (code) {
      default:
        args[2] = a(598203480 + 6031, 598203480 + 1957, (int) key);
        if (strings != null) {
          break;
        }
      case 1:
        args[2] = a(598203480 + 6024, 598203480 - 17248, (int) key);
        if (strings != null) {
          break;
        }
      case 2:
      case 8:
        if (strings != null) {
          break;
        }
      case 3:
        args[2] = a(598203480 + 6025, -598203480 - -22020, (int) key);
        if (strings != null) {
          break;
        }
      case 4:
        args[2] = a(598203480 + 6026, 598203480 + 4852, (int) key);
        if (strings != null) {
          break;
        }
      case 5:
        args[2] = a(598203480 + 6027, 598203480 - 16690, (int) key);
        if (strings != null) {
          break;
        }
      case 6:
        args[2] = a(598203480 + 6036, 598203480 - 18654, (int) key);
        if (strings != null) {
          break;
        }
      case 7:
        args[2] = a(598203480 + 6037, -598203480 - -5738, (int) key);
        if (strings != null) {
          break;
        }
      case 9:
        args[2] = a(598203480 + 6038, -598203480 - -10336, (int) key);
        if (strings != null) {
          break;
        }
      case 10:
        args[2] = a(598203480 + 6039, -598203480 - -14683, (int) key);
        if (strings != null) {
          break;
        }
      case 11:
        args[2] = a(598203480 + 6032, -598203480 - -3432, (int) key);
        if (strings != null) {
          break;
        }
      case 12:
        args[2] = a(598203480 + 6033, -598203480 - -16821, (int) key);
        if (strings != null) {
          break;
        }
      case 13:
        args[2] = a(598203480 + 6034, 598203480 - 23593, (int) key);
        if (strings != null) {
          break;
        }
      case 14:
      case 15:
        args[2] = a(598203480 + 6035, -598203480 - -16874, (int) key);
    }

    // Fills the format with the collected arguments. The code then chooses the exception type,
    // which keeps codes 2 and 8 separate from argument failures.
    String message = String.format(format, args);
    RuntimeException exception;
    switch (code) {
      case 2:
      case 8:
        exception = new IllegalStateException(message);
        break;
      default:
        exception = new IllegalArgumentException(message);
    }
    throw exception;
  }

  /**
   * Returns the exception it is given, so callers rethrow the original instance.
   */
  private static IllegalArgumentException a(IllegalArgumentException ex) {
    return ex;
  }

  // Decodes and caches the string table entry selected by the id and salt.
  private static String a(int id, int key, int salt) {
    // Example: if id ^ salt equals 0xfffffabd, the XOR cancels and the index is 0. Only indexes 0
    // to 31 fit the two tables.
    int index = (id ^ salt ^ 0xfffffabd) & 0xffff;
    // Decodes an index only on first use. Later calls return the cached string even if they pass a
    // different key.
    if (b[index] == null) {
      char[] chars = a[index].toCharArray();
      int lengthKey;
      // The low byte of the first char selects a value from a fixed 256-way table. That byte is
      // read before the char itself is decoded.
      switch (chars[0] & 0xff) {
        case 0:
          lengthKey = 174;
          break;
        case 1:
          lengthKey = 216;
          break;
        case 2:
          lengthKey = 80;
          break;
        case 3:
          lengthKey = 185;
          break;
        case 4:
          lengthKey = 133;
          break;
        case 5:
          lengthKey = 122;
          break;
        case 6:
          lengthKey = 161;
          break;
        case 7:
          lengthKey = 241;
          break;
        case 8:
          lengthKey = 23;
          break;
        case 9:
          lengthKey = 38;
          break;
        case 10:
          lengthKey = 225;
          break;
        case 11:
          lengthKey = 90;
          break;
        case 12:
          lengthKey = 173;
          break;
        case 13:
          lengthKey = 191;
          break;
        case 14:
          lengthKey = 158;
          break;
        case 15:
          lengthKey = 53;
          break;
        case 16:
          lengthKey = 66;
          break;
        case 17:
          lengthKey = 81;
          break;
        case 18:
          lengthKey = 55;
          break;
        case 19:
          lengthKey = 18;
          break;
        case 20:
          lengthKey = 10;
          break;
        case 21:
          lengthKey = 252;
          break;
        case 22:
          lengthKey = 168;
          break;
        case 23:
          lengthKey = 17;
          break;
        case 24:
          lengthKey = 29;
          break;
        case 25:
          lengthKey = 232;
          break;
        case 26:
          lengthKey = 115;
          break;
        case 27:
          lengthKey = 86;
          break;
        case 28:
          lengthKey = 68;
          break;
        case 29:
          lengthKey = 178;
          break;
        case 30:
          lengthKey = 78;
          break;
        case 31:
          lengthKey = 221;
          break;
        case 32:
          lengthKey = 200;
          break;
        case 33:
          lengthKey = 172;
          break;
        case 34:
          lengthKey = 63;
          break;
        case 35:
          lengthKey = 202;
          break;
        case 36:
          lengthKey = 176;
          break;
        case 37:
          lengthKey = 11;
          break;
        case 38:
          lengthKey = 79;
          break;
        case 39:
          lengthKey = 36;
          break;
        case 40:
          lengthKey = 151;
          break;
        case 41:
          lengthKey = 25;
          break;
        case 42:
          lengthKey = 5;
          break;
        case 43:
          lengthKey = 132;
          break;
        case 44:
          lengthKey = 182;
          break;
        case 45:
          lengthKey = 194;
          break;
        case 46:
          lengthKey = 148;
          break;
        case 47:
          lengthKey = 195;
          break;
        case 48:
          lengthKey = 95;
          break;
        case 49:
          lengthKey = 211;
          break;
        case 50:
          lengthKey = 203;
          break;
        case 51:
          lengthKey = 160;
          break;
        case 52:
          lengthKey = 179;
          break;
        case 53:
          lengthKey = 229;
          break;
        case 54:
          lengthKey = 230;
          break;
        case 55:
          lengthKey = 31;
          break;
        case 56:
          lengthKey = 139;
          break;
        case 57:
          lengthKey = 116;
          break;
        case 58:
          lengthKey = 19;
          break;
        case 59:
          lengthKey = 111;
          break;
        case 60:
          lengthKey = 110;
          break;
        case 61:
          lengthKey = 143;
          break;
        case 62:
          lengthKey = 91;
          break;
        case 63:
          lengthKey = 188;
          break;
        case 64:
          lengthKey = 107;
          break;
        case 65:
          lengthKey = 242;
          break;
        case 66:
          lengthKey = 48;
          break;
        case 67:
          lengthKey = 253;
          break;
        case 68:
          lengthKey = 34;
          break;
        case 69:
          lengthKey = 119;
          break;
        case 70:
          lengthKey = 52;
          break;
        case 71:
          lengthKey = 54;
          break;
        case 72:
          lengthKey = 164;
          break;
        case 73:
          lengthKey = 224;
          break;
        case 74:
          lengthKey = 129;
          break;
        case 75:
          lengthKey = 197;
          break;
        case 76:
          lengthKey = 142;
          break;
        case 77:
          lengthKey = 67;
          break;
        case 78:
          lengthKey = 14;
          break;
        case 79:
          lengthKey = 114;
          break;
        case 80:
          lengthKey = 250;
          break;
        case 81:
          lengthKey = 1;
          break;
        case 82:
          lengthKey = 199;
          break;
        case 83:
          lengthKey = 220;
          break;
        case 84:
          lengthKey = 62;
          break;
        case 85:
          lengthKey = 156;
          break;
        case 86:
          lengthKey = 239;
          break;
        case 87:
          lengthKey = 99;
          break;
        case 88:
          lengthKey = 140;
          break;
        case 89:
          lengthKey = 131;
          break;
        case 90:
          lengthKey = 118;
          break;
        case 91:
          lengthKey = 26;
          break;
        case 92:
          lengthKey = 87;
          break;
        case 93:
          lengthKey = 6;
          break;
        case 94:
          lengthKey = 223;
          break;
        case 95:
          lengthKey = 32;
          break;
        case 96:
          lengthKey = 238;
          break;
        case 97:
          lengthKey = 69;
          break;
        case 98:
          lengthKey = 16;
          break;
        case 99:
          lengthKey = 134;
          break;
        case 100:
          lengthKey = 217;
          break;
        case 101:
          lengthKey = 138;
          break;
        case 102:
          lengthKey = 21;
          break;
        case 103:
          lengthKey = 153;
          break;
        case 104:
          lengthKey = 93;
          break;
        case 105:
          lengthKey = 210;
          break;
        case 106:
          lengthKey = 123;
          break;
        case 107:
          lengthKey = 15;
          break;
        case 108:
          lengthKey = 135;
          break;
        case 109:
          lengthKey = 0;
          break;
        case 110:
          lengthKey = 73;
          break;
        case 111:
          lengthKey = 105;
          break;
        case 112:
          lengthKey = 22;
          break;
        case 113:
          lengthKey = 94;
          break;
        case 114:
          lengthKey = 165;
          break;
        case 115:
          lengthKey = 121;
          break;
        case 116:
          lengthKey = 89;
          break;
        case 117:
          lengthKey = 130;
          break;
        case 118:
          lengthKey = 159;
          break;
        case 119:
          lengthKey = 215;
          break;
        case 120:
          lengthKey = 71;
          break;
        case 121:
          lengthKey = 41;
          break;
        case 122:
          lengthKey = 77;
          break;
        case 123:
          lengthKey = 240;
          break;
        case 124:
          lengthKey = 125;
          break;
        case 125:
          lengthKey = 208;
          break;
        case 126:
          lengthKey = 12;
          break;
        case 127:
          lengthKey = 59;
          break;
        case 128:
          lengthKey = 75;
          break;
        case 129:
          lengthKey = 44;
          break;
        case 130:
          lengthKey = 64;
          break;
        case 131:
          lengthKey = 251;
          break;
        case 132:
          lengthKey = 231;
          break;
        case 133:
          lengthKey = 150;
          break;
        case 134:
          lengthKey = 4;
          break;
        case 135:
          lengthKey = 98;
          break;
        case 136:
          lengthKey = 13;
          break;
        case 137:
          lengthKey = 198;
          break;
        case 138:
          lengthKey = 56;
          break;
        case 139:
          lengthKey = 92;
          break;
        case 140:
          lengthKey = 83;
          break;
        case 141:
          lengthKey = 255;
          break;
        case 142:
          lengthKey = 88;
          break;
        case 143:
          lengthKey = 180;
          break;
        case 144:
          lengthKey = 100;
          break;
        case 145:
          lengthKey = 157;
          break;
        case 146:
          lengthKey = 201;
          break;
        case 147:
          lengthKey = 104;
          break;
        case 148:
          lengthKey = 109;
          break;
        case 149:
          lengthKey = 155;
          break;
        case 150:
          lengthKey = 152;
          break;
        case 151:
          lengthKey = 244;
          break;
        case 152:
          lengthKey = 136;
          break;
        case 153:
          lengthKey = 144;
          break;
        case 154:
          lengthKey = 193;
          break;
        case 155:
          lengthKey = 46;
          break;
        case 156:
          lengthKey = 50;
          break;
        case 157:
          lengthKey = 190;
          break;
        case 158:
          lengthKey = 169;
          break;
        case 159:
          lengthKey = 147;
          break;
        case 160:
          lengthKey = 2;
          break;
        case 161:
          lengthKey = 236;
          break;
        case 162:
          lengthKey = 166;
          break;
        case 163:
          lengthKey = 212;
          break;
        case 164:
          lengthKey = 51;
          break;
        case 165:
          lengthKey = 74;
          break;
        case 166:
          lengthKey = 247;
          break;
        case 167:
          lengthKey = 28;
          break;
        case 168:
          lengthKey = 219;
          break;
        case 169:
          lengthKey = 170;
          break;
        case 170:
          lengthKey = 137;
          break;
        case 171:
          lengthKey = 246;
          break;
        case 172:
          lengthKey = 70;
          break;
        case 173:
          lengthKey = 85;
          break;
        case 174:
          lengthKey = 58;
          break;
        case 175:
          lengthKey = 234;
          break;
        case 176:
          lengthKey = 192;
          break;
        case 177:
          lengthKey = 206;
          break;
        case 178:
          lengthKey = 187;
          break;
        case 179:
          lengthKey = 207;
          break;
        case 180:
          lengthKey = 8;
          break;
        case 181:
          lengthKey = 237;
          break;
        case 182:
          lengthKey = 205;
          break;
        case 183:
          lengthKey = 181;
          break;
        case 184:
          lengthKey = 106;
          break;
        case 185:
          lengthKey = 146;
          break;
        case 186:
          lengthKey = 57;
          break;
        case 187:
          lengthKey = 27;
          break;
        case 188:
          lengthKey = 204;
          break;
        case 189:
          lengthKey = 196;
          break;
        case 190:
          lengthKey = 76;
          break;
        case 191:
          lengthKey = 141;
          break;
        case 192:
          lengthKey = 24;
          break;
        case 193:
          lengthKey = 42;
          break;
        case 194:
          lengthKey = 72;
          break;
        case 195:
          lengthKey = 163;
          break;
        case 196:
          lengthKey = 254;
          break;
        case 197:
          lengthKey = 189;
          break;
        case 198:
          lengthKey = 184;
          break;
        case 199:
          lengthKey = 30;
          break;
        case 200:
          lengthKey = 39;
          break;
        case 201:
          lengthKey = 3;
          break;
        case 202:
          lengthKey = 183;
          break;
        case 203:
          lengthKey = 113;
          break;
        case 204:
          lengthKey = 102;
          break;
        case 205:
          lengthKey = 214;
          break;
        case 206:
          lengthKey = 128;
          break;
        case 207:
          lengthKey = 245;
          break;
        case 208:
          lengthKey = 175;
          break;
        case 209:
          lengthKey = 40;
          break;
        case 210:
          lengthKey = 9;
          break;
        case 211:
          lengthKey = 162;
          break;
        case 212:
          lengthKey = 82;
          break;
        case 213:
          lengthKey = 120;
          break;
        case 214:
          lengthKey = 171;
          break;
        case 215:
          lengthKey = 154;
          break;
        case 216:
          lengthKey = 37;
          break;
        case 217:
          lengthKey = 101;
          break;
        case 218:
          lengthKey = 49;
          break;
        case 219:
          lengthKey = 222;
          break;
        case 220:
          lengthKey = 108;
          break;
        case 221:
          lengthKey = 35;
          break;
        case 222:
          lengthKey = 177;
          break;
        case 223:
          lengthKey = 43;
          break;
        case 224:
          lengthKey = 248;
          break;
        case 225:
          lengthKey = 167;
          break;
        case 226:
          lengthKey = 233;
          break;
        case 227:
          lengthKey = 209;
          break;
        case 228:
          lengthKey = 47;
          break;
        case 229:
          lengthKey = 20;
          break;
        case 230:
          lengthKey = 117;
          break;
        case 231:
          lengthKey = 124;
          break;
        case 232:
          lengthKey = 235;
          break;
        case 233:
          lengthKey = 249;
          break;
        case 234:
          lengthKey = 65;
          break;
        case 235:
          lengthKey = 228;
          break;
        case 236:
          lengthKey = 60;
          break;
        case 237:
          lengthKey = 227;
          break;
        case 238:
          lengthKey = 103;
          break;
        case 239:
          lengthKey = 213;
          break;
        case 240:
          lengthKey = 7;
          break;
        case 241:
          lengthKey = 84;
          break;
        case 242:
          lengthKey = 243;
          break;
        case 243:
          lengthKey = 96;
          break;
        case 244:
          lengthKey = 127;
          break;
        case 245:
          lengthKey = 145;
          break;
        case 246:
          lengthKey = 33;
          break;
        case 247:
          lengthKey = 112;
          break;
        case 248:
          lengthKey = 186;
          break;
        case 249:
          lengthKey = 61;
          break;
        case 250:
          lengthKey = 97;
          break;
        case 251:
          lengthKey = 45;
          break;
        case 252:
          lengthKey = 218;
          break;
        case 253:
          lengthKey = 126;
          break;
        case 254:
          lengthKey = 149;
          break;
        default:
          lengthKey = 226;
          break;
      }

      // Combines key and salt. The low byte seeds the even positions and the next byte seeds the
      // odd ones.
      int mixed = key ^ salt;
      // Subtracts the table value and wraps into 0..255. Example: low byte 10 with value 174 gives
      // -164, and adding 256 gives 92.
      int evenKey = (mixed & 0xff) - lengthKey;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - lengthKey;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Two rolling keys take turns. After each char is decoded, its key becomes the old key
      // rotated right by 3 within 8 bits, XORed with the decoded char. Example: a key of 0x01
      // rotates to 0x20.
      for (int j = 0; j < chars.length; j++) {
        if (j % 2 == 0) {
          chars[j] = (char) (chars[j] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[j]) & 0xff;
        } else {
          chars[j] = (char) (chars[j] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[j]) & 0xff;
        }
      }

      // Interned and stored so that the next call with this index skips decoding.
      b[index] = new String(chars).intern();
    }
    return b[index];
  }

  /**
   * Throws its argument unchanged. The unchecked cast to T lets a checked Throwable escape without
   * a throws clause. The RuntimeException return type lets callers write throw rethrow$(...), so
   * the compiler sees that path end.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
