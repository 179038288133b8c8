/*
 * Picks handlers by type from a collection that the context argument yields, then offers
 * future-returning operations that each first check that their own handler was found. An absent
 * handler is logged and answered with a future built from a new vZ; otherwise the operation's
 * steps are wrapped in a ThrowableComputable and passed, with a derived long key, to a reflective
 * call on this shaped like the private scheduling overload, which completes a CompletableFuture
 * from the computation. Nearly every step is a Method.invoke whose wrapped target exception is
 * thrown again, and checked exceptions leave undeclared through rethrow$.
 */
package com.intellij.ide.S.v;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.S.x.S4;
import com.intellij.ide.S.x.SB;
import com.intellij.ide.S.x.SL;
import com.intellij.ide.S.x.SM;
import com.intellij.ide.S.x.Sx;
import com.intellij.ide.S.x.v;
import com.intellij.ide.S.x.vP;
import com.intellij.ide.S.x.vU;
import com.intellij.ide.S.x.vb;
import com.intellij.ide.S.x.vh;
import com.intellij.ide.S.x.vr;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.ThrowableComputable;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An instance is built once with its handlers fixed: the four handler fields are final and any of
 * them may be null, which is why every public operation tests the handler it needs before building
 * any work, and why operations needing different handlers can succeed or refuse independently on
 * the same instance.
 */
public class v2 {

  /**
   * Static logger, assigned only at the very end of the static unpacking block, after the string
   * table and its cache exist; the error paths fetch a static value through a reflective handle
   * and cast it to Logger before calling error on it.
   */
  private static final Logger x;

  /**
   * Shared application executor taken from AppExecutorUtil.getAppExecutorService() in the
   * constructor, fetched rather than created here; nothing in this class shuts it down.
   */
  @NotNull private final ExecutorService V;

  /**
   * First constructor argument, kept unchanged after its null check; no method in this class reads
   * it by name.
   */
  @NotNull private final com.intellij.ide.S.S.i U;

  /**
   * Context argument; the constructor invokes a reflected method on it, passing the key argument
   * and two numbers derived from the long argument, to get the collection the handler fields are
   * chosen from.
   */
  @NotNull private final vy S;

  /**
   * Key argument, kept and also handed to the context's method in the constructor together with
   * the two derived numbers.
   */
  @NotNull private final com.intellij.ide.S.t K;

  /**
   * First element of the handler collection that is an instance of vr, or null when there is none;
   * v(List, long), S(long, List, char), v(long, char, vb) and K(long, char) each read a value cast
   * to vr and refuse to schedule work when it is null.
   */
  @Nullable private final vr i;
  /**
   * First element that is an instance of vh, or null; S(long) and v(String, long, char) are the
   * operations that read a value cast to vh and refuse when it is null.
   */
  @Nullable private final vh Y;
  /**
   * First element that is an instance of SB, or null; v(String, long, Runnable) is the operation
   * that reads a value cast to SB and refuses when it is null.
   */
  @Nullable private final SB Z;
  /**
   * First element that is an instance of vU, or null; v(long, char) is the operation that reads a
   * value cast to vU and refuses when it is null.
   */
  @Nullable private final vU v;

  /**
   * Encoded entries filled once by the static block, eighteen slots; a(int, int, int) reads a slot
   * from here and writes its decoded form into b, leaving this array as it is.
   */
  private static final String[] a;
  /**
   * Decoded cache with the same eighteen slots as a; a slot stays null until a(int, int, int)
   * first asks for it, then holds the interned text returned by all later calls for that slot.
   */
  private static final String[] b;

  // Unpacks the string table.
  static {
    // Eighteen slots, the same count as the cache b, filled strictly in order through count as
    // each chunk is finished.
    String[] strings = new String[18];
    int count = 0;
    // Source text for the first pass and its length; each chunk in it is followed by one char
    // whose numeric value is the length of the next chunk, and the loop stops once position
    // reaches this length.
    String packed = "";
    int packedLength = ""
        .length();
    // A char used as a number: '0' has code 48, so the first chunk of the first pass is 48 chars
    // long; every later length is read from the source itself.
    char chunkLength = '0';
    // Starts at -1 because each round increments it before taking the chunk, so the first chunk
    // begins at index 0 and later rounds step over the length char.
    int position = -1;
    unpack:
    while (true) {
      // Seed of the first pass; each char is XORed with seed ^ salt, so with seed 107 and salt 100
      // (char index 2, 9, 16 and so on) the mask is 107 ^ 100 = 15.
      int seed = 107;
      position++;
      String chunk = packed.substring(position, position + chunkLength);
      // Pass marker: -1 for the first pass and 0 for the second; the switch after a chunk is
      // finished uses it to choose between moving on within the pass, switching to the second
      // source, or publishing the table.
      int stage = -1;
      while (true) {
        int currentStage = stage;
        int stageCopy = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int charIndex = 0;
        int limit = charCount;
        char[] buffer = chars;
        int mask = seed;
        int finished;
        // Both branches end with every char XORed once; the flag only decides whether the bound is
        // tested before the first char (longer chunks) or after it (a single-char chunk).
        if (charCount <= 1) {
          finished = 0;
        } else {
          finished = 1;
        }
        while (true) {
          if (finished != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int maskCopy = mask;
            limit = limitCopy;
            // Every char of the chunk has been XORed, so the buffer, which is the chunk's own char
            // array, becomes an interned string and goes into the next free slot.
            if (limitCopy <= charIndex) {
              String text = new String(buffer).intern();
              int limitAlias = limit;
              switch (currentStage) {
                // Second pass: the entry is stored and, while source remains, the next length is
                // read and the code below starts the next chunk with seed 28; at the end of the
                // source the filled array is published as a, the empty cache b is allocated and
                // the logger is created, and the labelled break leaves the block.
                case 0:
                  strings[count++] = text;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    break;
                  }
                  a = strings;
                  b = new String[18];
                  x = Logger.getInstance(v2.class);
                  break unpack;
                // First pass: the entry is stored and, while source remains, the next length is
                // read and continue unpack restarts the round with seed 107 and marker -1; when
                // the first source runs out, the second source is loaded with a first length of 16
                // and position -1, and the break falls through to the second-pass setup.
                default:
                  strings[count++] = text;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    continue unpack;
                  }
                  packed = "";
                  packedLength = ""
                      .length();
                  chunkLength = '\u0010';
                  position = -1;
                  break;
              }
              // Setup for a second-pass chunk, reached both right after switching sources and
              // after each second-pass entry that is not the last one; marker 0 sends the next
              // finished chunk to the second-pass case.
              seed = 28;
              position++;
              chunk = packed.substring(position, position + chunkLength);
              stage = 0;
              break;
            }
            finished = 0;
            continue;
          }
          int xorSeed = mask;
          char[] target = buffer;
          int targetIndex = charIndex;
          while (true) {
            char[] output = target;
            int outputIndex = targetIndex;
            int outputSeed = xorSeed;
            char original = target[targetIndex];
            int salt;
            // The salt cycles with period 7 over the char index within the chunk: index 0 gives
            // 117, index 8 gives 37 because 8 % 7 = 1, and index 6 or 13 gives 7.
            switch (charIndex % 7) {
              case 0:
                salt = 117;
                break;
              case 1:
                salt = 37;
                break;
              case 2:
                salt = 100;
                break;
              case 3:
                salt = 116;
                break;
              case 4:
                salt = 48;
                break;
              case 5:
                salt = 34;
                break;
              default:
                salt = 7;
                break;
            }
            // The XOR writes back into the same array, so after the last index the buffer already
            // holds the decoded text without any copy.
            output[outputIndex] = (char) (original ^ (outputSeed ^ salt));
            charIndex++;
            // mask is the pass seed, 107 or 28, and is never zero, so this loop always handles
            // exactly one char and then returns to the bound check above.
            if (mask != 0) {
              finished = 1;
              break;
            }
            xorSeed = mask;
            target = buffer;
            targetIndex = mask;
          }
        }
      }
    }
  }

  /**
   * Rejects null arguments through v(int) with indices 0, 1 and 2 in argument order, stores them
   * with the shared executor, then asks the context for its handler collection and keeps the first
   * instance of each of the four handler types.
   */
  public v2(@NotNull com.intellij.ide.S.S.i connection, @NotNull vy context, @NotNull com.intellij.ide.S.t key, long codeWithMeSkeleton) {
    try {
      // The long argument is XORed with a constant and split into its upper bits and its low 16
      // bits; a result of 0x123456789ABC gives 0x12345678 and 0x9ABC, the second passed as a char.
      long handlersKey = codeWithMeSkeleton ^ 0x37e3c6b265f5L;
      long handlersKeyHigh = handlersKey >>> 16;
      int handlersKeyLow = (int) (handlersKey << 48 >>> 48);
      // v(int) builds a message from the string table and always throws, so construction stops at
      // the first null argument and later fields are never assigned.
      if (connection == null) {
        v(0);
      }
      if (context == null) {
        v(1);
      }
      if (key == null) {
        v(2);
      }
      // Taken from the shared application executor instead of creating a pool for each instance.
      V = AppExecutorUtil.getAppExecutorService();
      U = connection;
      S = context;
      K = key;
      Object[] args = com.jetbrains.codeWithMe.model.y.a(handlersKeyHigh, key, (char) handlersKeyLow);
      Method method = com.jetbrains.codeWithMe.model.y.d(-8772590145998663289L, codeWithMeSkeleton);
      Collection collection;
      try {
        // The context's method result is cast to Collection without a check, so any other type
        // fails here with a ClassCastException that leaves through rethrow$.
        collection = (Collection) method.invoke(context, args);
      } catch (InvocationTargetException e) {
        // Unwrapping the InvocationTargetException makes the exception thrown by the called method
        // itself propagate, not the reflection wrapper; the same unwrapping recurs after the
        // reflective calls throughout this class.
        throw e.getTargetException();
      }
      Collection handlers = collection;
      // ContainerUtil.find returns the first matching element or null, so with several handlers of
      // one type the earliest wins, and an element that is an instance of more than one type fills
      // more than one field.
      Y = (vh) ContainerUtil.find(handlers, handler -> handler instanceof vh);
      i = (vr) ContainerUtil.find(handlers, handler -> handler instanceof vr);
      Z = (SB) ContainerUtil.find(handlers, handler -> handler instanceof SB);
      v = (vU) ContainerUtil.find(handlers, handler -> handler instanceof vU);
    } catch (Throwable undeclared) {
      // Lets checked exceptions, including the unwrapped ones above, leave a constructor that
      // declares none.
      throw rethrow$(undeclared);
    }
  }

  /**
   * Asks the list, through a reflected method given one table string, whether to go on, then
   * compares a state value with a static constant by reference, and only then schedules applying a
   * request built from a descriptor and the list; each refusal returns a future from a static call
   * instead of throwing.
   */
  public CompletableFuture v(List list, long codeWithMeSkeleton) {
    try {
      // Five derived keys: A, B, C and D are each split into upper bits and low 16 bits for calls
      // that take them as a pair, while E is passed whole to the scheduling call at the end.
      long keyA = codeWithMeSkeleton ^ 0x189060f471f2L;
      long keyAHigh = keyA >>> 16;
      int keyALow = (int) (keyA << 48 >>> 48);
      long keyB = codeWithMeSkeleton ^ 0x546c3e08fcf1L;
      long keyBHigh = keyB >>> 16;
      int keyBLow = (int) (keyB << 48 >>> 48);
      long keyC = codeWithMeSkeleton ^ 0x671b1498054aL;
      long keyCHigh = keyC >>> 16;
      int keyCLow = (int) (keyC << 48 >>> 48);
      long keyD = codeWithMeSkeleton ^ 0x40a65026dd7bL;
      long keyDHigh = keyD >>> 16;
      int keyDLow = (int) (keyD << 48 >>> 48);
      long keyE = codeWithMeSkeleton ^ 0x6dd84ef04031L;
      // A null from Q.v() returns the vZ future at the bottom without reading the handler or
      // touching the list.
      String marker = Q.v();
      // Labelled blocks act as early exits: break unavailable jumps to the vZ future at the end,
      // break handlerPresent goes on to the list check, and break invocationFailed goes to the
      // code that rethrows a failure of the list call.
      unavailable: {
        InvocationTargetException invocationFailure;
        IllegalStateException stateFailure;
        invocationFailed: {
          Object value;
          listChecked: {
            handlerPresent: {
              IllegalStateException caught;
              try {
                if (marker == null) {
                  break unavailable;
                }
                // Reads a value of this through a reflective handle and casts it to vr; a null is
                // logged and then answered exactly like the null marker above.
                value = (vr) com.jetbrains.codeWithMe.model.y.c(-8243940908828022097L, codeWithMeSkeleton).get(this);
                if (codeWithMeSkeleton <= 0L) {
                  break listChecked;
                }
                if (value != null) {
                  break handlerPresent;
                }
              } catch (IllegalStateException e) {
                try {
                  throw a(e);
                } catch (IllegalStateException rethrown) {
                  caught = rethrown;
                  throw a(caught);
                }
              }
              // Logs an IllegalStateException whose text comes from the string table, then breaks
              // to the vZ path, so an absent handler gives the caller a future rather than an
              // exception from this method.
              try {
                ((Logger) com.jetbrains.codeWithMe.model.y.c(-8243870469316798629L, codeWithMeSkeleton).get(null))
                  .error(new IllegalStateException(a(121632960 + 28312, 121632960 + 30887,
                                                     (int) codeWithMeSkeleton)));
                break unavailable;
              } catch (IllegalStateException e) {
                caught = e;
              }
              throw a(caught);
            }
            try {
              // The list's method gets a single table string; its result is later unboxed as a
              // Boolean, so anything other than a Boolean fails with ClassCastException through
              // rethrow$.
              Object[] args = com.jetbrains.codeWithMe.model.y.a(a(121632960 + 28313, -121632960 - 20615,
                                                                   (int) codeWithMeSkeleton));
              Method method = com.jetbrains.codeWithMe.model.y.d(-8271054619591393094L, codeWithMeSkeleton);
              try {
                value = method.invoke(list, args);
              } catch (InvocationTargetException e) {
                // A failure of the list call is kept and rethrown unwrapped after the labelled
                // blocks, by the same route other failures of this call take.
                invocationFailure = e;
                break invocationFailed;
              }
            } catch (IllegalStateException e) {
              stateFailure = e;
              throw a(stateFailure);
            }
          }
          try {
            boolean accepted;
            try {
              if (false) {
                throw (InvocationTargetException) null;
              }
              // Unboxing the list's answer; false leads to a failed future below, true lets the
              // method continue to the state check.
              accepted = (Boolean) value;
            } catch (InvocationTargetException e) {
              invocationFailure = e;
              break invocationFailed;
            }
            if (!accepted) {
              // The refusal text comes from a static call given the key pair, a table string and
              // an empty argument array; an IllegalStateException carrying it goes to the static
              // call with key -8253182374854829281, the same key used for the vZ future at the
              // end.
              Object[] args = com.jetbrains.codeWithMe.model.y.a(keyAHigh, (char) keyALow,
                                                                 a(121632960 + 28314, -121632960 - 7001, (int) codeWithMeSkeleton), new Object[0]);
              Method method = com.jetbrains.codeWithMe.model.y.d(-8190909030034038428L, codeWithMeSkeleton);
              String message;
              try {
                message = (String) method.invoke(null, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] failArgs = com.jetbrains.codeWithMe.model.y.a(new IllegalStateException(message));
              Method failMethod = com.jetbrains.codeWithMe.model.y.d(-8253182374854829281L, codeWithMeSkeleton);
              try {
                return (CompletableFuture) failMethod.invoke(null, failArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          } catch (IllegalStateException e) {
            stateFailure = e;
            throw a(stateFailure);
          }
          try {
            // A holder value read from this is asked, with key pair B, for a state value of type
            // k.
            Object holder = com.jetbrains.codeWithMe.model.y.c(-8244963859739959874L, codeWithMeSkeleton).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.y.a(keyBHigh, (char) keyBLow);
            Method method = com.jetbrains.codeWithMe.model.y.d(-8174315049951132247L, codeWithMeSkeleton);
            com.intellij.ide.S.S.k state;
            try {
              state = (com.intellij.ide.S.S.k) method.invoke(holder, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Compared with a static value of the same type by reference, so only that exact
            // instance lets the call go on; any other state, null included, gets a failed future
            // built like the list refusal but with a different table string.
            if (state != (com.intellij.ide.S.S.k) com.jetbrains.codeWithMe.model.y.c(-8196441026657780269L, codeWithMeSkeleton)
              .get(null)) {
              Object[] messageArgs = com.jetbrains.codeWithMe.model.y.a(keyAHigh, (char) keyALow,
                                                                        a(121632960 + 28315, -121632960 - 8976, (int) codeWithMeSkeleton), new Object[0]);
              Method messageMethod = com.jetbrains.codeWithMe.model.y.d(-8190909030034038428L, codeWithMeSkeleton);
              String message;
              try {
                message = (String) messageMethod.invoke(null, messageArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] failArgs = com.jetbrains.codeWithMe.model.y.a(new IllegalStateException(message));
              Method failMethod = com.jetbrains.codeWithMe.model.y.d(-8253182374854829281L, codeWithMeSkeleton);
              try {
                return (CompletableFuture) failMethod.invoke(null, failArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          } catch (IllegalStateException e) {
            throw a(e);
          }
          // The same holder is then asked, with key pair C, for a descriptor of type x, which goes
          // into the request together with a static Sx value and the caller's list.
          Object holder = com.jetbrains.codeWithMe.model.y.c(-8244963859739959874L, codeWithMeSkeleton).get(this);
          Object[] args = com.jetbrains.codeWithMe.model.y.a(keyCHigh, (char) keyCLow);
          Method method = com.jetbrains.codeWithMe.model.y.d(-8191558535719109934L, codeWithMeSkeleton);
          x descriptor;
          try {
            descriptor = (x) method.invoke(holder, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The request is built on the calling thread before scheduling, so a failure while
          // building it reaches the caller through rethrow$ instead of completing a future.
          v request = new v(keyDHigh, descriptor, (char) keyDLow,
                            (Sx) com.jetbrains.codeWithMe.model.y.c(-8174162722233276725L, codeWithMeSkeleton).get(null), list);
          // The computation applies the request to a value read from this, then returns the result
          // of a method on this given that same value, cast to com.intellij.v.v.v; it uses its own
          // fixed key instead of the method's long argument.
          Object[] taskArgs = com.jetbrains.codeWithMe.model.y.a(keyE, (ThrowableComputable) () -> {
            long innerKey = 49866133291940L;
            long applyKey = innerKey ^ 0x586fe0560346L;
            long resultKey = innerKey ^ 0x5cd1ccf58588L;
            Object target = com.jetbrains.codeWithMe.model.y.c(4701384268665349638L, innerKey).get(this);
            Object[] applyArgs = com.jetbrains.codeWithMe.model.y.a(request, applyKey);
            Method applyCall = com.jetbrains.codeWithMe.model.y.d(4767169427153117644L, innerKey);
            try {
              applyCall.invoke(target, applyArgs);
            } catch (InvocationTargetException invocationError) {
              throw invocationError.getTargetException();
            }
            Object[] resultArgs = com.jetbrains.codeWithMe.model.y.a(resultKey,
                                                                     com.jetbrains.codeWithMe.model.y.c(4701384268665349638L, innerKey).get(this));
            Method resultCall = com.jetbrains.codeWithMe.model.y.d(4701199681717272894L, innerKey);
            try {
              return (com.intellij.v.v.v) resultCall.invoke(this, resultArgs);
            } catch (InvocationTargetException invocationError) {
              throw invocationError.getTargetException();
            }
          });
          Method taskMethod = com.jetbrains.codeWithMe.model.y.d(-8244815778463340754L, codeWithMeSkeleton);
          try {
            // The scheduling call receives key E and the computation, and the future it returns is
            // the result; by this point the list check, the state check and the request have all
            // succeeded.
            return (CompletableFuture) taskMethod.invoke(this, taskArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        try {
          // Throws what the list's method threw: an IllegalStateException is caught and thrown
          // again unchanged through a(Throwable), any other type propagates directly.
          throw invocationFailure.getTargetException();
        } catch (IllegalStateException e) {
          stateFailure = e;
        }
        throw a(stateFailure);
      }
      // Reached for a null marker or an absent handler; the new vZ goes to the same static call
      // that produces the failed futures above.
      Object[] args = com.jetbrains.codeWithMe.model.y.a(new vZ());
      Method method = com.jetbrains.codeWithMe.model.y.d(-8253182374854829281L, codeWithMeSkeleton);
      try {
        return (CompletableFuture) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Schedules a read, apply, fetch and release sequence over one value of this when a value cast
   * to vh is present; unlike v(List, long), a null from Q.v() skips the handler check and
   * schedules anyway.
   */
  public CompletableFuture S(long codeWithMeSkeleton) {
    try {
      // A single derived key, passed whole to the scheduling call; the computation uses its own
      // fixed key.
      long taskKey = codeWithMeSkeleton ^ 0xb1c62708d6L;
      String marker = Q.v();
      v2 owner;
      ready: {
        present: {
          IllegalStateException caught;
          try {
            owner = this;
            if (marker == null) {
              break ready;
            }
            // Null handler value: the table message is logged and the vZ future is returned at
            // once from inside this block, without scheduling.
            if ((vh) com.jetbrains.codeWithMe.model.y.c(-4218842978688485195L, codeWithMeSkeleton).get(owner) != null) {
              break present;
            }
          } catch (IllegalStateException e) {
            try {
              throw a(e);
            } catch (IllegalStateException rethrown) {
              caught = rethrown;
              throw a(caught);
            }
          }
          try {
            ((Logger) com.jetbrains.codeWithMe.model.y.c(-4219716626127429700L, codeWithMeSkeleton).get(null))
              .error(new IllegalStateException(a(-1885966230 - -(char) -16559,
                                                 -1885966230 - -(char) -23443, (int) codeWithMeSkeleton)));
            Object[] args = com.jetbrains.codeWithMe.model.y.a(new vZ());
            Method method = com.jetbrains.codeWithMe.model.y.d(-4210404737434774536L, codeWithMeSkeleton);
            try {
              return (CompletableFuture) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException e) {
            caught = e;
          }
          throw a(caught);
        }
        owner = this;
      }
      // The computation reads the value of this with the same handle and key for source and
      // target, so the snapshot taken from it is applied back to that same value.
      Object[] args = com.jetbrains.codeWithMe.model.y.a(taskKey, (ThrowableComputable) () -> {
        long innerKey = 118454598442979L;
        long readKey = innerKey ^ 0x7f89760b260L;
        long applyKey = innerKey ^ 0x6809234f4978L;
        long resultKey = innerKey ^ 0x1a304d9fd9cfL;
        long releaseKey = innerKey ^ 0x4d2370b5f72aL;
        Object target = com.jetbrains.codeWithMe.model.y.c(2124164515522470076L, innerKey).get(this);
        Object source = com.jetbrains.codeWithMe.model.y.c(2124164515522470076L, innerKey).get(this);
        Object[] readArgs = com.jetbrains.codeWithMe.model.y.a(readKey);
        Method readCall = com.jetbrains.codeWithMe.model.y.d(2191644216164543388L, innerKey);
        Object snapshot;
        try {
          snapshot = readCall.invoke(source, readArgs);
        } catch (InvocationTargetException invocationError) {
          throw invocationError.getTargetException();
        }
        // The apply step receives the snapshot produced by the read step, which is why the read
        // must come first.
        Object[] applyArgs = com.jetbrains.codeWithMe.model.y.a(applyKey, snapshot);
        Method applyCall = com.jetbrains.codeWithMe.model.y.d(2203731558027729905L, innerKey);
        try {
          applyCall.invoke(target, applyArgs);
        } catch (InvocationTargetException invocationError) {
          throw invocationError.getTargetException();
        }
        Object[] resultArgs = com.jetbrains.codeWithMe.model.y.a(resultKey,
                                                                 com.jetbrains.codeWithMe.model.y.c(2124164515522470076L, innerKey).get(this));
        Method resultCall = com.jetbrains.codeWithMe.model.y.d(2123802170462199161L, innerKey);
        com.intellij.v.v.v fetched;
        try {
          fetched = (com.intellij.v.v.v) resultCall.invoke(this, resultArgs);
        } catch (InvocationTargetException invocationError) {
          throw invocationError.getTargetException();
        }
        com.intellij.v.v.v outcome = fetched;
        // The release call runs only after the fetch has succeeded; no finally surrounds the
        // earlier steps, so a failure in any of them skips the release and fails the future with
        // that failure.
        Object[] releaseArgs = com.jetbrains.codeWithMe.model.y.a(com.jetbrains.codeWithMe.model.y.c(2124164515522470076L,
                                                                                                     innerKey).get(this), releaseKey);
        Method releaseCall = com.jetbrains.codeWithMe.model.y.d(2123662695462927030L, innerKey);
        try {
          releaseCall.invoke(this, releaseArgs);
          return outcome;
        } catch (InvocationTargetException invocationError) {
          throw invocationError.getTargetException();
        }
      });
      // owner is this on every path that reaches here, and it is the receiver of the scheduling
      // call.
      Method method = com.jetbrains.codeWithMe.model.y.d(-4218770234108055607L, codeWithMeSkeleton);
      v2 receiver = owner;
      try {
        return (CompletableFuture) method.invoke(receiver, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Hands the handler to a static call, then applies a mapping Function, a filtering Predicate and
   * a Consumer through three successive reflected calls, each made on the value the previous one
   * returned; the Consumer can open a browser address, and nothing is scheduled on the way.
   */
  private void v(vh handler, long codeWithMeSkeleton) {
    try {
      Object[] args = com.jetbrains.codeWithMe.model.y.a(handler);
      Method method = com.jetbrains.codeWithMe.model.y.d(-1637358146232476359L, codeWithMeSkeleton);
      Object source;
      try {
        source = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Maps each item by a no-argument call whose result is cast to com.intellij.v.v.v; failures
      // leave the lambda through rethrow$ because Function cannot declare checked exceptions.
      Object[] mapArgs = com.jetbrains.codeWithMe.model.y.a((Function<vh, com.intellij.v.v.v>) item -> {
        try {
          long lambdaKey = 79735031607330L;
          Object[] getArgs = com.jetbrains.codeWithMe.model.y.d();
          Method getCall = com.jetbrains.codeWithMe.model.y.d(3576189707828750197L, lambdaKey);
          try {
            return (com.intellij.v.v.v) getCall.invoke(item, getArgs);
          } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
          }
        } catch (Throwable undeclared) {
          throw rethrow$(undeclared);
        }
      });
      Method mapCall = com.jetbrains.codeWithMe.model.y.d(-1632249860549813680L, codeWithMeSkeleton);
      Object mapped;
      try {
        mapped = mapCall.invoke(source, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Keeps an entry only if it is an SL and a value obtained from it, compared against a new
      // S4, yields Boolean.TRUE; an entry that is not an SL gives false with no reflective call.
      Object[] filterArgs = com.jetbrains.codeWithMe.model.y.a((Predicate<com.intellij.v.v.v>) entry -> {
        try {
          long lambdaKey = 88296438452147L;
          long keyA = lambdaKey ^ 0x11b3be909720L;
          long keyAHigh = keyA >>> 16;
          int keyALow = (int) (keyA << 48 >>> 48);
          long keyB = lambdaKey ^ 0x56c7af32a8afL;
          String flag = Q.v();
          boolean equals;
          rejected: {
            com.intellij.v.v.v candidate;
            isView: {
              IllegalStateException caught;
              try {
                candidate = entry;
                if (flag == null) {
                  break isView;
                }
                if (!(candidate instanceof SL)) {
                  break rejected;
                }
              } catch (IllegalStateException e) {
                try {
                  throw a(e);
                } catch (IllegalStateException rethrown) {
                  caught = rethrown;
                  throw a(caught);
                }
              }
              try {
                candidate = entry;
                break isView;
              } catch (IllegalStateException e) {
                caught = e;
              }
              throw a(caught);
            }
            SL view = (SL) candidate;
            try {
              // Boolean.TRUE.equals(compared) is false for null, false or any non-Boolean result,
              // so such entries are dropped instead of causing a failure.
              Boolean expected = Boolean.TRUE;
              Object[] viewArgs = com.jetbrains.codeWithMe.model.y.a(keyAHigh, (char) keyALow);
              Method viewCall = com.jetbrains.codeWithMe.model.y.d(5687034181496658503L, lambdaKey);
              Object viewInfo;
              try {
                viewInfo = viewCall.invoke(view, viewArgs);
              } catch (InvocationTargetException invocationError) {
                throw invocationError.getTargetException();
              }
              Object[] compareArgs = com.jetbrains.codeWithMe.model.y.a(keyB, new S4());
              Method compareCall = com.jetbrains.codeWithMe.model.y.d(5686951708906342883L, lambdaKey);
              Object compared;
              try {
                compared = compareCall.invoke(viewInfo, compareArgs);
              } catch (InvocationTargetException invocationError) {
                throw invocationError.getTargetException();
              }
              equals = expected.equals(compared);
              if (flag == null) {
                return equals;
              }
              if (equals) {
                return true;
              }
            } catch (IllegalStateException e) {
              throw a(e);
            }
          }
          equals = false;
          return equals;
        } catch (Throwable undeclared) {
          throw rethrow$(undeclared);
        }
      });
      Method filterCall = com.jetbrains.codeWithMe.model.y.d(-1632125572390601503L, codeWithMeSkeleton);
      Object filtered;
      try {
        filtered = filterCall.invoke(mapped, filterArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Runs for each entry left after filtering; its body never reads the entry, so every run
      // builds the address only from the handler, a value of this and static calls.
      Object[] actionArgs = com.jetbrains.codeWithMe.model.y.a((Consumer<com.intellij.v.v.v>) entry -> {
        try {
          long lambdaKey = 31849938443178L;
          long keyA = lambdaKey ^ 0x49e721afe584L;
          long keyB = lambdaKey ^ 0x4d4662a0ac37L;
          long keyC = lambdaKey ^ 0x5115222c6d46L;
          long keyCHigh = keyC >>> 16;
          int keyCLow = (int) (keyC << 48 >>> 48);
          long keyD = lambdaKey ^ 0x6bf089d8defcL;
          long keyE = lambdaKey ^ 0x605669822b52L;
          long keyF = lambdaKey ^ 0x326124af8df1L;
          long keyFHigh = keyF >>> 16;
          int keyFLow = (int) (keyF << 48 >>> 48);
          long keyG = lambdaKey ^ 0x1ec5e121e75eL;
          long keyGHigh = keyG >>> 16;
          int keyGLow = (int) (keyG << 48 >>> 48);
          String flag = Q.v();
          // From the handler it takes an info value, and from that an Integer that is turned into
          // decimal text, so 42 becomes "42".
          Object[] infoArgs = com.jetbrains.codeWithMe.model.y.a(keyA);
          Method infoCall = com.jetbrains.codeWithMe.model.y.d(6498392282332503548L, lambdaKey);
          Object info;
          try {
            info = infoCall.invoke(handler, infoArgs);
          } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
          }
          Object[] numberArgs = com.jetbrains.codeWithMe.model.y.a(keyB);
          Method numberCall = com.jetbrains.codeWithMe.model.y.d(6498441513683389012L, lambdaKey);
          int number;
          try {
            number = (Integer) numberCall.invoke(info, numberArgs);
          } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
          }
          String numberText = Integer.toString(number);
          String flagCopy = flag;
          // The label string comes from a holder value read from this, asked with key pair C.
          Object holder = com.jetbrains.codeWithMe.model.y.c(6427015714340613785L, lambdaKey).get(this);
          Object[] labelArgs = com.jetbrains.codeWithMe.model.y.a(keyCHigh, (char) keyCLow);
          Method labelCall = com.jetbrains.codeWithMe.model.y.d(6498341006861257760L, lambdaKey);
          String label;
          try {
            label = (String) labelCall.invoke(holder, labelArgs);
          } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
          }
          String labelCopy = label;
          // Three chained calls, the first static and each later one made on the previous result,
          // produce the builder that forms the address.
          Object[] originArgs = com.jetbrains.codeWithMe.model.y.a(keyD);
          Method originCall = com.jetbrains.codeWithMe.model.y.d(6539309580475638082L, lambdaKey);
          Object origin;
          try {
            origin = originCall.invoke(null, originArgs);
          } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
          }
          Object[] nextArgs = com.jetbrains.codeWithMe.model.y.a(keyE);
          Method nextCall = com.jetbrains.codeWithMe.model.y.d(6539391905444263788L, lambdaKey);
          Object next;
          try {
            next = nextCall.invoke(origin, nextArgs);
          } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
          }
          Object[] builderArgs = com.jetbrains.codeWithMe.model.y.a(keyFHigh, (char) keyFLow);
          Method builderCall = com.jetbrains.codeWithMe.model.y.d(6539556031057998767L, lambdaKey);
          Object builder;
          try {
            builder = builderCall.invoke(next, builderArgs);
          } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
          }
          // The address call receives key pair G, the label, the number text and null as its last
          // argument.
          Object[] urlArgs = com.jetbrains.codeWithMe.model.y.a(keyGHigh, (char) keyGLow, labelCopy, numberText, null);
          Method urlCall = com.jetbrains.codeWithMe.model.y.d(6498508613122726775L, lambdaKey);
          String url;
          try {
            url = (String) urlCall.invoke(builder, urlArgs);
          } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
          }
          String address;
          try {
            address = url;
            // When the value from Q.v() is non-null, a null address ends this entry without
            // opening anything.
            if (flagCopy != null) {
              if (address == null) {
                return;
              }
              address = url;
            }
          } catch (IllegalStateException e) {
            throw a(e);
          }
          // BrowserUtil.browse opens the address with the platform's browser support.
          BrowserUtil.browse(address);
        } catch (Throwable undeclared) {
          throw rethrow$(undeclared);
        }
      });
      Method actionCall = com.jetbrains.codeWithMe.model.y.d(-1632199859175870154L, codeWithMeSkeleton);
      try {
        // Running the consumer over the filtered value is the last step; the method returns after
        // it, and nothing is scheduled.
        actionCall.invoke(filtered, actionArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Schedules applying a request, built from a descriptor and the given list, to a value of this
   * when a value cast to vr is present; the list answer and state checks made by v(List, long) are
   * not made here.
   */
  public CompletableFuture S(long codeWithMeSkeleton, List list, char symbol) {
    try {
      // The long and the char are packed into one key: the long is shifted left 16 bits and the
      // char fills the low 16, so 0x1234 with (char) 0xAB gives 0x123400AB.
      long combinedKey = codeWithMeSkeleton << 16 | (long) symbol << 48 >>> 48;
      long keyA = combinedKey ^ 0x34420368982cL;
      long keyAHigh = keyA >>> 16;
      int keyALow = (int) (keyA << 48 >>> 48);
      long keyB = combinedKey ^ 0x13ff47d6401dL;
      long keyBHigh = keyB >>> 16;
      int keyBLow = (int) (keyB << 48 >>> 48);
      long taskKey = combinedKey ^ 0x3e815900dd57L;
      String marker = Q.v();
      unavailable: {
        present: {
          IllegalStateException caught;
          try {
            // A null from Q.v() returns the vZ future at the end, the same answer an absent
            // handler gets after logging.
            if (marker == null) {
              break unavailable;
            }
            if ((vr) com.jetbrains.codeWithMe.model.y.c(1221021075359283145L, combinedKey).get(this) != null) {
              break present;
            }
          } catch (IllegalStateException e) {
            try {
              throw a(e);
            } catch (IllegalStateException rethrown) {
              caught = rethrown;
              throw a(caught);
            }
          }
          try {
            ((Logger) com.jetbrains.codeWithMe.model.y.c(1220950649000856125L, combinedKey).get(null))
              .error(new IllegalStateException(a(280096590 - (char) -2796, 279965520 + (char) -11770,
                                                 (int) combinedKey)));
            break unavailable;
          } catch (IllegalStateException e) {
            caught = e;
          }
          throw a(caught);
        }
        // The request is built as in v(List, long): a descriptor from a holder of this, a static
        // Sx value and the caller's list.
        Object holder = com.jetbrains.codeWithMe.model.y.c(1221128972750061784L, combinedKey).get(this);
        Object[] args = com.jetbrains.codeWithMe.model.y.a(keyAHigh, (char) keyALow);
        Method method = com.jetbrains.codeWithMe.model.y.d(1384838952020879284L, combinedKey);
        x descriptor;
        try {
          descriptor = (x) method.invoke(holder, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        v request = new v(keyBHigh, descriptor, (char) keyBLow,
                          (Sx) com.jetbrains.codeWithMe.model.y.c(1434675761450757685L, combinedKey).get(null), list);
        // The computation applies the request to a value of this, then returns the result of a
        // method on this given that same value.
        Object[] taskArgs = com.jetbrains.codeWithMe.model.y.a(taskKey, (ThrowableComputable) () -> {
          long innerKey = 109878448297280L;
          long applyKey = innerKey ^ 0x16daac9e55a2L;
          long resultKey = innerKey ^ 0x1264803dd36cL;
          Object target = com.jetbrains.codeWithMe.model.y.c(1718935385064616162L, innerKey).get(this);
          Object[] applyArgs = com.jetbrains.codeWithMe.model.y.a(request, applyKey);
          Method applyCall = com.jetbrains.codeWithMe.model.y.d(1498623230822856488L, innerKey);
          try {
            applyCall.invoke(target, applyArgs);
          } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
          }
          Object[] resultArgs = com.jetbrains.codeWithMe.model.y.a(resultKey,
                                                                   com.jetbrains.codeWithMe.model.y.c(1718935385064616162L, innerKey).get(this));
          Method resultCall = com.jetbrains.codeWithMe.model.y.d(1718768149768722394L, innerKey);
          try {
            return (com.intellij.v.v.v) resultCall.invoke(this, resultArgs);
          } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
          }
        });
        Method taskMethod = com.jetbrains.codeWithMe.model.y.d(1221272517874334280L, combinedKey);
        try {
          return (CompletableFuture) taskMethod.invoke(this, taskArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = com.jetbrains.codeWithMe.model.y.a(new vZ());
      Method method = com.jetbrains.codeWithMe.model.y.d(1157597738023765625L, combinedKey);
      try {
        return (CompletableFuture) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Schedules applying a vb request to a value of this and returns the future of the resulting vb.
   */
  public CompletableFuture v(@NotNull long codeWithMeSkeleton, char symbol, @NotNull vb request) {
    try {
      long combinedKey = codeWithMeSkeleton << 16 | (long) symbol << 48 >>> 48;
      long taskKey = combinedKey ^ 0x263119593f20L;
      String marker = Q.v();
      try {
        // A null request is reported through a static call given index 3.
        if (request == null) {
          Object[] args = com.jetbrains.codeWithMe.model.y.a(3);
          Method method = com.jetbrains.codeWithMe.model.y.d(-972640464015415134L, combinedKey);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        // a(Throwable) hands back the caught IllegalStateException, so it propagates unchanged.
        throw a(e);
      }
      Object result;
      InvocationTargetException failure;
      finished: {
        scheduled: {
          present: {
            IllegalStateException caught;
            try {
              result = this;
              if (codeWithMeSkeleton <= 0L) {
                break finished;
              }
              if (marker == null) {
                break scheduled;
              }
              // Null vr-typed value: logged, then the vZ future is returned; a null from Q.v()
              // instead skips this check and goes straight to scheduling.
              if ((vr) com.jetbrains.codeWithMe.model.y.c(-970833021851150914L, combinedKey).get(result) != null) {
                break present;
              }
            } catch (IllegalStateException e) {
              try {
                throw a(e);
              } catch (IllegalStateException rethrown) {
                caught = rethrown;
                throw a(caught);
              }
            }
            try {
              ((Logger) com.jetbrains.codeWithMe.model.y.c(-970903310781159350L, combinedKey).get(null))
                .error(new IllegalStateException(a(1357491990 - (char) -26935,
                                                   1357491990 - (char) -29707, (int) combinedKey)));
              Object[] args = com.jetbrains.codeWithMe.model.y.a(new vZ());
              Method method = com.jetbrains.codeWithMe.model.y.d(-979667393575246834L, combinedKey);
              try {
                return (CompletableFuture) method.invoke(null, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (IllegalStateException e) {
              caught = e;
            }
            throw a(caught);
          }
          result = this;
        }
        // The computation applies the request to a value of this with a key pair, then a result
        // method on this, given that same value, produces the vb that becomes the future's value.
        Object[] args = com.jetbrains.codeWithMe.model.y.a(taskKey, (ThrowableComputable) () -> {
          long innerKey = 119335190308097L;
          long applyKey = innerKey ^ 0x577edd472c9L;
          long applyKeyHigh = applyKey >>> 16;
          int applyKeyLow = (int) (applyKey << 48 >>> 48);
          long resultKey = innerKey ^ 0x1d03727c632dL;
          Object target = com.jetbrains.codeWithMe.model.y.c(-6369235805124067165L, innerKey).get(this);
          Object[] applyArgs = com.jetbrains.codeWithMe.model.y.a(applyKeyHigh, request, (char) applyKeyLow);
          Method applyCall = com.jetbrains.codeWithMe.model.y.d(-6603922546270199482L, innerKey);
          try {
            applyCall.invoke(target, applyArgs);
          } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
          }
          Object[] resultArgs = com.jetbrains.codeWithMe.model.y.a(resultKey,
                                                                   com.jetbrains.codeWithMe.model.y.c(-6369235805124067165L, innerKey).get(this));
          Method resultCall = com.jetbrains.codeWithMe.model.y.d(-6369420413562656869L, innerKey);
          Object outcome;
          try {
            outcome = resultCall.invoke(this, resultArgs);
          } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
          }
          return (vb) outcome;
        });
        Method method = com.jetbrains.codeWithMe.model.y.d(-971145491372746689L, combinedKey);
        Object receiver = result;
        try {
          // result is replaced by the scheduling call's return value and cast to CompletableFuture
          // on return.
          result = method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
          failure = e;
          throw failure.getTargetException();
        }
      }
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        return (CompletableFuture) result;
      } catch (InvocationTargetException e) {
        failure = e;
      }
      throw failure.getTargetException();
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Schedules a command step: the trimmed command goes to a state value, then either a check on
   * the current item passes or the computation waits up to five seconds on a second scheduled
   * step, and an N captured there is thrown instead of returning the final result.
   */
  public CompletableFuture v(@NotNull String command, long codeWithMeSkeleton, char symbol) {
    try {
      long combinedKey = codeWithMeSkeleton << 16 | (long) symbol << 48 >>> 48;
      long taskKey = combinedKey ^ 0x776d8b7a9485L;
      String marker = Q.v();
      try {
        // A null command is reported through a static call given index 4.
        if (command == null) {
          Object[] args = com.jetbrains.codeWithMe.model.y.a(4);
          Method method = com.jetbrains.codeWithMe.model.y.d(6423590995984843527L, combinedKey);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        throw a(e);
      }
      Object result;
      InvocationTargetException failure;
      finished: {
        scheduled: {
          present: {
            IllegalStateException caught;
            try {
              result = this;
              if (codeWithMeSkeleton <= 0L) {
                break finished;
              }
              if (marker == null) {
                break scheduled;
              }
              // Null vh-typed value: logged, then the vZ future is returned; a null marker skips
              // this check and schedules.
              if ((vh) com.jetbrains.codeWithMe.model.y.c(6422378764403123430L, combinedKey).get(result) != null) {
                break present;
              }
            } catch (IllegalStateException e) {
              try {
                throw a(e);
              } catch (IllegalStateException rethrown) {
                caught = rethrown;
                throw a(caught);
              }
            }
            try {
              ((Logger) com.jetbrains.codeWithMe.model.y.c(6423252138121544687L, combinedKey).get(null))
                .error(new IllegalStateException(a(-1026933450 - -30386, -1026933450 - -19278,
                                                   (int) combinedKey)));
              Object[] args = com.jetbrains.codeWithMe.model.y.a(new vZ());
              Method method = com.jetbrains.codeWithMe.model.y.d(6467966136708861867L, combinedKey);
              try {
                return (CompletableFuture) method.invoke(null, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (IllegalStateException e) {
              caught = e;
            }
            throw a(caught);
          }
          result = this;
        }
        Object[] args = com.jetbrains.codeWithMe.model.y.a(taskKey, (ThrowableComputable) () -> {
          long innerKey = 88719210665229L;
          long trimKey = innerKey ^ 0x530272050396L;
          long checkKey = innerKey ^ 0x114d2e408d9eL;
          long checkKeyHigh = checkKey >>> 16;
          int checkKeyLow = (int) (checkKey << 48 >>> 48);
          long compareKey = innerKey ^ 0x56393fe2b211L;
          long waitKey = innerKey ^ 0x1f4c3b469a31L;
          long finishKey = innerKey ^ 0x213b1cd59321L;
          Object state = com.jetbrains.codeWithMe.model.y.c(6310870550088428114L, innerKey).get(this);
          // trim() removes leading and trailing whitespace, so "  run " reaches the state value as
          // "run".
          Object[] trimArgs = com.jetbrains.codeWithMe.model.y.a(trimKey, command.trim());
          Method trimCall = com.jetbrains.codeWithMe.model.y.d(6087460585279443231L, innerKey);
          try {
            trimCall.invoke(state, trimArgs);
          } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
          }
          String innerMarker = Q.v();
          com.intellij.ide.S.N error = null;
          String markerCopy = innerMarker;
          checked: {
            try {
              Object stateHolder = com.jetbrains.codeWithMe.model.y.c(6310870550088428114L, innerKey).get(this);
              // The current item is read from the state value with a no-argument call and cast to
              // com.intellij.v.v.v.
              Object[] currentArgs = com.jetbrains.codeWithMe.model.y.d();
              Method currentCall = com.jetbrains.codeWithMe.model.y.d(6092866323560202842L, innerKey);
              com.intellij.v.v.v current;
              try {
                current = (com.intellij.v.v.v) currentCall.invoke(stateHolder, currentArgs);
              } catch (InvocationTargetException invocationError) {
                throw invocationError.getTargetException();
              }
              Object outcome;
              resolved: {
                Throwable checkFailure;
                failedCheck: {
                  notView: {
                    try {
                      outcome = current;
                      if (markerCopy == null) {
                        break resolved;
                      }
                      // Only an SL can skip the wait: when its check against a new S4 yields
                      // Boolean.TRUE, break checked leaves with no error; an SL with any other
                      // answer, or an item that is not an SL, goes on to the wait below.
                      if (!(outcome instanceof SL)) {
                        break notView;
                      }
                    } catch (Throwable thrown) {
                      throw a(thrown);
                    }
                    SL view = (SL) current;
                    try {
                      outcome = Boolean.TRUE;
                      if (markerCopy == null) {
                        break resolved;
                      }
                      try {
                        Object[] viewArgs = com.jetbrains.codeWithMe.model.y.a(checkKeyHigh, (char) checkKeyLow);
                        Method viewCall = com.jetbrains.codeWithMe.model.y.d(6076032691378897145L,
                                                                             innerKey);
                        Object viewInfo;
                        try {
                          viewInfo = viewCall.invoke(view, viewArgs);
                        } catch (InvocationTargetException thrown) {
                          throw thrown.getTargetException();
                        }
                        Object[] compareArgs = com.jetbrains.codeWithMe.model.y.a(compareKey, new S4());
                        Method compareCall = com.jetbrains.codeWithMe.model.y.d(6075950235987333981L,
                                                                                innerKey);
                        Object compared;
                        try {
                          compared = compareCall.invoke(viewInfo, compareArgs);
                        } catch (InvocationTargetException thrown) {
                          throw thrown.getTargetException();
                        }
                        // Needs an actual Boolean true; null, false or another type leaves the
                        // block and falls through to the wait.
                        if (((Boolean) outcome).equals(compared)) {
                          break checked;
                        }
                      } catch (Throwable thrown) {
                        checkFailure = thrown;
                        break failedCheck;
                      }
                    } catch (Throwable thrown) {
                      try {
                        throw a(thrown);
                      } catch (Throwable rethrown) {
                        checkFailure = rethrown;
                        break failedCheck;
                      }
                    }
                  }
                  try {
                    Object[] waitArgs = com.jetbrains.codeWithMe.model.y.a(waitKey,
                                                                           (ThrowableComputable) () -> {
                      // The wait step makes a reset call on a value of this; an N thrown by it is
                      // returned as the step's value instead of thrown, so it arrives as an
                      // ordinary result.
                      long resetKey = 2116711152488L;
                      long resetArgKey = resetKey ^ 0x23e923090efcL;
                      try {
                        Object resetTarget = com.jetbrains.codeWithMe.model.y.c(-436314765071547337L,
                                                                                resetKey).get(this);
                        Object[] resetArgs = com.jetbrains.codeWithMe.model.y.a(resetArgKey);
                        Method resetCall = com.jetbrains.codeWithMe.model.y.d(-435576191715905171L,
                                                                              resetKey);
                        try {
                          resetCall.invoke(resetTarget, resetArgs);
                          return null;
                        } catch (InvocationTargetException resetError) {
                          throw resetError.getTargetException();
                        }
                      } catch (com.intellij.ide.S.N sessionError) {
                        return sessionError;
                      }
                    });
                    Method waitCall = com.jetbrains.codeWithMe.model.y.d(6310938560260144430L, innerKey);
                    Object pendingFuture;
                    try {
                      // The wait step goes to a method on this together with its key, the same
                      // argument shape as the scheduling calls, and the returned pending value is
                      // waited on next.
                      pendingFuture = waitCall.invoke(this, waitArgs);
                    } catch (InvocationTargetException thrown) {
                      throw thrown.getTargetException();
                    }
                    // The pending value is asked for its result with 5000 and
                    // TimeUnit.MILLISECONDS, a five-second limit; that result, null or an N, is
                    // kept as outcome.
                    Object[] timeoutArgs = com.jetbrains.codeWithMe.model.y.a(5000L, TimeUnit.MILLISECONDS);
                    Method timeoutCall = com.jetbrains.codeWithMe.model.y.d(6310683218624962041L, innerKey);
                    try {
                      outcome = (Object) timeoutCall.invoke(pendingFuture, timeoutArgs);
                      break resolved;
                    } catch (InvocationTargetException thrown) {
                      throw thrown.getTargetException();
                    }
                  } catch (Throwable thrown) {
                    // Any failure of the check or the wait, a call running past the limit
                    // included, is thrown once more and then swallowed by the empty catch around
                    // the block, leaving error null.
                    checkFailure = thrown;
                  }
                }
                throw a(checkFailure);
              }
              // The cast sits inside the swallowing try, so an outcome that is not an N also
              // leaves error null instead of failing.
              error = (com.intellij.ide.S.N) outcome;
            } catch (Throwable ignored) {}
          }
          com.intellij.ide.S.N pending;
          noError: {
            try {
              pending = error;
              if (markerCopy == null) {
                break noError;
              }
              // A captured N is thrown and fails the future; with no error, the finish call on
              // this, given the state value, supplies the result.
              if (pending != null) {
                pending = error;
                break noError;
              }
            } catch (Throwable thrown) {
              throw a(thrown);
            }
            Object[] finishArgs = com.jetbrains.codeWithMe.model.y.a(finishKey,
                                                                     com.jetbrains.codeWithMe.model.y.c(6310870550088428114L, innerKey).get(this));
            Method finishCall = com.jetbrains.codeWithMe.model.y.d(6311647375812204439L, innerKey);
            try {
              return (com.intellij.v.v.v) finishCall.invoke(this, finishArgs);
            } catch (InvocationTargetException invocationError) {
              throw invocationError.getTargetException();
            }
          }
          throw pending;
        });
        Method method = com.jetbrains.codeWithMe.model.y.d(6422305755233448858L, combinedKey);
        Object receiver = result;
        try {
          result = method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
          failure = e;
          throw failure.getTargetException();
        }
      }
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        return (CompletableFuture) result;
      } catch (InvocationTargetException e) {
        failure = e;
      }
      throw failure.getTargetException();
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Schedules a bracketed query on a state value of this: a vb snapshot is saved, a request built
   * from a descriptor of another value of this is applied, a List is read, and the snapshot is
   * handed back whether or not those steps fail.
   */
  public CompletableFuture K(long codeWithMeSkeleton, char symbol) {
    try {
      long combinedKey = codeWithMeSkeleton << 16 | (long) symbol << 48 >>> 48;
      long taskKey = combinedKey ^ 0x6895a72a3ab5L;
      String marker = Q.v();
      v2 owner;
      ready: {
        present: {
          IllegalStateException caught;
          try {
            owner = this;
            if (marker == null) {
              break ready;
            }
            // Null vr-typed value: logged, then the vZ future is returned; a null marker skips
            // this check and schedules.
            if ((vr) com.jetbrains.codeWithMe.model.y.c(-642987639206260693L, combinedKey).get(owner) != null) {
              break present;
            }
          } catch (IllegalStateException e) {
            try {
              throw a(e);
            } catch (IllegalStateException rethrown) {
              caught = rethrown;
              throw a(caught);
            }
          }
          try {
            ((Logger) com.jetbrains.codeWithMe.model.y.c(-642917221377479201L, combinedKey).get(null))
              .error(new IllegalStateException(a(-291892890 - -3186, -291892890 - -5454, (int) combinedKey)));
            Object[] args = com.jetbrains.codeWithMe.model.y.a(new vZ());
            Method method = com.jetbrains.codeWithMe.model.y.d(-580178104184921701L, combinedKey);
            try {
              return (CompletableFuture) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException e) {
            caught = e;
          }
          throw a(caught);
        }
        owner = this;
      }
      Object[] args = com.jetbrains.codeWithMe.model.y.a(taskKey, (ThrowableComputable) () -> {
        long innerKey = 74615522384472L;
        long beginKey = innerKey ^ 0x7d0390ce1999L;
        long descriptorKey = innerKey ^ 0x6e32b93501fL;
        long descriptorKeyHigh = descriptorKey >>> 16;
        int descriptorKeyLow = (int) (descriptorKey << 48 >>> 48);
        long requestKey = innerKey ^ 0x56ddb0a6ec0dL;
        long applyKey = innerKey ^ 0x36e97acb9abaL;
        long listKey = innerKey ^ 0x416769269af7L;
        long listKeyHigh = listKey >>> 16;
        int listKeyLow = (int) (listKey << 48 >>> 48);
        long restoreKey = innerKey ^ 0x2a23c9c00d90L;
        long restoreKeyHigh = restoreKey >>> 16;
        int restoreKeyLow = (int) (restoreKey << 48 >>> 48);
        // begin returns the vb snapshot that both restore calls below give back to the same state
        // value.
        Object state = com.jetbrains.codeWithMe.model.y.c(-2827483675980595206L, innerKey).get(this);
        Object[] beginArgs = com.jetbrains.codeWithMe.model.y.a(beginKey);
        Method beginCall = com.jetbrains.codeWithMe.model.y.d(-2604743825237327936L, innerKey);
        vb snapshot;
        try {
          snapshot = (vb) beginCall.invoke(state, beginArgs);
        } catch (InvocationTargetException invocationError) {
          throw invocationError.getTargetException();
        }
        List items;
        try {
          Object stateHolder = com.jetbrains.codeWithMe.model.y.c(-2827483675980595206L, innerKey).get(this);
          // The descriptor comes from a second value of this, not from the state value.
          Object context = com.jetbrains.codeWithMe.model.y.c(-2827872482989487893L, innerKey).get(this);
          Object[] descriptorArgs = com.jetbrains.codeWithMe.model.y.a(descriptorKeyHigh, (char) descriptorKeyLow);
          Method descriptorCall = com.jetbrains.codeWithMe.model.y.d(-2664762011615760505L, innerKey);
          x descriptor;
          try {
            descriptor = (x) descriptorCall.invoke(context, descriptorArgs);
          } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
          }
          // This request is built from a key and the descriptor only, unlike the five-argument
          // form that also takes a static Sx value and a list.
          Object[] applyArgs = com.jetbrains.codeWithMe.model.y.a(new v(requestKey, descriptor), applyKey);
          Method applyCall = com.jetbrains.codeWithMe.model.y.d(-2606443094198061008L, innerKey);
          try {
            applyCall.invoke(stateHolder, applyArgs);
          } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
          }
          Object listSource = com.jetbrains.codeWithMe.model.y.c(-2827483675980595206L, innerKey).get(this);
          Object[] listArgs = com.jetbrains.codeWithMe.model.y.a(listKeyHigh, (char) listKeyLow);
          Method listCall = com.jetbrains.codeWithMe.model.y.d(-2662084568815322094L, innerKey);
          try {
            items = (List) listCall.invoke(listSource, listArgs);
          } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
          }
        } catch (Throwable thrown) {
          Object restoreTarget = com.jetbrains.codeWithMe.model.y.c(-2827483675980595206L, innerKey).get(this);
          Object[] restoreArgs = com.jetbrains.codeWithMe.model.y.a(restoreKeyHigh, snapshot, (char) restoreKeyLow);
          Method restoreCall = com.jetbrains.codeWithMe.model.y.d(-2665277505827807713L, innerKey);
          try {
            restoreCall.invoke(restoreTarget, restoreArgs);
          } catch (InvocationTargetException invocationError) {
            throw invocationError.getTargetException();
          }
          throw thrown;
        }
        // The success path restores as well and then returns the list, so the snapshot is handed
        // back on both paths, as a finally would do.
        Object restoreTarget = com.jetbrains.codeWithMe.model.y.c(-2827483675980595206L, innerKey).get(this);
        Object[] restoreArgs = com.jetbrains.codeWithMe.model.y.a(restoreKeyHigh, snapshot, (char) restoreKeyLow);
        Method restoreCall = com.jetbrains.codeWithMe.model.y.d(-2665277505827807713L, innerKey);
        try {
          restoreCall.invoke(restoreTarget, restoreArgs);
          return items;
        } catch (InvocationTargetException invocationError) {
          throw invocationError.getTargetException();
        }
      });
      Method method = com.jetbrains.codeWithMe.model.y.d(-643870751091171926L, combinedKey);
      v2 receiver = owner;
      try {
        return (CompletableFuture) method.invoke(receiver, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Schedules sending a command to a state value with a consumer of responses that may run the
   * callback, returning the future of a vP; a failure may trigger a cleanup call on the state
   * before it is rethrown.
   */
  public CompletableFuture v(@NotNull String command, @Nullable long codeWithMeSkeleton, @Nullable Runnable callback) {
    try {
      long taskKey = codeWithMeSkeleton ^ 0x433e676eefb7L;
      String marker = Q.v();
      try {
        // A null command is reported through a static call given index 5.
        if (command == null) {
          Object[] args = com.jetbrains.codeWithMe.model.y.a(5);
          Method method = com.jetbrains.codeWithMe.model.y.d(2456460338716440629L, codeWithMeSkeleton);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        throw a(e);
      }
      Object result;
      InvocationTargetException failure;
      finished: {
        scheduled: {
          present: {
            IllegalStateException caught;
            try {
              result = this;
              if (codeWithMeSkeleton <= 0L) {
                break finished;
              }
              if (marker == null) {
                break scheduled;
              }
              // Null SB-typed value: logged, then the vZ future is returned; a null marker skips
              // this check and schedules.
              if ((SB) com.jetbrains.codeWithMe.model.y.c(2454732974502976084L, codeWithMeSkeleton).get(result) != null) {
                break present;
              }
            } catch (IllegalStateException e) {
              try {
                throw a(e);
              } catch (IllegalStateException rethrown) {
                caught = rethrown;
                throw a(caught);
              }
            }
            try {
              ((Logger) com.jetbrains.codeWithMe.model.y.c(2454969334403217629L, codeWithMeSkeleton).get(null))
                .error(new IllegalStateException(a(786288930 + (char) -2120,
                                                   786420000 - (char) -8854, (int) codeWithMeSkeleton)));
              Object[] args = com.jetbrains.codeWithMe.model.y.a(new vZ());
              Method method = com.jetbrains.codeWithMe.model.y.d(2517759295427048601L, codeWithMeSkeleton);
              try {
                return (CompletableFuture) method.invoke(null, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (IllegalStateException e) {
              caught = e;
            }
            throw a(caught);
          }
          result = this;
        }
        Object[] args = com.jetbrains.codeWithMe.model.y.a(taskKey, (ThrowableComputable) () -> {
          long innerKey = 2626377010836L;
          long startKey = innerKey ^ 0x681c5ba542dcL;
          long requestKey = innerKey ^ 0x5864414f9d4eL;
          long requestKeyHigh = requestKey >>> 16;
          int requestKeyLow = (int) (requestKey << 48 >>> 48);
          long sendKey = innerKey ^ 0x41c1fa47e3b3L;
          long resultKey = innerKey ^ 0x73e8119808b8L;
          long checkKey = innerKey ^ 0x6ab1bd97e6f7L;
          long messageKey = innerKey ^ 0x51fb2bc066e6L;
          long messageKeyHigh = messageKey >>> 16;
          int messageKeyLow = (int) (messageKey << 48 >>> 48);
          long finishKey = innerKey ^ 0x203e61f3fa32L;
          String innerMarker = Q.v();
          try {
            // The start call on the state value, given only its key, comes before the send.
            Object state = com.jetbrains.codeWithMe.model.y.c(-3742500072968555445L, innerKey).get(this);
            Object[] startArgs = com.jetbrains.codeWithMe.model.y.a(startKey);
            Method startCall = com.jetbrains.codeWithMe.model.y.d(-3523726503279513503L, innerKey);
            try {
              startCall.invoke(state, startArgs);
            } catch (InvocationTargetException invocationError) {
              throw invocationError.getTargetException();
            }
            Object stateHolder = com.jetbrains.codeWithMe.model.y.c(-3742500072968555445L, innerKey).get(this);
            // The sent value carries key pair R, the command and a consumer of SM responses; the
            // consumer runs whenever the receiver delivers a response.
            Object[] sendArgs = com.jetbrains.codeWithMe.model.y.a(new com.intellij.ide.S.x.vT(requestKeyHigh, (char) requestKeyLow, command,
                                                                                                (Consumer<SM>) response -> {
              try {
                long consumerKey = 78870397861463L;
                String consumerMarker = Q.v();
                Runnable toRun;
                run: {
                  IllegalStateException stateError;
                  try {
                    // A null response is ignored; when the marker is non-null a null callback is
                    // ignored too, so the callback runs for each non-null response the consumer
                    // receives.
                    if (response == null) {
                      return;
                    }
                    toRun = callback;
                    if (consumerMarker == null) {
                      break run;
                    }
                  } catch (IllegalStateException caught) {
                    try {
                      throw a(caught);
                    } catch (IllegalStateException rethrown) {
                      stateError = rethrown;
                      throw a(stateError);
                    }
                  }
                  try {
                    if (toRun == null) {
                      return;
                    }
                    toRun = callback;
                    break run;
                  } catch (IllegalStateException caught) {
                    stateError = caught;
                  }
                  throw a(stateError);
                }
                // Exceptions from the callback leave the consumer through rethrow$.
                toRun.run();
              } catch (Throwable undeclared) {
                throw rethrow$(undeclared);
              }
            }), sendKey);
            Method sendCall = com.jetbrains.codeWithMe.model.y.d(-3523665598636428393L, innerKey);
            try {
              sendCall.invoke(stateHolder, sendArgs);
            } catch (InvocationTargetException invocationError) {
              throw invocationError.getTargetException();
            }
            Object[] resultArgs = com.jetbrains.codeWithMe.model.y.a(resultKey,
                                                                     com.jetbrains.codeWithMe.model.y.c(-3742500072968555445L, innerKey).get(this));
            Method resultCall = com.jetbrains.codeWithMe.model.y.d(-3743006918153761778L, innerKey);
            Object outcome;
            try {
              outcome = resultCall.invoke(this, resultArgs);
            } catch (InvocationTargetException invocationError) {
              throw invocationError.getTargetException();
            }
            // On success no cleanup call is made; the result call's value is cast to vP.
            return (vP) outcome;
          } catch (com.intellij.ide.S.R rejection) {
            com.intellij.ide.S.R toThrow;
            rethrow: {
              afterCleanup: {
                com.intellij.ide.S.R cleanupError;
                cleanup: {
                  inspect: {
                    com.intellij.ide.S.R checkError;
                    try {
                      toThrow = rejection;
                      if (innerMarker == null) {
                        break inspect;
                      }
                      Object[] checkArgs = com.jetbrains.codeWithMe.model.y.a(checkKey);
                      Method checkCall = com.jetbrains.codeWithMe.model.y.d(-3464962413097001933L,
                                                                            innerKey);
                      com.intellij.ide.S.R subject = toThrow;
                      boolean flagged;
                      try {
                        flagged = (Boolean) checkCall.invoke(subject, checkArgs);
                      } catch (InvocationTargetException invocationError) {
                        throw invocationError.getTargetException();
                      }
                      if (flagged) {
                        break cleanup;
                      }
                    } catch (com.intellij.ide.S.R caught) {
                      try {
                        throw a(caught);
                      } catch (com.intellij.ide.S.R rethrown) {
                        checkError = rethrown;
                        throw a(checkError);
                      }
                    }
                    try {
                      if (false) {
                        throw (com.intellij.ide.S.R) null;
                      }
                      toThrow = rejection;
                      break inspect;
                    } catch (com.intellij.ide.S.R caught) {
                      checkError = caught;
                    }
                    throw a(checkError);
                  }
                  try {
                    if (innerMarker == null) {
                      break rethrow;
                    }
                    Object[] messageArgs = com.jetbrains.codeWithMe.model.y.a(messageKeyHigh, (char) messageKeyLow);
                    Method messageCall = com.jetbrains.codeWithMe.model.y.d(-3464938503979615244L, innerKey);
                    com.intellij.ide.S.R subject = toThrow;
                    String message;
                    try {
                      message = (String) messageCall.invoke(subject, messageArgs);
                    } catch (InvocationTargetException invocationError) {
                      throw invocationError.getTargetException();
                    }
                    if (message != null) {
                      break afterCleanup;
                    }
                  } catch (com.intellij.ide.S.R caught) {
                    try {
                      throw a(caught);
                    } catch (com.intellij.ide.S.R rethrown) {
                      cleanupError = rethrown;
                      throw a(cleanupError);
                    }
                  }
                }
                try {
                  Object cleanupTarget = com.jetbrains.codeWithMe.model.y.c(-3742500072968555445L, innerKey).get(this);
                  Object[] cleanupArgs = com.jetbrains.codeWithMe.model.y.a(finishKey);
                  Method cleanupCall = com.jetbrains.codeWithMe.model.y.d(-3464830343198507701L, innerKey);
                  try {
                    cleanupCall.invoke(cleanupTarget, cleanupArgs);
                    break afterCleanup;
                  } catch (InvocationTargetException invocationError) {
                    throw invocationError.getTargetException();
                  }
                } catch (com.intellij.ide.S.R caught) {
                  cleanupError = caught;
                }
                throw a(cleanupError);
              }
              toThrow = rejection;
            }
            // A throw from this handler is not caught by the sibling catch below, so an R gets the
            // cleanup call at most once.
            throw toThrow;
          } catch (Throwable thrown) {
            Object cleanupTarget = com.jetbrains.codeWithMe.model.y.c(-3742500072968555445L, innerKey).get(this);
            Object[] cleanupArgs = com.jetbrains.codeWithMe.model.y.a(finishKey);
            Method cleanupCall = com.jetbrains.codeWithMe.model.y.d(-3464830343198507701L, innerKey);
            try {
              cleanupCall.invoke(cleanupTarget, cleanupArgs);
            } catch (InvocationTargetException invocationError) {
              throw invocationError.getTargetException();
            }
            throw thrown;
          }
        });
        Method method = com.jetbrains.codeWithMe.model.y.d(2455210965238974632L, codeWithMeSkeleton);
        Object receiver = result;
        try {
          result = method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
          failure = e;
          throw failure.getTargetException();
        }
      }
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        return (CompletableFuture) result;
      } catch (InvocationTargetException e) {
        failure = e;
      }
      throw failure.getTargetException();
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Schedules the shortest computation here: one method on this, given a value of this, whose
   * result is cast to com.intellij.v.v.v; it needs a value cast to vU to be present.
   */
  public CompletableFuture v(long codeWithMeSkeleton, char symbol) {
    try {
      long combinedKey = codeWithMeSkeleton << 16 | (long) symbol << 48 >>> 48;
      long taskKey = combinedKey ^ 0x74f4d3c8b1feL;
      String marker = Q.v();
      v2 owner;
      ready: {
        present: {
          IllegalStateException caught;
          try {
            owner = this;
            if (marker == null) {
              break ready;
            }
            // Null vU-typed value: logged, then the vZ future is returned; a null marker skips
            // this check and schedules.
            if ((vU) com.jetbrains.codeWithMe.model.y.c(8961740376735825793L, combinedKey).get(owner) != null) {
              break present;
            }
          } catch (IllegalStateException e) {
            try {
              throw a(e);
            } catch (IllegalStateException rethrown) {
              caught = rethrown;
              throw a(caught);
            }
          }
          try {
            ((Logger) com.jetbrains.codeWithMe.model.y.c(8960186684238128788L, combinedKey).get(null))
              .error(new IllegalStateException(a(-1703385720 - -12554, 1703385720 - 20183, (int) combinedKey)));
            Object[] args = com.jetbrains.codeWithMe.model.y.a(new vZ());
            Method method = com.jetbrains.codeWithMe.model.y.d(8987451441345702608L, combinedKey);
            try {
              return (CompletableFuture) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException e) {
            caught = e;
          }
          throw a(caught);
        }
        owner = this;
      }
      Object[] args = com.jetbrains.codeWithMe.model.y.a(taskKey, (ThrowableComputable) () -> {
        long innerKey = 134853127220178L;
        // The key for the result call is computed inline from the fixed inner key instead of in a
        // local, but follows the same XOR rule as elsewhere.
        Object[] resultArgs = com.jetbrains.codeWithMe.model.y.a(innerKey ^ 0xb2e61626dfeL,
                                                                 com.jetbrains.codeWithMe.model.y.c(-6246986596992357743L, innerKey).get(this));
        Method resultCall = com.jetbrains.codeWithMe.model.y.d(-6248652345267721912L, innerKey);
        try {
          return (com.intellij.v.v.v) resultCall.invoke(this, resultArgs);
        } catch (InvocationTargetException invocationError) {
          throw invocationError.getTargetException();
        }
      });
      Method method = com.jetbrains.codeWithMe.model.y.d(8960930258770515681L, combinedKey);
      v2 receiver = owner;
      try {
        return (CompletableFuture) method.invoke(receiver, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Registers the entry with a registry value of this, looks up a binding of type b for a second
   * value of this, and returns the result of a call on that binding, or null when the lookup finds
   * none.
   */
  @Nullable
  private com.intellij.v.v.v v(long codeWithMeSkeleton, com.intellij.ide.S.I entry) throws Exception {
    try {
      long registerKey = codeWithMeSkeleton ^ 0x161d5013aba0L;
      long lookupKey = codeWithMeSkeleton ^ 0x4b0f694e7ec4L;
      long lookupKeyHigh = lookupKey >>> 16;
      int lookupKeyLow = (int) (lookupKey << 48 >>> 48);
      long entryKey = codeWithMeSkeleton ^ 0x37aea0c65766L;
      long entryKeyHigh = entryKey >>> 16;
      int entryKeyLow = (int) (entryKey << 48 >>> 48);
      String marker = Q.v();
      // Registration comes before the lookup, and both use the same registry value as receiver and
      // the same second value of this as argument.
      Object registry = com.jetbrains.codeWithMe.model.y.c(-4271853062005296290L, codeWithMeSkeleton).get(this);
      Object[] args = com.jetbrains.codeWithMe.model.y.a(com.jetbrains.codeWithMe.model.y.c(-4271886615292890337L,
                                                                                             codeWithMeSkeleton).get(this), entry, registerKey);
      Method method = com.jetbrains.codeWithMe.model.y.d(-4061337267192963105L, codeWithMeSkeleton);
      try {
        method.invoke(registry, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String markerCopy = marker;
      Object source = com.jetbrains.codeWithMe.model.y.c(-4271853062005296290L, codeWithMeSkeleton).get(this);
      Object[] lookupArgs = com.jetbrains.codeWithMe.model.y.a(lookupKeyHigh, (char) lookupKeyLow,
                                                               com.jetbrains.codeWithMe.model.y.c(-4271886615292890337L, codeWithMeSkeleton).get(this));
      Method lookupCall = com.jetbrains.codeWithMe.model.y.d(-4083762667500179716L, codeWithMeSkeleton);
      com.intellij.ide.S.b binding;
      try {
        binding = (com.intellij.ide.S.b) lookupCall.invoke(source, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object current;
      InvocationTargetException failure;
      done: {
        lookup: {
          found: {
            Exception caught;
            try {
              current = binding;
              if (codeWithMeSkeleton < 0L) {
                break done;
              }
              if (markerCopy == null) {
                break lookup;
              }
              // A null binding returns null, as the @Nullable declares; with a binding, a call on
              // it with key pair entry gives the returned value.
              if (current != null) {
                break found;
              }
            } catch (Exception e) {
              try {
                throw a(e);
              } catch (Exception rethrown) {
                caught = rethrown;
                throw a(caught);
              }
            }
            try {
              return null;
            } catch (Exception e) {
              caught = e;
            }
            throw a(caught);
          }
          current = binding;
        }
        Object[] entryArgs = com.jetbrains.codeWithMe.model.y.a(entryKeyHigh, (char) entryKeyLow);
        Method entryCall = com.jetbrains.codeWithMe.model.y.d(-4058571327354636945L, codeWithMeSkeleton);
        Object receiver = current;
        try {
          current = entryCall.invoke(receiver, entryArgs);
        } catch (InvocationTargetException e) {
          failure = e;
          throw failure.getTargetException();
        }
      }
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        return (com.intellij.v.v.v) current;
      } catch (InvocationTargetException e) {
        failure = e;
      }
      throw failure.getTargetException();
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  // Completes the returned future with the computation's result or failure.
  private CompletableFuture v(long codeWithMeSkeleton, ThrowableComputable computable) {
    // The future is created here and returned as soon as the Runnable has been handed over, so the
    // caller may get it before the computation has run; the Runnable completes it later.
    try {
      CompletableFuture future = new CompletableFuture<>();
      // The Runnable is passed to a method on a value read from this.
      Object service = com.jetbrains.codeWithMe.model.y.c(-3628144173916206746L, codeWithMeSkeleton).get(this);
      Object[] args = com.jetbrains.codeWithMe.model.y.a((Runnable) () -> {
        try {
          long innerKey = 129290616776975L;
          long noticeKey = innerKey ^ 0x2fefd3411da9L;
          long noticeKeyHigh = noticeKey >>> 16;
          int noticeKeyLow = (int) (noticeKey << 48 >>> 48);
          try {
            // The result of compute() goes straight to a call on the future; an exception from
            // that call is caught below just like a failure of compute() itself.
            Object[] completeArgs = com.jetbrains.codeWithMe.model.y.a(computable.compute());
            Method completeCall = com.jetbrains.codeWithMe.model.y.d(2922917270360308491L, innerKey);
            try {
              completeCall.invoke(future, completeArgs);
            } catch (InvocationTargetException invocationError) {
              throw invocationError.getTargetException();
            }
          } catch (com.intellij.ide.S.D failure) {
            Object target = com.jetbrains.codeWithMe.model.y.c(3140793170819988412L, innerKey).get(this);
            Object[] noticeArgs = com.jetbrains.codeWithMe.model.y.a(noticeKeyHigh, (char) noticeKeyLow);
            Method noticeCall = com.jetbrains.codeWithMe.model.y.d(2920494420385156574L, innerKey);
            try {
              noticeCall.invoke(target, noticeArgs);
            } catch (InvocationTargetException invocationError) {
              throw invocationError.getTargetException();
            }
            Object[] failArgs = com.jetbrains.codeWithMe.model.y.a(failure);
            Method failCall = com.jetbrains.codeWithMe.model.y.d(3141075683613677856L, innerKey);
            try {
              failCall.invoke(future, failArgs);
            } catch (InvocationTargetException invocationError) {
              throw invocationError.getTargetException();
            }
          } catch (Throwable thrown) {
            Object[] failArgs = com.jetbrains.codeWithMe.model.y.a(thrown);
            Method failCall = com.jetbrains.codeWithMe.model.y.d(3141075683613677856L, innerKey);
            try {
              failCall.invoke(future, failArgs);
            } catch (InvocationTargetException invocationError) {
              throw invocationError.getTargetException();
            }
          }
        } catch (Throwable undeclared) {
          // Only failures of the calls on the future or of the notice call reach here, and they
          // leave the Runnable through rethrow$.
          throw rethrow$(undeclared);
        }
      });
      Method method = com.jetbrains.codeWithMe.model.y.d(-3569605981942495720L, codeWithMeSkeleton);
      try {
        method.invoke(service, args);
        return future;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  // Fails with a formatted message for a missing required argument.
  private static void v(int argumentIndex) {
    // Builds the message from a table template and three format arguments chosen by index, then
    // always throws: the formatted text becomes an IllegalArgumentException, and other failures
    // leave through rethrow$.
    try {
      long codeWithMeSkeleton = 36206011778512L;
      String marker = Q.v();
      String template;
      Object[] formatArgs;
      formatted: {
        IllegalStateException outerError;
        case5: {
          IllegalStateException case5Error;
          case4Failed: {
            case4: {
              IllegalStateException case4Error;
              case3Failed: {
                case3: {
                  IllegalStateException case3Error;
                  case2Failed: {
                    case2: {
                      IllegalStateException case2Error;
                      case1Failed: {
                        case1: {
                          IllegalStateException case1Error;
                          defaultFailed: {
                            try {
                              // The first switch chooses formatArgs[0]: index 0 or anything
                              // outside 1 to 5 takes the default entry, and 1 to 5 each take their
                              // own.
                              template = a(562552440 - 28917, 562552440 - 28707, (int) codeWithMeSkeleton);
                              formatArgs = new Object[3];
                              // With a null marker, the template is used with only formatArgs[1]
                              // filled, set in the second stage, and the other two left null.
                              if (marker == null) {
                                break formatted;
                              }
                              // break case1 leaves the case1 block, so index 1 continues in the
                              // code just after it, which sets formatArgs[0] from its own entry
                              // and jumps to formatted; cases 2 to 5 work the same way, one
                              // nesting level further out each.
                              switch (argumentIndex) {
                                case 1:
                                  break case1;
                                case 2:
                                  break case2;
                                case 3:
                                  break case3;
                                case 4:
                                  break case4;
                                case 5:
                                  break case5;
                                default:
                                  break;
                              }
                            } catch (IllegalStateException caught) {
                              try {
                                throw a(caught);
                              } catch (IllegalStateException rethrown) {
                                case1Error = rethrown;
                                break defaultFailed;
                              }
                            }
                            // Default case: formatArgs[0] comes from its own table entry, after
                            // which the first stage is done.
                            try {
                              try {
                                formatArgs[0] = a(562552440 - 28918, 562552440 - (char) -26470,
                                                  (int) codeWithMeSkeleton);
                                if (marker == null) {
                                  break case1;
                                }
                                break formatted;
                              } catch (IllegalStateException caught) {
                                case1Error = caught;
                              }
                            } catch (IllegalStateException caught) {
                              case2Error = caught;
                              break case1Failed;
                            }
                          }
                          try {
                            throw a(case1Error);
                          } catch (IllegalStateException caught) {
                            case2Error = caught;
                            break case1Failed;
                          }
                        }
                        try {
                          try {
                            formatArgs[0] = a(562552440 - 28907, -562552440 - -25404, (int) codeWithMeSkeleton);
                            if (marker == null) {
                              break case2;
                            }
                            break formatted;
                          } catch (IllegalStateException caught) {
                            case2Error = caught;
                          }
                        } catch (IllegalStateException caught) {
                          case3Error = caught;
                          break case2Failed;
                        }
                      }
                      try {
                        throw a(case2Error);
                      } catch (IllegalStateException caught) {
                        case3Error = caught;
                        break case2Failed;
                      }
                    }
                    try {
                      try {
                        formatArgs[0] = a(562552440 - 28908, -562552440 - -(char) -15548, (int) codeWithMeSkeleton);
                        if (marker == null) {
                          break case3;
                        }
                        break formatted;
                      } catch (IllegalStateException caught) {
                        case3Error = caught;
                      }
                    } catch (IllegalStateException caught) {
                      case4Error = caught;
                      break case3Failed;
                    }
                  }
                  try {
                    throw a(case3Error);
                  } catch (IllegalStateException caught) {
                    case4Error = caught;
                    break case3Failed;
                  }
                }
                try {
                  try {
                    formatArgs[0] = a(562552440 - 28905, -562552440 - -26575, (int) codeWithMeSkeleton);
                    if (marker == null) {
                      break case4;
                    }
                    break formatted;
                  } catch (IllegalStateException caught) {
                    case4Error = caught;
                  }
                } catch (IllegalStateException caught) {
                  case5Error = caught;
                  break case4Failed;
                }
              }
              try {
                throw a(case4Error);
              } catch (IllegalStateException caught) {
                case5Error = caught;
                break case4Failed;
              }
            }
            try {
              try {
                formatArgs[0] = a(562552440 - 28906, -562552440 - -(char) -16456, (int) codeWithMeSkeleton);
                if (marker == null) {
                  break case5;
                }
                break formatted;
              } catch (IllegalStateException caught) {
                case5Error = caught;
              }
            } catch (IllegalStateException caught) {
              outerError = caught;
              throw a(outerError);
            }
          }
          try {
            throw a(case5Error);
          } catch (IllegalStateException caught) {
            outerError = caught;
            throw a(outerError);
          }
        }
        try {
          formatArgs[0] = a(562552440 - 28911, 562552440 - 28564, (int) codeWithMeSkeleton);
          break formatted;
        } catch (IllegalStateException caught) {
          outerError = caught;
        }
        throw a(outerError);
      }
      completed: {
        IllegalStateException thirdError;
        third5: {
          IllegalStateException third5Error;
          third4Failed: {
            third4: {
              IllegalStateException third4Error;
              third3Failed: {
                third3: {
                  IllegalStateException third3Error;
                  thirdDefaultFailed: {
                    try {
                      // formatArgs[1] is the same table entry for every index.
                      formatArgs[1] = a(562552440 - 28912, 562552440 - (char) -10677, (int) codeWithMeSkeleton);
                      if (marker == null) {
                        break completed;
                      }
                      // The second switch chooses formatArgs[2]: 3, 4 and 5 each get their own
                      // entry, and every other index, 0 to 2 included, shares one.
                      switch (argumentIndex) {
                        case 3:
                          break third3;
                        case 4:
                          break third4;
                        case 5:
                          break third5;
                        default:
                          break;
                      }
                    } catch (IllegalStateException caught) {
                      try {
                        throw a(caught);
                      } catch (IllegalStateException rethrown) {
                        third3Error = rethrown;
                        break thirdDefaultFailed;
                      }
                    }
                    try {
                      try {
                        formatArgs[2] = a(562552440 - 28909, 562552440 - 29290, (int) codeWithMeSkeleton);
                        if (marker == null) {
                          break third3;
                        }
                        break completed;
                      } catch (IllegalStateException caught) {
                        third3Error = caught;
                      }
                    } catch (IllegalStateException caught) {
                      third4Error = caught;
                      break third3Failed;
                    }
                  }
                  try {
                    throw a(third3Error);
                  } catch (IllegalStateException caught) {
                    third4Error = caught;
                    break third3Failed;
                  }
                }
                try {
                  try {
                    formatArgs[2] = a(562552440 - 28910, -562552440 - -(char) -21572, (int) codeWithMeSkeleton);
                    if (marker == null) {
                      break third4;
                    }
                    break completed;
                  } catch (IllegalStateException caught) {
                    third4Error = caught;
                  }
                } catch (IllegalStateException caught) {
                  third5Error = caught;
                  break third4Failed;
                }
              }
              try {
                throw a(third4Error);
              } catch (IllegalStateException caught) {
                third5Error = caught;
                break third4Failed;
              }
            }
            try {
              try {
                formatArgs[2] = a(562552440 - 28899, -562552440 - -(char) -17322, (int) codeWithMeSkeleton);
                if (marker == null) {
                  break third5;
                }
                break completed;
              } catch (IllegalStateException caught) {
                third5Error = caught;
              }
            } catch (IllegalStateException caught) {
              thirdError = caught;
              throw a(thirdError);
            }
          }
          try {
            throw a(third5Error);
          } catch (IllegalStateException caught) {
            thirdError = caught;
            throw a(thirdError);
          }
        }
        try {
          formatArgs[2] = a(562552440 - 28900, -562552440 - -(char) -19955, (int) codeWithMeSkeleton);
          break completed;
        } catch (IllegalStateException caught) {
          thirdError = caught;
        }
        throw a(thirdError);
      }
      // String.format fills the template's placeholders from the three arguments; a null argument
      // is printed as "null" by the format conventions.
      String message = String.format(template, formatArgs);
      throw new IllegalArgumentException(message);
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  // Returns the given throwable unchanged.
  private static Throwable a(Throwable e) {
    // Used as throw a(e) in the catch blocks above, so each one rethrows the very exception it
    // caught, with no wrapping or logging.
    return e;
  }

  // Decodes and caches an entry of the string table.
  private static String a(int slotSeed, int keySeed, int salt) {
    // The slot is the low 16 bits of slotSeed ^ salt ^ 0xffffe855; callers pass the low 32 bits of
    // their key as salt, so each slotSeed only fits the key its caller holds, and a slot of 18 or
    // more fails on the arrays.
    int slot = (slotSeed ^ salt ^ 0xffffe855) & 0xffff;
    // An entry is decoded the first time its slot is asked for; later calls return the cached
    // interned string without decoding.
    if (b[slot] == null) {
      char[] chars = a[slot].toCharArray();
      int tableValue;
      // The low byte of the first char selects an offset from a fixed 256-entry table; that char
      // is also decoded by the loop below like every other.
      switch (chars[0] & 0xff) {
        case 0:
          tableValue = 133;
          break;
        case 1:
          tableValue = 120;
          break;
        case 2:
          tableValue = 195;
          break;
        case 3:
          tableValue = 131;
          break;
        case 4:
          tableValue = 37;
          break;
        case 5:
          tableValue = 199;
          break;
        case 6:
          tableValue = 235;
          break;
        case 7:
          tableValue = 186;
          break;
        case 8:
          tableValue = 123;
          break;
        case 9:
          tableValue = 75;
          break;
        case 10:
          tableValue = 41;
          break;
        case 11:
          tableValue = 250;
          break;
        case 12:
          tableValue = 122;
          break;
        case 13:
          tableValue = 65;
          break;
        case 14:
          tableValue = 43;
          break;
        case 15:
          tableValue = 39;
          break;
        case 16:
          tableValue = 31;
          break;
        case 17:
          tableValue = 152;
          break;
        case 18:
          tableValue = 70;
          break;
        case 19:
          tableValue = 91;
          break;
        case 20:
          tableValue = 76;
          break;
        case 21:
          tableValue = 83;
          break;
        case 22:
          tableValue = 101;
          break;
        case 23:
          tableValue = 167;
          break;
        case 24:
          tableValue = 179;
          break;
        case 25:
          tableValue = 162;
          break;
        case 26:
          tableValue = 184;
          break;
        case 27:
          tableValue = 221;
          break;
        case 28:
          tableValue = 205;
          break;
        case 29:
          tableValue = 58;
          break;
        case 30:
          tableValue = 146;
          break;
        case 31:
          tableValue = 20;
          break;
        case 32:
          tableValue = 61;
          break;
        case 33:
          tableValue = 3;
          break;
        case 34:
          tableValue = 135;
          break;
        case 35:
          tableValue = 233;
          break;
        case 36:
          tableValue = 242;
          break;
        case 37:
          tableValue = 191;
          break;
        case 38:
          tableValue = 24;
          break;
        case 39:
          tableValue = 216;
          break;
        case 40:
          tableValue = 142;
          break;
        case 41:
          tableValue = 209;
          break;
        case 42:
          tableValue = 90;
          break;
        case 43:
          tableValue = 29;
          break;
        case 44:
          tableValue = 89;
          break;
        case 45:
          tableValue = 172;
          break;
        case 46:
          tableValue = 73;
          break;
        case 47:
          tableValue = 36;
          break;
        case 48:
          tableValue = 173;
          break;
        case 49:
          tableValue = 207;
          break;
        case 50:
          tableValue = 150;
          break;
        case 51:
          tableValue = 106;
          break;
        case 52:
          tableValue = 111;
          break;
        case 53:
          tableValue = 81;
          break;
        case 54:
          tableValue = 189;
          break;
        case 55:
          tableValue = 208;
          break;
        case 56:
          tableValue = 66;
          break;
        case 57:
          tableValue = 92;
          break;
        case 58:
          tableValue = 147;
          break;
        case 59:
          tableValue = 166;
          break;
        case 60:
          tableValue = 8;
          break;
        case 61:
          tableValue = 64;
          break;
        case 62:
          tableValue = 115;
          break;
        case 63:
          tableValue = 28;
          break;
        case 64:
          tableValue = 204;
          break;
        case 65:
          tableValue = 185;
          break;
        case 66:
          tableValue = 236;
          break;
        case 67:
          tableValue = 138;
          break;
        case 68:
          tableValue = 155;
          break;
        case 69:
          tableValue = 183;
          break;
        case 70:
          tableValue = 178;
          break;
        case 71:
          tableValue = 22;
          break;
        case 72:
          tableValue = 177;
          break;
        case 73:
          tableValue = 50;
          break;
        case 74:
          tableValue = 42;
          break;
        case 75:
          tableValue = 255;
          break;
        case 76:
          tableValue = 125;
          break;
        case 77:
          tableValue = 198;
          break;
        case 78:
          tableValue = 59;
          break;
        case 79:
          tableValue = 220;
          break;
        case 80:
          tableValue = 62;
          break;
        case 81:
          tableValue = 188;
          break;
        case 82:
          tableValue = 169;
          break;
        case 83:
          tableValue = 71;
          break;
        case 84:
          tableValue = 197;
          break;
        case 85:
          tableValue = 34;
          break;
        case 86:
          tableValue = 223;
          break;
        case 87:
          tableValue = 251;
          break;
        case 88:
          tableValue = 226;
          break;
        case 89:
          tableValue = 239;
          break;
        case 90:
          tableValue = 148;
          break;
        case 91:
          tableValue = 144;
          break;
        case 92:
          tableValue = 77;
          break;
        case 93:
          tableValue = 161;
          break;
        case 94:
          tableValue = 117;
          break;
        case 95:
          tableValue = 63;
          break;
        case 96:
          tableValue = 219;
          break;
        case 97:
          tableValue = 74;
          break;
        case 98:
          tableValue = 27;
          break;
        case 99:
          tableValue = 0;
          break;
        case 100:
          tableValue = 151;
          break;
        case 101:
          tableValue = 222;
          break;
        case 102:
          tableValue = 2;
          break;
        case 103:
          tableValue = 132;
          break;
        case 104:
          tableValue = 245;
          break;
        case 105:
          tableValue = 103;
          break;
        case 106:
          tableValue = 196;
          break;
        case 107:
          tableValue = 224;
          break;
        case 108:
          tableValue = 246;
          break;
        case 109:
          tableValue = 11;
          break;
        case 110:
          tableValue = 82;
          break;
        case 111:
          tableValue = 80;
          break;
        case 112:
          tableValue = 212;
          break;
        case 113:
          tableValue = 200;
          break;
        case 114:
          tableValue = 6;
          break;
        case 115:
          tableValue = 116;
          break;
        case 116:
          tableValue = 145;
          break;
        case 117:
          tableValue = 143;
          break;
        case 118:
          tableValue = 193;
          break;
        case 119:
          tableValue = 109;
          break;
        case 120:
          tableValue = 52;
          break;
        case 121:
          tableValue = 247;
          break;
        case 122:
          tableValue = 243;
          break;
        case 123:
          tableValue = 13;
          break;
        case 124:
          tableValue = 9;
          break;
        case 125:
          tableValue = 254;
          break;
        case 126:
          tableValue = 48;
          break;
        case 127:
          tableValue = 25;
          break;
        case 128:
          tableValue = 46;
          break;
        case 129:
          tableValue = 187;
          break;
        case 130:
          tableValue = 32;
          break;
        case 131:
          tableValue = 54;
          break;
        case 132:
          tableValue = 18;
          break;
        case 133:
          tableValue = 84;
          break;
        case 134:
          tableValue = 228;
          break;
        case 135:
          tableValue = 95;
          break;
        case 136:
          tableValue = 153;
          break;
        case 137:
          tableValue = 40;
          break;
        case 138:
          tableValue = 211;
          break;
        case 139:
          tableValue = 51;
          break;
        case 140:
          tableValue = 14;
          break;
        case 141:
          tableValue = 130;
          break;
        case 142:
          tableValue = 218;
          break;
        case 143:
          tableValue = 225;
          break;
        case 144:
          tableValue = 134;
          break;
        case 145:
          tableValue = 149;
          break;
        case 146:
          tableValue = 4;
          break;
        case 147:
          tableValue = 98;
          break;
        case 148:
          tableValue = 159;
          break;
        case 149:
          tableValue = 168;
          break;
        case 150:
          tableValue = 86;
          break;
        case 151:
          tableValue = 45;
          break;
        case 152:
          tableValue = 253;
          break;
        case 153:
          tableValue = 156;
          break;
        case 154:
          tableValue = 136;
          break;
        case 155:
          tableValue = 33;
          break;
        case 156:
          tableValue = 140;
          break;
        case 157:
          tableValue = 38;
          break;
        case 158:
          tableValue = 12;
          break;
        case 159:
          tableValue = 210;
          break;
        case 160:
          tableValue = 49;
          break;
        case 161:
          tableValue = 170;
          break;
        case 162:
          tableValue = 182;
          break;
        case 163:
          tableValue = 118;
          break;
        case 164:
          tableValue = 157;
          break;
        case 165:
          tableValue = 10;
          break;
        case 166:
          tableValue = 102;
          break;
        case 167:
          tableValue = 57;
          break;
        case 168:
          tableValue = 181;
          break;
        case 169:
          tableValue = 23;
          break;
        case 170:
          tableValue = 215;
          break;
        case 171:
          tableValue = 47;
          break;
        case 172:
          tableValue = 206;
          break;
        case 173:
          tableValue = 194;
          break;
        case 174:
          tableValue = 114;
          break;
        case 175:
          tableValue = 158;
          break;
        case 176:
          tableValue = 231;
          break;
        case 177:
          tableValue = 105;
          break;
        case 178:
          tableValue = 217;
          break;
        case 179:
          tableValue = 17;
          break;
        case 180:
          tableValue = 174;
          break;
        case 181:
          tableValue = 87;
          break;
        case 182:
          tableValue = 229;
          break;
        case 183:
          tableValue = 230;
          break;
        case 184:
          tableValue = 19;
          break;
        case 185:
          tableValue = 26;
          break;
        case 186:
          tableValue = 35;
          break;
        case 187:
          tableValue = 15;
          break;
        case 188:
          tableValue = 30;
          break;
        case 189:
          tableValue = 137;
          break;
        case 190:
          tableValue = 119;
          break;
        case 191:
          tableValue = 16;
          break;
        case 192:
          tableValue = 238;
          break;
        case 193:
          tableValue = 110;
          break;
        case 194:
          tableValue = 160;
          break;
        case 195:
          tableValue = 60;
          break;
        case 196:
          tableValue = 201;
          break;
        case 197:
          tableValue = 141;
          break;
        case 198:
          tableValue = 164;
          break;
        case 199:
          tableValue = 124;
          break;
        case 200:
          tableValue = 213;
          break;
        case 201:
          tableValue = 232;
          break;
        case 202:
          tableValue = 154;
          break;
        case 203:
          tableValue = 55;
          break;
        case 204:
          tableValue = 214;
          break;
        case 205:
          tableValue = 21;
          break;
        case 206:
          tableValue = 93;
          break;
        case 207:
          tableValue = 7;
          break;
        case 208:
          tableValue = 248;
          break;
        case 209:
          tableValue = 241;
          break;
        case 210:
          tableValue = 190;
          break;
        case 211:
          tableValue = 44;
          break;
        case 212:
          tableValue = 72;
          break;
        case 213:
          tableValue = 88;
          break;
        case 214:
          tableValue = 175;
          break;
        case 215:
          tableValue = 240;
          break;
        case 216:
          tableValue = 99;
          break;
        case 217:
          tableValue = 244;
          break;
        case 218:
          tableValue = 94;
          break;
        case 219:
          tableValue = 97;
          break;
        case 220:
          tableValue = 249;
          break;
        case 221:
          tableValue = 67;
          break;
        case 222:
          tableValue = 202;
          break;
        case 223:
          tableValue = 56;
          break;
        case 224:
          tableValue = 96;
          break;
        case 225:
          tableValue = 176;
          break;
        case 226:
          tableValue = 53;
          break;
        case 227:
          tableValue = 171;
          break;
        case 228:
          tableValue = 126;
          break;
        case 229:
          tableValue = 180;
          break;
        case 230:
          tableValue = 121;
          break;
        case 231:
          tableValue = 237;
          break;
        case 232:
          tableValue = 227;
          break;
        case 233:
          tableValue = 78;
          break;
        case 234:
          tableValue = 79;
          break;
        case 235:
          tableValue = 252;
          break;
        case 236:
          tableValue = 234;
          break;
        case 237:
          tableValue = 85;
          break;
        case 238:
          tableValue = 127;
          break;
        case 239:
          tableValue = 108;
          break;
        case 240:
          tableValue = 107;
          break;
        case 241:
          tableValue = 100;
          break;
        case 242:
          tableValue = 128;
          break;
        case 243:
          tableValue = 163;
          break;
        case 244:
          tableValue = 5;
          break;
        case 245:
          tableValue = 129;
          break;
        case 246:
          tableValue = 104;
          break;
        case 247:
          tableValue = 1;
          break;
        case 248:
          tableValue = 203;
          break;
        case 249:
          tableValue = 68;
          break;
        case 250:
          tableValue = 113;
          break;
        case 251:
          tableValue = 69;
          break;
        case 252:
          tableValue = 112;
          break;
        case 253:
          tableValue = 139;
          break;
        case 254:
          tableValue = 192;
          break;
        default:
          tableValue = 165;
          break;
      }
      int offset = tableValue;
      int mixed;
      // keySeed ^ salt yields two key bytes: the low byte minus the offset starts the even
      // positions, the next byte minus the offset starts the odd ones, each wrapped into 0 to 255;
      // with mixed 0x1234 and offset 32, evenKey is 0x34 - 32 = 20 and oddKey is 0x12 - 32 + 256 =
      // 242.
      int evenKey = ((mixed = keySeed ^ salt) & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        int parity = position % 2;
        int charPosition = position;
        char current = chars[charPosition];
        if (parity == 0) {
          chars[charPosition] = (char) (current ^ evenKey);
          // After decoding, the key is rotated right by 3 within 8 bits and XORed with the decoded
          // char, so each position depends on the text before it: evenKey 20 rotates to 130, and a
          // decoded 'A' (65) turns it into 195.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[charPosition] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // Interned, so repeated lookups and any equal text elsewhere share one instance.
      b[slot] = new String(chars).intern();
    }
    return b[slot];
  }

  // Throws the given throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the throwable leaves unchanged without the
    // compiler asking for a throws declaration; the RuntimeException return type only lets callers
    // write throw rethrow$(e), and no value is ever returned.
    throw (T) thrown;
  }
}
