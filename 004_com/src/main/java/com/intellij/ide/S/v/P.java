/*
 * Answers text and date questions about a node of type v, and about a session key of type
 * com.intellij.ide.S.t, by invoking other methods through the java.lang.reflect.Method objects
 * returned by y.d for a constant and the caller's key. The argument arrays for those calls come
 * from y.a. The public and protected methods derive their argument values from that key, either by
 * XOR with fixed constants or by packing key and kind into one long and splitting it back into a
 * (long, char) pair. Texts passed to the final static calls come from a 34-entry table: the static
 * initializer fills it, and decodeString decodes an entry on first use and caches it. Null
 * arguments and null results go through calls that carry a check number, and v(int) turns such a
 * number into an IllegalArgumentException or an IllegalStateException with a formatted message.
 * Exceptions thrown by invoked methods keep their own type, and rethrow lets any throwable leave
 * without being declared.
 */
package com.intellij.ide.S.v;

import com.intellij.ide.S.x.KW;
import com.intellij.ide.S.x.S4;
import com.intellij.ide.S.x.SL;
import com.intellij.ide.S.x.Sp;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.v.v.v;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The only per-instance state is the vy value from the constructor. The two string tables are
 * static and shared by all instances, so decoding an entry once serves every instance.
 */
public class P implements t {

  /**
   * Set once in the constructor and never reassigned. No method here reads it by name. v(t, long,
   * char), S(t, long) and K(long, v) do read a value out of this instance through the object
   * returned by y.c(...), and then invoke a method on that value.
   */
  @NotNull
  private final vy v;
  /**
   * Filled by the static initializer with 34 entries, one per decoded segment, in the order the
   * segments appear in the source text. decodeString reads entry i3 and writes its text into slot
   * i3 of decodedStrings, so the two arrays must stay the same length and order.
   */
  private static final String[] encodedStrings;
  /**
   * Cache that runs parallel to encodedStrings, with 34 slots. A null slot means the entry has not
   * been decoded yet. Filling is not synchronized, so two threads may decode the same entry at
   * once. Both get the same characters and intern them, so either write stores the same text.
   */
  private static final String[] decodedStrings;

  // Fills the encoded string table; entries are decoded lazily by decodeString.
  static {
    // Thirty-four slots, the same count used for decodedStrings at the end of the loop. i counts
    // the segments stored so far and is the index of the next one.
    String[] ss = new String[34];
    int i = 0;
    // s is the source text being cut into segments and length is its length. c is the length of
    // the next segment. i1 is the read position minus one, because it is incremented before each
    // cut.
    String s = "";
    int length = "".length();
    char c = '\u0018';
    int i1 = -1;
    // Each pass first increments i1 and then cuts c characters, so a segment starts right after
    // its length character. Example: a segment of length 3 at positions 5 to 7 leaves i1 at 5. i1
    // += c moves it to 8, the character at 8 becomes the next length, and the next pass starts
    // reading at 9.
    l1: while (true) {
      // i2 is the XOR constant for the first source text. The second source text uses the constant
      // assigned after the switch below, so the two sources are transformed with different values.
      int i2 = 84 ^ 0xa;
      i1++;
      String s1 = s.substring(i1, i1 + c);
      // i3 tells which source text is being read: -1 for the first, 0 for the second. It is copied
      // into i4, and the switch below uses i4 to choose between continuing, moving to the second
      // source, or publishing the tables.
      int i3 = -1;
      while (true) {
        int i4 = i3;
        int i5 = i3;
        // cs is transformed in place. Once every character has been processed, the same array
        // becomes the stored string.
        char[] cs = s1.toCharArray();
        int length1 = cs.length;
        int i6 = 0;
        int i7 = length1;
        char[] cs1 = cs;
        int i8 = i2;
        int i9;
        // i9 is a state flag for the loop below. 1 means check whether all characters are done,
        // and 0 means transform the character at i6. A segment of at most one character starts
        // directly in the transform state.
        if (length1 <= 1) {
          i9 = 0;
        } else {
          i9 = 1;
        }
        while (true) {
          if (i9 != 0) {
            int i10 = i7;
            char[] cs2 = cs1;
            int i11 = i8;
            i7 = i10;
            // When the segment length i10 is no longer greater than the position i6, every
            // character has been transformed. The string is then built and interned before it is
            // stored.
            if (i10 <= i6) {
              String s2 = new String(cs1).intern();
              int i12 = i7;
              // In case 0, the second source is being read. When that source is used up, the
              // tables are published and the loop ends. In the default case, the first source is
              // being read. When that source is used up, control moves to the second source with a
              // fresh position and a first length of 12.
              switch (i4) {
                case 0:
                  ss[i++] = s2;
                  if ((i1 += c) < length) {
                    c = s.charAt(i1);
                    break;
                  }
                  // The static final tables are assigned only after the last segment of the second
                  // source has been stored. decodeString depends on both arrays, so it cannot run
                  // before this point.
                  encodedStrings = ss;
                  decodedStrings = new String[34];
                  break l1;
                default:
                  ss[i++] = s2;
                  if ((i1 += c) < length) {
                    c = s.charAt(i1);
                    continue l1;
                  }
                  // The second source text has no length character for its first segment. The
                  // literal '\f' supplies that length, and i1 = -1 makes the next increment start
                  // at position 0.
                  s = "";
                  length = "".length();
                  c = '\f';
                  i1 = -1;
                  break;
              }
              // Reached after case 0 stores a segment and after the switch to the second source.
              // Both paths continue with the second source's XOR constant and i3 = 0. The break
              // leaves the state loop, so the outer loop transforms the new segment s1 under the
              // second source's rules.
              i2 = 77 ^ 0x8;
              i1++;
              s1 = s.substring(i1, i1 + c);
              i3 = 0;
              break;
            }
            // More characters remain, so the flag switches to the transform state for character
            // i6.
            i9 = 0;
            continue;
          }
          int i10 = i8;
          char[] cs2 = cs1;
          int i11 = i6;
          while (true) {
            char[] cs3 = cs2;
            int i12 = i11;
            int i13 = i10;
            // Character i6 is XORed with i2 combined with a value chosen by i6 % 7. The key
            // pattern therefore repeats every seven characters within a segment and restarts at
            // the beginning of each segment.
            char c1 = cs2[i11];
            int i14;
            // Seven fixed values indexed by position modulo 7. Position 0 uses the first value,
            // position 7 uses it again, and position 8 uses the second value.
            switch (i6 % 7) {
              case 0:
                i14 = 121;
                break;
              case 1:
                i14 = 48;
                break;
              case 2:
                i14 = 70;
                break;
              case 3:
                i14 = 45;
                break;
              case 4:
                i14 = 58;
                break;
              case 5:
                i14 = 57;
                break;
              default:
                i14 = 92;
                break;
            }
            cs3[i12] = (char) (c1 ^ (i13 ^ i14));
            // After the character is transformed, i6 advances. i8 holds i2, and both XOR constants
            // are nonzero, so i9 becomes 1 and control returns to the completion check.
            i6++;
            if (i8 != 0) {
              i9 = 1;
              break;
            }
            i10 = i8;
            cs2 = cs1;
            i11 = i8;
          }
        }
      }
    }
  }

  /**
   * A null v1 goes to v(0) before the assignment. v(int) has no normal exit, so an instance is
   * never left with a null field.
   */
  public P(@NotNull long key, char kind, @NotNull vy v1) {
    long l1 = key << 16 | (long)kind << 48 >>> 48;
    if (v1 == null) {
      v(0);
    }
    this.v = v1;
  }

  /**
   * Returns the string produced by a method invoked on a value read from this instance, with the
   * array that y.a builds from sessionKey. The packed value l1 is the second argument to every y.d
   * and y.c call in this method.
   */
  @Override
  @NlsSafe
  @NotNull
  public String v(@NotNull com.intellij.ide.S.t sessionKey, long key, char kind) {
    try {
      // Shifts bind tighter than |, and << 48 >>> 48 keeps only the low 16 bits, so l1 is (key <<
      // 16) | kind. For key = 5 and kind = 3, l1 = 0x50003. Splitting it again with >>> 16 gives
      // 5, and with << 48 >>> 48 gives 3.
      long l1 = key << 16 | (long)kind << 48 >>> 48;
      try {
        // A null sessionKey leads to a static call with check number 1, which v(int) lists among
        // its IllegalArgumentException cases. The test comes before the instance value is read, so
        // a null key never reaches the main call.
        if (sessionKey == null) {
          Object[] os = com.jetbrains.codeWithMe.model.y.a(1);
          Method method = com.jetbrains.codeWithMe.model.y.d(-3123316818904893348L, l1);
          try {
            method.invoke(null, os);
          } catch (InvocationTargetException e) {
            // Throwing the target exception, not the InvocationTargetException, makes a failure in
            // the invoked method surface with its own type. The outer catch then passes it on
            // through rethrow.
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        // unwrap returns its argument unchanged, so this rethrows the same
        // IllegalArgumentException object with its original stack trace.
        throw unwrap(e);
      }
      try {
        // The value that receives the call is fetched from this instance with get(this). The
        // method and the field-like accessor are both selected by constants paired with l1, so a
        // different key or kind selects differently.
        Object o = com.jetbrains.codeWithMe.model.y.c(-3124077978980789206L, l1).get(this);
        Object[] os = com.jetbrains.codeWithMe.model.y.a(sessionKey);
        Method method = com.jetbrains.codeWithMe.model.y.d(-2980484400347455975L, l1);
        String s;
        try {
          s = (String)method.invoke(o, os);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Only a positive key sends a null result to check number 2. v(int) maps 2 to an
        // IllegalStateException rather than an IllegalArgumentException. For a key of zero or
        // below, a null result is returned as it is.
        if (key > 0L && s == null) {
          Object[] os1 = com.jetbrains.codeWithMe.model.y.a(2);
          Method method1 = com.jetbrains.codeWithMe.model.y.d(-3123316818904893348L, l1);
          try {
            method1.invoke(null, os1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return s;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable failure) {
      throw rethrow(failure);
    }
  }

  /**
   * Unlike the packed overloads, this method passes key itself to y.c and y.d. It sends the
   * derived l1 together with sessionKey as the call's arguments. A null sessionKey leads to check
   * number 3. The call's result may be null and is returned unchanged.
   */
  @Override
  @Nullable
  public String S(@NotNull com.intellij.ide.S.t sessionKey, long key) {
    try {
      // XOR with a fixed constant gives a value tied to this method. The same key always yields
      // the same l1, and any change to key changes l1 in the same bit positions.
      long l1 = key ^ 0x6be6644e3a7eL;
      try {
        if (sessionKey == null) {
          Object[] os = com.jetbrains.codeWithMe.model.y.a(3);
          Method method = com.jetbrains.codeWithMe.model.y.d(4678296108765555735L, key);
          try {
            method.invoke(null, os);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      // Same sequence as the session-key overload of v: a value is read from this instance with
      // get(this), and the looked-up method is invoked on it.
      Object o = com.jetbrains.codeWithMe.model.y.c(4678696587151622241L, key).get(this);
      Object[] os = com.jetbrains.codeWithMe.model.y.a(l1, sessionKey);
      Method method = com.jetbrains.codeWithMe.model.y.d(4678843223074637238L, key);
      try {
        return (String)method.invoke(o, os);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable failure) {
      throw rethrow(failure);
    }
  }

  /**
   * Returns one of two decoded texts, chosen by up to three boolean calls invoked on this
   * instance, or null when the final check is false. Each text is passed to the same static call
   * together with the (l5, i1) pair and an empty array.
   */
  @Override
  @Nullable
  public String Y(@NotNull long key, @NotNull v node) {
    try {
      // l2 and l4 are each split into a long holding the bits above the low 16 and an int holding
      // the low 16 bits. Each pair is passed as (long, char). For l2 = 0x70009, l3 = 7 and i = 9.
      // l1 and l6 are passed whole.
      long l1 = key ^ 0x1f69baae8533L;
      long l2 = key ^ 0x3c8424c2a0f6L;
      long l3 = l2 >>> 16;
      int i = (int)(l2 << 48 >>> 48);
      long l4 = key ^ 0x4cb3a441810aL;
      long l5 = l4 >>> 16;
      int i1 = (int)(l4 << 48 >>> 48);
      long l6 = key ^ 0x40a2054f906eL;
      // s is only compared with null below. When it is null, several tests are skipped and control
      // takes shorter branches. The paths described for this method assume s is not null.
      String s = Q.v();
      try {
        // A null node goes to check number 4 before any call receives it.
        if (node == null) {
          Object[] os = com.jetbrains.codeWithMe.model.y.a(4);
          Method method = com.jetbrains.codeWithMe.model.y.d(8976158303047127146L, key);
          try {
            method.invoke(null, os);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      // With a non-null s and a positive key, the flow is as follows. If the first check with
      // (node, l1) is true, control jumps to l2 and returns the first text. If it is false, the
      // second check with (l3, i, node) runs, and a true result also returns the first text.
      // Otherwise the third check with (node, l6) decides: true returns the second text, and false
      // returns null.
      boolean booleanValue;
      l1: {
        IllegalArgumentException e;
        l2: {
          IllegalArgumentException e1;
          l3: {
            String s1;
            l4: {
              l5: {
                IllegalArgumentException e2;
                try {
                  Object[] os = com.jetbrains.codeWithMe.model.y.a(node, l1);
                  Method method = com.jetbrains.codeWithMe.model.y.d(8975888985976379368L, key);
                  try {
                    booleanValue = (Boolean)method.invoke(this, os);
                  } catch (InvocationTargetException e3) {
                    throw e3.getTargetException();
                  }
                  s1 = s;
                  // A negative key skips the second check. Control goes to the end of l4, where a
                  // true first result still returns the first text and a false one runs the third
                  // check.
                  if (key < 0L) {
                    break l4;
                  }
                  if (s1 == null) {
                    break l5;
                  }
                  if (booleanValue) {
                    break l2;
                  }
                } catch (IllegalArgumentException e3) {
                  try {
                    throw unwrap(e3);
                  } catch (IllegalArgumentException e4) {
                    e2 = e4;
                    throw unwrap(e2);
                  }
                }
                // Reached only when the first check was false. Its result replaces booleanValue,
                // and break l5 continues at the key test placed after the l5 block.
                try {
                  Object[] os = com.jetbrains.codeWithMe.model.y.a(l3, (char)i, node);
                  Method method = com.jetbrains.codeWithMe.model.y.d(8975840897296701728L, key);
                  try {
                    booleanValue = (Boolean)method.invoke(this, os);
                    break l5;
                  } catch (InvocationTargetException e3) {
                    throw e3.getTargetException();
                  }
                } catch (IllegalArgumentException e3) {
                  e2 = e3;
                }
                throw unwrap(e2);
              }
              try {
                // A zero key stops after the second check. break l1 lets that second result alone
                // choose between the second text and null. The first text is then never used for a
                // zero key unless the first check was true.
                if (key <= 0L) {
                  break l1;
                }
                s1 = s;
              } catch (IllegalArgumentException e2) {
                e1 = e2;
                break l3;
              }
            }
            // With s non-null, a true result here means one of the earlier checks succeeded, and
            // the first text is returned. A false result falls through to the third check.
            try {
              if (s1 == null) {
                break l1;
              }
              if (booleanValue) {
                break l2;
              }
            } catch (IllegalArgumentException e2) {
              e1 = e2;
              break l3;
            }
            // The third check receives node together with l6. Its result is the last value stored
            // in booleanValue before the choice between the second text and null.
            Object[] os = com.jetbrains.codeWithMe.model.y.a(node, l6);
            Method method = com.jetbrains.codeWithMe.model.y.d(8976636473623708905L, key);
            try {
              booleanValue = (Boolean)method.invoke(this, os);
              break l1;
            } catch (InvocationTargetException e2) {
              throw e2.getTargetException();
            }
          }
          try {
            throw unwrap(e1);
          } catch (IllegalArgumentException e2) {
            e = e2;
            throw unwrap(e);
          }
        }
        try {
          // The first text is handed to the static call with the (l5, i1) pair and an empty Object
          // array. The call's String result is returned even if it is null.
          Object[] os = com.jetbrains.codeWithMe.model.y.a(l5, (char)i1,
              decodeString(-1007272950 - 21845, -1007272950 + -(char) -28702, (int)key), new Object[0]);
          Method method = com.jetbrains.codeWithMe.model.y.d(9127775555280556444L, key);
          try {
            return (String)method.invoke(null, os);
          } catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        } catch (IllegalArgumentException e1) {
          e = e1;
        }
        throw unwrap(e);
      }
      // booleanValue holds the result of the last check that ran. Only true produces the second
      // text. False returns null without calling anything.
      try {
        if (booleanValue) {
          Object[] os = com.jetbrains.codeWithMe.model.y.a(l5, (char)i1,
              decodeString(-1007272950 - 21846, -1007272950 - 32608, (int)key), new Object[0]);
          Method method = com.jetbrains.codeWithMe.model.y.d(9127775555280556444L, key);
          try {
            return (String)method.invoke(null, os);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return null;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable failure) {
      throw rethrow(failure);
    }
  }

  /**
   * Asks node itself for a boolean, invoking a method on it with the derived l1. The Boolean
   * result is unboxed on return, so a null answer from the call raises a NullPointerException,
   * which rethrow passes on.
   */
  protected boolean S(@NotNull v node, long key) {
    try {
      long l1 = key ^ 0x30f53432c183L;
      String s = Q.v();
      v v2;
      l1: {
        l2: {
          IllegalArgumentException e;
          try {
            v2 = node;
            // With a null s, the null test on node is skipped and v2 is node exactly as passed.
            if (s == null) {
              break l1;
            }
            if (v2 != null) {
              break l2;
            }
          } catch (IllegalArgumentException e1) {
            try {
              throw unwrap(e1);
            } catch (IllegalArgumentException e2) {
              e = e2;
              throw unwrap(e);
            }
          }
          try {
            // A null node leads to check number 5. v(int) never returns normally, so the break
            // after the call is only reached if the invoked method itself returns.
            Object[] os = com.jetbrains.codeWithMe.model.y.a(5);
            Method method = com.jetbrains.codeWithMe.model.y.d(-458620582751988391L, key);
            try {
              method.invoke(null, os);
              break l2;
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          } catch (IllegalArgumentException e1) {
            e = e1;
          }
          throw unwrap(e);
        }
        v2 = node;
      }
      Object[] os = com.jetbrains.codeWithMe.model.y.a(l1);
      Method method = com.jetbrains.codeWithMe.model.y.d(-539122092938837869L, key);
      v v3 = v2;
      try {
        // The call targets v3, which is node itself, not this instance. The method is therefore
        // looked up for node's type.
        return (Boolean)method.invoke(v3, os);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable failure) {
      throw rethrow(failure);
    }
  }

  /**
   * Same structure as S(v, long), but key and kind are packed into l1 for every lookup. The split
   * pair (l3, i) is passed to the call on node. A null node with non-null s leads to check number
   * 6.
   */
  protected boolean K(@NotNull long key, char kind, @NotNull v node) {
    try {
      long l1 = key << 16 | (long)kind << 48 >>> 48;
      long l2 = l1 ^ 0x2c908607b921L;
      // Splits l2 into its upper bits and its low 16 bits. For l2 = 0x20005, l3 = 2 and i = 5. The
      // pair travels as (long, char).
      long l3 = l2 >>> 16;
      int i = (int)(l2 << 48 >>> 48);
      String s = Q.v();
      v v2;
      l1: {
        l2: {
          IllegalArgumentException e;
          try {
            v2 = node;
            if (s == null) {
              break l1;
            }
            if (v2 != null) {
              break l2;
            }
          } catch (IllegalArgumentException e1) {
            try {
              throw unwrap(e1);
            } catch (IllegalArgumentException e2) {
              e = e2;
              throw unwrap(e);
            }
          }
          try {
            Object[] os = com.jetbrains.codeWithMe.model.y.a(6);
            Method method = com.jetbrains.codeWithMe.model.y.d(-2564935300328542052L, l1);
            try {
              method.invoke(null, os);
              break l2;
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          } catch (IllegalArgumentException e1) {
            e = e1;
          }
          throw unwrap(e);
        }
        v2 = node;
      }
      Object[] os = com.jetbrains.codeWithMe.model.y.a(l3, (char)i);
      Method method = com.jetbrains.codeWithMe.model.y.d(-2503894240441505580L, l1);
      v v3 = v2;
      try {
        return (Boolean)method.invoke(v3, os);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable failure) {
      throw rethrow(failure);
    }
  }

  /**
   * True only when node is an SL and a two-step call chain on it yields Boolean.TRUE. Any other
   * node, or any other result, gives false.
   */
  protected boolean v(@NotNull v node, long key) {
    try {
      long l1 = key ^ 0x77589a0c3708L;
      long l2 = l1 >>> 16;
      int i = (int)(l1 << 48 >>> 48);
      long l3 = key ^ 0x302c8bae0887L;
      String s = Q.v();
      v v2;
      l1: {
        l2: {
          IllegalArgumentException e;
          try {
            v2 = node;
            if (s == null) {
              break l1;
            }
            if (v2 != null) {
              break l2;
            }
          } catch (IllegalArgumentException e1) {
            try {
              throw unwrap(e1);
            } catch (IllegalArgumentException e2) {
              e = e2;
              throw unwrap(e);
            }
          }
          try {
            // A null node with non-null s leads to check number 7, before the type test below.
            Object[] os = com.jetbrains.codeWithMe.model.y.a(7);
            Method method = com.jetbrains.codeWithMe.model.y.d(-1369102218560307196L, key);
            try {
              method.invoke(null, os);
              break l2;
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          } catch (IllegalArgumentException e1) {
            e = e1;
          }
          throw unwrap(e);
        }
        v2 = node;
      }
      boolean equals;
      l3: {
        l4: {
          IllegalArgumentException e;
          try {
            // With a null s, the instanceof test is skipped. The cast that follows then throws a
            // ClassCastException for a node that is not an SL.
            if (s == null) {
              break l4;
            }
            // With a non-null s, a node of any other type leaves the block and the method returns
            // false without making any call.
            if (!(v2 instanceof SL)) {
              break l3;
            }
          } catch (IllegalArgumentException e1) {
            try {
              throw unwrap(e1);
            } catch (IllegalArgumentException e2) {
              e = e2;
              throw unwrap(e);
            }
          }
          try {
            v2 = node;
            break l4;
          } catch (IllegalArgumentException e1) {
            e = e1;
          }
          throw unwrap(e);
        }
        SL sl = (SL) v2;
        try {
          Boolean b = Boolean.TRUE;
          Object[] os = com.jetbrains.codeWithMe.model.y.a(l2, (char)i);
          Method method = com.jetbrains.codeWithMe.model.y.d(-1241865811329516945L, key);
          Object o;
          try {
            // The first call, on sl with the (l2, i) pair, yields an intermediate value. The
            // second call is made on that value and receives l3 and a new S4 instance.
            o = method.invoke(sl, os);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] os1 = com.jetbrains.codeWithMe.model.y.a(l3, new S4());
          Method method1 = com.jetbrains.codeWithMe.model.y.d(-1241732795593299509L, key);
          Object o1;
          try {
            o1 = method1.invoke(o, os1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Comparing through Boolean.TRUE.equals makes a null or non-Boolean result count as
          // false instead of throwing. The Boolean casts elsewhere in this class would unbox and
          // fail on null.
          equals = b.equals(o1);
          if (s == null) {
            return equals;
          }
          if (equals) {
            return true;
          }
        } catch (IllegalArgumentException e) {
          throw unwrap(e);
        }
      }
      // Reached for non-SL nodes and for a false comparison, so both cases give the same result.
      equals = false;
      return equals;
    } catch (Throwable failure) {
      throw rethrow(failure);
    }
  }

  /**
   * Builds a label s1 for node, then asks a value read from this instance whether a condition
   * holds for node. That answer picks one of two decoded texts. The chosen text goes to a static
   * call together with the (l8, i2) pair and a one-element array holding s1. A null result from
   * that call leads to check number 9 or 10.
   */
  @Override
  @NlsSafe
  @NotNull
  public String K(@NotNull long key, @NotNull v node) {
    try {
      // Four of the derived values are split into (long, char) pairs and two are passed whole.
      // Each pair goes to a different call, so each call sees its own values derived from key.
      long l1 = key ^ 0x1aabfa2d76d8L;
      long l2 = l1 >>> 16;
      int i = (int)(l1 << 48 >>> 48);
      long l3 = key ^ 0x5ddfeb8f4957L;
      long l4 = key ^ 0x1a54b4879a63L;
      long l5 = l4 >>> 16;
      int i1 = (int)(l4 << 48 >>> 48);
      long l6 = key ^ 0x4f8493dc0a21L;
      long l7 = key ^ 0x61e2c12f50b4L;
      long l8 = l7 >>> 16;
      int i2 = (int)(l7 << 48 >>> 48);
      String s = Q.v();
      Object o;
      l1: {
        l2: {
          IllegalArgumentException e;
          try {
            o = node;
            if (s == null) {
              break l1;
            }
            if (o != null) {
              break l2;
            }
          } catch (IllegalArgumentException e1) {
            try {
              throw unwrap(e1);
            } catch (IllegalArgumentException e2) {
              e = e2;
              throw unwrap(e);
            }
          }
          try {
            // A null node with non-null s leads to check number 8. The same lookup constant is
            // used later for checks 9, 10 and 1, so all of them go through one Method.
            Object[] os = com.jetbrains.codeWithMe.model.y.a(8);
            Method method = com.jetbrains.codeWithMe.model.y.d(-5967386903398137388L, key);
            try {
              method.invoke(null, os);
              break l2;
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          } catch (IllegalArgumentException e1) {
            e = e1;
          }
          throw unwrap(e);
        }
        o = node;
      }
      InvocationTargetException e;
      IllegalArgumentException e1;
      l3: {
        String s1;
        Object o1;
        l4: {
          l5: {
            InvocationTargetException e2;
            l6: {
              l7: {
                IllegalArgumentException e3;
                l8: {
                  try {
                    // For a non-negative key and non-null s, an SL node takes the composite label
                    // path below. Any other node gets its label from a call on node itself at the
                    // end of the l7 block. A null s takes that same route.
                    if (key < 0L) {
                      break l6;
                    }
                    if (s == null) {
                      break l7;
                    }
                    if (!(o instanceof SL)) {
                      break l8;
                    }
                  } catch (IllegalArgumentException e4) {
                    throw unwrap(e4);
                  }
                  SL sl = (SL) node;
                  Object[] os = com.jetbrains.codeWithMe.model.y.a(l2, (char)i);
                  Method method = com.jetbrains.codeWithMe.model.y.d(-5830916403453936705L, key);
                  KW kw;
                  try {
                    // For an SL node, a KW value is obtained from sl. That value is then called
                    // twice with l3: once with a new vI and once with a new Sp. The two results
                    // give the parts s2 and s3.
                    kw = (KW)method.invoke(sl, os);
                  } catch (InvocationTargetException e4) {
                    throw e4.getTargetException();
                  }
                  KW kw1 = kw;
                  Object[] os1 = com.jetbrains.codeWithMe.model.y.a(l3, new com.intellij.ide.S.x.vI());
                  Method method1 = com.jetbrains.codeWithMe.model.y.d(-5831009871011239909L, key);
                  Object o2;
                  try {
                    o2 = method1.invoke(kw1, os1);
                  } catch (InvocationTargetException e4) {
                    throw e4.getTargetException();
                  }
                  // String.valueOf maps a null result to the text "null". That text passes the
                  // emptiness test below, so it is appended like any other value.
                  String s2 = String.valueOf(o2);
                  String s3;
                  String s4;
                  l9: {
                    l10: {
                      IllegalArgumentException e4;
                      try {
                        Object[] os2 = com.jetbrains.codeWithMe.model.y.a(l3, new Sp());
                        Method method2 = com.jetbrains.codeWithMe.model.y.d(-5831009871011239909L, key);
                        Object o3;
                        try {
                          o3 = method2.invoke(kw1, os2);
                        } catch (InvocationTargetException e5) {
                          throw e5.getTargetException();
                        }
                        s3 = String.valueOf(o3);
                        s4 = s2;
                        if (s == null) {
                          break l9;
                        }
                        // An empty first part drops both itself and the decoded text that would
                        // come before it. Example: with s3 = "A", an s2 of "" gives s1 = "A",
                        // while an s2 of "B" gives s1 = "A" followed by the decoded text and "B".
                        if (StringUtil.isEmpty(s4)) {
                          break l10;
                        }
                      } catch (IllegalArgumentException e5) {
                        try {
                          throw unwrap(e5);
                        } catch (IllegalArgumentException e6) {
                          e4 = e6;
                          throw unwrap(e4);
                        }
                      }
                      try {
                        s4 = decodeString(-1499834010 - -(char) -8797, 1499834010 - (char) -672, (int)key) + s2;
                        break l9;
                      } catch (IllegalArgumentException e5) {
                        e4 = e5;
                      }
                      throw unwrap(e4);
                    }
                    s4 = "";
                  }
                  s1 = s3 + s4;
                  try {
                    o1 = s;
                    // With a positive key and non-null s, break l5 continues at the call on the
                    // instance value. That call overwrites o1, so the assignment here only holds
                    // until then.
                    if (key <= 0L) {
                      break l4;
                    }
                    if (o1 != null) {
                      break l5;
                    }
                  } catch (IllegalArgumentException e4) {
                    e3 = e4;
                    throw unwrap(e3);
                  }
                }
                try {
                  o = node;
                  break l7;
                } catch (IllegalArgumentException e4) {
                  e3 = e4;
                }
                throw unwrap(e3);
              }
              // Label taken from node itself: the (l5, i1) pair is passed, and the result, cast to
              // String at the end of the l6 block, becomes s1.
              Object[] os = com.jetbrains.codeWithMe.model.y.a(l5, (char)i1);
              Method method = com.jetbrains.codeWithMe.model.y.d(-5824428994368980325L, key);
              Object o2 = o;
              try {
                o = method.invoke(o2, os);
              } catch (InvocationTargetException e3) {
                e2 = e3;
                throw e2.getTargetException();
              }
            }
            try {
              // The throw in a never-taken branch keeps the catch clause legal. Java rejects a
              // catch of a checked exception that the try block cannot throw, so removing it would
              // stop the code from compiling.
              if (false) {
                throw (InvocationTargetException)null;
              }
              s1 = (String)o;
              break l5;
            } catch (InvocationTargetException e3) {
              e2 = e3;
            }
            throw e2.getTargetException();
          }
          try {
            // The value read from this instance receives l6 and node, and its result o1 must be a
            // Boolean. An InvocationTargetException from this call is stored in e and handled at
            // the end of the method, where its target exception is thrown.
            Object o2 = com.jetbrains.codeWithMe.model.y.c(-5968077107392959070L, key).get(this);
            Object[] os = com.jetbrains.codeWithMe.model.y.a(l6, node);
            Method method = com.jetbrains.codeWithMe.model.y.d(-5967859210630178881L, key);
            try {
              o1 = method.invoke(o2, os);
            } catch (InvocationTargetException e2) {
              e = e2;
              break l3;
            }
          } catch (IllegalArgumentException e2) {
            e1 = e2;
            throw unwrap(e1);
          }
        }
        l11: {
          String s2;
          int i3;
          l12: {
            try {
              boolean booleanValue;
              try {
                if (false) {
                  throw (InvocationTargetException)null;
                }
                booleanValue = (Boolean)o1;
              } catch (InvocationTargetException e2) {
                e = e2;
                break l3;
              }
              // A true answer selects the first decoded text and a false answer selects the
              // second. Both then go through the same static call with s1.
              if (!booleanValue) {
                break l11;
              }
              s2 = decodeString(-1499834010 - -(char) -8798, 1499702940 + (char) -424, (int)key);
              if (key <= 0L) {
                return s2;
              }
              i3 = 1;
              // With a null s, the static call is skipped and i3 stays 1. The method then makes
              // the check call with 1 and returns the unformatted text.
              if (s == null) {
                break l12;
              }
            } catch (IllegalArgumentException e2) {
              e1 = e2;
              throw unwrap(e1);
            }
            // The one-element array holding s1 is the last argument, after the (l8, i2) pair and
            // the text. A non-null result is returned at once.
            Object[] os = new Object[i3];
            os[0] = s1;
            Object[] os1 = os;
            String s3 = s2;
            try {
              Object[] os2 = com.jetbrains.codeWithMe.model.y.a(l8, (char)i2, s3, os1);
              Method method = com.jetbrains.codeWithMe.model.y.d(-5831472326380421086L, key);
              try {
                s2 = (String)method.invoke(null, os2);
              } catch (InvocationTargetException e2) {
                throw e2.getTargetException();
              }
              if (s2 != null) {
                return s2;
              }
              // A null result sets i3 to 9, since 5 ^ 0xc = 9. v(int) maps 9 to an
              // IllegalStateException. If the check call returns, the null result is what the
              // method returns.
              i3 = 5 ^ 0xc;
            } catch (IllegalArgumentException e2) {
              throw unwrap(e2);
            }
          }
          Object[] os = com.jetbrains.codeWithMe.model.y.a(i3);
          Method method = com.jetbrains.codeWithMe.model.y.d(-5967386903398137388L, key);
          try {
            method.invoke(null, os);
            return s2;
          } catch (InvocationTargetException e2) {
            throw e2.getTargetException();
          }
        }
        // The false branch mirrors the true branch with the second text. Here the call happens
        // only for a positive key, and any other key returns the decoded text directly.
        String s2 = decodeString(-1499834010 - -(char) -8791, -1499702940 + -(char) -7529, (int)key);
        if (key > 0L) {
          int i3 = 1;
          if (s != null) {
            Object[] os = new Object[i3];
            os[0] = s1;
            Object[] os1 = os;
            String s3 = s2;
            try {
              Object[] os2 = com.jetbrains.codeWithMe.model.y.a(l8, (char)i2, s3, os1);
              Method method = com.jetbrains.codeWithMe.model.y.d(-5831472326380421086L, key);
              try {
                s2 = (String)method.invoke(null, os2);
              } catch (InvocationTargetException e2) {
                throw e2.getTargetException();
              }
              if (s2 != null) {
                return s2;
              }
              // 8 ^ 0x2 = 10, another number that v(int) maps to an IllegalStateException, used
              // here when the second text's call returns null.
              i3 = 8 ^ 0x2;
            } catch (IllegalArgumentException e2) {
              throw unwrap(e2);
            }
          }
          Object[] os = com.jetbrains.codeWithMe.model.y.a(i3);
          Method method = com.jetbrains.codeWithMe.model.y.d(-5967386903398137388L, key);
          try {
            method.invoke(null, os);
          } catch (InvocationTargetException e2) {
            throw e2.getTargetException();
          }
        }
        return s2;
      }
      // Reached only with the stored InvocationTargetException from the instance call. If its
      // target is an IllegalArgumentException, the catch below receives it and unwrap throws the
      // same object again, so callers see the target exception in every case.
      try {
        throw e.getTargetException();
      } catch (IllegalArgumentException e2) {
        e1 = e2;
      }
      throw unwrap(e1);
    } catch (Throwable failure) {
      throw rethrow(failure);
    }
  }

  /**
   * Obtains two dates for node through calls on this instance and tests them with a boolean call.
   * Depending on the result, it returns one of two decoded texts through a static call, or returns
   * null when a required date is missing.
   */
  @Override
  @NlsSafe
  @Nullable
  public String v(@NotNull long key, @NotNull v node, char kind) {
    try {
      long l1 = key << 16 | (long)kind << 48 >>> 48;
      long l2 = l1 ^ 0x5b0e6f78af42L;
      long l3 = l1 ^ 0x3e44861b2961L;
      long l4 = l1 ^ 0x144ae953ea4L;
      long l5 = l4 >>> 16;
      int i = (int)(l4 << 48 >>> 48);
      String s = Q.v();
      try {
        if (node == null) {
          // A null node leads to check number 11 before either date is requested.
          Object[] os = com.jetbrains.codeWithMe.model.y.a(11);
          Method method = com.jetbrains.codeWithMe.model.y.d(-4377510261509541948L, l1);
          try {
            method.invoke(null, os);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      // date1 comes from a call with (node, l2) and date2 from a call with (l3, node). Both
      // results are only cast to Date, so either may be null, which the tests below handle.
      Object[] os = com.jetbrains.codeWithMe.model.y.a(node, l2);
      Method method = com.jetbrains.codeWithMe.model.y.d(-4378010219300120473L, l1);
      Date date;
      try {
        date = (Date)method.invoke(this, os);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Date date1 = date;
      Object[] os1 = com.jetbrains.codeWithMe.model.y.a(l3, node);
      Method method1 = com.jetbrains.codeWithMe.model.y.d(-4377953026417158283L, l1);
      Date date2;
      try {
        date2 = (Date)method1.invoke(this, os1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object o;
      InvocationTargetException e;
      l1: {
        IllegalArgumentException e1;
        IllegalArgumentException e2;
        l2: {
          String s1;
          l3: {
            try {
              o = date1;
              s1 = s;
              // kind is a char, so kind <= '\0' means kind is 0. With a non-null s, a nonzero kind
              // needs both dates and returns null if either is missing, while a zero kind needs
              // only date1. In both cases the test is then made on a new Date for the current
              // time, with date2 as the argument.
              if (kind <= '\0') {
                break l3;
              }
              if (s1 != null) {
                if (o == null) {
                  return null;
                }
                o = date2;
              }
            } catch (IllegalArgumentException e3) {
              throw unwrap(e3);
            }
            try {
              if (kind <= '\0') {
                break l1;
              }
              s1 = s;
            } catch (IllegalArgumentException e3) {
              e1 = e3;
              break l2;
            }
          }
          l4: {
            try {
              // With a null s, o is still date1, and the test below runs on date1 instead of on
              // the current time.
              if (s1 == null) {
                break l4;
              }
              if (o == null) {
                return null;
              }
            } catch (IllegalArgumentException e3) {
              e1 = e3;
              break l2;
            }
            try {
              o = new Date();
            } catch (IllegalArgumentException e3) {
              e2 = e3;
              throw unwrap(e2);
            }
          }
          // The method from y.d receives the array built from date2, and its result must be a
          // Boolean. That Boolean is unboxed below and selects the text.
          Object[] os2 = com.jetbrains.codeWithMe.model.y.a(date2);
          Method method2 = com.jetbrains.codeWithMe.model.y.d(-4537963420480502806L, l1);
          Object o1 = o;
          try {
            o = method2.invoke(o1, os2);
            break l1;
          } catch (InvocationTargetException e3) {
            e = e3;
            throw e.getTargetException();
          }
        }
        try {
          throw unwrap(e1);
        } catch (IllegalArgumentException e3) {
          e2 = e3;
        }
        throw unwrap(e2);
      }
      boolean booleanValue;
      try {
        if (false) {
          throw (InvocationTargetException)null;
        }
        booleanValue = (Boolean)o;
      } catch (InvocationTargetException e1) {
        e = e1;
        throw e.getTargetException();
      }
      try {
        // True selects the first decoded text and false selects the second. Both are passed with
        // the (l5, i) pair and an empty array, and the call's String result is returned unchanged.
        if (booleanValue) {
          Object[] os2 = com.jetbrains.codeWithMe.model.y.a(l5, (char)i,
              decodeString(-920504610 + -(char) -8768, 920504610 + (char) -1487, (int)l1),
              new Object[]{});
          Method method2 = com.jetbrains.codeWithMe.model.y.d(-4539045173683196366L, l1);
          try {
            return (String)method2.invoke(null, os2);
          } catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        }
      } catch (IllegalArgumentException e1) {
        throw unwrap(e1);
      }
      Object[] os2 = com.jetbrains.codeWithMe.model.y.a(l5, (char)i,
          decodeString(-920504610 + -(char) -8767, -920504610 + -(char) -6848, (int)l1),
          new Object[]{});
      Method method2 = com.jetbrains.codeWithMe.model.y.d(-4539045173683196366L, l1);
      try {
        return (String)method2.invoke(null, os2);
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
    } catch (Throwable failure) {
      throw rethrow(failure);
    }
  }

  /**
   * Built like S(v, long). With a non-null s, a null node leads to check number 12. The method
   * then calls a method on node with l1, and the result is cast to Date and may be null.
   */
  @Nullable
  protected Date getCreationDate(@NotNull v node, long key) {
    try {
      long l1 = key ^ 0x112d1ea02faaL;
      String s = Q.v();
      v v2;
      l1: {
        l2: {
          IllegalArgumentException e;
          try {
            v2 = node;
            if (s == null) {
              break l1;
            }
            if (v2 != null) {
              break l2;
            }
          } catch (IllegalArgumentException e1) {
            try {
              throw unwrap(e1);
            } catch (IllegalArgumentException e2) {
              e = e2;
              throw unwrap(e);
            }
          }
          try {
            Object[] os = com.jetbrains.codeWithMe.model.y.a(12);
            Method method = com.jetbrains.codeWithMe.model.y.d(7817596471772971142L, key);
            try {
              method.invoke(null, os);
              break l2;
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          } catch (IllegalArgumentException e1) {
            e = e1;
          }
          throw unwrap(e);
        }
        v2 = node;
      }
      Object[] os = com.jetbrains.codeWithMe.model.y.a(l1);
      Method method = com.jetbrains.codeWithMe.model.y.d(7946285407324668599L, key);
      v v3 = v2;
      try {
        return (Date)method.invoke(v3, os);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable failure) {
      throw rethrow(failure);
    }
  }

  /**
   * Only SL nodes produce a date. Two calls on the node give a KW value, using (l2, i), and a
   * string s1, using (l4, i1). The KW value is then called with l6 and a new B built from l5 and
   * s1, and that result is the returned Date.
   */
  @Nullable
  protected Date S(@NotNull long key, @NotNull v node) {
    try {
      long l1 = key ^ 0x4449138c31a9L;
      long l2 = l1 >>> 16;
      int i = (int)(l1 << 48 >>> 48);
      long l3 = key ^ 0x212da94ef6ecL;
      long l4 = l3 >>> 16;
      int i1 = (int)(l3 << 48 >>> 48);
      long l5 = key ^ 0x24ded08a51acL;
      long l6 = key ^ 0x33d022e0e26L;
      String s = Q.v();
      try {
        // The null test on node runs before s is examined, so check number 13 applies whether or
        // not s is null.
        if (node == null) {
          Object[] os = com.jetbrains.codeWithMe.model.y.a(13);
          Method method = com.jetbrains.codeWithMe.model.y.d(-1558584289497217371L, key);
          try {
            method.invoke(null, os);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      Date date = null;
      v v2;
      l1: {
        IllegalArgumentException e;
        try {
          v2 = node;
          // With a non-null s, a node of another type returns the still-null date without any
          // call. With a null s, the type test is skipped, and the cast below throws a
          // ClassCastException for a non-SL node.
          if (s == null) {
            break l1;
          }
          if (!(v2 instanceof SL)) {
            return date;
          }
        } catch (IllegalArgumentException e1) {
          try {
            throw unwrap(e1);
          } catch (IllegalArgumentException e2) {
            e = e2;
            throw unwrap(e);
          }
        }
        try {
          v2 = node;
          break l1;
        } catch (IllegalArgumentException e1) {
          e = e1;
        }
        throw unwrap(e);
      }
      SL sl = (SL) v2;
      Object[] os = com.jetbrains.codeWithMe.model.y.a(l2, (char)i);
      Method method = com.jetbrains.codeWithMe.model.y.d(-1700897697310933810L, key);
      KW kw;
      try {
        kw = (KW)method.invoke(sl, os);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      KW kw1 = kw;
      Object[] os1 = com.jetbrains.codeWithMe.model.y.a(l4, (char)i1);
      Method method1 = com.jetbrains.codeWithMe.model.y.d(-1700736833501254951L, key);
      String s1;
      try {
        s1 = (String)method1.invoke(sl, os1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] os2 = com.jetbrains.codeWithMe.model.y.a(l6, new com.intellij.ide.S.x.B(l5, s1));
      Method method2 = com.jetbrains.codeWithMe.model.y.d(-1700872433697460374L, key);
      Object o;
      try {
        o = method2.invoke(kw1, os2);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The result is only cast, so a null from the call comes back as a null Date.
      date = (Date)o;
      return date;
    } catch (Throwable failure) {
      throw rethrow(failure);
    }
  }

  /**
   * Packed form of the single-call pattern. With a non-null s, a null node leads to check number
   * 14. The method then returns the String from a call on node with l2, which may be null.
   */
  @Override
  @NlsSafe
  @Nullable
  public String S(@NotNull v node, long key, char kind) {
    try {
      long l1 = key << 16 | (long)kind << 48 >>> 48;
      long l2 = l1 ^ 0xd7e1de7104L;
      String s = Q.v();
      v v2;
      l1: {
        l2: {
          IllegalArgumentException e;
          try {
            v2 = node;
            if (s == null) {
              break l1;
            }
            if (v2 != null) {
              break l2;
            }
          } catch (IllegalArgumentException e1) {
            try {
              throw unwrap(e1);
            } catch (IllegalArgumentException e2) {
              e = e2;
              throw unwrap(e);
            }
          }
          try {
            Object[] os = com.jetbrains.codeWithMe.model.y.a(14);
            Method method = com.jetbrains.codeWithMe.model.y.d(-5066071821408742070L, l1);
            try {
              method.invoke(null, os);
              break l2;
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          } catch (IllegalArgumentException e1) {
            e = e1;
          }
          throw unwrap(e);
        }
        v2 = node;
      }
      Object[] os = com.jetbrains.codeWithMe.model.y.a(l2);
      Method method = com.jetbrains.codeWithMe.model.y.d(-4920808948473292190L, l1);
      v v3 = v2;
      try {
        return (String)method.invoke(v3, os);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable failure) {
      throw rethrow(failure);
    }
  }

  /**
   * Turns a value obtained from an SL node into a text through a static call. It returns null when
   * the node is not an SL, or when the value is missing and the key is not negative.
   */
  @Override
  @NlsSafe
  @Nullable
  public String U(@NotNull long key, @NotNull v node) {
    try {
      long l1 = key ^ 0x47a868e67621L;
      long l2 = l1 >>> 16;
      int i = (int)(l1 << 48 >>> 48);
      long l3 = key ^ 0xdc794449aeL;
      long l4 = key ^ 0x3ce153e4504dL;
      long l5 = l4 >>> 16;
      int i1 = (int)(l4 << 48 >>> 48);
      String s = Q.v();
      v v2;
      l1: {
        l2: {
          IllegalArgumentException e;
          try {
            v2 = node;
            if (s == null) {
              break l1;
            }
            if (v2 != null) {
              break l2;
            }
          } catch (IllegalArgumentException e1) {
            try {
              throw unwrap(e1);
            } catch (IllegalArgumentException e2) {
              e = e2;
              throw unwrap(e);
            }
          }
          try {
            Object[] os = com.jetbrains.codeWithMe.model.y.a(15);
            Method method = com.jetbrains.codeWithMe.model.y.d(-5920324509580541651L, key);
            try {
              method.invoke(null, os);
              break l2;
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          } catch (IllegalArgumentException e1) {
            e = e1;
          }
          throw unwrap(e);
        }
        v2 = node;
      }
      IllegalArgumentException e;
      IllegalArgumentException e1;
      l3: {
        String s1;
        String s2;
        l4: {
          l5: {
            l6: {
              l7: {
                IllegalArgumentException e2;
                try {
                  // With a non-null s, a non-SL node sets s1 to null, and that null value leads to
                  // the return of null below. With a null s, the type test is skipped and the cast
                  // runs on any node.
                  if (s == null) {
                    break l7;
                  }
                  if (!(v2 instanceof SL)) {
                    break l6;
                  }
                } catch (IllegalArgumentException e3) {
                  try {
                    throw unwrap(e3);
                  } catch (IllegalArgumentException e4) {
                    e2 = e4;
                    throw unwrap(e2);
                  }
                }
                try {
                  v2 = node;
                  break l7;
                } catch (IllegalArgumentException e3) {
                  e2 = e3;
                }
                throw unwrap(e2);
              }
              SL sl = (SL) v2;
              // A KW value is taken from the SL node with (l2, i). That value is then called with
              // l3 and a new vV to obtain the value being described.
              Object[] os = com.jetbrains.codeWithMe.model.y.a(l2, (char) i);
              Method method = com.jetbrains.codeWithMe.model.y.d(-5769901194178053306L, key);
              KW kw;
              try {
                kw = (KW) method.invoke(sl, os);
              } catch (InvocationTargetException e2) {
                throw e2.getTargetException();
              }
              KW kw1 = kw;
              Object[] os1 = com.jetbrains.codeWithMe.model.y.a(l3, new com.intellij.ide.S.x.vV());
              Method method1 = com.jetbrains.codeWithMe.model.y.d(-5769873732652816158L, key);
              Object o;
              try {
                o = (Object) method1.invoke(kw1, os1);
              } catch (InvocationTargetException e2) {
                throw e2.getTargetException();
              }
              String s3;
              l8: {
                Object o1;
                l9: {
                  l10: {
                    IllegalArgumentException e2;
                    try {
                      // A null value leaves s3 null instead of calling toString on it. With a null
                      // s, this test is skipped and toString runs directly, so a null value would
                      // raise a NullPointerException.
                      o1 = o;
                      if (s == null) {
                        break l9;
                      }
                      if (o1 != null) {
                        break l10;
                      }
                    } catch (IllegalArgumentException e3) {
                      try {
                        throw unwrap(e3);
                      } catch (IllegalArgumentException e4) {
                        e2 = e4;
                        throw unwrap(e2);
                      }
                    }
                    try {
                      s3 = null;
                      break l8;
                    } catch (IllegalArgumentException e3) {
                      e2 = e3;
                    }
                    throw unwrap(e2);
                  }
                  o1 = o;
                }
                s3 = o1.toString();
              }
              s1 = s3;
              s2 = s;
              // A non-negative key turns a missing value into a null return. A negative key goes
              // straight to the decoded text and the static call, so a null s1 can reach that call
              // as its only extra argument.
              if (key < 0L) {
                break l4;
              }
              if (s2 != null) {
                break l5;
              }
            }
            s1 = null;
          }
          try {
            // s2 briefly holds the value string. The null test below uses it, and only afterwards
            // is s2 replaced by the decoded text.
            s2 = s1;
          } catch (IllegalArgumentException e2) {
            e = e2;
            break l3;
          }
        }
        l11: {
          l12: {
            try {
              if (s == null) {
                break l11;
              }
              if (s2 != null) {
                break l12;
              }
            } catch (IllegalArgumentException e2) {
              e = e2;
              break l3;
            }
            try {
              return null;
            } catch (IllegalArgumentException e2) {
              e1 = e2;
              throw unwrap(e1);
            }
          }
          s2 = decodeString(877644720 + 27717, -877644720 + -(char) -27022, (int)key);
        }
        // The one-element array carries s1, and the decoded text is the third argument after the
        // (l5, i1) pair. The call's String result is returned unchanged.
        Object[] os = {s1};
        String s3 = s2;
        Object[] os1 = com.jetbrains.codeWithMe.model.y.a(l5, (char)i1, s3, os);
        Method method = com.jetbrains.codeWithMe.model.y.d(-5770465912677728037L, key);
        try {
          return (String)method.invoke(null, os1);
        } catch (InvocationTargetException e2) {
          throw e2.getTargetException();
        }
      }
      try {
        throw unwrap(e);
      } catch (IllegalArgumentException e2) {
        e1 = e2;
      }
      throw unwrap(e1);
    } catch (Throwable failure) {
      throw rethrow(failure);
    }
  }

  /**
   * Returns a decoded text through a static call when a boolean call on this instance with (l3, i,
   * node) is true, and null otherwise. When the answer is true, a chain of three calls runs before
   * the text is produced.
   */
  @Override
  @Nullable
  public String v(@NotNull long key, @NotNull v node, char kind, @NotNull com.intellij.ide.S.t sessionKey) {
    try {
      long l1 = key << 16 | (long)kind << 48 >>> 48;
      long l2 = l1 ^ 0x7b71159e1c4dL;
      long l3 = l2 >>> 16;
      int i = (int)(l2 << 48 >>> 48);
      long l4 = l1 ^ 0x46f520ca4618L;
      long l5 = l1 ^ 0x4d53c090b3b6L;
      long l6 = l1 ^ 0x1b19cfca0dedL;
      long l7 = l1 ^ 0xb46951d3db1L;
      long l8 = l7 >>> 16;
      int i1 = (int)(l7 << 48 >>> 48);
      try {
        // A null node leads to check number 16 before sessionKey is examined.
        if (node == null) {
          Object[] os = com.jetbrains.codeWithMe.model.y.a(16);
          Method method = com.jetbrains.codeWithMe.model.y.d(-4599583015108039471L, l1);
          try {
            method.invoke(null, os);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      Object o;
      InvocationTargetException e;
      l1: {
        try {
          o = sessionKey;
          if (key < 0L) {
            break l1;
          }
          // For a non-negative key, a null sessionKey leads to check number 17 before the boolean
          // call runs.
          if (o == null) {
            Object[] os = com.jetbrains.codeWithMe.model.y.a(17);
            Method method = com.jetbrains.codeWithMe.model.y.d(-4599583015108039471L, l1);
            try {
              method.invoke(null, os);
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          }
        } catch (IllegalArgumentException e1) {
          throw unwrap(e1);
        }
        Object[] os = com.jetbrains.codeWithMe.model.y.a(l3, (char)i, node);
        Method method = com.jetbrains.codeWithMe.model.y.d(-4599353585655372389L, l1);
        try {
          o = method.invoke(this, os);
        } catch (InvocationTargetException e1) {
          e = e1;
          throw e.getTargetException();
        }
      }
      boolean booleanValue;
      try {
        if (false) {
          throw (InvocationTargetException)null;
        }
        booleanValue = (Boolean)o;
      } catch (InvocationTargetException e1) {
        e = e1;
        throw e.getTargetException();
      }
      if (booleanValue) {
        // The chain works step by step. A static call with l4 gives o1. A call on o1 with l5 gives
        // o2. A call on o2 with l6, sessionKey and false gives a String. Each step uses the
        // previous result as its target, so a null along the way fails at the next invoke.
        Object[] os = com.jetbrains.codeWithMe.model.y.a(l4);
        Method method = com.jetbrains.codeWithMe.model.y.d(-4457325104168322650L, l1);
        Object o1;
        try {
          o1 = method.invoke(null, os);
        } catch (InvocationTargetException e1) {
          throw e1.getTargetException();
        }
        Object[] os1 = com.jetbrains.codeWithMe.model.y.a(l5);
        Method method1 = com.jetbrains.codeWithMe.model.y.d(-4457231779555479672L, l1);
        Object o2;
        try {
          o2 = method1.invoke(o1, os1);
        } catch (InvocationTargetException e1) {
          throw e1.getTargetException();
        }
        Object[] os2 = com.jetbrains.codeWithMe.model.y.a(l6, sessionKey, false);
        Method method2 = com.jetbrains.codeWithMe.model.y.d(-4457190511017517334L, l1);
        String s;
        try {
          s = (String)method2.invoke(o2, os2);
        } catch (InvocationTargetException e1) {
          throw e1.getTargetException();
        }
        // The returned text is the decoded entry passed with the (l8, i1) pair and an empty array.
        // The String from the chain above is not among these arguments.
        Object[] os3 = com.jetbrains.codeWithMe.model.y.a(l8, (char)i1,
            decodeString(-223736490 + -(char) -19632, 223736490 + (char) -16402, (int)l1), new Object[]{});
        Method method3 = com.jetbrains.codeWithMe.model.y.d(-4461070016831197913L, l1);
        try {
          return (String)method3.invoke(null, os3);
        } catch (InvocationTargetException e1) {
          throw e1.getTargetException();
        }
      }
      return null;
    } catch (Throwable failure) {
      throw rethrow(failure);
    }
  }

  // Builds and throws the failure for check number i: an IllegalStateException for 2, 9 and 10,
  // an IllegalArgumentException otherwise.
  private static void v(int i) {
    // l is the third argument of every decodeString call in this method, so one fixed value
    // together with each first argument selects all the message pieces.
    long l = 117726808138976L;
    String s = Q.v();
    String s1;
    l1: {
      try {
        // Chooses the format text: one entry for 2, 9 and 10, and another entry for every other
        // number.
        switch (i) {
          case 2:
          case 9:
          case 10:
            break;
          default:
            s1 = decodeString(-1754503020 - 27371, 1754503020 + (char) -31383, (int)l);
            break l1;
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      s1 = decodeString(-1754503020 - 27370, -1754503020 + -(char) -13084, (int)l);
    }
    int i1;
    l3: {
      IllegalArgumentException e;
      try {
        // Chooses the argument count: two for 2, 9 and 10, and three otherwise, so os has exactly
        // the slots filled below. When s is null, the count is i itself instead.
        i1 = i;
        if (s == null) {
          break l3;
        }
        switch (i1) {
          case 2:
          case 9:
          case 10:
            i1 = 2;
            break l3;
          default:
            break;
        }
      } catch (IllegalArgumentException e1) {
        try {
          throw unwrap(e1);
        } catch (IllegalArgumentException e2) {
          e = e2;
          throw unwrap(e);
        }
      }
      try {
        i1 = 3;
        break l3;
      } catch (IllegalArgumentException e1) {
        e = e1;
      }
      throw unwrap(e);
    }
    Object[] os;
    l5: {
      IllegalArgumentException e;
      l6: {
        IllegalArgumentException e1;
        l7: {
          l8: {
            IllegalArgumentException e2;
            l9: {
              l10: {
                IllegalArgumentException e3;
                l11: {
                  l12: {
                    IllegalArgumentException e4;
                    l13: {
                      l14: {
                        IllegalArgumentException e5;
                        l15: {
                          try {
                            os = new Object[i1];
                            if (s == null) {
                              break l5;
                            }
                            // os[0] is chosen by group: 1 and 3; 2, 9 and 10; 4 to 7 and 16; 8 and
                            // 11 to 15; 17. Every other number, including 0, uses the entry stored
                            // just after this switch.
                            switch (i) {
                              case 1:
                              case 3:
                                break l14;
                              case 2:
                              case 9:
                              case 10:
                                break l12;
                              case 4:
                              case 5:
                              case 6:
                              case 7:
                              case 16:
                                break l10;
                              case 8:
                              case 11:
                              case 12:
                              case 13:
                              case 14:
                              case 15:
                                break l8;
                              case 17:
                                break l6;
                              default:
                                break;
                            }
                          } catch (IllegalArgumentException e6) {
                            try {
                              throw unwrap(e6);
                            } catch (IllegalArgumentException e7) {
                              e5 = e7;
                              break l15;
                            }
                          }
                          // Default group for os[0]. The break to l5 skips the stores for the
                          // other groups, so exactly one piece lands in the first slot.
                          try {
                            try {
                              os[0] = decodeString(-1754503020 - 27369, 1754503020 + (char) -21978, (int)l);
                              if (s == null) {
                                break l14;
                              }
                              break l5;
                            } catch (IllegalArgumentException e6) {
                              e5 = e6;
                            }
                          } catch (IllegalArgumentException e6) {
                            e4 = e6;
                            break l13;
                          }
                        }
                        try {
                          throw unwrap(e5);
                        } catch (IllegalArgumentException e6) {
                          e4 = e6;
                          break l13;
                        }
                      }
                      try {
                        try {
                          os[0] = decodeString(-1754503020 - 27368, -1754503020 + -(char) -30449, (int)l);
                          if (s == null) {
                            break l12;
                          }
                          break l5;
                        } catch (IllegalArgumentException e5) {
                          e4 = e5;
                        }
                      } catch (IllegalArgumentException e5) {
                        e3 = e5;
                        break l11;
                      }
                    }
                    try {
                      throw unwrap(e4);
                    } catch (IllegalArgumentException e5) {
                      e3 = e5;
                      break l11;
                    }
                  }
                  try {
                    try {
                      os[0] = decodeString(-1754503020 - 27367, 1754503020 + (char) -27569, (int)l);
                      if (s == null) {
                        break l10;
                      }
                      break l5;
                    } catch (IllegalArgumentException e4) {
                      e3 = e4;
                    }
                  } catch (IllegalArgumentException e4) {
                    e2 = e4;
                    break l9;
                  }
                }
                try {
                  throw unwrap(e3);
                } catch (IllegalArgumentException e4) {
                  e2 = e4;
                  break l9;
                }
              }
              try {
                try {
                  os[0] = decodeString(-1754503020 - 27366, 1754503020 + (char) -6637, (int)l);
                  if (s == null) {
                    break l8;
                  }
                  break l5;
                } catch (IllegalArgumentException e3) {
                  e2 = e3;
                }
              } catch (IllegalArgumentException e3) {
                e1 = e3;
                break l7;
              }
            }
            try {
              throw unwrap(e2);
            } catch (IllegalArgumentException e3) {
              e1 = e3;
              break l7;
            }
          }
          try {
            try {
              os[0] = decodeString(-1754503020 - 27365, -1754503020 + -(char) -19267, (int)l);
              if (s == null) {
                break l6;
              }
              break l5;
            } catch (IllegalArgumentException e2) {
              e1 = e2;
            }
          } catch (IllegalArgumentException e2) {
            e = e2;
            throw unwrap(e);
          }
        }
        try {
          throw unwrap(e1);
        } catch (IllegalArgumentException e2) {
          e = e2;
          throw unwrap(e);
        }
      }
      try {
        os[0] = decodeString(-1754503020 - 27364, -1754503020 + -(char) -7244, (int)l);
        break l5;
      } catch (IllegalArgumentException e1) {
        e = e1;
      }
      throw unwrap(e);
    }
    l17: {
      IllegalArgumentException e;
      l18: {
        IllegalArgumentException e1;
        l19: {
          try {
            // os[1] has one entry for 2, another for 9 and 10, and a third shared by all other
            // numbers.
            switch (i) {
              case 2:
                break;
              case 9:
              case 10:
                break l18;
              default:
                os[1] = decodeString(-1754503020 - 27363, 1754503020 + (char) -32027, (int)l);
                if (s == null) {
                  break;
                }
                break l17;
            }
          } catch (IllegalArgumentException e2) {
            try {
              throw unwrap(e2);
            } catch (IllegalArgumentException e3) {
              e1 = e3;
              break l19;
            }
          }
          try {
            try {
              os[1] = decodeString(-1754503020 - 27362, 1754503020 + (char) -10238, (int)l);
              if (s == null) {
                break l18;
              }
              break l17;
            } catch (IllegalArgumentException e2) {
              e1 = e2;
            }
          } catch (IllegalArgumentException e2) {
            e = e2;
            throw unwrap(e);
          }
        }
        try {
          throw unwrap(e1);
        } catch (IllegalArgumentException e2) {
          e = e2;
          throw unwrap(e);
        }
      }
      try {
        os[1] = decodeString(-1754503020 - 27361, -1754503020 + -(char) -29471, (int)l);
        break l17;
      } catch (IllegalArgumentException e1) {
        e = e1;
      }
      throw unwrap(e);
    }
    l21: {
      IllegalArgumentException e;
      l22: {
        IllegalArgumentException e1;
        l23: {
          l24: {
            IllegalArgumentException e2;
            l25: {
              l26: {
                IllegalArgumentException e3;
                l27: {
                  l28: {
                    IllegalArgumentException e4;
                    l29: {
                      l30: {
                        IllegalArgumentException e5;
                        l31: {
                          l32: {
                            IllegalArgumentException e6;
                            l33: {
                              l34: {
                                IllegalArgumentException e7;
                                l35: {
                                  l36: {
                                    IllegalArgumentException e8;
                                    l37: {
                                      l38: {
                                        IllegalArgumentException e9;
                                        l39: {
                                          l40: {
                                            IllegalArgumentException e10;
                                            l41: {
                                              l42: {
                                                IllegalArgumentException e11;
                                                l43: {
                                                  l44: {
                                                    IllegalArgumentException e12;
                                                    l45: {
                                                      l46: {
                                                        IllegalArgumentException e13;
                                                        l47: {
                                                          try {
                                                            // os[2] is skipped for 2, 9 and 10, whose array has
                                                            // only two slots. 16 and 17 share an entry. Each of
                                                            // 1, 3 to 8 and 11 to 15 has its own entry, and all
                                                            // other numbers, including 0, use the default entry.
                                                            switch (i) {
                                                              case 1:
                                                                break;
                                                              case 2:
                                                              case 9:
                                                              case 10:
                                                                break l46;
                                                              case 3:
                                                                break l44;
                                                              case 4:
                                                                break l42;
                                                              case 5:
                                                                break l40;
                                                              case 6:
                                                                break l38;
                                                              case 7:
                                                                break l36;
                                                              case 8:
                                                                break l34;
                                                              case 11:
                                                                break l32;
                                                              case 12:
                                                                break l30;
                                                              case 13:
                                                                break l28;
                                                              case 14:
                                                                break l26;
                                                              case 15:
                                                                break l24;
                                                              case 16:
                                                              case 17:
                                                                break l22;
                                                              default:
                                                                os[2] = decodeString(-1754503020 - 27360,
                                                                    -1754503020 + -(char) -16203, (int)l);
                                                                if (s == null) {
                                                                  break;
                                                                }
                                                                break l21;
                                                            }
                                                          } catch (IllegalArgumentException e14) {
                                                            try {
                                                              throw unwrap(e14);
                                                            } catch (IllegalArgumentException e15) {
                                                              e13 = e15;
                                                              break l47;
                                                            }
                                                          }
                                                          try {
                                                            try {
                                                              os[2] = decodeString(-1754503020 - 27359,
                                                                  -1754503020 + -(char) -32357, (int)l);
                                                              if (s == null) {
                                                                break l46;
                                                              }
                                                              break l21;
                                                            } catch (IllegalArgumentException e14) {
                                                              e13 = e14;
                                                            }
                                                          } catch (IllegalArgumentException e14) {
                                                            e12 = e14;
                                                            break l45;
                                                          }
                                                        }
                                                        try {
                                                          throw unwrap(e13);
                                                        } catch (IllegalArgumentException e14) {
                                                          e12 = e14;
                                                          break l45;
                                                        }
                                                      }
                                                      // For 2, 9 and 10, nothing is stored here. Writing
                                                      // os[2] would go past the two-slot array.
                                                      try {
                                                        try {
                                                          if (s == null) {
                                                            break l44;
                                                          }
                                                          break l21;
                                                        } catch (IllegalArgumentException e13) {
                                                          e12 = e13;
                                                        }
                                                      } catch (IllegalArgumentException e13) {
                                                        e11 = e13;
                                                        break l43;
                                                      }
                                                    }
                                                    try {
                                                      throw unwrap(e12);
                                                    } catch (IllegalArgumentException e13) {
                                                      e11 = e13;
                                                      break l43;
                                                    }
                                                  }
                                                  try {
                                                    try {
                                                      os[2] = decodeString(-1754503020 - 27358,
                                                          1754503020 + (char) -15178, (int)l);
                                                      if (s == null) {
                                                        break l42;
                                                      }
                                                      break l21;
                                                    } catch (IllegalArgumentException e12) {
                                                      e11 = e12;
                                                    }
                                                  } catch (IllegalArgumentException e12) {
                                                    e10 = e12;
                                                    break l41;
                                                  }
                                                }
                                                try {
                                                  throw unwrap(e11);
                                                } catch (IllegalArgumentException e12) {
                                                  e10 = e12;
                                                  break l41;
                                                }
                                              }
                                              try {
                                                try {
                                                  os[2] = decodeString(-1754503020 - 27357,
                                                      -1754503020 + -(char) -26612, (int)l);
                                                  if (s == null) {
                                                    break l40;
                                                  }
                                                  break l21;
                                                } catch (IllegalArgumentException e11) {
                                                  e10 = e11;
                                                }
                                              } catch (IllegalArgumentException e11) {
                                                e9 = e11;
                                                break l39;
                                              }
                                            }
                                            try {
                                              throw unwrap(e10);
                                            } catch (IllegalArgumentException e11) {
                                              e9 = e11;
                                              break l39;
                                            }
                                          }
                                          try {
                                            try {
                                              os[2] = decodeString(-1754503020 - 27356,
                                                  1754503020 + (char) -19482, (int)l);
                                              if (s == null) {
                                                break l38;
                                              }
                                              break l21;
                                            } catch (IllegalArgumentException e10) {
                                              e9 = e10;
                                            }
                                          } catch (IllegalArgumentException e10) {
                                            e8 = e10;
                                            break l37;
                                          }
                                        }
                                        try {
                                          throw unwrap(e9);
                                        } catch (IllegalArgumentException e10) {
                                          e8 = e10;
                                          break l37;
                                        }
                                      }
                                      try {
                                        try {
                                          os[2] = decodeString(-1754503020 - 27355, 1754503020 + 29674,
                                              (int)l);
                                          if (s == null) {
                                            break l36;
                                          }
                                          break l21;
                                        } catch (IllegalArgumentException e9) {
                                          e8 = e9;
                                        }
                                      } catch (IllegalArgumentException e9) {
                                        e7 = e9;
                                        break l35;
                                      }
                                    }
                                    try {
                                      throw unwrap(e8);
                                    } catch (IllegalArgumentException e9) {
                                      e7 = e9;
                                      break l35;
                                    }
                                  }
                                  try {
                                    try {
                                      os[2] = decodeString(-1754503020 - 27354, -1754503020 - 29608,
                                          (int)l);
                                      if (s == null) {
                                        break l34;
                                      }
                                      break l21;
                                    } catch (IllegalArgumentException e8) {
                                      e7 = e8;
                                    }
                                  } catch (IllegalArgumentException e8) {
                                    e6 = e8;
                                    break l33;
                                  }
                                }
                                try {
                                  throw unwrap(e7);
                                } catch (IllegalArgumentException e8) {
                                  e6 = e8;
                                  break l33;
                                }
                              }
                              try {
                                try {
                                  os[2] = decodeString(-1754503020 - 27353, 1754503020 + (char) -21839, (int)l);
                                  if (s == null) {
                                    break l32;
                                  }
                                  break l21;
                                } catch (IllegalArgumentException e7) {
                                  e6 = e7;
                                }
                              } catch (IllegalArgumentException e7) {
                                e5 = e7;
                                break l31;
                              }
                            }
                            try {
                              throw unwrap(e6);
                            } catch (IllegalArgumentException e7) {
                              e5 = e7;
                              break l31;
                            }
                          }
                          try {
                            try {
                              os[2] = decodeString(-1754503020 - 27352, -1754503020 + -(char) -21209, (int)l);
                              if (s == null) {
                                break l30;
                              }
                              break l21;
                            } catch (IllegalArgumentException e6) {
                              e5 = e6;
                            }
                          } catch (IllegalArgumentException e6) {
                            e4 = e6;
                            break l29;
                          }
                        }
                        try {
                          throw unwrap(e5);
                        } catch (IllegalArgumentException e6) {
                          e4 = e6;
                          break l29;
                        }
                      }
                      try {
                        try {
                          os[2] = decodeString(-1754503020 - 27351, -1754503020 - 29287, (int)l);
                          if (s == null) {
                            break l28;
                          }
                          break l21;
                        } catch (IllegalArgumentException e5) {
                          e4 = e5;
                        }
                      } catch (IllegalArgumentException e5) {
                        e3 = e5;
                        break l27;
                      }
                    }
                    try {
                      throw unwrap(e4);
                    } catch (IllegalArgumentException e5) {
                      e3 = e5;
                      break l27;
                    }
                  }
                  try {
                    try {
                      os[2] = decodeString(-1754503020 - 27350, -1754503020 + -(char) -19830, (int)l);
                      if (s == null) {
                        break l26;
                      }
                      break l21;
                    } catch (IllegalArgumentException e4) {
                      e3 = e4;
                    }
                  } catch (IllegalArgumentException e4) {
                    e2 = e4;
                    break l25;
                  }
                }
                try {
                  throw unwrap(e3);
                } catch (IllegalArgumentException e4) {
                  e2 = e4;
                  break l25;
                }
              }
              try {
                try {
                  os[2] = decodeString(-1754503020 - 27349, -1754503020 + -(char) -24183, (int)l);
                  if (s == null) {
                    break l24;
                  }
                  break l21;
                } catch (IllegalArgumentException e3) {
                  e2 = e3;
                }
              } catch (IllegalArgumentException e3) {
                e1 = e3;
                break l23;
              }
            }
            try {
              throw unwrap(e2);
            } catch (IllegalArgumentException e3) {
              e1 = e3;
              break l23;
            }
          }
          try {
            try {
              os[2] = decodeString(-1754503020 - 27412, 1754503020 + (char) -18847, (int)l);
              if (s == null) {
                break l22;
              }
              break l21;
            } catch (IllegalArgumentException e2) {
              e1 = e2;
            }
          } catch (IllegalArgumentException e2) {
            e = e2;
            throw unwrap(e);
          }
        }
        try {
          throw unwrap(e1);
        } catch (IllegalArgumentException e2) {
          e = e2;
          throw unwrap(e);
        }
      }
      try {
        os[2] = decodeString(-1754503020 - 27411, -1754503020 + -(char) -17650, (int)l);
        break l21;
      } catch (IllegalArgumentException e1) {
        e = e1;
      }
      throw unwrap(e);
    }
    RuntimeException e;
    l49: {
      String s2;
      try {
        // String.format fills s1 with the pieces in os. If os has fewer elements than s1 has
        // placeholders, format throws a MissingFormatArgumentException. That is a subtype of
        // IllegalArgumentException, so it leaves through the catch below as it is.
        s2 = String.format(s1, os);
        switch (i) {
          case 2:
          case 9:
          case 10:
            break;
          default:
            // 2, 9 and 10 are the numbers this class passes after a call returned null, and they
            // become an IllegalStateException. The other numbers, used after null-argument tests,
            // become an IllegalArgumentException.
            e = new IllegalArgumentException(s2);
            break l49;
        }
      } catch (IllegalArgumentException e1) {
        throw unwrap(e1);
      }
      e = new IllegalStateException(s2);
    }
    // The exception is thrown, not returned, so v(int) never completes normally. The constructor
    // relies on this to keep a null vy out of the field.
    throw e;
  }

  /**
   * Identity function: e comes back unchanged, so throw unwrap(e) rethrows the original object
   * with its stack trace.
   */
  private static IllegalArgumentException unwrap(IllegalArgumentException e) {
    return e;
  }

  // Decodes the table entry selected by the first and third arguments and caches the result.
  private static String decodeString(int i, int i1, int i2) {
    // The slot index mixes the first and third arguments with a fixed mask and keeps the low 16
    // bits. Callers pass their own key as the third argument, so the same first argument reaches
    // another slot under another key. The index must land in 0 to 33, or the array access throws
    // an ArrayIndexOutOfBoundsException.
    int i3 = (i ^ i2 ^ 0xffff9940) & 0xffff;
    // Only the first request for a slot decodes anything. Later requests return the cached,
    // interned string.
    if (decodedStrings[i3] == null) {
      char[] cs = encodedStrings[i3].toCharArray();
      int i4;
      // The low byte of the stored text's first character selects a value i5 from a fixed table of
      // 256 entries, with the default covering 255. cs[0] is read here, before the loop below
      // changes it.
      switch (cs[0] & 0xff) {
        case 0:
          i4 = 10;
          break;
        case 1:
          i4 = 197;
          break;
        case 2:
          i4 = 209;
          break;
        case 3:
          i4 = 53;
          break;
        case 4:
          i4 = 57;
          break;
        case 5:
          i4 = 74;
          break;
        case 6:
          i4 = 234;
          break;
        case 7:
          i4 = 49;
          break;
        case 8:
          i4 = 148;
          break;
        case 9:
          i4 = 35;
          break;
        case 10:
          i4 = 96;
          break;
        case 11:
          i4 = 9;
          break;
        case 12:
          i4 = 202;
          break;
        case 13:
          i4 = 239;
          break;
        case 14:
          i4 = 45;
          break;
        case 15:
          i4 = 201;
          break;
        case 16:
          i4 = 137;
          break;
        case 17:
          i4 = 233;
          break;
        case 18:
          i4 = 200;
          break;
        case 19:
          i4 = 128;
          break;
        case 20:
          i4 = 119;
          break;
        case 21:
          i4 = 145;
          break;
        case 22:
          i4 = 25;
          break;
        case 23:
          i4 = 230;
          break;
        case 24:
          i4 = 72;
          break;
        case 25:
          i4 = 70;
          break;
        case 26:
          i4 = 101;
          break;
        case 27:
          i4 = 247;
          break;
        case 28:
          i4 = 16;
          break;
        case 29:
          i4 = 169;
          break;
        case 30:
          i4 = 133;
          break;
        case 31:
          i4 = 135;
          break;
        case 32:
          i4 = 26;
          break;
        case 33:
          i4 = 236;
          break;
        case 34:
          i4 = 20;
          break;
        case 35:
          i4 = 82;
          break;
        case 36:
          i4 = 62;
          break;
        case 37:
          i4 = 94;
          break;
        case 38:
          i4 = 218;
          break;
        case 39:
          i4 = 121;
          break;
        case 40:
          i4 = 250;
          break;
        case 41:
          i4 = 54;
          break;
        case 42:
          i4 = 185;
          break;
        case 43:
          i4 = 127;
          break;
        case 44:
          i4 = 238;
          break;
        case 45:
          i4 = 126;
          break;
        case 46:
          i4 = 150;
          break;
        case 47:
          i4 = 130;
          break;
        case 48:
          i4 = 188;
          break;
        case 49:
          i4 = 164;
          break;
        case 50:
          i4 = 142;
          break;
        case 51:
          i4 = 225;
          break;
        case 52:
          i4 = 0;
          break;
        case 53:
          i4 = 105;
          break;
        case 54:
          i4 = 102;
          break;
        case 55:
          i4 = 211;
          break;
        case 56:
          i4 = 47;
          break;
        case 57:
          i4 = 182;
          break;
        case 58:
          i4 = 83;
          break;
        case 59:
          i4 = 60;
          break;
        case 60:
          i4 = 75;
          break;
        case 61:
          i4 = 78;
          break;
        case 62:
          i4 = 198;
          break;
        case 63:
          i4 = 191;
          break;
        case 64:
          i4 = 134;
          break;
        case 65:
          i4 = 87;
          break;
        case 66:
          i4 = 173;
          break;
        case 67:
          i4 = 156;
          break;
        case 68:
          i4 = 153;
          break;
        case 69:
          i4 = 240;
          break;
        case 70:
          i4 = 255;
          break;
        case 71:
          i4 = 69;
          break;
        case 72:
          i4 = 235;
          break;
        case 73:
          i4 = 24;
          break;
        case 74:
          i4 = 37;
          break;
        case 75:
          i4 = 245;
          break;
        case 76:
          i4 = 48;
          break;
        case 77:
          i4 = 154;
          break;
        case 78:
          i4 = 63;
          break;
        case 79:
          i4 = 33;
          break;
        case 80:
          i4 = 39;
          break;
        case 81:
          i4 = 254;
          break;
        case 82:
          i4 = 222;
          break;
        case 83:
          i4 = 189;
          break;
        case 84:
          i4 = 158;
          break;
        case 85:
          i4 = 100;
          break;
        case 86:
          i4 = 17;
          break;
        case 87:
          i4 = 248;
          break;
        case 88:
          i4 = 67;
          break;
        case 89:
          i4 = 41;
          break;
        case 90:
          i4 = 204;
          break;
        case 91:
          i4 = 5;
          break;
        case 92:
          i4 = 21;
          break;
        case 93:
          i4 = 30;
          break;
        case 94:
          i4 = 176;
          break;
        case 95:
          i4 = 123;
          break;
        case 96:
          i4 = 106;
          break;
        case 97:
          i4 = 43;
          break;
        case 98:
          i4 = 109;
          break;
        case 99:
          i4 = 90;
          break;
        case 100:
          i4 = 192;
          break;
        case 101:
          i4 = 252;
          break;
        case 102:
          i4 = 155;
          break;
        case 103:
          i4 = 178;
          break;
        case 104:
          i4 = 221;
          break;
        case 105:
          i4 = 23;
          break;
        case 106:
          i4 = 180;
          break;
        case 107:
          i4 = 232;
          break;
        case 108:
          i4 = 147;
          break;
        case 109:
          i4 = 215;
          break;
        case 110:
          i4 = 120;
          break;
        case 111:
          i4 = 227;
          break;
        case 112:
          i4 = 29;
          break;
        case 113:
          i4 = 50;
          break;
        case 114:
          i4 = 117;
          break;
        case 115:
          i4 = 55;
          break;
        case 116:
          i4 = 205;
          break;
        case 117:
          i4 = 66;
          break;
        case 118:
          i4 = 92;
          break;
        case 119:
          i4 = 14;
          break;
        case 120:
          i4 = 143;
          break;
        case 121:
          i4 = 2;
          break;
        case 122:
          i4 = 195;
          break;
        case 123:
          i4 = 93;
          break;
        case 124:
          i4 = 163;
          break;
        case 125:
          i4 = 177;
          break;
        case 126:
          i4 = 1;
          break;
        case 127:
          i4 = 89;
          break;
        case 128:
          i4 = 77;
          break;
        case 129:
          i4 = 219;
          break;
        case 130:
          i4 = 253;
          break;
        case 131:
          i4 = 213;
          break;
        case 132:
          i4 = 179;
          break;
        case 133:
          i4 = 97;
          break;
        case 134:
          i4 = 65;
          break;
        case 135:
          i4 = 217;
          break;
        case 136:
          i4 = 115;
          break;
        case 137:
          i4 = 168;
          break;
        case 138:
          i4 = 114;
          break;
        case 139:
          i4 = 12;
          break;
        case 140:
          i4 = 103;
          break;
        case 141:
          i4 = 7;
          break;
        case 142:
          i4 = 186;
          break;
        case 143:
          i4 = 32;
          break;
        case 144:
          i4 = 86;
          break;
        case 145:
          i4 = 136;
          break;
        case 146:
          i4 = 116;
          break;
        case 147:
          i4 = 3;
          break;
        case 148:
          i4 = 129;
          break;
        case 149:
          i4 = 113;
          break;
        case 150:
          i4 = 166;
          break;
        case 151:
          i4 = 6;
          break;
        case 152:
          i4 = 4;
          break;
        case 153:
          i4 = 183;
          break;
        case 154:
          i4 = 165;
          break;
        case 155:
          i4 = 64;
          break;
        case 156:
          i4 = 19;
          break;
        case 157:
          i4 = 190;
          break;
        case 158:
          i4 = 228;
          break;
        case 159:
          i4 = 91;
          break;
        case 160:
          i4 = 15;
          break;
        case 161:
          i4 = 59;
          break;
        case 162:
          i4 = 187;
          break;
        case 163:
          i4 = 27;
          break;
        case 164:
          i4 = 212;
          break;
        case 165:
          i4 = 144;
          break;
        case 166:
          i4 = 68;
          break;
        case 167:
          i4 = 174;
          break;
        case 168:
          i4 = 152;
          break;
        case 169:
          i4 = 246;
          break;
        case 170:
          i4 = 172;
          break;
        case 171:
          i4 = 146;
          break;
        case 172:
          i4 = 196;
          break;
        case 173:
          i4 = 46;
          break;
        case 174:
          i4 = 95;
          break;
        case 175:
          i4 = 76;
          break;
        case 176:
          i4 = 181;
          break;
        case 177:
          i4 = 214;
          break;
        case 178:
          i4 = 118;
          break;
        case 179:
          i4 = 51;
          break;
        case 180:
          i4 = 81;
          break;
        case 181:
          i4 = 85;
          break;
        case 182:
          i4 = 149;
          break;
        case 183:
          i4 = 184;
          break;
        case 184:
          i4 = 249;
          break;
        case 185:
          i4 = 216;
          break;
        case 186:
          i4 = 108;
          break;
        case 187:
          i4 = 167;
          break;
        case 188:
          i4 = 251;
          break;
        case 189:
          i4 = 229;
          break;
        case 190:
          i4 = 203;
          break;
        case 191:
          i4 = 31;
          break;
        case 192:
          i4 = 223;
          break;
        case 193:
          i4 = 38;
          break;
        case 194:
          i4 = 61;
          break;
        case 195:
          i4 = 98;
          break;
        case 196:
          i4 = 40;
          break;
        case 197:
          i4 = 73;
          break;
        case 198:
          i4 = 139;
          break;
        case 199:
          i4 = 138;
          break;
        case 200:
          i4 = 206;
          break;
        case 201:
          i4 = 160;
          break;
        case 202:
          i4 = 56;
          break;
        case 203:
          i4 = 241;
          break;
        case 204:
          i4 = 80;
          break;
        case 205:
          i4 = 207;
          break;
        case 206:
          i4 = 131;
          break;
        case 207:
          i4 = 28;
          break;
        case 208:
          i4 = 237;
          break;
        case 209:
          i4 = 52;
          break;
        case 210:
          i4 = 141;
          break;
        case 211:
          i4 = 140;
          break;
        case 212:
          i4 = 220;
          break;
        case 213:
          i4 = 226;
          break;
        case 214:
          i4 = 22;
          break;
        case 215:
          i4 = 112;
          break;
        case 216:
          i4 = 71;
          break;
        case 217:
          i4 = 99;
          break;
        case 218:
          i4 = 132;
          break;
        case 219:
          i4 = 42;
          break;
        case 220:
          i4 = 224;
          break;
        case 221:
          i4 = 11;
          break;
        case 222:
          i4 = 244;
          break;
        case 223:
          i4 = 13;
          break;
        case 224:
          i4 = 208;
          break;
        case 225:
          i4 = 243;
          break;
        case 226:
          i4 = 159;
          break;
        case 227:
          i4 = 124;
          break;
        case 228:
          i4 = 88;
          break;
        case 229:
          i4 = 171;
          break;
        case 230:
          i4 = 84;
          break;
        case 231:
          i4 = 194;
          break;
        case 232:
          i4 = 170;
          break;
        case 233:
          i4 = 242;
          break;
        case 234:
          i4 = 161;
          break;
        case 235:
          i4 = 110;
          break;
        case 236:
          i4 = 111;
          break;
        case 237:
          i4 = 58;
          break;
        case 238:
          i4 = 199;
          break;
        case 239:
          i4 = 107;
          break;
        case 240:
          i4 = 157;
          break;
        case 241:
          i4 = 193;
          break;
        case 242:
          i4 = 231;
          break;
        case 243:
          i4 = 125;
          break;
        case 244:
          i4 = 18;
          break;
        case 245:
          i4 = 79;
          break;
        case 246:
          i4 = 210;
          break;
        case 247:
          i4 = 34;
          break;
        case 248:
          i4 = 44;
          break;
        case 249:
          i4 = 104;
          break;
        case 250:
          i4 = 122;
          break;
        case 251:
          i4 = 8;
          break;
        case 252:
          i4 = 162;
          break;
        case 253:
          i4 = 151;
          break;
        case 254:
          i4 = 36;
          break;
        default:
          i4 = 175;
          break;
      }
      int i5 = i4;
      int i6;
      // i7 and i8 start as the low and high bytes of i1 ^ i2, each reduced by i5 and wrapped into
      // 0 to 255. For example, a low byte of 16 with i5 = 200 gives 16 - 200 = -184, and adding
      // 256 gives 72.
      int i7 = ((i6 = i1 ^ i2) & 0xff) - i5;
      if (i7 < 0) {
        i7 += 256;
      }
      int i8 = ((i6 & 0xffff) >>> 8) - i5;
      if (i8 < 0) {
        i8 += 256;
      }
      // Even positions use i7 and odd positions use i8, starting with the first character. After
      // each character, its key is rotated right by three bits within a byte and XORed with the
      // character just produced. Each result therefore depends on all earlier results of the same
      // parity. For example, key 0x01 rotates to 0x20 before that XOR.
      for (int i9 = 0; i9 < cs.length; i9++) {
        int i10 = i9 % 2;
        int i11 = i9;
        char c = cs[i11];
        if (i10 == 0) {
          cs[i11] = (char) (c ^ i7);
          i7 = ((i7 >>> 3 | i7 << 5) ^ cs[i9]) & 0xff;
        } else {
          cs[i11] = (char) (c ^ i8);
          i8 = ((i8 >>> 3 | i8 << 5) ^ cs[i9]) & 0xff;
        }
      }
      // Interning makes every caller receive the same String object for a slot, both now and from
      // the cache on later calls.
      decodedStrings[i3] = new String(cs).intern();
    }
    return decodedStrings[i3];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T)thrown; }
}
