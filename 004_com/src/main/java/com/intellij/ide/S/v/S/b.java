/*
 * Holds an owner object and two maps keyed by k, one of K holders and one of Consumer lists, and
 * offers a set of v operations over them: register a Consumer for a key and get back an R that
 * removes it, store a new K around a value and hand the value to listeners, read a value back, and
 * build derived subscriptions that pair two keys, map one key into another, or combine two keys
 * into a third. The derived operations invoke Methods on this with the argument shapes of the
 * single-key subscribe, read and set operations, so one change can cascade through several keys.
 * Inside every v operation, objects and Methods come from y for a constant and the caller's long
 * key; each InvocationTargetException is unwrapped and any Throwable leaves through rethrow. A
 * static string table, filled by the class initializer and decoded per slot by b, supplies the
 * messages of the exceptions S throws.
 */
package com.intellij.ide.S.v.S;

import com.intellij.openapi.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import com.jetbrains.codeWithMe.model.y;
import org.jetbrains.annotations.NotNull;

// Fields and methods of this class are reached reflectively through y.
public class b implements w {

  /**
   * Owner given to the constructor; a null owner makes the constructor call S(0), which throws
   * before any field is assigned, so every constructed instance holds a non-null owner here.
   */
  @NotNull
  private final com.intellij.ide.S.v.A S;
  /**
   * Maps each k to a List of Consumers; created empty in the constructor and not named anywhere
   * else in these methods.
   */
  private final Map<k<?>, List<Consumer<?>>> U;
  /**
   * Maps each k to a K holder, the kind the set operation builds with new K(value) and the read
   * operation unwraps with K::v; created empty in the constructor like U.
   */
  private final Map<k<?>, K<?>> v;
  /**
   * Static int set by K(int) and read by v(); the class initializer stores 81 here before building
   * the string table, and S_3 turns it into 63 when it is zero and 0 otherwise.
   */
  private static int K;
  /**
   * Strings filled once by the class initializer with the chunks it XOR-decodes at load time; b
   * applies a second, per-slot decoding to them.
   */
  private static final String[] d;
  /**
   * Lazily filled cache of fully decoded strings, one per slot of d; it has the same length, 7, as
   * the table the initializer assigns to d.
   */
  private static final String[] e;

  static {
    // Seven-slot table that collects the chunks; count is the next free slot, and the table is
    // assigned to d only after the second source runs out.
    String[] table = new String[7];
    int count = 0;
    String source = "";
    int sourceLength = ""
        .length();
    // Sets the static K before the table is built, so v() returns 81 once class initialization
    // finishes and until K(int) is called again.
    K(81);
    // Chunks are length-prefixed: chunkLength starts as the length of the first chunk, and after
    // each chunk the char at the new offset is read as the next chunk's length. Starting offset at
    // -1 lets the offset++ below land on the first chunk's first char.
    char chunkLength = '>';
    int offset = -1;
    outer:
    while (true) {
      int salt = 32;
      offset++;
      // Each chunk spans chunkLength chars right after its length char; offset has just been
      // advanced past that char.
      String chunk = source.substring(offset, offset + chunkLength);
      // stage -1 means chunks come from the first source; stage 0 means the second source, whose
      // last chunk ends the whole initializer.
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int position = 0;
        int limit = chars.length;
        int chunkSalt = salt;
        int ready;
        // ready chooses between the end-of-chunk check (nonzero) and decoding the char at position
        // (zero); for chunks of two or more chars the check runs first, finds chars left and sets
        // ready to zero.
        if (chars.length <= 1) {
          ready = 0;
        } else {
          ready = 1;
        }
        while (true) {
          if (ready != 0) {
            // Every char of the chunk has been decoded at this point, so the chunk is interned and
            // stored in table.
            if (limit <= position) {
              String value = new String(chars).intern();
              switch (currentStage) {
                case 0:
                  table[count++] = value;
                  if ((offset += chunkLength) < sourceLength) {
                    chunkLength = source.charAt(offset);
                    break;
                  }
                  d = table;
                  e = new String[7];
                  break outer;
                // First-source chunks: store, then go on to the next chunk of the same source, or,
                // when none is left, swap in the second source with a first chunk length of 9 (the
                // tab char) and offset reset to -1.
                default:
                  table[count++] = value;
                  if ((offset += chunkLength) < sourceLength) {
                    chunkLength = source.charAt(offset);
                    continue outer;
                  }
                  source = "";
                  sourceLength = ""
                      .length();
                  chunkLength = '\t';
                  offset = -1;
                  break;
              }
              // Both after switching sources and after a second-source chunk that is not the last,
              // the salt becomes 114, offset moves past the length char and stage 0 is recorded
              // for the next pass.
              salt = 114;
              offset++;
              chunk = source.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            ready = 0;
            continue;
          }
          // One char is decoded per pass: the char at position is XORed with the chunk's salt
          // combined with a mix chosen by position mod 7, then position advances.
          int mask = chunkSalt;
          char[] target = chars;
          int index = position;
          while (true) {
            char original = target[index];
            int mix;
            switch (position % 7) {
              case 0:
                mix = 15;
                break;
              case 1:
                mix = 52;
                break;
              case 2:
                mix = 56;
                break;
              case 3:
                mix = 65;
                break;
              case 4:
                mix = 45;
                break;
              case 5:
                mix = 22;
                break;
              default:
                mix = 25;
                break;
            }
            // Worked numbers: with salt 32 at position 9, 9 % 7 is 2 so mix is 56, and 32 ^ 56 is
            // 24, so that char is XORed with 24; with salt 114 the same position uses 114 ^ 56,
            // which is 74.
            target[index] = (char) (original ^ (mask ^ mix));
            position++;
            // Both salts used here, 32 and 114, are nonzero, so the loop exits after each char and
            // control returns to the end-of-chunk check.
            if (chunkSalt != 0) {
              ready = 1;
              break;
            }
            mask = chunkSalt;
            target = chars;
            index = chunkSalt;
          }
        }
      }
    }
  }

  /**
   * Creates both maps empty and keeps the owner.
   */
  public b(@NotNull long key, @NotNull com.intellij.ide.S.v.A owner) {
    // S(0) throws on every path, so nothing below runs for a null owner.
    if (owner == null) {
      S(0);
    }
    U = new HashMap<>();
    v = new HashMap<>();
    S = owner;
  }

  /**
   * Reads an object from this through y.c with the given key and returns it. When key is
   * non-negative and that object is null, a static Method from y.d is first invoked with the
   * arguments y.a(1); a negative key skips that call and a null is returned as is.
   */
  @Override
  @NotNull
  public com.intellij.ide.S.v.A v(long key) {
    try {
      try {
        com.intellij.ide.S.v.A owner = (com.intellij.ide.S.v.A) y.c(3351970002979034562L, key).get(this);
        if (key >= 0L && owner == null) {
          Object[] reportArguments = y.a(1);
          Method reportMethod = y.d(3352204064004600539L, key);
          try {
            reportMethod.invoke(null, reportArguments);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        return owner;
      } catch (IllegalArgumentException ex) {
        // e returns its argument unchanged, so the IllegalArgumentException is thrown as is and
        // then reaches the outer catch like any other Throwable.
        throw e(ex);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Registers listener for property and returns an R that removes it again. Steps: read an object
   * from this through y.c, invoke a Method on it with the property and a list factory, invoke a
   * Method on the resulting list with the listener, then look the property up in a second object
   * read from this and, when a K holder comes back and key is positive, invoke a Method on the
   * listener with a value read from that holder.
   */
  @Override
  public R v(k property, Consumer listener, long key) {
    try {
      Object listenerMap = y.c(2459897572653360212L, key).get(this);
      // The factory ignores its argument and returns a new CopyOnWriteArrayList each time it is
      // applied; forEach on such a list walks a snapshot, so listeners added or removed during a
      // notification loop over it do not disturb that loop.
      Object[] mapArguments = y.a(property, (Function<k, List>) ignored -> new CopyOnWriteArrayList<>());
      Method mapMethod = y.d(2466986348938956861L, key);
      Object found;
      try {
        found = mapMethod.invoke(listenerMap, mapArguments);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Unchecked cast; the listener goes into whatever List the invoked Method returned, and that
      // same List object is captured by the R below.
      List listeners = (List) found;
      Object[] listArguments = y.a(listener);
      Method listMethod = y.d(2425312050287789842L, key);
      try {
        listMethod.invoke(listeners, listArguments);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Second lookup, made after the listener is added, with the property as the only argument;
      // its result is cast to K and may be null.
      Object valueMap = y.c(2459832947227589288L, key).get(this);
      Object[] valueArguments = y.a(property);
      Method valueMethod = y.d(2408215441347331354L, key);
      Object current;
      try {
        current = valueMethod.invoke(valueMap, valueArguments);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      K holder = (K) current;
      try {
        // Both conditions must hold: a null holder, or a key of zero or less, means the listener
        // gets no call here.
        if (key > 0L && holder != null) {
          Object[] acceptArguments = y.a(y.c(2460068034382264497L,
              key).get(holder));
          Method acceptMethod = y.d(2428203003431291168L, key);
          try {
            acceptMethod.invoke(listener, acceptArguments);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalArgumentException ex) {
        throw e(ex);
      }
      // The returned handle invokes a Method on the captured list with the listener; it does not
      // touch either map.
      return () -> {
        try {
          // The handle uses its own fixed key rather than the caller's, so it works the same
          // whatever key the registration used.
          long disposeKey = 87049762346246L;
          Object[] disposeArguments = y.a(listener);
          Method disposeMethod = y.d(-7548947471027615525L, disposeKey);
          try {
            disposeMethod.invoke(listeners, disposeArguments);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      };
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Subscribes one listener to two keys and delivers Pair values. Each wrapper reacts to a change
   * in its own key, reads the other key by invoking a Method on this with that key and a derived
   * long, and hands the listener a Pair whose first element belongs to first and second element to
   * second.
   */
  @Override
  public R v(long key, k first, k second, Consumer listener) {
    try {
      // Key passed to both inner registrations, derived from the caller's key by XOR with a fixed
      // constant.
      long subscribeKey = key ^ 0x11842331457fL;
      Consumer firstListener = changed -> {
        try {
          long lambdaKey = 47222489704971L;
          Object[] readArguments = y.a(second, lambdaKey ^ 0x1c93c3aac3efL);
          Method readMethod = y.d(7748970655763207917L, lambdaKey);
          Object other;
          try {
            other = readMethod.invoke(this, readArguments);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // Change in first: the changed value goes first and the value read for second goes
          // second.
          Object[] acceptArguments = y.a(new Pair(changed, other));
          Method acceptMethod = y.d(7743307357598598119L, lambdaKey);
          try {
            acceptMethod.invoke(listener, acceptArguments);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      };
      Consumer secondListener = changed -> {
        try {
          long lambdaKey = 89257237560579L;
          Object[] readArguments = y.a(first, lambdaKey ^ 0x674cc5e394e7L);
          Method readMethod = y.d(4359946364805202405L, lambdaKey);
          Object other;
          try {
            other = readMethod.invoke(this, readArguments);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // Change in second: the order is kept as (first, second); if the read for first returns
          // 3 and second changes to 7, the listener receives Pair(3, 7).
          Object[] acceptArguments = y.a(new Pair(other, changed));
          Method acceptMethod = y.d(4358845464428942575L, lambdaKey);
          try {
            acceptMethod.invoke(listener, acceptArguments);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      };
      // Both wrappers are registered through the same Method on this, first then second, and both
      // handles are kept for the composite R.
      Object[] firstArguments = y.a(first, firstListener, subscribeKey);
      Method firstMethod = y.d(7262830760948271182L, key);
      R firstHandle;
      try {
        firstHandle = (R) firstMethod.invoke(this, firstArguments);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] secondArguments = y.a(second, secondListener, subscribeKey);
      Method secondMethod = y.d(7262830760948271182L, key);
      R secondHandle;
      try {
        secondHandle = (R) secondMethod.invoke(this, secondArguments);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The composite handle invokes the same no-argument Method on each inner handle, first then
      // second; an exception from the first call stops the second from running.
      return () -> {
        try {
          long disposeKey = 91948635231217L;
          Object[] firstDisposeArguments = y.d();
          Method firstDisposeMethod = y.d(-7998383356082498220L, disposeKey);
          try {
            firstDisposeMethod.invoke(firstHandle, firstDisposeArguments);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] secondDisposeArguments = y.d();
          Method secondDisposeMethod = y.d(-7998383356082498220L, disposeKey);
          try {
            secondDisposeMethod.invoke(secondHandle, secondDisposeArguments);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      };
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Stores value for property and notifies listeners. The new K(value) is put before any check, so
   * the stored holder is replaced even when no listener is called.
   */
  @Override
  public void v(k property, Object value, long key) {
    try {
      int[] flags = k.v();
      Object valueMap = y.c(-6262407113527266916L, key).get(this);
      Object[] putArguments = y.a(property, new K(value));
      Method putMethod = y.d(-6167839706681731752L, key);
      Object previous;
      try {
        previous = putMethod.invoke(valueMap, putArguments);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The put Method's result is cast to K and treated below as the previous holder; null means
      // no comparison is made.
      K previousHolder = (K) previous;
      Object listeners;
      lookup:
      {
        try {
          listeners = previousHolder;
          if (flags != null) {
            break lookup;
          }
          // When k.v() returned null and a previous holder exists, a value read from it is
          // compared with the new value by a static Method, and a true result ends the call; with
          // no previous holder the comparison is skipped and listeners run.
          if (previousHolder != null) {
            Object previousValue = y.c(-6262384786166549627L, key).get(previousHolder);
            listeners = previousValue;
            if (flags != null) {
              break lookup;
            }
            Object[] compareArguments = y.a(previousValue, value);
            Method compareMethod = y.d(-6161563007923485839L, key);
            boolean unchanged;
            try {
              unchanged = (Boolean) compareMethod.invoke(null, compareArguments);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            // Nothing to notify when the stored value did not change.
            if (unchanged) {
              return;
            }
          }
          // Listener lookup: a static no-argument Method supplies a fallback object, and a Method
          // on the object read from this is invoked with the property and that fallback; the
          // result is cast to List and iterated, so it must be a List even for a property nobody
          // listens to.
          Object listenerMap = y.c(-6262484875160850592L, key).get(this);
          Object[] fallbackArguments = y.d();
          Method fallbackMethod = y.d(-6162714731889436029L, key);
          Object fallback;
          try {
            fallback = fallbackMethod.invoke(null, fallbackArguments);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] listenerArguments = y.a(property, fallback);
          Method listenerMethod = y.d(-6262311863719338821L, key);
          try {
            listeners = listenerMethod.invoke(listenerMap, listenerArguments);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (IllegalArgumentException ex) {
          throw e(ex);
        }
      }
      ((List) listeners).forEach((Consumer<Consumer>) subscriber -> {
        try {
          long lambdaKey = 81532141416060L;
          // Each subscriber receives the new value itself, not the holder; an exception from one
          // subscriber propagates out of forEach and the remaining subscribers are not called.
          Object[] acceptArguments = y.a(value);
          Method acceptMethod = y.d(-5835924244109752432L, lambdaKey);
          try {
            acceptMethod.invoke(subscriber, acceptArguments);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Reads the current value of property in four reflective steps: look the property up, pass the
   * result, cast to K and possibly null, to a static Method, invoke a Method on what that returns
   * with K::v as the mapping function, then invoke a Method on that result with y.a(null) as
   * arguments and return its result.
   */
  @Override
  public Object v(k property, long key) {
    try {
      Object valueMap = y.c(-6121661436474297472L, key).get(this);
      Object[] valueArguments = y.a(property);
      Method valueMethod = y.d(-6321968123491726286L, key);
      Object found;
      try {
        found = valueMethod.invoke(valueMap, valueArguments);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The cast to K happens before the static call, so a non-K entry fails here with
      // ClassCastException while a null entry passes.
      Object[] wrapArguments = y.a((K) found);
      Method wrapMethod = y.d(-6310669487555355628L, key);
      Object wrapped;
      try {
        wrapped = wrapMethod.invoke(null, wrapArguments);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] mapArguments = y.a((Function<K<Object>, Object>) com.intellij.ide.S.v.S.K::v);
      Method mapMethod = y.d(-6308410993725006979L, key);
      Object mapped;
      try {
        mapped = mapMethod.invoke(wrapped, mapArguments);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] fallbackArguments = y.a(null);
      Method fallbackMethod = y.d(-6119158484061998231L, key);
      try {
        return fallbackMethod.invoke(mapped, fallbackArguments);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Keeps target derived from source: registers a listener on source that applies mapper to each
   * changed value and passes target, the mapped result and a derived key to a Method on this with
   * the set operation's argument shape. Returns the handle of that single registration.
   */
  @Override
  public R v(k target, k source, long key, Function mapper) {
    try {
      Object[] subscribeArguments = y.a(source, (Consumer<Object>) changed -> {
        try {
          long lambdaKey = 30512461570037L;
          // updateKey comes from lambdaKey XORed with a constant, so the key for the target update
          // is fixed and does not depend on the caller's key.
          long updateKey = lambdaKey ^ 0x25124493740dL;
          Object[] applyArguments = y.a(changed);
          Method applyMethod = y.d(-2441411677869191316L, lambdaKey);
          Object mapped;
          try {
            mapped = applyMethod.invoke(mapper, applyArguments);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // The mapped result, not the source value, is what reaches target; mapper runs once per
          // change of source.
          Object[] updateArguments = y.a(target, mapped, updateKey);
          Method updateMethod = y.d(-2402581360864547664L, lambdaKey);
          try {
            updateMethod.invoke(this, updateArguments);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }, key ^ 0x1f104fdcb95aL);
      // The registration itself uses the caller's key XORed with a constant, given as the last
      // argument above.
      Method subscribeMethod = y.d(-7426492355639249813L, key);
      try {
        return (R) subscribeMethod.invoke(this, subscribeArguments);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Keeps target equal to combiner applied to the values of first and second. Each wrapper reads
   * the other key, calls combiner with arguments in (first, second) order, and passes target and
   * the result to a Method on this with the set operation's argument shape, once for each change
   * of either key.
   */
  @Override
  public R v(long key, k target, k first, k second, BiFunction combiner) {
    try {
      long subscribeKey = key ^ 0x5389ed6beef7L;
      Consumer firstListener = changed -> {
        try {
          long lambdaKey = 69144533001769L;
          long readKey = lambdaKey ^ 0x883e3404fcdL;
          long updateKey = lambdaKey ^ 0x308fae4dd1L;
          Object[] readArguments = y.a(second, readKey);
          Method readMethod = y.d(-1753083530090669361L, lambdaKey);
          Object other;
          try {
            other = readMethod.invoke(this, readArguments);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // Worked order: first changes to 2 while the read for second returns 5, so combiner gets
          // (2, 5).
          Object[] combineArguments = y.a(changed, other);
          Method combineMethod = y.d(-1956351953512316288L, lambdaKey);
          Object combined;
          try {
            combined = combineMethod.invoke(combiner, combineArguments);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] updateArguments = y.a(target, combined, updateKey);
          Method updateMethod = y.d(-1768659176188504724L, lambdaKey);
          try {
            updateMethod.invoke(this, updateArguments);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      };
      Consumer secondListener = changed -> {
        try {
          long lambdaKey = 127410523529761L;
          long readKey = lambdaKey ^ 0x458006ed4bc5L;
          long updateKey = lambdaKey ^ 0x4d336a0349d9L;
          Object[] readArguments = y.a(first, readKey);
          Method readMethod = y.d(-2043641566526529849L, lambdaKey);
          Object other;
          try {
            other = readMethod.invoke(this, readArguments);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // Second changes to 5 while the read for first returns 2, so combiner again gets (2, 5):
          // the argument order does not depend on which key changed.
          Object[] combineArguments = y.a(other, changed);
          Method combineMethod = y.d(-2246758275461888376L, lambdaKey);
          Object combined;
          try {
            combined = combineMethod.invoke(combiner, combineArguments);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] updateArguments = y.a(target, combined, updateKey);
          Method updateMethod = y.d(-2054704818900856476L, lambdaKey);
          try {
            updateMethod.invoke(this, updateArguments);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      };
      // Same registration pattern as the pairing operation: one Method on this, first then second,
      // both with subscribeKey.
      Object[] firstArguments = y.a(first, firstListener, subscribeKey);
      Method firstMethod = y.d(-3512103931238898746L, key);
      R firstHandle;
      try {
        firstHandle = (R) firstMethod.invoke(this, firstArguments);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] secondArguments = y.a(second, secondListener, subscribeKey);
      Method secondMethod = y.d(-3512103931238898746L, key);
      R secondHandle;
      try {
        secondHandle = (R) secondMethod.invoke(this, secondArguments);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Disposes both registrations in order by invoking a no-argument Method on each handle under
      // a fixed key.
      return () -> {
        try {
          long disposeKey = 130488292151186L;
          Object[] firstDisposeArguments = y.d();
          Method firstDisposeMethod = y.d(964665025744521527L, disposeKey);
          try {
            firstDisposeMethod.invoke(firstHandle, firstDisposeArguments);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] secondDisposeArguments = y.d();
          Method secondDisposeMethod = y.d(964665025744521527L, disposeKey);
          try {
            secondDisposeMethod.invoke(secondHandle, secondDisposeArguments);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      };
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Throws an IllegalStateException for index 1 and an IllegalArgumentException otherwise,
  // with a message built from decoded strings.
  private static void S(int index) {
    // The low 32 bits of this fixed key are the key argument of every b call below, so all strings
    // here are looked up under one key.
    long key = 60087672827290L;
    // flags from k.v() steer the branches below; the message shapes described above hold when it
    // returns null.
    int[] flags = k.v();
    String format;
    try {
      if (index == 1) {
        format = b(1080278940 + (char) -10047, -1080410010 - -(char) -2008, (int) key);
      } else {
        format = b(1080278940 + (char) -10048, 1080278940 + (char) -3798, (int) key);
      }
    } catch (IllegalArgumentException ex) {
      throw e(ex);
    }
    // With null flags, index 1 gives two format arguments and any other index gives three.
    int size;
    if (flags != null) {
      size = index;
    } else if (index == 1) {
      size = 2;
    } else {
      size = 3;
    }
    Object[] arguments = new Object[size];
    try {
      if (flags == null) {
        if (index == 1) {
          arguments[0] = b(1080278940 + (char) -10045, -1080410010 - -(char) -14637, (int) key);
        } else {
          arguments[0] = b(1080278940 + (char) -10046, 1080278940 + (char) -7820, (int) key);
        }
      }
      if (index == 1) {
        arguments[1] = b(1080278940 + (char) -10051, 1080410010 - (char) -6571, (int) key);
      } else {
        arguments[1] = b(1080278940 + (char) -10052, 1080278940 + (char) -7971, (int) key);
        if (flags != null) {
          arguments[1] = b(1080278940 + (char) -10051, 1080410010 - (char) -6571, (int) key);
        }
      }
      if (index != 1) {
        arguments[2] = b(1080278940 + (char) -10050, -1080410010 - -(char) -340, (int) key);
      }
    } catch (IllegalArgumentException ex) {
      throw e(ex);
    }
    RuntimeException exception;
    try {
      // Formatting runs inside the try, so an IllegalArgumentException from String.format, such as
      // one for a missing argument, is thrown as is through e.
      String message = String.format(format, arguments);
      if (index == 1) {
        exception = new IllegalStateException(message);
      } else {
        exception = new IllegalArgumentException(message);
      }
    } catch (IllegalArgumentException ex) {
      throw e(ex);
    }
    // Every path through S ends in a throw, so no caller continues after calling it.
    throw exception;
  }

  /**
   * Setter for the static K; the class initializer also calls it once with 81.
   */
  public static void K(int value) {
    K = value;
  }

  /**
   * Returns the static K as last set through K(int).
   */
  public static int v() {
    return K;
  }

  /**
   * Maps the static K to 63 when it is 0 and to 0 for any other value; right after class
   * initialization K is 81, so this gives 0 until K(0) is called.
   */
  public static int S_3() {
    int current = v();
    try {
      if (current == 0) {
        return 63;
      }
      return 0;
    } catch (IllegalArgumentException ex) {
      throw e(ex);
    }
  }

  /**
   * Identity: hands back the same exception, so throw e(ex) rethrows it unchanged.
   */
  private static IllegalArgumentException e(IllegalArgumentException ex) {
    return ex;
  }

  // Decodes the string at the given slot once and caches it.
  private static String b(int index, int mask, int key) {
    // The slot is the low 16 bits of index ^ key ^ 0x75c6; it must fall in 0..6 for the arrays of
    // length 7, otherwise indexing throws ArrayIndexOutOfBoundsException.
    int slot = (index ^ key ^ 0x75c6) & 0xffff;
    // Decoding runs only on the first request for a slot; later calls return the cached string
    // whatever mask they pass.
    if (e[slot] == null) {
      char[] chars = d[slot].toCharArray();
      int shift;
      // The low byte of the stored string's first char picks a shift from a fixed table with one
      // arm per byte value (the default arm covers 255); the same shift is subtracted from both
      // starting keys.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 118;
          break;
        case 1:
          shift = 222;
          break;
        case 2:
          shift = 129;
          break;
        case 3:
          shift = 56;
          break;
        case 4:
          shift = 8;
          break;
        case 5:
          shift = 92;
          break;
        case 6:
          shift = 16;
          break;
        case 7:
          shift = 30;
          break;
        case 8:
          shift = 2;
          break;
        case 9:
          shift = 19;
          break;
        case 10:
          shift = 97;
          break;
        case 11:
          shift = 29;
          break;
        case 12:
          shift = 161;
          break;
        case 13:
          shift = 15;
          break;
        case 14:
          shift = 106;
          break;
        case 15:
          shift = 254;
          break;
        case 16:
          shift = 5;
          break;
        case 17:
          shift = 177;
          break;
        case 18:
          shift = 217;
          break;
        case 19:
          shift = 60;
          break;
        case 20:
          shift = 131;
          break;
        case 21:
          shift = 171;
          break;
        case 22:
          shift = 25;
          break;
        case 23:
          shift = 28;
          break;
        case 24:
          shift = 74;
          break;
        case 25:
          shift = 184;
          break;
        case 26:
          shift = 225;
          break;
        case 27:
          shift = 123;
          break;
        case 28:
          shift = 179;
          break;
        case 29:
          shift = 242;
          break;
        case 30:
          shift = 100;
          break;
        case 31:
          shift = 27;
          break;
        case 32:
          shift = 245;
          break;
        case 33:
          shift = 54;
          break;
        case 34:
          shift = 52;
          break;
        case 35:
          shift = 122;
          break;
        case 36:
          shift = 115;
          break;
        case 37:
          shift = 133;
          break;
        case 38:
          shift = 79;
          break;
        case 39:
          shift = 140;
          break;
        case 40:
          shift = 163;
          break;
        case 41:
          shift = 125;
          break;
        case 42:
          shift = 67;
          break;
        case 43:
          shift = 230;
          break;
        case 44:
          shift = 84;
          break;
        case 45:
          shift = 66;
          break;
        case 46:
          shift = 165;
          break;
        case 47:
          shift = 234;
          break;
        case 48:
          shift = 24;
          break;
        case 49:
          shift = 110;
          break;
        case 50:
          shift = 77;
          break;
        case 51:
          shift = 57;
          break;
        case 52:
          shift = 38;
          break;
        case 53:
          shift = 211;
          break;
        case 54:
          shift = 193;
          break;
        case 55:
          shift = 235;
          break;
        case 56:
          shift = 219;
          break;
        case 57:
          shift = 85;
          break;
        case 58:
          shift = 113;
          break;
        case 59:
          shift = 12;
          break;
        case 60:
          shift = 223;
          break;
        case 61:
          shift = 248;
          break;
        case 62:
          shift = 41;
          break;
        case 63:
          shift = 86;
          break;
        case 64:
          shift = 236;
          break;
        case 65:
          shift = 158;
          break;
        case 66:
          shift = 42;
          break;
        case 67:
          shift = 88;
          break;
        case 68:
          shift = 239;
          break;
        case 69:
          shift = 49;
          break;
        case 70:
          shift = 169;
          break;
        case 71:
          shift = 192;
          break;
        case 72:
          shift = 141;
          break;
        case 73:
          shift = 215;
          break;
        case 74:
          shift = 26;
          break;
        case 75:
          shift = 204;
          break;
        case 76:
          shift = 44;
          break;
        case 77:
          shift = 23;
          break;
        case 78:
          shift = 136;
          break;
        case 79:
          shift = 32;
          break;
        case 80:
          shift = 6;
          break;
        case 81:
          shift = 214;
          break;
        case 82:
          shift = 50;
          break;
        case 83:
          shift = 69;
          break;
        case 84:
          shift = 93;
          break;
        case 85:
          shift = 178;
          break;
        case 86:
          shift = 78;
          break;
        case 87:
          shift = 75;
          break;
        case 88:
          shift = 91;
          break;
        case 89:
          shift = 190;
          break;
        case 90:
          shift = 21;
          break;
        case 91:
          shift = 166;
          break;
        case 92:
          shift = 68;
          break;
        case 93:
          shift = 37;
          break;
        case 94:
          shift = 22;
          break;
        case 95:
          shift = 35;
          break;
        case 96:
          shift = 224;
          break;
        case 97:
          shift = 237;
          break;
        case 98:
          shift = 249;
          break;
        case 99:
          shift = 197;
          break;
        case 100:
          shift = 149;
          break;
        case 101:
          shift = 95;
          break;
        case 102:
          shift = 62;
          break;
        case 103:
          shift = 81;
          break;
        case 104:
          shift = 199;
          break;
        case 105:
          shift = 48;
          break;
        case 106:
          shift = 82;
          break;
        case 107:
          shift = 90;
          break;
        case 108:
          shift = 102;
          break;
        case 109:
          shift = 96;
          break;
        case 110:
          shift = 31;
          break;
        case 111:
          shift = 104;
          break;
        case 112:
          shift = 144;
          break;
        case 113:
          shift = 145;
          break;
        case 114:
          shift = 196;
          break;
        case 115:
          shift = 247;
          break;
        case 116:
          shift = 168;
          break;
        case 117:
          shift = 105;
          break;
        case 118:
          shift = 155;
          break;
        case 119:
          shift = 13;
          break;
        case 120:
          shift = 252;
          break;
        case 121:
          shift = 186;
          break;
        case 122:
          shift = 108;
          break;
        case 123:
          shift = 220;
          break;
        case 124:
          shift = 152;
          break;
        case 125:
          shift = 251;
          break;
        case 126:
          shift = 151;
          break;
        case 127:
          shift = 191;
          break;
        case 128:
          shift = 250;
          break;
        case 129:
          shift = 120;
          break;
        case 130:
          shift = 80;
          break;
        case 131:
          shift = 135;
          break;
        case 132:
          shift = 209;
          break;
        case 133:
          shift = 207;
          break;
        case 134:
          shift = 143;
          break;
        case 135:
          shift = 10;
          break;
        case 136:
          shift = 213;
          break;
        case 137:
          shift = 203;
          break;
        case 138:
          shift = 45;
          break;
        case 139:
          shift = 202;
          break;
        case 140:
          shift = 132;
          break;
        case 141:
          shift = 167;
          break;
        case 142:
          shift = 130;
          break;
        case 143:
          shift = 210;
          break;
        case 144:
          shift = 55;
          break;
        case 145:
          shift = 153;
          break;
        case 146:
          shift = 227;
          break;
        case 147:
          shift = 172;
          break;
        case 148:
          shift = 241;
          break;
        case 149:
          shift = 138;
          break;
        case 150:
          shift = 107;
          break;
        case 151:
          shift = 253;
          break;
        case 152:
          shift = 134;
          break;
        case 153:
          shift = 159;
          break;
        case 154:
          shift = 58;
          break;
        case 155:
          shift = 18;
          break;
        case 156:
          shift = 160;
          break;
        case 157:
          shift = 39;
          break;
        case 158:
          shift = 89;
          break;
        case 159:
          shift = 114;
          break;
        case 160:
          shift = 232;
          break;
        case 161:
          shift = 188;
          break;
        case 162:
          shift = 201;
          break;
        case 163:
          shift = 176;
          break;
        case 164:
          shift = 3;
          break;
        case 165:
          shift = 208;
          break;
        case 166:
          shift = 117;
          break;
        case 167:
          shift = 243;
          break;
        case 168:
          shift = 36;
          break;
        case 169:
          shift = 200;
          break;
        case 170:
          shift = 73;
          break;
        case 171:
          shift = 65;
          break;
        case 172:
          shift = 0;
          break;
        case 173:
          shift = 34;
          break;
        case 174:
          shift = 187;
          break;
        case 175:
          shift = 63;
          break;
        case 176:
          shift = 173;
          break;
        case 177:
          shift = 9;
          break;
        case 178:
          shift = 99;
          break;
        case 179:
          shift = 244;
          break;
        case 180:
          shift = 137;
          break;
        case 181:
          shift = 51;
          break;
        case 182:
          shift = 20;
          break;
        case 183:
          shift = 228;
          break;
        case 184:
          shift = 170;
          break;
        case 185:
          shift = 240;
          break;
        case 186:
          shift = 70;
          break;
        case 187:
          shift = 71;
          break;
        case 188:
          shift = 14;
          break;
        case 189:
          shift = 43;
          break;
        case 190:
          shift = 116;
          break;
        case 191:
          shift = 181;
          break;
        case 192:
          shift = 156;
          break;
        case 193:
          shift = 195;
          break;
        case 194:
          shift = 83;
          break;
        case 195:
          shift = 76;
          break;
        case 196:
          shift = 183;
          break;
        case 197:
          shift = 185;
          break;
        case 198:
          shift = 231;
          break;
        case 199:
          shift = 72;
          break;
        case 200:
          shift = 226;
          break;
        case 201:
          shift = 139;
          break;
        case 202:
          shift = 157;
          break;
        case 203:
          shift = 1;
          break;
        case 204:
          shift = 142;
          break;
        case 205:
          shift = 59;
          break;
        case 206:
          shift = 150;
          break;
        case 207:
          shift = 182;
          break;
        case 208:
          shift = 40;
          break;
        case 209:
          shift = 216;
          break;
        case 210:
          shift = 212;
          break;
        case 211:
          shift = 218;
          break;
        case 212:
          shift = 126;
          break;
        case 213:
          shift = 206;
          break;
        case 214:
          shift = 255;
          break;
        case 215:
          shift = 198;
          break;
        case 216:
          shift = 246;
          break;
        case 217:
          shift = 238;
          break;
        case 218:
          shift = 111;
          break;
        case 219:
          shift = 112;
          break;
        case 220:
          shift = 47;
          break;
        case 221:
          shift = 148;
          break;
        case 222:
          shift = 87;
          break;
        case 223:
          shift = 101;
          break;
        case 224:
          shift = 221;
          break;
        case 225:
          shift = 174;
          break;
        case 226:
          shift = 64;
          break;
        case 227:
          shift = 128;
          break;
        case 228:
          shift = 162;
          break;
        case 229:
          shift = 11;
          break;
        case 230:
          shift = 98;
          break;
        case 231:
          shift = 189;
          break;
        case 232:
          shift = 205;
          break;
        case 233:
          shift = 53;
          break;
        case 234:
          shift = 146;
          break;
        case 235:
          shift = 154;
          break;
        case 236:
          shift = 175;
          break;
        case 237:
          shift = 119;
          break;
        case 238:
          shift = 4;
          break;
        case 239:
          shift = 17;
          break;
        case 240:
          shift = 147;
          break;
        case 241:
          shift = 121;
          break;
        case 242:
          shift = 124;
          break;
        case 243:
          shift = 229;
          break;
        case 244:
          shift = 33;
          break;
        case 245:
          shift = 127;
          break;
        case 246:
          shift = 109;
          break;
        case 247:
          shift = 94;
          break;
        case 248:
          shift = 194;
          break;
        case 249:
          shift = 61;
          break;
        case 250:
          shift = 233;
          break;
        case 251:
          shift = 164;
          break;
        case 252:
          shift = 46;
          break;
        case 253:
          shift = 180;
          break;
        case 254:
          shift = 103;
          break;
        default:
          shift = 7;
          break;
      }
      // mask and key are combined first; the low byte of the result seeds the key for even
      // positions and its second byte the key for odd positions.
      int combined = mask ^ key;
      // The subtraction wraps into 0..255: a low byte of 0x34 (52) with shift 118 gives 52 - 118 =
      // -66, and adding 256 gives 190.
      int evenKey = (combined & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // Same for the second byte: 0x12 (18) with shift 118 gives -100, wrapped to 156.
      int oddKey = ((combined & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions keep separate running keys, and each key is updated from the char
      // just decoded, so a char's result depends on every earlier char of the same parity.
      for (int position = 0; position < chars.length; position++) {
        char current = chars[position];
        if (position % 2 == 0) {
          chars[position] = (char) (current ^ evenKey);
          // Rotates the 8-bit key right by 3 and mixes in the decoded char: 190 becomes 23 | 192 =
          // 215, which is then XORed with that char and masked to a byte.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // The slot is filled only after the whole string is decoded; interning lets equal decoded
      // strings share one instance.
      e[slot] = new String(chars).intern();
    }
    return e[slot];
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each throw rethrow(...) site, so no throws clause is
    // demanded while the original Throwable, checked or not, is thrown unchanged; the
    // RuntimeException return type lets callers put throw in front for flow analysis, and the
    // method never returns.
    throw (T) thrown;
  }
}
