/*
 * Implements ActionContext on top of SessionBase2 for a session backed by a CacheEntry, keeping
 * SessionEntry objects indexed by SessionKey and answering lookups about them. Almost every step
 * is a call through ReflectionBridge: a numeric id together with the caller's long key selects a
 * field or method, and the key is XORed with fixed constants to produce the further keys handed to
 * those calls. The constructor indexes the entries. findEntry, hasEntry, getNameFor,
 * collectEntries and createEntry each start by looking the target up in a field of this.
 * updateEntries and runUpdate call a release or finish step after their main work, and again
 * before rethrowing if that work throws. Failures leave as unchecked exceptions through
 * rethrowUnchecked, and error messages come from a packed string table decoded on demand.
 */
package com.intellij.ide.session;

import com.intellij.ide.coroutines.ChannelRegistry;
import com.intellij.ide.coroutines.EntryWriter;
import com.intellij.ide.coroutines.SessionConfig;
import com.intellij.ide.coroutines.SessionKey;
import com.intellij.ide.client.session.ActionContext;
import com.intellij.ide.client.session.Key2;
import com.intellij.model.node.ModelNode;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

/**
 * Public methods take a long key, sometimes split into a long plus a char low part. The key is
 * handed with every id to ReflectionBridge, and its sign also chooses branches inside the methods.
 */
final class RemoteSessionProxy extends SessionBase2 implements ActionContext {

  /**
   * Session key supplied at construction; the parameter is annotated non-null, but the constructor
   * does not check it.
   */
  private final SessionKey owner;
  /**
   * The constructor checks this one. A null listener makes failWithMessage(0) throw
   * IllegalArgumentException before any field of this class is assigned.
   */
  private @NotNull final Key2 listener;
  /**
   * Stored as given; the constructor does not check it for null.
   */
  private final SessionConfig config;
  /**
   * Maps each SessionKey to its SessionEntry. It is a plain HashMap, so any concurrent writers
   * would need outside synchronization.
   */
  private final Map<SessionKey, SessionEntry> entriesByKey = new HashMap<>();

  /**
   * The same CacheEntry that is passed to the superclass. It is package-private and final, so
   * other classes in the package can read it directly.
   */
  final CacheEntry cacheEntry;

  /**
   * Eight packed strings produced by the static initializer; the array is not replaced after class
   * initialization.
   */
  private static final String[] encodedStrings;
  /**
   * Lazy cache running parallel to encodedStrings. A slot stays null until decodeString first
   * decodes it, and from then on the interned result is returned.
   */
  private static final String[] decodedStrings;

  // Unpacks the string table read by decodeString.
  static {
    // Room for eight strings. Each decoded chunk fills the next slot, so the packed data must hold
    // no more than eight chunks across both blocks, or the store throws
    // ArrayIndexOutOfBoundsException.
    String[] strings = new String[8];
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    // Length of the first chunk. Every later chunk length is read from the character that directly
    // follows the previous chunk.
    char chunkLength = '>';
    // Starts at -1 because the loop increments before reading. That same pre-increment later steps
    // over the length character that sits between chunks.
    int position = -1;
    // XORed with a per-position salt to form the key for each character; the second block switches
    // to another mask.
    int mask = 18;
    boolean lastBlock = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int salt;
        // The salt cycles with a period of seven over character positions. Position 9 falls in
        // case 2, so its salt is 105, and with mask 18 the XOR key is 18 ^ 105 = 123.
        switch (index % 7) {
          case 0:
            salt = 14;
            break;
          case 1:
            salt = 94;
            break;
          case 2:
            salt = 105;
            break;
          case 3:
            salt = 108;
            break;
          case 4:
            salt = 118;
            break;
          case 5:
            salt = 69;
            break;
          default:
            salt = 41;
            break;
        }
        chars[index] = (char) (chars[index] ^ (mask ^ salt));
        index++;
      } while (index < chars.length);
      // Interning lets equal decoded strings share one instance.
      strings[count++] = new String(chars).intern();
      position += chunkLength;
      // More data remains in this block, so the next chunk's length is read from the character
      // just past the chunk that was just decoded.
      if (position < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // Both blocks are consumed. Only the second block sets lastBlock, so at most two blocks are
      // ever read.
      if (lastBlock) {
        break;
      }
      // Switches to the second block. It gets its own first chunk length and mask, and position
      // restarts at -1 for the same pre-increment as before.
      data = "";
      dataLength = ""
          .length();
      chunkLength = '\u001a';
      position = -1;
      mask = 71;
      lastBlock = true;
    }
    encodedStrings = strings;
    // Same size as the table, so decodeString can cache each result by its slot number.
    decodedStrings = new String[8];
  }

  RemoteSessionProxy(CacheEntry cacheEntry,
             @NotNull SessionKey owner,
             Key2 listener,
             @NlsContexts.DetailedDescription SessionConfig config,
             long key, String name) {
    // The CacheEntry and name go to SessionBase2 first. Java requires this call first, so the
    // superclass constructor runs even when construction then fails on a null listener.
    super(cacheEntry, name);

    // Key for the per-entry key calls below, derived from the constructor key by a fixed XOR.
    long entryKey = key ^ 0x5b1b808287b4L;
    // When this is non-null, the indexing loop below makes a single pass instead of running until
    // the iterator is exhausted.
    String[] flowFlags = CacheEntry.getFlowFlags();

    if (listener == null) {
      failWithMessage(0);
    }

    // The fields are assigned before indexing starts, because the loop below stores entries
    // through a field of this that it reads with ReflectionBridge.
    this.cacheEntry = cacheEntry;
    this.owner = owner;
    this.listener = listener;
    this.config = config;

    try {
      // Reads a field of cacheEntry and asks it for an Iterator. Every element must be a
      // SessionEntry, or the cast below throws ClassCastException, which then leaves through
      // rethrowUnchecked.
      Object contexts = ReflectionBridge.field(-3002542201254579557L, key).get(cacheEntry);
      Object[] iteratorArgs = ReflectionBridge.noArgs();
      Method iteratorMethod = ReflectionBridge.method(-2967604701460278466L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(contexts, iteratorArgs);
      } catch (InvocationTargetException e) {
        // Unwraps reflective failures so callers see the invoked method's own exception rather
        // than InvocationTargetException. Every reflective invoke in this class does the same.
        throw e.getTargetException();
      }
      // Index every known session entry by its key.
      do {
        Object[] hasNextArgs = ReflectionBridge.noArgs();
        Method hasNextMethod = ReflectionBridge.method(-2966327671512430279L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The constructor finishes here once the iterator is exhausted; an empty source leaves
        // nothing indexed.
        if (!hasNext) {
          return;
        }
        Object[] nextArgs = ReflectionBridge.noArgs();
        Method nextMethod = ReflectionBridge.method(-2966428901034888963L, key);
        Object next;
        try {
          next = nextMethod.invoke(iterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        SessionEntry context = (SessionEntry) next;
        // Each entry is asked for its key using entryKey. The key and the entry are then passed
        // together, in that order, to a call on a field of this.
        Object entries = ReflectionBridge.field(-3058225546863751504L, key).get(this);
        Object[] keyArgs = ReflectionBridge.args(entryKey);
        Method keyMethod = ReflectionBridge.method(-3005987068983626076L, key);
        Object contextKey;
        try {
          contextKey = keyMethod.invoke(context, keyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] putArgs = ReflectionBridge.args(contextKey, context);
        Method putMethod = ReflectionBridge.method(-3019637628426393305L, key);
        try {
          putMethod.invoke(entries, putArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } while (flowFlags == null);
    } catch (Throwable e) {
      // Checked exceptions from reflection or from the invoked methods leave the constructor
      // unchecked, so it needs no throws clause.
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public SessionKey getOwnerTarget(long key) {
    try {
      // Key for the fallback resolution call, which is used only when the stored target is null.
      long resolveKey = key ^ 0x44a5383ca76fL;
      String[] flowFlags = CacheEntry.getFlowFlags();

      SessionKey target = (SessionKey) ReflectionBridge.field(-459553910896843202L, key).get(this);
      // With flow flags set, the stored value is returned even if it is null. Otherwise a null
      // value falls through to the resolution call on this, whose result is returned instead.
      if (flowFlags != null) {
        return target;
      }
      if (target != null) {
        return target;
      }
      Object[] resolveArgs = ReflectionBridge.args(resolveKey);
      Method resolveMethod = ReflectionBridge.method(-459615188153750552L, key);
      try {
        return (SessionKey) resolveMethod.invoke(this, resolveArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public @NotNull Key2 getListener(long key) {
    try {
      try {
        Key2 value = (Key2) ReflectionBridge.field(64721570525554238L, key).get(this);
        // With a positive key and a null field, a static reflective call receives the argument 1
        // before anything is returned. With a non-positive key, a null value is returned as it is.
        if (key > 0L && value == null) {
          Object[] failArgs = ReflectionBridge.args(1);
          Method failMethod = ReflectionBridge.method(64776530411301916L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return value;
      } catch (IllegalArgumentException e) {
        throw wrapThrowable(e);
      }
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public SessionKey getParentTarget(long key) {
    // No parent is ever reported, whatever the key.
    return null;
  }

  @Override
  public Collection getChildren(long key, char keyLow) {
    try {
      // Joins the two parts: the high part moves up 16 bits and keyLow fills the low 16 bits. For
      // key 0x1234 and keyLow 0x56 the result is 0x12340000 | 0x0056 = 0x12340056. Bits of key
      // above bit 47 are shifted out.
      long fullKey = key << 16 | (long) keyLow << 48 >>> 48;
      Object entries = ReflectionBridge.field(-2109082798745355900L, fullKey).get(this);
      Object[] valuesArgs = ReflectionBridge.noArgs();
      Method valuesMethod = ReflectionBridge.method(-2209041069310755888L, fullKey);
      Object values;
      try {
        // The values come from a no-argument call on the field. A static call then turns them into
        // the Collection that is returned; this method adds no filtering of its own.
        values = valuesMethod.invoke(entries, valuesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] copyArgs = ReflectionBridge.args(values);
      Method copyMethod = ReflectionBridge.method(-2209119721270795645L, fullKey);
      try {
        return (Collection) copyMethod.invoke(null, copyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public ChannelRegistry findEntry(long key, char keyLow, SessionKey target) {
    try {
      long fullKey = key << 16 | (long) keyLow << 48 >>> 48;
      // Four sub-keys are derived from the combined key, one for each step below, so a single
      // caller key drives the whole chain.
      long writerKey = fullKey ^ 0x2c42b52f2ef9L;
      long stateKey = fullKey ^ 0x4c47941bbb4eL;
      long flagKey = fullKey ^ 0x1a5b85d594eaL;
      long registryKey = fullKey ^ 0x3fd78f6330c3L;

      Object entries = ReflectionBridge.field(-4980843046677241377L, fullKey).get(this);
      Object[] lookupArgs = ReflectionBridge.args(target);
      Method lookupMethod = ReflectionBridge.method(-5093615600170705602L, fullKey);
      Object found;
      try {
        found = lookupMethod.invoke(entries, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      SessionEntry sessionContext = (SessionEntry) found;
      // An unknown target yields null rather than an exception.
      if (sessionContext == null) {
        return null;
      }
      Object[] writerArgs = ReflectionBridge.args(writerKey);
      Method writerMethod = ReflectionBridge.method(-5101434042831181032L, fullKey);
      EntryWriter writer;
      try {
        writer = (EntryWriter) writerMethod.invoke(sessionContext, writerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] stateArgs = ReflectionBridge.args(stateKey);
      // The flag is read from a state object obtained from the entry, not from the entry itself. A
      // null state makes that instance call fail with NullPointerException from Method.invoke.
      Method stateMethod = ReflectionBridge.method(-5113044913836332551L, fullKey);
      Object state;
      try {
        state = stateMethod.invoke(sessionContext, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flagArgs = ReflectionBridge.args(flagKey);
      Method flagMethod = ReflectionBridge.method(-5113146198594837704L, fullKey);
      boolean flag;
      try {
        flag = (Boolean) flagMethod.invoke(state, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The new registry always carries true as its fourth argument; only the last argument
      // varies, following the entry's state.
      return new ChannelRegistry(target, writer, registryKey, true, flag);
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public boolean hasEntry(long key, SessionKey target) {
    try {
      long checkKey = key ^ 0x2e37e91c9ea1L;
      String[] flowFlags = CacheEntry.getFlowFlags();

      Object entries = ReflectionBridge.field(-8075394917763771183L, key).get(this);
      Object[] lookupArgs = ReflectionBridge.args(target);
      Method lookupMethod = ReflectionBridge.method(-8340168288314464208L, key);
      Object found;
      try {
        found = lookupMethod.invoke(entries, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      SessionEntry entry = (SessionEntry) found;
      // Starts as the flow flags array. With a non-positive key it is passed unchanged as the
      // argument list, and Method.invoke treats a null array as no arguments.
      Object[] checkArgs = flowFlags;
      if (key > 0L) {
        // A missing entry with a positive key and no flow flags answers false without any further
        // call.
        if (flowFlags == null && entry == null) {
          return false;
        }
        checkArgs = ReflectionBridge.args(checkKey);
      }
      // With a non-positive key, the entry is used as the receiver even when the lookup found
      // nothing, so a null entry then reaches Method.invoke as the instance.
      Method checkMethod = ReflectionBridge.method(-8357249193976514397L, key);
      boolean result;
      try {
        result = (Boolean) checkMethod.invoke(entry, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return result;
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public @NotNull Collection collectEntries(long key, SessionKey target, char keyLow) {
    try {
      long fullKey = key << 16 | (long) keyLow << 48 >>> 48;
      // The filter key is split for the call below: the high part is everything from bit 16 up,
      // and the low part is the bottom 16 bits. For example, 0x12345678 splits into 0x1234 and
      // 0x5678.
      long filterKey = fullKey ^ 0x245e5786c339L;
      long filterHigh = filterKey >>> 16;
      int filterLow = (int) (filterKey << 48 >>> 48);
      String[] flowFlags = CacheEntry.getFlowFlags();

      Object collections = ReflectionBridge.field(-2240197503614551082L, fullKey).get(this);
      Object[] lookupArgs = ReflectionBridge.args(target);
      Method lookupMethod = ReflectionBridge.method(-2069806417351702729L, fullKey);
      Object found;
      try {
        found = lookupMethod.invoke(collections, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      SessionCollection collection = (SessionCollection) found;
      Collection result;
      // When there is no collection for the target, the key is positive and there are no flow
      // flags, a static no-argument call supplies the result. That result must be a List or the
      // cast fails.
      if (key > 0L && flowFlags == null && collection == null) {
        Object[] emptyArgs = ReflectionBridge.noArgs();
        Method emptyMethod = ReflectionBridge.method(-2062399787465665638L, fullKey);
        try {
          result = (List) emptyMethod.invoke(null, emptyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        // Same argument rule as hasEntry: the split filter key is passed for positive keys, and
        // the flow flags array otherwise.
        Object[] entriesArgs = flowFlags;
        if (key > 0L) {
          entriesArgs = ReflectionBridge.args(filterHigh, (char) filterLow);
        }
        Method entriesMethod = ReflectionBridge.method(-2077592804701290472L, fullKey);
        try {
          result = (Collection) entriesMethod.invoke(collection, entriesArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // A char is never negative, so this test reduces to the result being null. A null result
      // triggers a static call with the argument 2, and null is returned unless that call throws.
      if (keyLow >= '\0' && result == null) {
        Object[] failArgs = ReflectionBridge.args(2);
        Method failMethod = ReflectionBridge.method(-2240503324591436782L, fullKey);
        try {
          failMethod.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public String getNameFor(SessionKey target) {
    try {
      // Fixed base key. This method takes no key parameter, so every call derives the same three
      // sub-keys.
      long key = 5250464293930L;
      long labelKey = key ^ 0x72051486278cL;
      long textKey = key ^ 0xec8794f784cL;
      long fallbackKey = key ^ 0x2c290ff7f6d9L;
      String[] flowFlags = CacheEntry.getFlowFlags();

      String name = null;
      Object entries = ReflectionBridge.field(2747833356300959005L, key).get(this);
      Object[] lookupArgs = ReflectionBridge.args(target);
      Method lookupMethod = ReflectionBridge.method(2706076081314742780L, key);
      Object found;
      try {
        found = lookupMethod.invoke(entries, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      SessionEntry entry = (SessionEntry) found;
      // The name is read in two steps: first a label from the entry, then text from that label.
      if (flowFlags != null || entry != null) {
        Object[] labelArgs = ReflectionBridge.args(labelKey);
        Method labelMethod = ReflectionBridge.method(2722688754513311035L, key);
        Object label;
        try {
          label = labelMethod.invoke(entry, labelArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] textArgs = ReflectionBridge.args(textKey);
        Method textMethod = ReflectionBridge.method(2724168200378216335L, key);
        try {
          name = (String) textMethod.invoke(label, textArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (flowFlags != null) {
        return name;
      }
      // A name that was found wins. A missing entry or null text falls back to a call on the
      // target itself, unless flow flags are set, in which case null is returned.
      if (name != null) {
        return name;
      }
      Object[] fallbackArgs = ReflectionBridge.args(fallbackKey);
      Method fallbackMethod = ReflectionBridge.method(2690383863392902808L, key);
      try {
        return (String) fallbackMethod.invoke(target, fallbackArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public ChannelRegistry createEntry(SessionKey target, EntryWriter entryWriter, long key) {
    try {
      // Sub-keys for the command, success, attach, flush, notify and result steps. Four of them
      // are split into a long high part and a 16-bit low part passed as char; for example,
      // 0xABCD0001 gives 0xABCD and 0x0001.
      long commandKey = key ^ 0x3adc5a3e805aL;
      long commandHigh = commandKey >>> 16;
      int commandLow = (int) (commandKey << 48 >>> 48);
      long successKey = key ^ 0x27c073787746L;
      long attachKey = key ^ 0x26babc8e62c9L;
      long attachHigh = attachKey >>> 16;
      int attachLow = (int) (attachKey << 48 >>> 48);
      long flushKey = key ^ 0x4b49597bb2f0L;
      long notifyKey = key ^ 0x37739b985ab8L;
      long notifyHigh = notifyKey >>> 16;
      int notifyLow = (int) (notifyKey << 48 >>> 48);
      long resultKey = key ^ 0x5d12395dd564L;
      long resultHigh = resultKey >>> 16;
      int resultLow = (int) (resultKey << 48 >>> 48);
      String[] flowFlags = CacheEntry.getFlowFlags();

      Object entries = ReflectionBridge.field(8035583582829933755L, key).get(this);
      Object[] lookupArgs = ReflectionBridge.args(target);
      Method lookupMethod = ReflectionBridge.method(7794475911582189658L, key);
      Object found;
      try {
        found = lookupMethod.invoke(entries, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      SessionEntry entry = (SessionEntry) found;
      Object[] resultArgs;
      // With an existing entry and a negative key, the flow flags array is passed straight to the
      // final call as its argument list.
      if (entry != null && key < 0L) {
        resultArgs = flowFlags;
      } else {
        // Only an existing entry with no flow flags goes through the command sequence. A missing
        // entry skips straight to the final call.
        if (entry != null && flowFlags == null) {
          Object commands = ReflectionBridge.field(8035807210814206979L, key).get(this);
          // The command is built from a field of this, using the entry and the writer; the
          // trailing null is passed as it is.
          Object[] commandArgs = ReflectionBridge.args(commandHigh, entry, (char) commandLow, entryWriter, null);
          Method commandMethod = ReflectionBridge.method(7813687437068911348L, key);
          SessionCommand sessionCommand;
          try {
            sessionCommand = (SessionCommand) commandMethod.invoke(commands, commandArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] successArgs = ReflectionBridge.args(successKey);
          Method successMethod = ReflectionBridge.method(7801396279895680177L, key);
          boolean succeeded;
          try {
            succeeded = (Boolean) successMethod.invoke(sessionCommand, successArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // On success, the writer is attached to the entry, and then the same field is flushed
          // and notified, in that order. A failed command changes nothing here.
          if (succeeded) {
            Object[] attachArgs = ReflectionBridge.args(entryWriter, attachHigh, (char) attachLow, true);
            Method attachMethod = ReflectionBridge.method(7815677765757581833L, key);
            try {
              attachMethod.invoke(entry, attachArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object flushTarget = ReflectionBridge.field(8035807210814206979L, key).get(this);
            Object[] flushArgs = ReflectionBridge.args(true, null, flushKey);
            Method flushMethod = ReflectionBridge.method(7807255402855099906L, key);
            try {
              flushMethod.invoke(flushTarget, flushArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object notifyTarget = ReflectionBridge.field(8035807210814206979L, key).get(this);
            Object[] notifyArgs = ReflectionBridge.args(notifyHigh, (char) notifyLow);
            Method notifyMethod = ReflectionBridge.method(7812973554590824676L, key);
            try {
              notifyMethod.invoke(notifyTarget, notifyArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        // These arguments have the same long, char, SessionKey shape as the parameters of
        // findEntry, and the final call runs after any attachment above has happened.
        resultArgs = ReflectionBridge.args(resultHigh, (char) resultLow, target);
      }
      // The returned registry comes from a reflective call on this, not from the command.
      Method resultMethod = ReflectionBridge.method(8036068431157246384L, key);
      try {
        return (ChannelRegistry) resultMethod.invoke(this, resultArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public void updateEntries(SessionKey sessionKey, long key) {
    try {
      // Sub-keys for each step. The reset key is split into two 32-bit ints, so 0x0000000300000004
      // gives 3 and 4. The collect and release keys use the long-plus-char split.
      long collectKey = key ^ 0x12f6931c891aL;
      long collectHigh = collectKey >>> 16;
      int collectLow = (int) (collectKey << 48 >>> 48);
      long resetKey = key ^ 0x7c6bf51e9b28L;
      int resetHigh = (int) (resetKey >>> 32);
      int resetLow = (int) (resetKey << 32 >>> 32);
      long prepareKey = key ^ 0x4fb158bb5f5dL;
      long checkKey = key ^ 0x63ce43ec12f3L;
      long updateKey = key ^ 0xa7a78c30677L;
      long releaseKey = key ^ 0x3d09e35b5ccfL;
      long releaseHigh = releaseKey >>> 16;
      int releaseLow = (int) (releaseKey << 48 >>> 48);
      String[] flowFlags = CacheEntry.getFlowFlags();

      // The writers come from a call on this whose arguments match the long, SessionKey, char
      // parameters of collectEntries.
      Object[] collectArgs = ReflectionBridge.args(collectHigh, sessionKey, (char) collectLow);
      Method collectMethod = ReflectionBridge.method(7634592121464480128L, key);
      Collection writers;
      try {
        writers = (Collection) collectMethod.invoke(this, collectArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The release call on a field of this follows the two passes. It runs when they complete,
      // and it also runs from the catch block before a failure is rethrown.
      try {
        Object[] iteratorArgs = ReflectionBridge.noArgs();
        Method iteratorMethod = ReflectionBridge.method(7685884444851861500L, key);
        Iterator iterator;
        try {
          iterator = (Iterator) iteratorMethod.invoke(writers, iteratorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object hasNextResult;
        boolean haveHasNext;
        // First pass: reset every writer, ignoring failures.
        firstPass:
        while (true) {
          Object[] hasNextArgs = ReflectionBridge.noArgs();
          Method hasNextMethod = ReflectionBridge.method(7685769244993434949L, key);
          boolean hasNext;
          try {
            hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object current = null;
          boolean exhausted;
          if (hasNext) {
            Object[] nextArgs = ReflectionBridge.noArgs();
            Method nextMethod = ReflectionBridge.method(7685685763073068161L, key);
            try {
              current = nextMethod.invoke(iterator, nextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            exhausted = false;
          } else {
            exhausted = true;
          }
          while (true) {
            hasNextResult = null;
            if (!exhausted) {
              EntryWriter writer = (EntryWriter) current;
              boolean failed = false;
              try {
                Object[] resetArgs = ReflectionBridge.args(resetHigh, resetLow);
                Method resetMethod = ReflectionBridge.method(7645604049320373009L, key);
                try {
                  resetMethod.invoke(writer, resetArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable e) {
                // A failing reset is swallowed so that the remaining writers still get reset.
                failed = true;
              }
              if (!failed) {
                hasNextResult = flowFlags;
                if (key <= 0L) {
                  haveHasNext = true;
                  break firstPass;
                }
                if (hasNextResult != null) {
                  haveHasNext = false;
                  break firstPass;
                }
              }
              // With a positive key and no flow flags, neither break above fires. Control reaches
              // the break below, and the outer loop then fetches the next writer.
              if (flowFlags != null) {
                exhausted = true;
                continue;
              }
              break;
            }
            // When the first pass runs out, a fresh iterator over the same collection is obtained,
            // so the second pass sees every writer again from the start.
            Object[] restartArgs = ReflectionBridge.noArgs();
            Method restartMethod = ReflectionBridge.method(7685884444851861500L, key);
            Iterator restarted;
            try {
              restarted = (Iterator) restartMethod.invoke(writers, restartArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (key <= 0L) {
              current = restarted;
              exhausted = false;
              continue;
            }
            // With a positive key, the fresh iterator replaces the old one. Setting haveHasNext to
            // false forces a new hasNext query at the top of the second pass.
            iterator = restarted;
            haveHasNext = false;
            break firstPass;
          }
        }
        // Second pass: prepare each writer until one of them needs an update.
        while (true) {
          // haveHasNext records whether hasNextResult already holds the answer for the current
          // position. When it does not, the query is made and the loop starts over.
          if (!haveHasNext) {
            Object[] hasNextArgs = ReflectionBridge.noArgs();
            Method hasNextMethod = ReflectionBridge.method(7685769244993434949L, key);
            try {
              hasNextResult = hasNextMethod.invoke(iterator, hasNextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            haveHasNext = true;
            continue;
          }
          boolean hasNext = (Boolean) hasNextResult;
          if (!hasNext) {
            break;
          }
          Object[] nextArgs = ReflectionBridge.noArgs();
          Method nextMethod = ReflectionBridge.method(7685685763073068161L, key);
          Object next;
          try {
            next = nextMethod.invoke(iterator, nextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          EntryWriter writer = (EntryWriter) next;
          // Each writer is prepared before its node is read, so preparation happens even for
          // writers whose node turns out to be null or up to date.
          Object[] prepareArgs = ReflectionBridge.args(prepareKey);
          Method prepareMethod = ReflectionBridge.method(7651793093700157471L, key);
          try {
            prepareMethod.invoke(writer, prepareArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] nodeArgs = ReflectionBridge.noArgs();
          Method nodeMethod = ReflectionBridge.method(7685474318057103518L, key);
          ModelNode node;
          try {
            node = (ModelNode) nodeMethod.invoke(writer, nodeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // With flow flags set, the method returns here after preparing the first writer.
          if (flowFlags != null) {
            return;
          }
          Object[] checkArgs = flowFlags;
          if (key > 0L) {
            // A null node with a positive key skips that writer: haveHasNext is cleared and the
            // loop moves to the next one.
            if (node == null) {
              haveHasNext = false;
              continue;
            }
            checkArgs = ReflectionBridge.args(checkKey);
          }
          Method checkMethod = ReflectionBridge.method(7676151929883846459L, key);
          boolean upToDate;
          try {
            upToDate = (Boolean) checkMethod.invoke(node, checkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The first writer whose node reports false is passed with the session key to a call on
          // this, with arguments shaped like the SessionKey, EntryWriter, long parameters of
          // createEntry. The pass then stops, so later writers are neither prepared nor checked.
          if (!upToDate) {
            Object[] updateArgs = ReflectionBridge.args(sessionKey, writer, updateKey);
            Method updateMethod = ReflectionBridge.method(7634255874133823117L, key);
            try {
              updateMethod.invoke(this, updateArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (key < 0L) {
              return;
            }
            break;
          }
          // An up-to-date writer clears haveHasNext so that the loop queries the iterator again.
          haveHasNext = false;
        }
      } catch (Throwable e) {
        Object releaseTarget = ReflectionBridge.field(7634699159162417780L, key).get(this);
        Object[] releaseArgs = ReflectionBridge.args(releaseHigh, (char) releaseLow);
        Method releaseMethod = ReflectionBridge.method(7645502997248294547L, key);
        try {
          releaseMethod.invoke(releaseTarget, releaseArgs);
        } catch (InvocationTargetException e1) {
          throw e1.getTargetException();
        }
        // The original failure is rethrown after release. If release itself throws, that exception
        // replaces the original one.
        throw e;
      }
      Object releaseTarget = ReflectionBridge.field(7634699159162417780L, key).get(this);
      Object[] releaseArgs = ReflectionBridge.args(releaseHigh, (char) releaseLow);
      Method releaseMethod = ReflectionBridge.method(7645502997248294547L, key);
      try {
        releaseMethod.invoke(releaseTarget, releaseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public void scheduleUpdate(long key, boolean refresh) {
    try {
      ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
      // Wraps runUpdate in a Runnable that captures refresh and hands it to the shared application
      // executor through a reflective call. This method returns without waiting for the update or
      // reporting its outcome.
      Object[] submitArgs = ReflectionBridge.args((Runnable) () -> runUpdate(refresh));
      Method submitMethod = ReflectionBridge.method(3533920877525252453L, key);
      try {
        submitMethod.invoke(appExecutorService, submitArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  private void runUpdate(boolean refresh) {
    try {
      // Fixed base key. runUpdate is reached from scheduleUpdate without the caller's key, so its
      // sub-keys never vary.
      long key = 107627203791633L;
      long beginKey = key ^ 0x785e8bef0f57L;
      long startKey = key ^ 0x5568ed83449fL;
      long refreshKey = key ^ 0x1170c539992L;
      long refreshHigh = refreshKey >>> 16;
      int refreshLow = (int) (refreshKey << 48 >>> 48);
      long collectKey = key ^ 0x4d3d71f4d46dL;
      long applyKey = key ^ 0x76bcbdf986cfL;
      long fallbackKey = key ^ 0x4f290415ca95L;
      long finishKey = key ^ 0x78cdcf11abe6L;
      String[] flowFlags = CacheEntry.getFlowFlags();

      // Every step below reads its target with this same field id and key.
      Object outer = ReflectionBridge.field(655812923168723614L, key).get(this);
      Object[] beginArgs = ReflectionBridge.args(beginKey);
      Method beginMethod = ReflectionBridge.method(789300025116770165L, key);
      Object task;
      try {
        task = beginMethod.invoke(outer, beginArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] startArgs = ReflectionBridge.args(startKey);
      Method startMethod = ReflectionBridge.method(789470732283641928L, key);
      try {
        startMethod.invoke(task, startArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A refresh request with no flow flags takes a short path: a single refresh call on the
      // field and an immediate return, which skips collection and the finish call.
      if (flowFlags == null && refresh) {
        Object refreshTarget = ReflectionBridge.field(655812923168723614L, key).get(this);
        Object[] refreshArgs = ReflectionBridge.args(refreshHigh, (char) refreshLow);
        Method refreshMethod = ReflectionBridge.method(780638974212768961L, key);
        try {
          refreshMethod.invoke(refreshTarget, refreshArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return;
      }
      // Starts as refresh. When flow flags are null this is false here, and the result of the
      // apply step then overwrites it.
      boolean accepted = refresh;
      try {
        if (flowFlags == null) {
          CacheEntry session = (CacheEntry) ReflectionBridge.field(655812923168723614L, key).get(this);
          Object source = ReflectionBridge.field(655812923168723614L, key).get(this);
          // isAcceptedNode filters the nodes gathered from the field; the false flag and
          // collectKey are passed along with it.
          Object[] collectArgs = ReflectionBridge.args(false,
              (Predicate<ModelNode>) RemoteSessionProxy::isAcceptedNode, collectKey);
          Method collectMethod = ReflectionBridge.method(776298196285655199L, key);
          Object nodes;
          try {
            nodes = collectMethod.invoke(source, collectArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] applyArgs = ReflectionBridge.args(applyKey, nodes);
          Method applyMethod = ReflectionBridge.method(777909574862012697L, key);
          Object result;
          try {
            result = applyMethod.invoke(session, applyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] resultArgs = ReflectionBridge.noArgs();
          Method resultMethod = ReflectionBridge.method(779917339837899516L, key);
          try {
            accepted = (Boolean) resultMethod.invoke(result, resultArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // When the apply step reports false, or when flow flags are set and refresh is false, a
        // fallback call on the field runs.
        if (!accepted) {
          Object fallbackTarget = ReflectionBridge.field(655812923168723614L, key).get(this);
          Object[] fallbackArgs = ReflectionBridge.args(fallbackKey);
          Method fallbackMethod = ReflectionBridge.method(790239887382950000L, key);
          try {
            fallbackMethod.invoke(fallbackTarget, fallbackArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (Throwable e) {
        // Finish runs with the value of a second field, both here before rethrowing and below
        // after normal completion.
        Object finishTarget = ReflectionBridge.field(655812923168723614L, key).get(this);
        Object[] finishArgs = ReflectionBridge.args(finishKey,
            ReflectionBridge.field(655473286000605604L, key).get(this));
        Method finishMethod = ReflectionBridge.method(788032441878162634L, key);
        try {
          finishMethod.invoke(finishTarget, finishArgs);
        } catch (InvocationTargetException e1) {
          throw e1.getTargetException();
        }
        throw e;
      }
      CacheEntry finishTarget = (CacheEntry) ReflectionBridge.field(655812923168723614L, key).get(this);
      Object[] finishArgs = ReflectionBridge.args(finishKey,
          ReflectionBridge.field(655473286000605604L, key).get(this));
      Method finishMethod = ReflectionBridge.method(788032441878162634L, key);
      try {
        finishMethod.invoke(finishTarget, finishArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  private static boolean isAcceptedNode(ModelNode node) {
    try {
      long key = 47619814106704L;
      long checkKey = key ^ 0x157f922b48f0L;
      String[] flowFlags = CacheEntry.getFlowFlags();

      // When flow flags are null, nodes that are not Document2 pass the filter. A document is
      // accepted only if a reflective check on that document returns true.
      boolean isDocument = node instanceof Document2;
      if (flowFlags != null) {
        return isDocument;
      }
      if (!isDocument) {
        return true;
      }
      Document2 document = (Document2) node;
      Object[] checkArgs = ReflectionBridge.args(checkKey);
      Method checkMethod = ReflectionBridge.method(-6368253675400989643L, key);
      try {
        return (Boolean) checkMethod.invoke(document, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  // Reports a null argument (kind 0) or a null return value (kinds 1 and 2).
  private static void failWithMessage(int kind) {
    try {
      long key = 54924619885536L;
      String[] flowFlags = CacheEntry.getFlowFlags();

      String template;
      switch (kind) {
        case 1:
        case 2:
          // Kinds 1 and 2 share one message template. Kind 0, like any other value, uses a second
          // template. Both come from the packed table.
          template = decodeString(-578149770 - -29896, -578149770 - -(char) -8980, (int) key);
          break;
        default:
          template = decodeString(-578149770 - -29897, -578149770 - -(char) -24431, (int) key);
          break;
      }
      // With no flow flags, kind 0 gets three format arguments and kinds 1 and 2 get two, matching
      // the slots filled below.
      int argCount;
      if (flowFlags != null) {
        argCount = kind;
      } else {
        switch (kind) {
          case 1:
          case 2:
            argCount = 2;
            break;
          default:
            argCount = 3;
            break;
        }
      }
      Object[] messageArgs = new Object[argCount];
      if (flowFlags == null) {
        switch (kind) {
          case 1:
          case 2:
            messageArgs[0] = decodeString(-578149770 - -29894, -578149770 - -(char) -19489, (int) key);
            break;
          default:
            messageArgs[0] = decodeString(-578149770 - -29895, 578149770 - (char) -17599, (int) key);
            break;
        }
      }
      switch (kind) {
        case 1:
          messageArgs[1] = decodeString(-578149770 - -29892, 578149770 - (char) -9340, (int) key);
          if (flowFlags != null) {
            messageArgs[1] = decodeString(-578149770 - -29891, -578149770 - -(char) -30751, (int) key);
          }
          break;
        case 2:
          messageArgs[1] = decodeString(-578149770 - -29891, -578149770 - -(char) -30751, (int) key);
          break;
        default:
          messageArgs[1] = decodeString(-578149770 - -29893, 578149770 - 30469, (int) key);
          if (flowFlags != null) {
            messageArgs[1] = decodeString(-578149770 - -29892, 578149770 - (char) -9340, (int) key);
            messageArgs[1] = decodeString(-578149770 - -29891, -578149770 - -(char) -30751, (int) key);
          }
          break;
      }
      switch (kind) {
        case 1:
        case 2:
          break;
        default:
          messageArgs[2] = decodeString(-578149770 - -29890, 578149770 - (char) -15877, (int) key);
          break;
      }
      // String.format fills in the template. Extra arguments are ignored, while too few throw
      // MissingFormatArgumentException.
      String message = String.format(template, messageArgs);
      RuntimeException failure;
      switch (kind) {
        case 1:
        case 2:
          failure = new IllegalStateException(message);
          break;
        default:
          failure = new IllegalArgumentException(message);
          break;
      }
      // The method never returns normally. The catch below passes this exception to
      // rethrowUnchecked, which throws it again unchanged.
      throw failure;
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  /**
   * Returns its argument unchanged, so throwing its result rethrows the original exception with
   * its original stack trace.
   */
  private static Throwable wrapThrowable(Throwable e) {
    return e;
  }

  // Decodes and caches an entry of the packed string table.
  private static String decodeString(int index, int seed, int salt) {
    // The slot is the XOR of index, salt and a fixed mask, cut down to 16 bits. It must land
    // between 0 and 7, or the array access throws ArrayIndexOutOfBoundsException.
    int slot = (index ^ salt ^ 0xffffbcdf) & 0xffff;
    // Decoding happens on the first request for a slot; later calls return the cached string.
    // Concurrent first calls may both decode, and each stores an equal interned string.
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      // The low byte of the first character picks the shift from a fixed table with 256 outcomes,
      // so the packed string for this slot must contain at least one character.
      switch (chars[0] & 0xff) {
        case 0: shift = 104; break;
        case 1: shift = 204; break;
        case 2: shift = 102; break;
        case 3: shift = 1; break;
        case 4: shift = 113; break;
        case 5: shift = 89; break;
        case 6: shift = 228; break;
        case 7: shift = 190; break;
        case 8: shift = 193; break;
        case 9: shift = 115; break;
        case 10: shift = 122; break;
        case 11: shift = 173; break;
        case 12: shift = 191; break;
        case 13: shift = 67; break;
        case 14: shift = 50; break;
        case 15: shift = 189; break;
        case 16: shift = 33; break;
        case 17: shift = 250; break;
        case 18: shift = 225; break;
        case 19: shift = 218; break;
        case 20: shift = 251; break;
        case 21: shift = 63; break;
        case 22: shift = 12; break;
        case 23: shift = 5; break;
        case 24: shift = 24; break;
        case 25: shift = 134; break;
        case 26: shift = 23; break;
        case 27: shift = 154; break;
        case 28: shift = 83; break;
        case 29: shift = 197; break;
        case 30: shift = 181; break;
        case 31: shift = 110; break;
        case 32: shift = 57; break;
        case 33: shift = 44; break;
        case 34: shift = 230; break;
        case 35: shift = 210; break;
        case 36: shift = 46; break;
        case 37: shift = 167; break;
        case 38: shift = 2; break;
        case 39: shift = 213; break;
        case 40: shift = 180; break;
        case 41: shift = 73; break;
        case 42: shift = 45; break;
        case 43: shift = 4; break;
        case 44: shift = 162; break;
        case 45: shift = 85; break;
        case 46: shift = 208; break;
        case 47: shift = 145; break;
        case 48: shift = 137; break;
        case 49: shift = 184; break;
        case 50: shift = 39; break;
        case 51: shift = 100; break;
        case 52: shift = 116; break;
        case 53: shift = 126; break;
        case 54: shift = 76; break;
        case 55: shift = 18; break;
        case 56: shift = 31; break;
        case 57: shift = 111; break;
        case 58: shift = 226; break;
        case 59: shift = 241; break;
        case 60: shift = 66; break;
        case 61: shift = 206; break;
        case 62: shift = 68; break;
        case 63: shift = 8; break;
        case 64: shift = 43; break;
        case 65: shift = 107; break;
        case 66: shift = 169; break;
        case 67: shift = 69; break;
        case 68: shift = 141; break;
        case 69: shift = 86; break;
        case 70: shift = 254; break;
        case 71: shift = 220; break;
        case 72: shift = 252; break;
        case 73: shift = 3; break;
        case 74: shift = 94; break;
        case 75: shift = 195; break;
        case 76: shift = 176; break;
        case 77: shift = 249; break;
        case 78: shift = 211; break;
        case 79: shift = 0; break;
        case 80: shift = 240; break;
        case 81: shift = 253; break;
        case 82: shift = 170; break;
        case 83: shift = 130; break;
        case 84: shift = 165; break;
        case 85: shift = 143; break;
        case 86: shift = 108; break;
        case 87: shift = 133; break;
        case 88: shift = 202; break;
        case 89: shift = 34; break;
        case 90: shift = 13; break;
        case 91: shift = 164; break;
        case 92: shift = 70; break;
        case 93: shift = 114; break;
        case 94: shift = 168; break;
        case 95: shift = 188; break;
        case 96: shift = 25; break;
        case 97: shift = 138; break;
        case 98: shift = 10; break;
        case 99: shift = 53; break;
        case 100: shift = 192; break;
        case 101: shift = 109; break;
        case 102: shift = 227; break;
        case 103: shift = 171; break;
        case 104: shift = 95; break;
        case 105: shift = 72; break;
        case 106: shift = 59; break;
        case 107: shift = 129; break;
        case 108: shift = 81; break;
        case 109: shift = 74; break;
        case 110: shift = 127; break;
        case 111: shift = 199; break;
        case 112: shift = 236; break;
        case 113: shift = 163; break;
        case 114: shift = 152; break;
        case 115: shift = 58; break;
        case 116: shift = 26; break;
        case 117: shift = 151; break;
        case 118: shift = 19; break;
        case 119: shift = 203; break;
        case 120: shift = 239; break;
        case 121: shift = 205; break;
        case 122: shift = 79; break;
        case 123: shift = 175; break;
        case 124: shift = 147; break;
        case 125: shift = 103; break;
        case 126: shift = 40; break;
        case 127: shift = 112; break;
        case 128: shift = 11; break;
        case 129: shift = 158; break;
        case 130: shift = 80; break;
        case 131: shift = 244; break;
        case 132: shift = 161; break;
        case 133: shift = 125; break;
        case 134: shift = 159; break;
        case 135: shift = 200; break;
        case 136: shift = 186; break;
        case 137: shift = 16; break;
        case 138: shift = 185; break;
        case 139: shift = 237; break;
        case 140: shift = 174; break;
        case 141: shift = 47; break;
        case 142: shift = 7; break;
        case 143: shift = 194; break;
        case 144: shift = 32; break;
        case 145: shift = 232; break;
        case 146: shift = 78; break;
        case 147: shift = 146; break;
        case 148: shift = 144; break;
        case 149: shift = 41; break;
        case 150: shift = 140; break;
        case 151: shift = 91; break;
        case 152: shift = 139; break;
        case 153: shift = 92; break;
        case 154: shift = 179; break;
        case 155: shift = 55; break;
        case 156: shift = 233; break;
        case 157: shift = 60; break;
        case 158: shift = 247; break;
        case 159: shift = 135; break;
        case 160: shift = 120; break;
        case 161: shift = 61; break;
        case 162: shift = 214; break;
        case 163: shift = 216; break;
        case 164: shift = 156; break;
        case 165: shift = 166; break;
        case 166: shift = 255; break;
        case 167: shift = 148; break;
        case 168: shift = 27; break;
        case 169: shift = 29; break;
        case 170: shift = 150; break;
        case 171: shift = 90; break;
        case 172: shift = 131; break;
        case 173: shift = 198; break;
        case 174: shift = 248; break;
        case 175: shift = 14; break;
        case 176: shift = 177; break;
        case 177: shift = 183; break;
        case 178: shift = 97; break;
        case 179: shift = 64; break;
        case 180: shift = 229; break;
        case 181: shift = 118; break;
        case 182: shift = 37; break;
        case 183: shift = 22; break;
        case 184: shift = 51; break;
        case 185: shift = 75; break;
        case 186: shift = 52; break;
        case 187: shift = 182; break;
        case 188: shift = 231; break;
        case 189: shift = 49; break;
        case 190: shift = 219; break;
        case 191: shift = 62; break;
        case 192: shift = 234; break;
        case 193: shift = 207; break;
        case 194: shift = 35; break;
        case 195: shift = 136; break;
        case 196: shift = 172; break;
        case 197: shift = 245; break;
        case 198: shift = 71; break;
        case 199: shift = 235; break;
        case 200: shift = 77; break;
        case 201: shift = 98; break;
        case 202: shift = 123; break;
        case 203: shift = 42; break;
        case 204: shift = 117; break;
        case 205: shift = 201; break;
        case 206: shift = 36; break;
        case 207: shift = 15; break;
        case 208: shift = 128; break;
        case 209: shift = 238; break;
        case 210: shift = 96; break;
        case 211: shift = 132; break;
        case 212: shift = 82; break;
        case 213: shift = 157; break;
        case 214: shift = 93; break;
        case 215: shift = 54; break;
        case 216: shift = 222; break;
        case 217: shift = 121; break;
        case 218: shift = 21; break;
        case 219: shift = 30; break;
        case 220: shift = 99; break;
        case 221: shift = 149; break;
        case 222: shift = 221; break;
        case 223: shift = 153; break;
        case 224: shift = 106; break;
        case 225: shift = 242; break;
        case 226: shift = 101; break;
        case 227: shift = 87; break;
        case 228: shift = 209; break;
        case 229: shift = 196; break;
        case 230: shift = 160; break;
        case 231: shift = 155; break;
        case 232: shift = 48; break;
        case 233: shift = 28; break;
        case 234: shift = 56; break;
        case 235: shift = 212; break;
        case 236: shift = 124; break;
        case 237: shift = 215; break;
        case 238: shift = 119; break;
        case 239: shift = 178; break;
        case 240: shift = 38; break;
        case 241: shift = 20; break;
        case 242: shift = 84; break;
        case 243: shift = 217; break;
        case 244: shift = 243; break;
        case 245: shift = 246; break;
        case 246: shift = 9; break;
        case 247: shift = 223; break;
        case 248: shift = 6; break;
        case 249: shift = 187; break;
        case 250: shift = 224; break;
        case 251: shift = 142; break;
        case 252: shift = 105; break;
        case 253: shift = 17; break;
        case 254: shift = 88; break;
        default: shift = 65; break;
      }
      // seed and salt are combined once. The low byte of the result feeds even positions and the
      // next byte feeds odd positions, each lowered by shift and wrapped into 0 to 255. For
      // example, byte 10 with shift 20 gives 10 - 20 + 256 = 246.
      int mixed = seed ^ salt;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // After each character, the key for its parity is rotated right by three bits within a byte
      // and XORed with the decoded character. Each key therefore depends on all earlier characters
      // of the same parity; for example, key 0x01 rotates to 0x20.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Cached and interned, so every later request for this slot returns the same instance.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  /**
   * T is inferred as RuntimeException at each call site, so any Throwable, checked or not, is
   * thrown unchanged without a throws clause. The RuntimeException return type exists only so
   * callers can write throw rethrowUnchecked(e) and the compiler treats that path as ending.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
