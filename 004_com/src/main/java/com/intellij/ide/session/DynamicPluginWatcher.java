/*
 * Turns plugin load and unload callbacks into batched, delayed unload work for the session, with
 * every field read and method call going through ReflectionBridge lookups. Each callback wraps the
 * plugin id in a set and passes it to a resolved instance method whose argument shape (a long key
 * plus a set) matches scheduleUnload. That step matches processPendingUnload, which adds the set
 * to a shared pending collection and arranges for flushPendingPlugins to run after a delay. The
 * flush snapshots and clears that collection under its lock and hands the copy to a method shaped
 * like doUnloadPlugins. doUnloadPlugins uses a busy flag to run one batch at a time, and may call
 * the owning session or send the batch back for rescheduling.
 */
package com.intellij.ide.session;

import com.intellij.ide.plugins.DynamicPluginListener;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

// Relays dynamic plugin load and unload events to the session.
// Fields and methods are reached through ReflectionBridge lookups keyed by the long constants.
public class DynamicPluginWatcher implements DynamicPluginListener {

  /**
   * Owning session, assigned once in the constructor; doUnloadPlugins reads a session field
   * resolved by key and uses it as the receiver for its final call.
   */
  final SessionBase session;
  private final AtomicBoolean loadingFlag = new AtomicBoolean(false);
  private final AtomicBoolean unloadingFlag = new AtomicBoolean(false);
  /**
   * Assigned once in the constructor from the Set returned by a resolved static method, so
   * whatever that method returns is stored as is.
   */
  private final Set<PluginId> pluginIds;

  /**
   * Stores the session, then builds pluginIds by passing a fresh empty HashSet to a static method
   * resolved with the caller's key. Any failure, including the unwrapped cause of a reflective
   * call, is rethrown unchecked through sneakyThrow.
   */
  protected DynamicPluginWatcher(long key, SessionBase session) {
    try {
      this.session = session;
      // packArgs receives the new HashSet as the only argument of the resolved static call.
      Object[] setArgs = ReflectionBridge.packArgs(new HashSet<>());
      Method setMethod = ReflectionBridge.resolveMethod(-6785109869142179504L, key);
      Set set;
      try {
        // Static invocation, so the receiver is null; the result is cast to a raw Set, and a
        // non-Set result fails here with ClassCastException.
        set = (Set) setMethod.invoke(null, setArgs);
      }
      catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so callers see the exception the target method itself
        // threw.
        throw e.getTargetException();
      }
      this.pluginIds = set;
    }
    catch (Throwable t) {
      // The method is declared to return RuntimeException but never returns, so this throw
      // statement only satisfies the compiler while the original Throwable propagates, checked or
      // not.
      throw sneakyThrow(t);
    }
  }

  /**
   * Reacts to a plugin being loaded by sending a single-element set holding its id into the same
   * scheduling path the unload callback uses. A null descriptor is reported first through a
   * resolved static method called with argument position 0, an int that matches the parameter of
   * throwInvalidArgument.
   */
  @Override
  public void pluginLoaded(@NotNull IdeaPluginDescriptor pluginDescriptor) {
    try {
      long key = 8858313137882L;
      // The scheduling key is derived by XOR with a fixed mask, so the key passed on differs from
      // the lookup key used in this method.
      long scheduleKey = key ^ 0x1271d203a92dL;
      // The annotation does not stop a null from reaching this point, so the method checks it
      // explicitly before dereferencing.
      if (pluginDescriptor == null) {
        Object[] reportArgs = ReflectionBridge.packArgs(0);
        Method reportMethod = ReflectionBridge.resolveMethod(-7172624447503288128L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Reached only if the report call returned normally; the plugin id is the only thing taken
      // from the descriptor.
      var pluginId = pluginDescriptor.getPluginId();
      Object[] idArgs = ReflectionBridge.packArgs(pluginId);
      Method wrapMethod = ReflectionBridge.resolveMethod(-7140121177274692306L, key);
      Object pluginIdSet;
      try {
        // The static wrap call turns the single PluginId into the set object that the scheduling
        // call expects.
        pluginIdSet = wrapMethod.invoke(null, idArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Arguments are ordered (long, set), the same shape as scheduleUnload's parameters.
      Object[] scheduleArgs = ReflectionBridge.packArgs(scheduleKey, pluginIdSet);
      Method scheduleMethod = ReflectionBridge.resolveMethod(-7172033030489636798L, key);
      try {
        // Invoked on this, so the resolved method is an instance method of this watcher.
        scheduleMethod.invoke(this, scheduleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Mirrors pluginLoaded with its own lookup and XOR constants. A null descriptor is reported with
   * argument position 1 instead of 0, and the isUpdate flag is not used when building or
   * scheduling the set.
   */
  @Override
  public void pluginUnloaded(@NotNull IdeaPluginDescriptor pluginDescriptor, boolean isUpdate) {
    try {
      long key = 27621538757814L;
      // The mask here differs from the one in pluginLoaded, so the two callbacks pass different
      // derived keys into the shared scheduling path.
      long scheduleKey = key ^ 0x3608a994b41L;
      if (pluginDescriptor == null) {
        Object[] reportArgs = ReflectionBridge.packArgs(1);
        Method reportMethod = ReflectionBridge.resolveMethod(9086479542470728364L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // As in pluginLoaded, only the plugin id is forwarded; descriptor state other than the id
      // does not reach the batch.
      var pluginId = pluginDescriptor.getPluginId();
      Object[] idArgs = ReflectionBridge.packArgs(pluginId);
      Method wrapMethod = ReflectionBridge.resolveMethod(9116728822989238082L, key);
      Object pluginIdSet;
      try {
        pluginIdSet = wrapMethod.invoke(null, idArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Same (long, set) shape as in pluginLoaded, so both callbacks enter one queue.
      Object[] scheduleArgs = ReflectionBridge.packArgs(scheduleKey, pluginIdSet);
      Method scheduleMethod = ReflectionBridge.resolveMethod(9087068760461206062L, key);
      try {
        scheduleMethod.invoke(this, scheduleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Asks an object held in a resolved field for a delay, as a long computed from the given set,
   * then forwards the set and that delay to the method shaped like processPendingUnload. The key
   * is used both for lookups here and, XOR-masked, as the next stage's key.
   */
  void scheduleUnload(long key, Set set) {
    try {
      long processKey = key ^ 0x5fa1ca590bffL;
      // The field value is read fresh from this on each call, so a change to that field between
      // calls affects which object computes the delay.
      Object target = ReflectionBridge.resolveField(3844110259637424574L, key).get(this);
      Object[] delayArgs = ReflectionBridge.packArgs(set);
      Method delayMethod = ReflectionBridge.resolveMethod(3844095758582414502L, key);
      long delay;
      try {
        // The result is unboxed from Long; a null return would throw NullPointerException here,
        // before anything is queued.
        delay = (Long) delayMethod.invoke(target, delayArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The order (key, set, delay) matches processPendingUnload's signature.
      Object[] processArgs = ReflectionBridge.packArgs(processKey, set, delay);
      Method processMethod = ReflectionBridge.resolveMethod(3874352824680880801L, key);
      try {
        processMethod.invoke(this, processArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Adds the set to a pending collection held in a resolved field, then decides from boolean
   * results whether to schedule a delayed flush. The flush runnable is this::flushPendingPlugins,
   * and it is handed to a static method along with the delay and a derived key.
   */
  void processPendingUnload(long key, Set set, long delay) {
    try {
      long runKey = key ^ 0x61893918bcbbL;
      // The guard array selects between the two decision paths below; when it is null, both the
      // add result and the flag result are consulted.
      String[] guard = SessionBase.flowGuard();
      boolean result;
      Object pending = ReflectionBridge.resolveField(4513919356241430535L, key).get(this);
      Object[] addArgs = ReflectionBridge.packArgs(set);
      Method addMethod = ReflectionBridge.resolveMethod(4514154200498862746L, key);
      try {
        // The boolean from the add call drives the first decision; when it is false on the
        // null-guard path, the method returns and nothing is scheduled.
        result = (Boolean) addMethod.invoke(pending, addArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (guard == null) {
        if (!result) {
          return;
        }
        // The flag is called with true and its boolean result replaces result, so whether
        // scheduling happens depends on the flag's prior state as that method reports it.
        Object flag = ReflectionBridge.resolveField(4514057351540915743L, key).get(this);
        Object[] flagArgs = ReflectionBridge.packArgs(true);
        Method flagMethod = ReflectionBridge.resolveMethod(4442417136053790412L, key);
        try {
          result = (Boolean) flagMethod.invoke(flag, flagArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Only the first caller schedules the flush
      if (!result) {
        // The argument order is delay, then key, then the runnable; the runnable captures this, so
        // the flush runs against this watcher's fields.
        Object[] runArgs = ReflectionBridge.packArgs(delay, runKey, (Runnable) this::flushPendingPlugins);
        Method runMethod = ReflectionBridge.resolveMethod(4493434460691950567L, key);
        try {
          runMethod.invoke(null, runArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Processes one batch of plugin ids. It returns early on an empty set, claims a busy flag,
   * checks a readiness call and, for non-negative keys, a session state, then calls a resolved
   * method on the owning session with the set. If another run holds the flag, readiness fails or
   * the state differs, the same set is passed back to a rescheduling method. The flag is reset to
   * false on every failure path and, for the normal path, only while resetFlag stays true.
   */
  private void doUnloadPlugins(long key, Set set) {
    try {
      long readyKey = key ^ 0x3356fbdd460cL;
      long packedKey = key ^ 0x252c39f507bL;
      // Splits packedKey into its upper 48 bits; for example, a packedKey of 0x12345 gives
      // packedHigh 0x1.
      long packedHigh = packedKey >>> 16;
      // Keeps only the low 16 bits by shifting left 48 and back; with the same 0x12345 this gives
      // 0x2345, later narrowed to a char.
      int packedLow = (int) (packedKey << 48 >>> 48);
      long rescheduleKey = key ^ 0x4b0e082f8533L;
      String[] guard = SessionBase.flowGuard();
      boolean empty;
      Object[] isEmptyArgs = ReflectionBridge.noArgs();
      Method isEmptyMethod = ReflectionBridge.resolveMethod(-5546215774172800215L, key);
      try {
        // The isEmpty-style result is computed before any flag is touched, so an empty batch on
        // the null-guard path never claims the busy flag.
        empty = (Boolean) isEmptyMethod.invoke(set, isEmptyArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (guard == null) {
        if (empty) {
          return;
        }
        // On the null-guard path the set is known to be non-empty here, so the reschedule decision
        // starts from false.
        empty = false;
      }
      boolean reschedule = empty;
      try {
        // The busy flag object lives in a resolved field; it is called with true and reports a
        // boolean, and that boolean decides whether another run already owns the batch.
        Object busyFlag = ReflectionBridge.resolveField(-5734758103443872899L, key).get(this);
        Object[] busyArgs = ReflectionBridge.packArgs(true);
        Method busyMethod = ReflectionBridge.resolveMethod(-5518397771558770688L, key);
        boolean busy;
        try {
          busy = (Boolean) busyMethod.invoke(busyFlag, busyArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // With a non-null guard, the busy result alone decides rescheduling, and none of the
        // readiness, state or reload steps run.
        if (guard != null) {
          reschedule = busy;
        }
        else if (busy) {
          // Another run is in progress; try again later
          reschedule = true;
        }
        else {
          // Tracks whether the busy flag must be cleared after a normal exit; it becomes false
          // only when the reload call succeeds with a negative key.
          boolean resetFlag = true;
          try {
            Object[] readyArgs = ReflectionBridge.packArgs(readyKey);
            Method readyMethod = ReflectionBridge.resolveMethod(-5734835440053721263L, key);
            boolean ready;
            try {
              // Static readiness check using the derived readyKey; false sends the batch back to
              // be rescheduled instead of applied.
              ready = (Boolean) readyMethod.invoke(null, readyArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!ready) {
              reschedule = true;
            }
            else {
              // The owner is read from a resolved field on this rather than from the session field
              // directly, and becomes the receiver of the reload call.
              SessionBase owner = (SessionBase) ReflectionBridge.resolveField(-5734684434088586099L, key).get(this);
              Object[] reloadArgs = null;
              boolean apply = true;
              // For non-negative keys, the owner's state must equal a value held in a static field
              // before the batch is applied; negative keys skip that check, and reloadArgs then
              // stay null.
              if (key >= 0L) {
                Object state = ReflectionBridge.resolveField(-5709108476425237608L, key).get(owner);
                Object[] stateArgs = ReflectionBridge.noArgs();
                Method stateMethod = ReflectionBridge.resolveMethod(-5518123623080505949L, key);
                Object current;
                try {
                  current = stateMethod.invoke(state, stateArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // Reference comparison, so the state must be that exact object; any other state
                // defers the batch and turns off the apply step.
                if (current != (SessionState) ReflectionBridge.resolveField(-5709058569081043084L, key).get(null)) {
                  reschedule = true;
                  apply = false;
                }
                else {
                  owner = (SessionBase) ReflectionBridge.resolveField(-5734684434088586099L, key).get(this);
                  // Packs the split key halves together with the set; with a negative key this
                  // line is skipped and the reflective call receives null arguments.
                  reloadArgs = ReflectionBridge.packArgs(packedHigh, (char) packedLow, set);
                }
              }
              if (apply) {
                Method reloadMethod = ReflectionBridge.resolveMethod(-5734550068766007970L, key);
                try {
                  // The batch is applied through a call on the owning session; an exception here
                  // reaches the catch below, which clears the busy flag before rethrowing.
                  reloadMethod.invoke(owner, reloadArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (key < 0L) {
                  resetFlag = false;
                }
              }
            }
          }
          catch (Throwable e) {
            // Clears the busy flag before rethrowing so a failed run does not block later batches.
            Object flag = ReflectionBridge.resolveField(-5734758103443872899L, key).get(this);
            Object[] resetArgs = ReflectionBridge.packArgs(false);
            Method resetMethod = ReflectionBridge.resolveMethod(-5495660606261019619L, key);
            try {
              resetMethod.invoke(flag, resetArgs);
            }
            catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
            throw e;
          }
          // Normal-exit reset of the busy flag; it uses the same resolved method and argument
          // false as the failure path.
          if (resetFlag) {
            Object flag = ReflectionBridge.resolveField(-5734758103443872899L, key).get(this);
            Object[] resetArgs = ReflectionBridge.packArgs(false);
            Method resetMethod = ReflectionBridge.resolveMethod(-5495660606261019619L, key);
            try {
              resetMethod.invoke(flag, resetArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
      }
      catch (Throwable e) {
        // Even when an exception is propagating, a batch already marked for rescheduling with a
        // non-negative key is sent back first, so its ids stay queued.
        if (key >= 0L && reschedule) {
          Object[] rescheduleArgs = ReflectionBridge.packArgs(rescheduleKey, set);
          Method rescheduleMethod = ReflectionBridge.resolveMethod(-5734902520193471396L, key);
          try {
            rescheduleMethod.invoke(this, rescheduleArgs);
          }
          catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        }
        throw e;
      }
      // Normal-exit reschedule; it requires key strictly greater than zero, while the exception
      // path above also accepts zero.
      if (key > 0L && reschedule) {
        Object[] rescheduleArgs = ReflectionBridge.packArgs(rescheduleKey, set);
        Method rescheduleMethod = ReflectionBridge.resolveMethod(-5734902520193471396L, key);
        try {
          rescheduleMethod.invoke(this, rescheduleArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Runs as the delayed task scheduled by processPendingUnload. It first sets a flag to false, so
   * a later add can schedule a new flush. It then moves the whole pending set into a private copy
   * and passes that copy to the method shaped like doUnloadPlugins.
   */
  private void flushPendingPlugins() {
    try {
      long key = 25181916994725L;
      long unloadKey = key ^ 0x4796b9802e61L;
      // The flag is reset before the snapshot is taken, so ids added after this point start a
      // fresh schedule and are not lost between the copy and the clear.
      Object flag = ReflectionBridge.resolveField(-7059264838771368270L, key).get(this);
      Object[] flagArgs = ReflectionBridge.packArgs(false);
      Method flagMethod = ReflectionBridge.resolveMethod(-7072276093655051652L, key);
      try {
        flagMethod.invoke(flag, flagArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      HashSet removedPlugins;
      // Locks on the pending set object itself; the copy and the clear happen as one step for any
      // other code that synchronizes on the same set.
      synchronized ((Set) ReflectionBridge.resolveField(-7058835494365206358L, key).get(this)) {
        // The copy is made inside the lock, so the unload stage works on a stable set while the
        // shared one is emptied for new arrivals.
        removedPlugins = new HashSet<>((Set) ReflectionBridge.resolveField(-7058835494365206358L, key).get(this));
        Object pending = ReflectionBridge.resolveField(-7058835494365206358L, key).get(this);
        Object[] clearArgs = ReflectionBridge.noArgs();
        Method clearMethod = ReflectionBridge.resolveMethod(-7058295689668718403L, key);
        try {
          clearMethod.invoke(pending, clearArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The unload call runs outside the lock, so slow processing does not block callbacks that
      // add new ids.
      Object[] unloadArgs = ReflectionBridge.packArgs(unloadKey, removedPlugins);
      Method unloadMethod = ReflectionBridge.resolveMethod(-7058777539944434835L, key);
      try {
        unloadMethod.invoke(this, unloadArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Always throws IllegalArgumentException, built from a format string and three arguments taken
   * from the string table. argPos 1 selects one third argument and every other value selects a
   * different one. With a non-null guard the third argument stays null and is formatted as such.
   */
  private static void throwInvalidArgument(int argPos) {
    long key = 30180972272615L;
    String[] guard = SessionBase.flowGuard();
    // Each table entry is selected by the int arithmetic in its first argument combined with the
    // truncated key inside decryptString.
    String format = decryptString(237105630 + 987, -237105630 - -1948, (int) key);
    Object[] args = new Object[3];
    args[0] = decryptString(237105630 + 986, 237105630 - 19228, (int) key);
    args[1] = decryptString(237105630 + 989, 237105630 - 17417, (int) key);
    if (guard == null) {
      switch (argPos) {
        case 1:
          args[2] = decryptString(237105630 + 991, -237105630 - -25624, (int) key);
          break;
        default:
          args[2] = decryptString(237105630 + 988, 237105630 - 18468, (int) key);
          break;
      }
    }
    // String.format fills the format's placeholders with args; the resulting exception reaches the
    // caller unchecked.
    throw new IllegalArgumentException(String.format(format, args));
  }

  /**
   * Returns a table entry by index, decoding it only on first use and caching the interned result
   * in decryptedStrings. Later calls with inputs that map to the same index return the cached
   * string without decoding again.
   */
  private static String decryptString(int key1, int key2, int key3) {
    // The index is the low 16 bits of key1 XOR key3 XOR a fixed mask, so the same three inputs
    // always select the same slot.
    int index = (key1 ^ key3 ^ 0x6E5E) & 0xFFFF;
    if (decryptedStrings[index] == null) {
      var enc_chars = encryptedStrings[index].toCharArray();
      // The low byte of the entry's first char selects a substitute byte from the table below; any
      // value from 255 up falls to the default.
      var key = enc_chars[0] & 0xFF;
      switch (key) {
        case 0:
          key = 29;
          break;
        case 1:
          key = 188;
          break;
        case 2:
          key = 117;
          break;
        case 3:
          key = 8;
          break;
        case 4:
          key = 212;
          break;
        case 5:
          key = 236;
          break;
        case 6:
          key = 162;
          break;
        case 7:
          key = 223;
          break;
        case 8:
          key = 144;
          break;
        case 9:
          key = 228;
          break;
        case 10:
          key = 55;
          break;
        case 11:
          key = 194;
          break;
        case 12:
          key = 172;
          break;
        case 13:
          key = 22;
          break;
        case 14:
          key = 155;
          break;
        case 15:
          key = 37;
          break;
        case 16:
          key = 30;
          break;
        case 17:
          key = 57;
          break;
        case 18:
          key = 153;
          break;
        case 19:
          key = 20;
          break;
        case 20:
          key = 78;
          break;
        case 21:
          key = 87;
          break;
        case 22:
          key = 4;
          break;
        case 23:
          key = 190;
          break;
        case 24:
          key = 151;
          break;
        case 25:
          key = 121;
          break;
        case 26:
          key = 179;
          break;
        case 27:
          key = 142;
          break;
        case 28:
          key = 246;
          break;
        case 29:
          key = 73;
          break;
        case 30:
          key = 26;
          break;
        case 31:
          key = 1;
          break;
        case 32:
          key = 186;
          break;
        case 33:
          key = 141;
          break;
        case 34:
          key = 43;
          break;
        case 35:
          key = 137;
          break;
        case 36:
          key = 13;
          break;
        case 37:
          key = 118;
          break;
        case 38:
          key = 217;
          break;
        case 39:
          key = 154;
          break;
        case 40:
          key = 250;
          break;
        case 41:
          key = 132;
          break;
        case 42:
          key = 243;
          break;
        case 43:
          key = 105;
          break;
        case 44:
          key = 123;
          break;
        case 45:
          key = 201;
          break;
        case 46:
          key = 48;
          break;
        case 47:
          key = 198;
          break;
        case 48:
          key = 125;
          break;
        case 49:
          key = 192;
          break;
        case 50:
          key = 23;
          break;
        case 51:
          key = 191;
          break;
        case 52:
          key = 3;
          break;
        case 53:
          key = 65;
          break;
        case 54:
          key = 90;
          break;
        case 55:
          key = 145;
          break;
        case 56:
          key = 247;
          break;
        case 57:
          key = 122;
          break;
        case 58:
          key = 49;
          break;
        case 59:
          key = 245;
          break;
        case 60:
          key = 24;
          break;
        case 61:
          key = 6;
          break;
        case 62:
          key = 39;
          break;
        case 63:
          key = 130;
          break;
        case 64:
          key = 161;
          break;
        case 65:
          key = 52;
          break;
        case 66:
          key = 32;
          break;
        case 67:
          key = 92;
          break;
        case 68:
          key = 182;
          break;
        case 69:
          key = 16;
          break;
        case 70:
          key = 80;
          break;
        case 71:
          key = 158;
          break;
        case 72:
          key = 181;
          break;
        case 73:
          key = 171;
          break;
        case 74:
          key = 36;
          break;
        case 75:
          key = 95;
          break;
        case 76:
          key = 12;
          break;
        case 77:
          key = 253;
          break;
        case 78:
          key = 207;
          break;
        case 79:
          key = 103;
          break;
        case 80:
          key = 86;
          break;
        case 81:
          key = 34;
          break;
        case 82:
          key = 238;
          break;
        case 83:
          key = 0;
          break;
        case 84:
          key = 197;
          break;
        case 85:
          key = 232;
          break;
        case 86:
          key = 120;
          break;
        case 87:
          key = 116;
          break;
        case 88:
          key = 140;
          break;
        case 89:
          key = 143;
          break;
        case 90:
          key = 67;
          break;
        case 91:
          key = 164;
          break;
        case 92:
          key = 127;
          break;
        case 93:
          key = 9;
          break;
        case 94:
          key = 96;
          break;
        case 95:
          key = 156;
          break;
        case 96:
          key = 244;
          break;
        case 97:
          key = 150;
          break;
        case 98:
          key = 113;
          break;
        case 99:
          key = 169;
          break;
        case 100:
          key = 89;
          break;
        case 101:
          key = 83;
          break;
        case 102:
          key = 219;
          break;
        case 103:
          key = 208;
          break;
        case 104:
          key = 187;
          break;
        case 105:
          key = 19;
          break;
        case 106:
          key = 252;
          break;
        case 107:
          key = 163;
          break;
        case 108:
          key = 15;
          break;
        case 109:
          key = 51;
          break;
        case 110:
          key = 234;
          break;
        case 111:
          key = 98;
          break;
        case 112:
          key = 115;
          break;
        case 113:
          key = 41;
          break;
        case 114:
          key = 35;
          break;
        case 115:
          key = 61;
          break;
        case 116:
          key = 38;
          break;
        case 117:
          key = 149;
          break;
        case 118:
          key = 180;
          break;
        case 119:
          key = 213;
          break;
        case 120:
          key = 81;
          break;
        case 121:
          key = 189;
          break;
        case 122:
          key = 148;
          break;
        case 123:
          key = 167;
          break;
        case 124:
          key = 199;
          break;
        case 125:
          key = 254;
          break;
        case 126:
          key = 25;
          break;
        case 127:
          key = 71;
          break;
        case 128:
          key = 226;
          break;
        case 129:
          key = 196;
          break;
        case 130:
          key = 2;
          break;
        case 131:
          key = 214;
          break;
        case 132:
          key = 184;
          break;
        case 133:
          key = 64;
          break;
        case 134:
          key = 100;
          break;
        case 135:
          key = 14;
          break;
        case 136:
          key = 183;
          break;
        case 137:
          key = 210;
          break;
        case 138:
          key = 159;
          break;
        case 139:
          key = 56;
          break;
        case 140:
          key = 242;
          break;
        case 141:
          key = 75;
          break;
        case 142:
          key = 248;
          break;
        case 143:
          key = 229;
          break;
        case 144:
          key = 166;
          break;
        case 145:
          key = 240;
          break;
        case 146:
          key = 76;
          break;
        case 147:
          key = 47;
          break;
        case 148:
          key = 249;
          break;
        case 149:
          key = 84;
          break;
        case 150:
          key = 202;
          break;
        case 151:
          key = 138;
          break;
        case 152:
          key = 173;
          break;
        case 153:
          key = 94;
          break;
        case 154:
          key = 107;
          break;
        case 155:
          key = 224;
          break;
        case 156:
          key = 62;
          break;
        case 157:
          key = 227;
          break;
        case 158:
          key = 215;
          break;
        case 159:
          key = 203;
          break;
        case 160:
          key = 44;
          break;
        case 161:
          key = 230;
          break;
        case 162:
          key = 241;
          break;
        case 163:
          key = 176;
          break;
        case 164:
          key = 152;
          break;
        case 165:
          key = 170;
          break;
        case 166:
          key = 135;
          break;
        case 167:
          key = 211;
          break;
        case 168:
          key = 177;
          break;
        case 169:
          key = 45;
          break;
        case 170:
          key = 97;
          break;
        case 171:
          key = 174;
          break;
        case 172:
          key = 233;
          break;
        case 173:
          key = 165;
          break;
        case 174:
          key = 111;
          break;
        case 175:
          key = 66;
          break;
        case 176:
          key = 31;
          break;
        case 177:
          key = 235;
          break;
        case 178:
          key = 239;
          break;
        case 179:
          key = 168;
          break;
        case 180:
          key = 175;
          break;
        case 181:
          key = 104;
          break;
        case 182:
          key = 72;
          break;
        case 183:
          key = 74;
          break;
        case 184:
          key = 28;
          break;
        case 185:
          key = 99;
          break;
        case 186:
          key = 17;
          break;
        case 187:
          key = 206;
          break;
        case 188:
          key = 119;
          break;
        case 189:
          key = 133;
          break;
        case 190:
          key = 221;
          break;
        case 191:
          key = 91;
          break;
        case 192:
          key = 124;
          break;
        case 193:
          key = 146;
          break;
        case 194:
          key = 139;
          break;
        case 195:
          key = 93;
          break;
        case 196:
          key = 131;
          break;
        case 197:
          key = 69;
          break;
        case 198:
          key = 88;
          break;
        case 199:
          key = 53;
          break;
        case 200:
          key = 114;
          break;
        case 201:
          key = 205;
          break;
        case 202:
          key = 27;
          break;
        case 203:
          key = 108;
          break;
        case 204:
          key = 10;
          break;
        case 205:
          key = 128;
          break;
        case 206:
          key = 46;
          break;
        case 207:
          key = 7;
          break;
        case 208:
          key = 79;
          break;
        case 209:
          key = 68;
          break;
        case 210:
          key = 237;
          break;
        case 211:
          key = 126;
          break;
        case 212:
          key = 106;
          break;
        case 213:
          key = 50;
          break;
        case 214:
          key = 147;
          break;
        case 215:
          key = 54;
          break;
        case 216:
          key = 216;
          break;
        case 217:
          key = 82;
          break;
        case 218:
          key = 109;
          break;
        case 219:
          key = 222;
          break;
        case 220:
          key = 231;
          break;
        case 221:
          key = 160;
          break;
        case 222:
          key = 220;
          break;
        case 223:
          key = 85;
          break;
        case 224:
          key = 70;
          break;
        case 225:
          key = 185;
          break;
        case 226:
          key = 195;
          break;
        case 227:
          key = 255;
          break;
        case 228:
          key = 77;
          break;
        case 229:
          key = 204;
          break;
        case 230:
          key = 178;
          break;
        case 231:
          key = 157;
          break;
        case 232:
          key = 110;
          break;
        case 233:
          key = 102;
          break;
        case 234:
          key = 5;
          break;
        case 235:
          key = 209;
          break;
        case 236:
          key = 112;
          break;
        case 237:
          key = 136;
          break;
        case 238:
          key = 11;
          break;
        case 239:
          key = 101;
          break;
        case 240:
          key = 58;
          break;
        case 241:
          key = 63;
          break;
        case 242:
          key = 59;
          break;
        case 243:
          key = 251;
          break;
        case 244:
          key = 18;
          break;
        case 245:
          key = 21;
          break;
        case 246:
          key = 33;
          break;
        case 247:
          key = 225;
          break;
        case 248:
          key = 134;
          break;
        case 249:
          key = 200;
          break;
        case 250:
          key = 60;
          break;
        case 251:
          key = 40;
          break;
        case 252:
          key = 129;
          break;
        case 253:
          key = 218;
          break;
        case 254:
          key = 193;
          break;
        default:
          key = 42;
          break;
      }
      // Two starting key bytes come from seed: its low byte and its second byte, each reduced by
      // the substitute byte and wrapped into 0..255.
      int seed = key2 ^ key3;
      // Wraps modulo 256; for example, a seed low byte of 10 and a substitute byte of 20 give -10,
      // which becomes 246.
      int keyPart0 = (seed & 0xFF) - key;
      if (keyPart0 < 0) {
        keyPart0 += 256;
      }
      int keyPart1 = ((seed & 0xFFFF) >>> 8) - key;
      if (keyPart1 < 0) {
        keyPart1 += 256;
      }
      // Even and odd positions use separate rolling keys fed by the decoded chars
      for (int i = 0; i < enc_chars.length; i++) {
        if (i % 2 == 0) {
          enc_chars[i] = (char) (enc_chars[i] ^ keyPart0);
          // Rotates the 8-bit key right by 3 and XORs in the char just decoded, so each step
          // depends on everything decoded before it. For example, 65 becomes 40 before that XOR.
          keyPart0 = ((keyPart0 >>> 3 | keyPart0 << 5) ^ enc_chars[i]) & 0xFF;
        }
        else {
          enc_chars[i] = (char) (enc_chars[i] ^ keyPart1);
          keyPart1 = ((keyPart1 >>> 3 | keyPart1 << 5) ^ enc_chars[i]) & 0xFF;
        }
      }
      // Interning means equal decoded strings share one instance, and caching means later calls
      // skip decoding entirely.
      decryptedStrings[index] = new String(enc_chars).intern();
    }
    return decryptedStrings[index];
  }

  /**
   * The generic T is inferred as an unchecked exception at call sites, so the erased cast lets any
   * Throwable, checked ones included, be thrown without a throws clause.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Filled once by the static initializer with still-encoded entries, in the order their chunks
   * appear.
   */
  private static final String[] encryptedStrings;
  /**
   * Cache indexed in parallel with encryptedStrings; a slot stays null until decryptString first
   * decodes it.
   */
  private static final String[] decryptedStrings;

  // Unpacks the length-prefixed chunks of the string table into encryptedStrings
  static {
    // Holds at most five entries across both data sources; both passes store into it through a
    // single shared count.
    String[] decoded = new String[5];
    int count = 0;
    String data = "";
    int dataLength = ""
      .length();
    // The first chunk's length is given here; each later length is read from the char that follows
    // the previous chunk.
    char chunkLength = '>';
    // Starts at -1 because each pass increments offset before reading, which also skips the length
    // char that precedes every later chunk.
    int offset = -1;
    outer:
    while (true) {
      // The first source is decoded with salt 12; the switch to the second source below changes it
      // to 11.
      int salt = 12;
      offset++;
      String chunk = data.substring(offset, offset + chunkLength);
      int mode = -1;
      while (true) {
        int currentMode = mode;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int pos = 0;
        int limit = charCount;
        char[] buffer = chars;
        int step = salt;
        int pending;
        // A chunk of one char or less starts straight at the XOR step; longer chunks first pass
        // through the completion check.
        if (charCount <= 1) {
          pending = 0;
        }
        else {
          pending = 1;
        }
        while (true) {
          if (pending != 0) {
            // Once every char of the chunk has been processed, the chunk becomes a stored entry
            // and control moves to the next chunk or the next source.
            if (limit <= pos) {
              String value = new String(buffer).intern();
              // Mode -1 handles the first source and, when it runs out, switches to the second;
              // mode 0 handles the second source and, when that ends, publishes both arrays.
              switch (currentMode) {
                case 0:
                  decoded[count++] = value;
                  // Advances past the finished chunk; a remaining char becomes the next chunk's
                  // length.
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    break;
                  }
                  // The arrays are published only after the last chunk of the second source, so
                  // both are assigned exactly once, as final static fields require.
                  encryptedStrings = decoded;
                  decryptedStrings = new String[5];
                  break outer;
                default:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    continue outer;
                  }
                  // Switches to the second source, with chunk length 12 and offset reset so the
                  // increment below lands on 0.
                  data = "";
                  dataLength = ""
                    .length();
                  chunkLength = '\f';
                  offset = -1;
                  break;
              }
              // From here on every chunk belongs to the second source and uses salt 11 and mode 0.
              salt = 11;
              offset++;
              chunk = data.substring(offset, offset + chunkLength);
              mode = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int xorStep = step;
          char[] target = buffer;
          int index = pos;
          while (true) {
            char ch = target[index];
            int mask;
            // The mask cycles through seven values by position, so chars seven apart share a mask.
            switch (pos % 7) {
              case 0:
                mask = 38;
                break;
              case 1:
                mask = 102;
                break;
              case 2:
                mask = 103;
                break;
              case 3:
                mask = 68;
                break;
              case 4:
                mask = 66;
                break;
              case 5:
                mask = 51;
                break;
              default:
                mask = 69;
                break;
            }
            // Each char is XORed with salt XOR mask; for example, salt 12 at position 3 uses 12
            // XOR 68, which is 72.
            target[index] = (char) (ch ^ (xorStep ^ mask));
            pos++;
            // Salt is never zero here, so each pass XORs one char and returns to the completion
            // check.
            if (step != 0) {
              pending = 1;
              break;
            }
            xorStep = step;
            target = buffer;
            index = step;
          }
        }
      }
    }
  }
}
