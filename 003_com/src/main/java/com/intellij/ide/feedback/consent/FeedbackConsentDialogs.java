/*
 * Shows consent and feedback dialogs and starts asynchronous feedback requests, resolving most of
 * its work at run time through ReflectionBridge methods and fields selected by pairs of long
 * values. Public entry points derive per-call keys from an id and check required strings for null.
 * They then either invoke a resolved static method, or obtain a DialogWrapper, hide the splash
 * screen and show it. Private helpers build dialogs from suppliers, style them uniformly, and
 * chain a RemoteSession result into a CompletableFuture scheduled on the Swing event thread. UI
 * strings come from an encoded table that the static initializer unpacks and decodeString decodes
 * on demand.
 */
package com.intellij.ide.feedback.consent;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.auth.UserInfo;
import com.intellij.ide.license.ClientEnvironment;
import com.intellij.ide.license.CloudSettingsStore;
import com.intellij.ide.license.RemoteSession;
import com.intellij.ide.license.SyncError;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedbackConsentDialogs {
  /**
   * Holds the 15 encoded entries assigned once by the static initializer; decodeString reads an
   * entry by slot and decodes a copy of its characters, leaving the table itself unchanged.
   */
  private static final String[] stringTable;
  /**
   * Same length and indexing as stringTable; a null slot means that entry has not been decoded
   * yet, and decodeString fills it with the interned plain string on the first request.
   */
  private static final String[] internCache;

  // Unpacks the encoded string table; entries are decoded further on demand by decodeString.
  static {
    // Collects decoded chunks in order, with count as the next free index, so the sources together
    // must yield no more than 15 chunks or the store throws ArrayIndexOutOfBoundsException.
    String[] parts = new String[15];
    int count = 0;
    String source = "";
    int sourceLength = ""
      .length();
    // Length of the first chunk; each later chunk length is read from the character just before
    // that chunk, so a source interleaves length characters and chunk bodies.
    char shift = '\u0012';
    int pos = -1;
    l1: while (true) {
      // Base key for the first source; the second source switches it to 114 further down, and
      // every character is XORed with this base combined with a position mask.
      int seed = 74;
      pos++;
      // pos was advanced past the length character, so the chunk is the shift characters that
      // follow it.
      String chunk = source.substring(pos, pos + shift);
      // -1 marks chunks of the first source and routes their completion to the default branch
      // below; it becomes 0 once the second source is active, which routes completion to case 0.
      int state = -1;
      while (true) {
        int mode = state;
        int modeCopy = state;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int key = seed;
        int decoding;
        // The decoding flag alternates between checking whether the chunk is done (nonzero) and
        // decoding the next character (zero); a one-character chunk starts by decoding, a longer
        // one starts with the check, and both reach every character.
        if (charCount <= 1) {
          decoding = 0;
        } else {
          decoding = 1;
        }
        while (true) {
          if (decoding != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int keyCopy = key;
            limit = limitCopy;
            // Once index reaches the chunk length every character has been decoded in place, so
            // the buffer becomes an interned string and is stored.
            if (limitCopy <= index) {
              String decoded = new String(buffer).intern();
              int finalLimit = limit;
              switch (mode) {
                case 0:
                  parts[count++] = decoded;
                  // Steps past the chunk body; if source remains, the character there is the next
                  // chunk length and scanning goes on, otherwise the table is complete.
                  if ((pos += shift) < sourceLength) {
                    shift = source.charAt(pos);
                    break;
                  }
                  // Only case 0, reached at the end of the second source, publishes the table and
                  // allocates an empty cache of the same size; class initialization guarantees
                  // both are set before any static method can call decodeString.
                  stringTable = parts;
                  internCache = new String[15];
                  break l1;
                default:
                  parts[count++] = decoded;
                  if ((pos += shift) < sourceLength) {
                    shift = source.charAt(pos);
                    continue l1;
                  }
                  // The first source is exhausted, so scanning restarts on the second source at
                  // position 0 with a fixed first-chunk length of 20; the steps after the switch
                  // set the base key to 114 and the state to 0.
                  source = "";
                  sourceLength = ""
                      .length();
                  shift = '\u0014';
                  pos = -1;
                  break;
              }
              // Reached for the second source, both when it starts and after case 0 breaks with
              // more input left, so every second-source chunk uses base 114.
              seed = 114;
              pos++;
              chunk = source.substring(pos, pos + shift);
              state = 0;
              break;
            }
            decoding = 0;
            continue;
          }
          int keyValue = key;
          char[] target = buffer;
          int position = index;
          while (true) {
            char[] out = target;
            int outIndex = position;
            int xorKey = keyValue;
            char current = target[position];
            int mask;
            // The mask cycles with period 7 over the character index, so characters 0 and 7 share
            // mask 91, characters 1 and 8 share 47, and so on.
            switch (index % 7) {
              case 0:
                mask = 91;
                break;
              case 1:
                mask = 47;
                break;
              case 2:
                mask = 12;
                break;
              case 3:
                mask = 126;
                break;
              case 4:
                mask = 60;
                break;
              case 5:
                mask = 55;
                break;
              default:
                mask = 67;
                break;
            }
            // Each character is replaced by itself XOR (base key XOR mask), so the same operation
            // applied twice restores the input.
            out[outIndex] = (char) (current ^ (xorKey ^ mask));
            index++;
            // key holds the base key, 74 or 114, and is therefore nonzero, so this loop leaves
            // after one character and control returns to the length check.
            if (key != 0) {
              decoding = 1;
              break;
            }
            keyValue = key;
            target = buffer;
            position = key;
          }
        }
      }
    }
  }

  /**
   * Hands the store and message, together with a static field value read through the bridge, to a
   * resolved static method; the order (long, store, value, message) is the one showEntryDialog
   * takes.
   */
  public static void invokeVoidWithConsent(CloudSettingsStore store, @NotNull @NlsSafe long id, @NotNull @NlsSafe String message) {
    try {
      // The value passed downstream is id XOR a constant specific to this method, while the bridge
      // lookups below use the raw id.
      long key = id ^ 0x4a655c0d2947L;
      try {
        // A null message triggers a bridge call with the number 0 before any other work; each null
        // check in the class passes its own number between 0 and 11, the range formatMessageError
        // switches over.
        if (message == null) {
          Object[] os = ReflectionBridge.args(0);
          Method method = ReflectionBridge.method(-7662005392650707260L, id);
          try {
            method.invoke(null, os);
          } catch (InvocationTargetException e1) {
            // Rethrowing the target exception lets callers see the exception the invoked method
            // threw instead of the reflection wrapper.
            throw e1.getTargetException();
          }
        }
      } catch (IllegalArgumentException e1) {
        // unwrapIllegalArgument returns its argument unchanged, so this rethrows the same
        // IllegalArgumentException, including one that the invoked method threw and that was just
        // unwrapped.
        throw unwrapIllegalArgument(e1);
      }
      // The field is read statically, with null as the receiver, and its value is placed between
      // the store and the message.
      Object[] os = ReflectionBridge.args(key, store, ReflectionBridge.field(-7662856004857744251L, id).get(null), message);
      Method method = ReflectionBridge.method(-7662650557963263700L, id);
      try {
        method.invoke(null, os);
        return;
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
    } catch (Throwable failure) {
      // Any Throwable, checked or not, leaves through rethrowUnchecked, so this void method can
      // propagate checked exceptions without declaring them.
      throw rethrowUnchecked(failure);
    }
  }

  /**
   * Looks up a Consent through the bridge and, for a non-positive shortValue, turns it into a
   * DialogWrapper with a second bridge call and shows it; a null Consent makes the method return
   * without showing anything.
   */
  public static void showConsentDialogVoid(@NotNull @NlsSafe long id, @NotNull @NlsSafe String message, short shortValue) {
    try {
      // Packs id into the upper 48 bits and the 16 bits of shortValue, taken unsigned, into the
      // lower 16. For id 3 and shortValue -1 the shift pair gives 0xFFFF rather than a
      // sign-extended value, so the key is 0x3FFFF.
      long key = id << 16 | (long) shortValue << 48 >>> 48;
      long key1 = key ^ 0x3be65e5ac24cL;
      long key2 = key ^ 0x3f359df9c055L;
      // key2 is split into its upper 48 bits and lower 16 bits; passed as a long and a short they
      // match showConsentDialog's (id, shortValue) parameters, and that method's packing rebuilds
      // key2 exactly.
      long key3 = key2 >>> 16;
      int i = (int) (key2 << 48 >>> 48);
      try {
        if (message == null) {
          Object[] os = ReflectionBridge.args(1);
          Method method = ReflectionBridge.method(-460989013122206987L, key);
          try {
            method.invoke(null, os);
          } catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        }
      } catch (IllegalArgumentException e1) {
        throw unwrapIllegalArgument(e1);
      }
      // key1 is the only argument and the result is cast to Consent; findEapConsent takes a single
      // long and returns a Consent, the shape this call uses.
      Object[] os = ReflectionBridge.args(key1);
      Method method = ReflectionBridge.method(-461581079300285874L, key);
      Consent consent;
      try {
        consent = (Consent) method.invoke(null, os);
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
      Consent consent1 = consent;
      Object o = consent1;
      InvocationTargetException e1;
      // For a non-positive shortValue the Consent is required: null returns early, otherwise the
      // resolved method receives it with the split key and message and produces the dialog object
      // used below.
      if (shortValue <= 0) {
        if (o == null) {
          return;
        }
        // The argument order (long, short, String, Consent) is the parameter list of
        // showConsentDialog.
        Object[] os1 = ReflectionBridge.args(key3, (short) i, message, consent1);
        Method method1 = ReflectionBridge.method(-461372159249139062L, key);
        try {
          o = method1.invoke(null, os1);
        } catch (InvocationTargetException e2) {
          e1 = e2;
          throw e1.getTargetException();
        }
      }
      DialogWrapper wrapper;
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        wrapper = (DialogWrapper) o;
      } catch (InvocationTargetException e2) {
        e1 = e2;
        throw e1.getTargetException();
      }
      DialogWrapper wrapper1 = wrapper;
      // The splash screen is hidden before show(); show() on a modal DialogWrapper blocks the
      // calling thread until the dialog closes.
      SplashManagerKt.hideSplash();
      wrapper1.show();
    } catch (Throwable failure) {
      throw rethrowUnchecked(failure);
    }
  }

  /**
   * Fetches a value from a no-argument bridge method and forwards it with the store and entry; the
   * order (long, store, entry, value) matches showEntryDialog, with the fetched value in the
   * message position.
   */
  public static void invokeVoidWithEntry(long id, CloudSettingsStore store, ConsentEntry entry) {
    try {
      long key = id ^ 0xef2f4f52f8cL;
      Object[] os = ReflectionBridge.noArgs();
      Method method = ReflectionBridge.method(-7825643499501201590L, id);
      Object o;
      try {
        o = method.invoke(null, os);
      } catch (InvocationTargetException e2) {
        throw e2.getTargetException();
      }
      // key, not id, leads the arguments, so the callee receives the XOR-derived value while id is
      // used only for the lookups.
      Object[] os1 = ReflectionBridge.args(key, store, entry, o);
      Method method1 = ReflectionBridge.method(-7826253956809578521L, id);
      try {
        method1.invoke(null, os1);
        return;
      } catch (InvocationTargetException e2) {
        throw e2.getTargetException();
      }
    } catch (Throwable failure) {
      throw rethrowUnchecked(failure);
    }
  }

  /**
   * Validates the message, obtains a DialogWrapper from a bridge method given (key, store, entry,
   * message), the parameter order of createFeedbackDialog, then hides the splash and shows the
   * dialog modally.
   */
  public static void showEntryDialog(long id, CloudSettingsStore store, @NotNull @NlsSafe ConsentEntry entry, @NotNull @NlsSafe String message) {
    try {
      long key = id ^ 0x6da21d87d7a0L;
      try {
        if (message == null) {
          Object[] os = ReflectionBridge.args(2);
          Method method = ReflectionBridge.method(-4833386226354456701L, id);
          try {
            method.invoke(null, os);
          } catch (InvocationTargetException e2) {
            throw e2.getTargetException();
          }
        }
      } catch (IllegalArgumentException e2) {
        throw unwrapIllegalArgument(e2);
      }
      Object[] os = ReflectionBridge.args(key, store, entry, message);
      Method method = ReflectionBridge.method(-4834314979659459628L, id);
      DialogWrapper wrapper;
      try {
        // A result that is not a DialogWrapper fails here with ClassCastException, which also
        // leaves through rethrowUnchecked.
        wrapper = (DialogWrapper) method.invoke(null, os);
      } catch (InvocationTargetException e2) {
        throw e2.getTargetException();
      }
      DialogWrapper wrapper1 = wrapper;
      SplashManagerKt.hideSplash();
      wrapper1.show();
    } catch (Throwable failure) {
      throw rethrowUnchecked(failure);
    }
  }

  /**
   * Obtains a value from a no-argument bridge method and passes it after context, flag, message
   * and a derived key; that order matches showOptionsDialog(context, flag, message, id, message1),
   * so the fetched value fills its last String slot.
   */
  public static void invokeVoidWithOptions(long id, short shortValue, @Nullable ClientContext context, boolean flag, @Nullable String message) {
    try {
      // Same 48/16 packing as showConsentDialogVoid; the packed key selects the bridge methods and
      // key1 is what the callee receives.
      long key = id << 16 | (long) shortValue << 48 >>> 48;
      long key1 = key ^ 0x13c6d9df8370L;
      Object[] os = ReflectionBridge.noArgs();
      Method method = ReflectionBridge.method(-4058038803912686719L, key);
      Object o;
      try {
        o = method.invoke(null, os);
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
      // context and message are passed through even when null, as their annotations allow; only
      // the callee decides what null means.
      Object[] os1 = ReflectionBridge.args(context, flag, message, key1, o);
      Method method1 = ReflectionBridge.method(-4059547046976313920L, key);
      try {
        method1.invoke(null, os1);
        return;
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
    } catch (Throwable failure) {
      throw rethrowUnchecked(failure);
    }
  }

  /**
   * Builds a dialog for the given context, lets the context react to flag and message through an
   * instance bridge call, then shows the dialog.
   */
  public static void showOptionsDialog(ClientContext context, boolean flag, @Nullable String message, @NotNull @NlsSafe long id, @NotNull @NlsSafe String message1) {
    try {
      long key = id ^ 0x206fbd7209c1L;
      long key1 = id ^ 0xb7c7c4ffce1L;
      try {
        if (message1 == null) {
          Object[] os = ReflectionBridge.args(3);
          Method method = ReflectionBridge.method(4961568655631486900L, id);
          try {
            method.invoke(null, os);
          } catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        }
      } catch (IllegalArgumentException e1) {
        throw unwrapIllegalArgument(e1);
      }
      // The order (context, field value, message1, key) is the one createDialogFromSupplier takes,
      // so the static field read through the bridge occupies the entry position.
      Object[] os = ReflectionBridge.args(context, ReflectionBridge.field(4960880060751918818L, id).get(null), message1, key);
      Method method = ReflectionBridge.method(4961784013391628104L, id);
      DialogWrapper wrapper;
      try {
        wrapper = (DialogWrapper) method.invoke(null, os);
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
      DialogWrapper wrapper1 = wrapper;
      Object[] os1 = ReflectionBridge.args(key1, flag, message);
      Method method1 = ReflectionBridge.method(4961123152006896641L, id);
      try {
        // This invocation uses context as the receiver rather than null and runs after the dialog
        // exists but before it is shown, so whatever it changes on the context is in place when
        // the dialog appears.
        method1.invoke(context, os1);
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
      // No hideSplash call precedes this show(), unlike showEntryDialog and showConsentDialogVoid.
      wrapper1.show();
    } catch (Throwable failure) {
      throw rethrowUnchecked(failure);
    }
  }

  /**
   * Opens a RemoteSession by invoking a bridge method on the store with a derived key, message,
   * environment and map. It then hands a SyncError supplier and the application executor service
   * to a static bridge method, which returns the CompletableFuture.
   */
  public static CompletableFuture requestFeedbackFuture(@Nullable String message, long id, CloudSettingsStore store, ClientEnvironment environment, Map map) {
    try {
      Object[] os = ReflectionBridge.args(id ^ 0x3d618c5860bbL, message, environment, map);
      Method method = ReflectionBridge.method(-6704046152774400606L, id);
      RemoteSession session;
      try {
        // The store is the receiver here, so the session comes from an instance call on it.
        session = (RemoteSession) method.invoke(store, os);
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
      // The lambda captures session and makes its own bridge call only when the supplier is
      // invoked, so any blocking inside it happens wherever the receiving method runs the
      // supplier.
      Object[] os1 = ReflectionBridge.args((Supplier<SyncError>) () -> {
        try {
          // The lambda uses a fixed id of its own, so its method lookup does not depend on the
          // caller's id.
          long lambdaId = 113379890810692L;
          Object[] os2 = ReflectionBridge.noArgs();
          Method method2 = ReflectionBridge.method(-3533324489822475055L, lambdaId);
          Object o;
          try {
            o = method2.invoke(session, os2);
          } catch (InvocationTargetException e2) {
            throw e2.getTargetException();
          }
          return (SyncError) o;
        } catch (Throwable failure) {
          // Failures inside the supplier leave it unchecked, so whoever invokes the supplier sees
          // the original exception.
          throw rethrowUnchecked(failure);
        }
      }, AppExecutorUtil.getAppExecutorService());
      Method method1 = ReflectionBridge.method(-6766829975490408465L, id);
      try {
        return (CompletableFuture) method1.invoke(null, os1);
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
    } catch (Throwable failure) {
      throw rethrowUnchecked(failure);
    }
  }

  /**
   * Validates the message and forwards to a static bridge method with (store, environment, true,
   * high key, null, message, map, low key), the parameter order of scheduleFeedbackOnEdt.
   */
  public static CompletableFuture requestFeedbackFutureWithKey(CloudSettingsStore store, ClientEnvironment environment, @NotNull @NlsSafe String message, Map map, long id) {
    try {
      long key = id ^ 0x37aa2fba2583L;
      // Splits the XOR-derived key into its upper 48 and lower 16 bits; scheduleFeedbackOnEdt
      // repacks such a pair with id << 16 | low, which restores key exactly. For key 0x12345678,
      // key1 is 0x1234 and i is 0x5678.
      long key1 = key >>> 16;
      int i = (int) (key << 48 >>> 48);
      try {
        if (message == null) {
          Object[] os = ReflectionBridge.args(5);
          Method method = ReflectionBridge.method(7608107405391209210L, id);
          try {
            method.invoke(null, os);
          } catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        }
      } catch (IllegalArgumentException e1) {
        throw unwrapIllegalArgument(e1);
      }
      // The literal true and null fill the flag and first-message slots, where chainFeedbackStage
      // passes false and a value taken from a SyncError.
      Object[] os = ReflectionBridge.args(store, environment, true, key1, null, message, map, (short) i);
      Method method = ReflectionBridge.method(7607979554852691858L, id);
      try {
        return (CompletableFuture) method.invoke(null, os);
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
    } catch (Throwable failure) {
      throw rethrowUnchecked(failure);
    }
  }

  /**
   * Returns a new CompletableFuture at once. Later, on the Swing event thread, it creates a
   * SessionProvider, registers a FutureCallback that holds the future, and passes the provider
   * with flag and both messages to a static bridge method.
   */
  private static CompletableFuture scheduleFeedbackOnEdt(CloudSettingsStore store, ClientEnvironment environment, boolean flag, @Nullable long id, @Nullable @NotNull @NlsSafe String message,
      @NotNull @NlsSafe String message1, Map map, short shortValue) {
    try {
      // The packed key is used only for the null check's lookup; the event-thread task derives its
      // keys from its own fixed lambdaId.
      long key = id << 16 | (long) shortValue << 48 >>> 48;
      try {
        if (message1 == null) {
          Object[] os = ReflectionBridge.args(6);
          Method method = ReflectionBridge.method(5482669420015159161L, key);
          try {
            method.invoke(null, os);
          } catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        }
      } catch (IllegalArgumentException e1) {
        throw unwrapIllegalArgument(e1);
      }
      // Nothing in this method completes the future; the only reference handed on is the one
      // inside the FutureCallback, so completion depends on that callback being invoked.
      CompletableFuture future = new CompletableFuture<>();
      // invokeLater queues the task, so the Swing work runs on the event dispatch thread whatever
      // thread calls this, and an exception in the task surfaces there rather than in the returned
      // future.
      SwingUtilities.invokeLater(() -> {
        try {
          long lambdaId = 30243276244907L;
          long callbackKey = lambdaId ^ 0x3b36b3ccdb58L;
          // packedKey is split into a long and a short in the same 48/16 layout used elsewhere, so
          // the receiver can rebuild it.
          long packedKey = lambdaId ^ 0x1efaccded43cL;
          long highKey = packedKey >>> 16;
          int lowKey = (int) (packedKey << 48 >>> 48);
          long dialogKey = lambdaId ^ 0x5a7ef9fa8149L;
          SessionProvider provider = new SessionProvider(store, environment);
          Object[] os1 = ReflectionBridge.args(highKey, (short) lowKey, new FutureCallback(callbackKey, future));
          Method method1 = ReflectionBridge.method(-4116821036812936117L, lambdaId);
          try {
            // The callback is registered on the provider before the dialog-building call below, so
            // it is already in place for anything that call triggers.
            method1.invoke(provider, os1);
          } catch (InvocationTargetException e2) {
            throw e2.getTargetException();
          }
          // The order (provider, flag, message, key, message1) puts the nullable message before
          // the required one, as this method's own parameters do.
          Object[] os2 = ReflectionBridge.args(provider, flag, message, dialogKey, message1);
          Method method2 = ReflectionBridge.method(-4210620734372272135L, lambdaId);
          try {
            method2.invoke(null, os2);
            return;
          } catch (InvocationTargetException e2) {
            throw e2.getTargetException();
          }
        } catch (Throwable failure) {
          throw rethrowUnchecked(failure);
        }
      });
      // The future is returned before the queued task has run, so callers must attach
      // continuations rather than expect an immediate value.
      return future;
    } catch (Throwable failure) {
      throw rethrowUnchecked(failure);
    }
  }

  @NlsSafe
  private static String getAppVersion() {
    return ApplicationInfoImpl.getShadowInstance().getVersionName();
  }

  /**
   * Decides from a SyncError whether to answer true early or to ask the error itself. With a zero
   * controlFlag and a positive id it returns true for a null error, for a null first-accessor
   * result, or for a null string read from that result as UserInfo. Otherwise it returns the
   * Boolean from a keyed bridge call on the error.
   */
  private static boolean isFeedbackSkipped(SyncError error, long id) {
    try {
      long key = id ^ 0x5d2a77565804L;
      // Each test of i below chooses between paths; the outcomes described for this method are
      // those of a zero value.
      int i = ResponseField.controlFlag();
      Object o;
      boolean result;
      l1: {
        IllegalArgumentException e1;
        try {
          o = error;
          if (i != 0) {
            break l1;
          }
          if (o == null) {
            result = true;
            return result;
          }
        } catch (IllegalArgumentException e2) {
          try {
            throw unwrapIllegalArgument(e2);
          } catch (IllegalArgumentException e3) {
            e1 = e3;
            throw unwrapIllegalArgument(e1);
          }
        }
        try {
          Object[] os = ReflectionBridge.noArgs();
          // First accessor on the error; its result stays in o and is later cast to UserInfo.
          Method method = ReflectionBridge.method(6045488354326772535L, id);
          try {
            o = method.invoke(error, os);
            break l1;
          } catch (InvocationTargetException e2) {
            throw e2.getTargetException();
          }
        } catch (IllegalArgumentException e2) {
          e1 = e2;
        }
        throw unwrapIllegalArgument(e1);
      }
      InvocationTargetException e1;
      IllegalArgumentException e2;
      l2: {
        Object o1;
        l3: {
          l4: {
            InvocationTargetException e3;
            IllegalArgumentException e4;
            l5: {
              l6: {
                l7: {
                  IllegalArgumentException e5;
                  IllegalArgumentException e6;
                  l8: {
                    try {
                      if (id < 0L) {
                        break l6;
                      }
                      if (i != 0) {
                        break l7;
                      }
                      // Second null check on the accessor result; null here also yields true.
                      if (o == null) {
                        result = true;
                        return result;
                      }
                    } catch (IllegalArgumentException e7) {
                      try {
                        throw unwrapIllegalArgument(e7);
                      } catch (IllegalArgumentException e8) {
                        e5 = e8;
                        break l8;
                      }
                    }
                    try {
                      try {
                        o1 = error;
                        if (id <= 0L) {
                          break l3;
                        }
                        if (i != 0) {
                          break l4;
                        }
                      } catch (IllegalArgumentException e7) {
                        e5 = e7;
                        break l8;
                      }
                      Object[] os = ReflectionBridge.noArgs();
                      // The same method key is looked up again and invoked on the error a second
                      // time, so the accessor runs twice on this path and its second result is the
                      // one used.
                      Method method = ReflectionBridge.method(6045488354326772535L, id);
                      Object o2 = o1;
                      try {
                        o = method.invoke(o2, os);
                        break l7;
                      } catch (InvocationTargetException e7) {
                        throw e7.getTargetException();
                      }
                    } catch (IllegalArgumentException e7) {
                      e6 = e7;
                      throw unwrapIllegalArgument(e6);
                    }
                  }
                  try {
                    throw unwrapIllegalArgument(e5);
                  } catch (IllegalArgumentException e7) {
                    e6 = e7;
                  }
                  throw unwrapIllegalArgument(e6);
                }
                try {
                  UserInfo userInfo = (UserInfo) o;
                  Object[] os = ReflectionBridge.noArgs();
                  // Reads a String-typed value from the UserInfo; if it is null, the method
                  // returns true before the keyed call is made.
                  Method method = ReflectionBridge.method(5805180488114137407L, id);
                  try {
                    o = method.invoke(userInfo, os);
                  } catch (InvocationTargetException e5) {
                    e3 = e5;
                    break l5;
                  }
                } catch (IllegalArgumentException e5) {
                  e4 = e5;
                  throw unwrapIllegalArgument(e4);
                }
              }
              try {
                String value;
                try {
                  if (false) {
                    throw (InvocationTargetException) null;
                  }
                  value = (String) o;
                } catch (InvocationTargetException e5) {
                  e3 = e5;
                  break l5;
                }
                if (value != null) {
                  o1 = error;
                  break l4;
                }
                result = true;
                return result;
              } catch (IllegalArgumentException e5) {
                e4 = e5;
                throw unwrapIllegalArgument(e4);
              }
            }
            try {
              throw e3.getTargetException();
            } catch (IllegalArgumentException e5) {
              e4 = e5;
            }
            throw unwrapIllegalArgument(e4);
          }
          try {
            // The keyed call passes key, the id XOR a constant, and its result must be a Boolean,
            // which becomes the answer.
            Object[] os = ReflectionBridge.args(key);
            Method method = ReflectionBridge.method(6045572549123135000L, id);
            Object o2 = o1;
            try {
              o1 = method.invoke(o2, os);
            } catch (InvocationTargetException e3) {
              e1 = e3;
              break l2;
            }
          } catch (IllegalArgumentException e3) {
            e2 = e3;
            throw unwrapIllegalArgument(e2);
          }
        }
        try {
          try {
            if (false) {
              throw (InvocationTargetException) null;
            }
            // A non-Boolean result fails the cast with ClassCastException; with a zero flag the
            // Boolean is returned as a plain true or false.
            result = (Boolean) o1;
          } catch (InvocationTargetException e3) {
            e1 = e3;
            break l2;
          }
          if (i != 0) {
            return result;
          }
          if (result) {
            result = true;
            return result;
          }
          return false;
        } catch (IllegalArgumentException e3) {
          e2 = e3;
          throw unwrapIllegalArgument(e2);
        }
      }
      try {
        throw e1.getTargetException();
      } catch (IllegalArgumentException e3) {
        e2 = e3;
      }
      throw unwrapIllegalArgument(e2);
    } catch (Throwable failure) {
      throw rethrowUnchecked(failure);
    }
  }

  /**
   * Returns a Consent from the EAP feedback consents that ConsentOptions currently holds, or null
   * when a Boolean check on the list's iterator is false.
   */
  @Nullable
  static Consent findEapConsent(long id) {
    try {
      int i = ResponseField.controlFlag();
      // Only the first component of what getConsents returns is used, and it must be a List for
      // the cast to succeed.
      List first = (List) ConsentOptions.getInstance().getConsents(ConsentOptions.condEAPFeedbackConsent())
          .getFirst();
      Object[] os = ReflectionBridge.noArgs();
      Method method = ReflectionBridge.method(4087147139002995411L, id);
      Iterator iterator;
      int i1;
      try {
        // A bridge call on the list yields the Iterator that both later calls use.
        iterator = (Iterator) method.invoke(first, os);
        i1 = i;
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
      Object o;
      l1: {
        IllegalArgumentException e1;
        try {
          o = iterator;
          InvocationTargetException e2;
          // The check call runs only for a positive id and a zero flag; its Boolean result decides
          // between returning null and fetching a value.
          if (id > 0L) {
            if (i1 != 0) {
              break l1;
            }
            Object[] os1 = ReflectionBridge.noArgs();
            Method method1 = ReflectionBridge.method(4088983554119885928L, id);
            Object o1 = o;
            try {
              o = method1.invoke(o1, os1);
            } catch (InvocationTargetException e3) {
              e2 = e3;
              throw e2.getTargetException();
            }
          }
          boolean booleanValue;
          try {
            if (false) {
              throw (InvocationTargetException) null;
            }
            booleanValue = (Boolean) o;
          } catch (InvocationTargetException e3) {
            e2 = e3;
            throw e2.getTargetException();
          }
          if (!booleanValue) {
            return null;
          }
        } catch (IllegalArgumentException e2) {
          try {
            throw unwrapIllegalArgument(e2);
          } catch (IllegalArgumentException e3) {
            e1 = e3;
            throw unwrapIllegalArgument(e1);
          }
        }
        try {
          Object[] os1 = ReflectionBridge.noArgs();
          Method method1 = ReflectionBridge.method(4088901394533146392L, id);
          try {
            // The value comes from the iterator, so one element is read and returned as the
            // Consent; any others in the list are ignored.
            o = method1.invoke(iterator, os1);
            break l1;
          } catch (InvocationTargetException e2) {
            throw e2.getTargetException();
          }
        } catch (IllegalArgumentException e2) {
          e1 = e2;
        }
        throw unwrapIllegalArgument(e1);
      }
      return (Consent) o;
    } catch (Throwable failure) {
      throw rethrowUnchecked(failure);
    }
  }

  /**
   * Validates the message, wraps the store and an environment read from a static field in a new
   * SessionProvider, and forwards it with entry, message and a derived key to a bridge method that
   * returns the dialog.
   */
  private static DialogWrapper createFeedbackDialog(long id, CloudSettingsStore store, @NotNull @NlsSafe ConsentEntry entry, @NotNull @NlsSafe String message) {
    try {
      long key = id ^ 0x197fdcb52656L;
      try {
        if (message == null) {
          Object[] os = ReflectionBridge.args(7);
          Method method = ReflectionBridge.method(7731609051727372323L, id);
          try {
            method.invoke(null, os);
          } catch (InvocationTargetException e2) {
            throw e2.getTargetException();
          }
        }
      } catch (IllegalArgumentException e2) {
        throw unwrapIllegalArgument(e2);
      }
      // A new SessionProvider is created for each dialog, and the field must hold a
      // ClientEnvironment or the cast fails.
      Object[] os = ReflectionBridge.args(new SessionProvider(store,
              (ClientEnvironment) ReflectionBridge.field(7555987845112225861L, id).get(null)), entry, message,
          key);
      Method method = ReflectionBridge.method(7731824409529067743L, id);
      try {
        return (DialogWrapper) method.invoke(null, os);
      } catch (InvocationTargetException e2) {
        throw e2.getTargetException();
      }
    } catch (Throwable failure) {
      throw rethrowUnchecked(failure);
    }
  }

  /**
   * Checks the message, then hands the message, the split key and a supplier that constructs a
   * FeedbackDialog to a bridge method that returns the dialog; the order (String, long, Supplier,
   * short) is showWrappedDialog's.
   */
  private static DialogWrapper createDialogFromSupplier(ClientContext context, ConsentEntry entry, @NotNull @NlsSafe String message, long id) {
    try {
      long key = id ^ 0x267cdc30b20bL;
      long key1 = key >>> 16;
      int i = (int) (key << 48 >>> 48);
      // The sense is the reverse of controlFlag elsewhere: a zero guardFlag skips the null check
      // entirely, while a nonzero one checks and reports a null message with the number 8.
      int flag = ResponseField.guardFlag();
      String message1;
      l1: {
        l2: {
          IllegalArgumentException e2;
          try {
            message1 = message;
            if (flag == 0) {
              break l1;
            }
            if (message1 != null) {
              break l2;
            }
          } catch (IllegalArgumentException e3) {
            try {
              throw unwrapIllegalArgument(e3);
            } catch (IllegalArgumentException e4) {
              e2 = e4;
              throw unwrapIllegalArgument(e2);
            }
          }
          try {
            Object[] os = ReflectionBridge.args(8);
            Method method = ReflectionBridge.method(5555797105723999861L, id);
            try {
              method.invoke(null, os);
              break l2;
            } catch (InvocationTargetException e3) {
              throw e3.getTargetException();
            }
          } catch (IllegalArgumentException e3) {
            e2 = e3;
          }
          throw unwrapIllegalArgument(e2);
        }
        message1 = message;
      }
      // The supplier defers building the FeedbackDialog until the receiver invokes it and captures
      // the original message parameter; the long passed to the constructor is a compile-time XOR
      // of two literals.
      Object[] os = ReflectionBridge.args(message1, key1,
          (Supplier<DialogWrapper>) () -> new FeedbackDialog(context, entry, message, 0x5e15a42e9c05L ^ 0x5e71bd04f269L), (short) i);
      Method method = ReflectionBridge.method(5557201521970039648L, id);
      try {
        return (DialogWrapper) method.invoke(null, os);
      } catch (InvocationTargetException e2) {
        throw e2.getTargetException();
      }
    } catch (Throwable failure) {
      throw rethrowUnchecked(failure);
    }
  }

  /**
   * Mirrors createDialogFromSupplier for consent: after the null check it passes the message, the
   * split key and a supplier that builds a ConsentDialog around consent, in showWrappedDialog's
   * parameter order.
   */
  private static DialogWrapper showConsentDialog(@NotNull @NlsSafe long id, short shortValue, @NotNull @NlsSafe String message, Consent consent) {
    try {
      // The (id, shortValue) pair is repacked into one key, then XORed and split again, so the
      // value crosses the next call as a long and a short.
      long key = id << 16 | (long) shortValue << 48 >>> 48;
      long key1 = key ^ 0xdae3865c6deL;
      long key2 = key1 >>> 16;
      int i = (int) (key1 << 48 >>> 48);
      int i1 = ResponseField.controlFlag();
      String message2;
      l1: {
        l2: {
          IllegalArgumentException e1;
          try {
            message2 = message;
            // A nonzero controlFlag skips the null check; a zero one reports a null message with
            // the number 9.
            if (i1 != 0) {
              break l1;
            }
            if (message2 != null) {
              break l2;
            }
          } catch (IllegalArgumentException e2) {
            try {
              throw unwrapIllegalArgument(e2);
            } catch (IllegalArgumentException e3) {
              e1 = e3;
              throw unwrapIllegalArgument(e1);
            }
          }
          try {
            Object[] os = ReflectionBridge.args(9);
            Method method = ReflectionBridge.method(4165552418509550240L, key);
            try {
              method.invoke(null, os);
              break l2;
            } catch (InvocationTargetException e2) {
              throw e2.getTargetException();
            }
          } catch (IllegalArgumentException e2) {
            e1 = e2;
          }
          throw unwrapIllegalArgument(e1);
        }
        message2 = message;
      }
      Object[] os = ReflectionBridge.args(message2, key2,
          (Supplier<DialogWrapper>) () -> new ConsentDialog(message, 0x57184d90b465L ^ 0x23b26a2a8182L, consent), (short) i);
      Method method = ReflectionBridge.method(4164156772570742709L, key);
      try {
        return (DialogWrapper) method.invoke(null, os);
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
    } catch (Throwable failure) {
      throw rethrowUnchecked(failure);
    }
  }

  /**
   * Obtains a DialogWrapper from the supplier and gives it a fixed 600 by 500 size, theme
   * backgrounds on the content panel and root pane, no resizing, a localized title containing
   * message, and a listener for its window.
   */
  private static DialogWrapper showWrappedDialog(@NotNull @NlsSafe String message, @NotNull long id, @NotNull Supplier supplier, short shortValue) {
    try {
      long key = id << 16 | (long) shortValue << 48 >>> 48;
      int i = ResponseField.controlFlag();
      try {
        // A null message is reported with 10 and a null supplier further down with 11;
        // formatMessageError treats 11 specially when it chooses its first format argument.
        if (message == null) {
          Object[] os = ReflectionBridge.args(10);
          Method method = ReflectionBridge.method(-67256623778614146L, key);
          try {
            method.invoke(null, os);
          } catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        }
      } catch (IllegalArgumentException e1) {
        throw unwrapIllegalArgument(e1);
      }
      Object o;
      l1: {
        l2: {
          IllegalArgumentException e1;
          try {
            o = supplier;
            if (i != 0) {
              break l1;
            }
            if (o != null) {
              break l2;
            }
          } catch (IllegalArgumentException e2) {
            try {
              throw unwrapIllegalArgument(e2);
            } catch (IllegalArgumentException e3) {
              e1 = e3;
              throw unwrapIllegalArgument(e1);
            }
          }
          try {
            Object[] os = ReflectionBridge.args(11);
            Method method = ReflectionBridge.method(-67256623778614146L, key);
            try {
              method.invoke(null, os);
              break l2;
            } catch (InvocationTargetException e2) {
              throw e2.getTargetException();
            }
          } catch (IllegalArgumentException e2) {
            e1 = e2;
          }
          throw unwrapIllegalArgument(e1);
        }
        Object[] os = ReflectionBridge.noArgs();
        Method method = ReflectionBridge.method(-246433993820134154L, key);
        try {
          // The supplier is invoked through the bridge with no arguments, so the dialog is
          // constructed here, on the calling thread.
          o = method.invoke(supplier, os);
        } catch (InvocationTargetException e1) {
          throw e1.getTargetException();
        }
      }
      DialogWrapper wrapper = (DialogWrapper) o;
      // Size, resizability and title are set before the caller shows the dialog; this method never
      // calls show() itself.
      wrapper.setSize(600, 500);
      wrapper.getContentPanel().setBackground(JBColor.background());
      wrapper.getRootPane().setBackground(JBColor.background());
      wrapper.setResizable(false);
      // The bundle key comes from the decoded string table and message is its single format
      // argument, so the title is the localized pattern filled with the caller's text.
      wrapper.setTitle(IdeBundle.message(decodeString(386132220 + (char) -745, -386132220 + -(char) -14768, (int) key),
          new Object[]{message}));
      // The listener receives the wrapper itself, so it can act on the dialog when its window
      // closes.
      wrapper.getWindow().addWindowListener(new DialogCloseListener(wrapper));
      return wrapper;
    } catch (Throwable failure) {
      throw rethrowUnchecked(failure);
    }
  }

  // Waits up to 30 seconds for the session result.
  private static SyncError getWithTimeout(RemoteSession session) {
    try {
      long id = 17927512326714L;
      // The timeout is passed as 30000 together with TimeUnit.MILLISECONDS; an exception thrown by
      // the wait reaches the caller unchanged through getTargetException and rethrowUnchecked.
      Object[] os = ReflectionBridge.args(30000L, TimeUnit.MILLISECONDS);
      Method method = ReflectionBridge.method(247787839210239321L, id);
      Object o;
      try {
        o = method.invoke(session, os);
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
      return (SyncError) o;
    } catch (Throwable failure) {
      throw rethrowUnchecked(failure);
    }
  }

  /**
   * Chooses the next stage for a SyncError: if a keyed Boolean check passes, a value read from the
   * error becomes the first message for scheduleFeedbackOnEdt. Otherwise, or when controlFlag is
   * nonzero, the error goes to a single-argument bridge method.
   */
  private static CompletionStage chainFeedbackStage(CloudSettingsStore store, ClientEnvironment environment, String message, Map map, SyncError error) {
    try {
      long id = 138337866392993L;
      long key = id ^ 0x63596f68f47dL;
      long key1 = id ^ 0x6e83a262eb8eL;
      long key2 = key1 >>> 16;
      int i = (int) (key1 << 48 >>> 48);
      int i1 = ResponseField.controlFlag();
      SyncError error2;
      l1: {
        l2: {
          IllegalArgumentException e1;
          try {
            error2 = error;
            if (i1 != 0) {
              break l1;
            }
            // The (SyncError, long) arguments and Boolean result match isFeedbackSkipped's
            // signature; key is the fixed id XOR a constant.
            Object[] os = ReflectionBridge.args(error2, key);
            Method method = ReflectionBridge.method(-6370240343708941080L, id);
            boolean booleanValue;
            try {
              booleanValue = (Boolean) method.invoke(null, os);
            } catch (InvocationTargetException e2) {
              throw e2.getTargetException();
            }
            // A false result skips the dialog path and falls through to the single-argument call
            // at the end.
            if (!booleanValue) {
              break l2;
            }
          } catch (IllegalArgumentException e2) {
            try {
              throw unwrapIllegalArgument(e2);
            } catch (IllegalArgumentException e3) {
              e1 = e3;
              throw unwrapIllegalArgument(e1);
            }
          }
          try {
            Object[] os = ReflectionBridge.noArgs();
            // The value is read from the error itself, with no arguments, and is used as the first
            // message below.
            Method method = ReflectionBridge.method(-6369821386703232051L, id);
            Object o;
            try {
              o = method.invoke(error, os);
            } catch (InvocationTargetException e2) {
              throw e2.getTargetException();
            }
            // false fills the flag slot where requestFeedbackFutureWithKey passes true, and key1
            // travels split into key2 and a 16-bit short, the layout scheduleFeedbackOnEdt
            // repacks.
            Object[] os1 = ReflectionBridge.args(store, environment, false, key2, o, message, map, (short) i);
            Method method1 = ReflectionBridge.method(-6369884065009167969L, id);
            try {
              return (CompletableFuture) method1.invoke(null, os1);
            } catch (InvocationTargetException e2) {
              throw e2.getTargetException();
            }
          } catch (IllegalArgumentException e2) {
            e1 = e2;
          }
          throw unwrapIllegalArgument(e1);
        }
        error2 = error;
      }
      // Fallback stage: the error alone is handed to a bridge method whose result is cast to
      // CompletableFuture.
      Object[] os = ReflectionBridge.args(error2);
      Method method = ReflectionBridge.method(-6370007865738084674L, id);
      try {
        return (CompletableFuture) method.invoke(null, os);
      } catch (InvocationTargetException e1) {
        throw e1.getTargetException();
      }
    } catch (Throwable failure) {
      throw rethrowUnchecked(failure);
    }
  }

  // Builds the validation message for the given argument slot and throws it as IllegalArgumentException.
  private static void formatMessageError(int i) {
    long id = 112779949973822L;
    // A zero guardFlag skips both switches, leaving args[0] and args[2] null and filling only
    // args[1] before formatting.
    int flag = ResponseField.guardFlag();
    String message;
    Object[] args;
    l1: {
      IllegalArgumentException e1;
      l2: {
        IllegalArgumentException e2;
        l3: {
          try {
            // The format pattern is decoded first and takes its arguments from the three-element
            // args array.
            message = decodeString(-1596301530 - -(char) -9506, 1596301530 - (char) -20896, (int) id);
            args = new Object[3];
            if (flag == 0) {
              break l1;
            }
            // Only the number 11 selects a different first argument; every other number uses the
            // entry decoded just below.
            switch (i) {
              case 11:
                break l2;
              default:
                break;
            }
          } catch (IllegalArgumentException e3) {
            try {
              throw unwrapIllegalArgument(e3);
            } catch (IllegalArgumentException e4) {
              e2 = e4;
              break l3;
            }
          }
          try {
            try {
              args[0] = decodeString(-1596301530 - -(char) -9503, 1596170460 + (char) -1898, (int) id);
              if (flag == 0) {
                break l2;
              }
              break l1;
            } catch (IllegalArgumentException e3) {
              e2 = e3;
            }
          } catch (IllegalArgumentException e3) {
            e1 = e3;
            throw unwrapIllegalArgument(e1);
          }
        }
        try {
          throw unwrapIllegalArgument(e2);
        } catch (IllegalArgumentException e3) {
          e1 = e3;
          throw unwrapIllegalArgument(e1);
        }
      }
      try {
        args[0] = decodeString(-1596301530 - -(char) -9504, -1596301530 - -(char) -8485, (int) id);
        break l1;
      } catch (IllegalArgumentException e2) {
        e1 = e2;
      }
      throw unwrapIllegalArgument(e1);
    }
    l5: {
      IllegalArgumentException e1;
      l6: {
        IllegalArgumentException e2;
        l7: {
          l8: {
            IllegalArgumentException e3;
            l9: {
              l10: {
                IllegalArgumentException e4;
                l11: {
                  l12: {
                    IllegalArgumentException e5;
                    l13: {
                      l14: {
                        IllegalArgumentException e6;
                        l15: {
                          l16: {
                            IllegalArgumentException e7;
                            l17: {
                              l18: {
                                IllegalArgumentException e8;
                                l19: {
                                  l20: {
                                    IllegalArgumentException e9;
                                    l21: {
                                      l22: {
                                        IllegalArgumentException e10;
                                        l23: {
                                          try {
                                            // The second argument is the same for every number.
                                            args[1] = decodeString(-1596301530 - -(char) -9509,
                                                1596301530 - (char) -20014, (int) id);
                                            if (flag == 0) {
                                              break l5;
                                            }
                                            // The number picks the third argument: 1 through 6 and
                                            // 9 each have their own entry, 7 and 8 share one, 10
                                            // and 11 share one, and 0 or any other number uses the
                                            // default entry decoded next.
                                            switch (i) {
                                              case 1:
                                                break l22;
                                              case 2:
                                                break l20;
                                              case 3:
                                                break l18;
                                              case 4:
                                                break l16;
                                              case 5:
                                                break l14;
                                              case 6:
                                                break l12;
                                              case 7:
                                              case 8:
                                                break l10;
                                              case 9:
                                                break l8;
                                              case 10:
                                              case 11:
                                                break l6;
                                              default:
                                                break;
                                            }
                                          } catch (IllegalArgumentException e11) {
                                            try {
                                              throw unwrapIllegalArgument(e11);
                                            } catch (IllegalArgumentException e12) {
                                              e10 = e12;
                                              break l23;
                                            }
                                          }
                                          try {
                                            try {
                                              args[2] = decodeString(-1596301530 - -(char) -9510,
                                                  1596170460 + (char) -3174, (int) id);
                                              if (flag == 0) {
                                                break l22;
                                              }
                                              break l5;
                                            } catch (IllegalArgumentException e11) {
                                              e10 = e11;
                                            }
                                          } catch (IllegalArgumentException e11) {
                                            e9 = e11;
                                            break l21;
                                          }
                                        }
                                        try {
                                          throw unwrapIllegalArgument(e10);
                                        } catch (IllegalArgumentException e11) {
                                          e9 = e11;
                                          break l21;
                                        }
                                      }
                                      try {
                                        try {
                                          args[2] = decodeString(-1596301530 - -(char) -9507,
                                              -1596301530 - -(char) -16513, (int) id);
                                          if (flag == 0) {
                                            break l20;
                                          }
                                          break l5;
                                        } catch (IllegalArgumentException e10) {
                                          e9 = e10;
                                        }
                                      } catch (IllegalArgumentException e10) {
                                        e8 = e10;
                                        break l19;
                                      }
                                    }
                                    try {
                                      throw unwrapIllegalArgument(e9);
                                    } catch (IllegalArgumentException e10) {
                                      e8 = e10;
                                      break l19;
                                    }
                                  }
                                  try {
                                    try {
                                      args[2] = decodeString(-1596301530 - -(char) -9508,
                                          1596301530 - (char) -23469, (int) id);
                                      if (flag == 0) {
                                        break l18;
                                      }
                                      break l5;
                                    } catch (IllegalArgumentException e9) {
                                      e8 = e9;
                                    }
                                  } catch (IllegalArgumentException e9) {
                                    e7 = e9;
                                    break l17;
                                  }
                                }
                                try {
                                  throw unwrapIllegalArgument(e8);
                                } catch (IllegalArgumentException e9) {
                                  e7 = e9;
                                  break l17;
                                }
                              }
                              try {
                                try {
                                  args[2] = decodeString(-1596301530 - -(char) -9497,
                                      -1596301530 - -(char) -1418, (int) id);
                                  if (flag == 0) {
                                    break l16;
                                  }
                                  break l5;
                                } catch (IllegalArgumentException e8) {
                                  e7 = e8;
                                }
                              } catch (IllegalArgumentException e8) {
                                e6 = e8;
                                break l15;
                              }
                            }
                            try {
                              throw unwrapIllegalArgument(e7);
                            } catch (IllegalArgumentException e8) {
                              e6 = e8;
                              break l15;
                            }
                          }
                          try {
                            try {
                              args[2] = decodeString(-1596301530 - -(char) -9498,
                                  -1596301530 - -(char) -23715, (int) id);
                              if (flag == 0) {
                                break l14;
                              }
                              break l5;
                            } catch (IllegalArgumentException e7) {
                              e6 = e7;
                            }
                          } catch (IllegalArgumentException e7) {
                            e5 = e7;
                            break l13;
                          }
                        }
                        try {
                          throw unwrapIllegalArgument(e6);
                        } catch (IllegalArgumentException e7) {
                          e5 = e7;
                          break l13;
                        }
                      }
                      try {
                        try {
                          args[2] = decodeString(-1596301530 - -(char) -9495, -1596301530 - -(char) -6240,
                              (int) id);
                          if (flag == 0) {
                            break l12;
                          }
                          break l5;
                        } catch (IllegalArgumentException e6) {
                          e5 = e6;
                        }
                      } catch (IllegalArgumentException e6) {
                        e4 = e6;
                        break l11;
                      }
                    }
                    try {
                      throw unwrapIllegalArgument(e5);
                    } catch (IllegalArgumentException e6) {
                      e4 = e6;
                      break l11;
                    }
                  }
                  try {
                    try {
                      args[2] = decodeString(-1596301530 - -(char) -9496, -1596301530 - -(char) -15569,
                          (int) id);
                      if (flag == 0) {
                        break l10;
                      }
                      break l5;
                    } catch (IllegalArgumentException e5) {
                      e4 = e5;
                    }
                  } catch (IllegalArgumentException e5) {
                    e3 = e5;
                    break l9;
                  }
                }
                try {
                  throw unwrapIllegalArgument(e4);
                } catch (IllegalArgumentException e5) {
                  e3 = e5;
                  break l9;
                }
              }
              try {
                try {
                  args[2] = decodeString(-1596301530 - -(char) -9501, -1596301530 - -(char) -9273,
                      (int) id);
                  if (flag == 0) {
                    break l8;
                  }
                  break l5;
                } catch (IllegalArgumentException e4) {
                  e3 = e4;
                }
              } catch (IllegalArgumentException e4) {
                e2 = e4;
                break l7;
              }
            }
            try {
              throw unwrapIllegalArgument(e3);
            } catch (IllegalArgumentException e4) {
              e2 = e4;
              break l7;
            }
          }
          try {
            try {
              args[2] = decodeString(-1596301530 - -(char) -9502, -1596170460 + -(char) -4374, (int) id);
              if (flag == 0) {
                break l6;
              }
              break l5;
            } catch (IllegalArgumentException e3) {
              e2 = e3;
            }
          } catch (IllegalArgumentException e3) {
            e1 = e3;
            throw unwrapIllegalArgument(e1);
          }
        }
        try {
          throw unwrapIllegalArgument(e2);
        } catch (IllegalArgumentException e3) {
          e1 = e3;
          throw unwrapIllegalArgument(e1);
        }
      }
      try {
        args[2] = decodeString(-1596301530 - -(char) -9499, 1596301530 - (char) -11109, (int) id);
        break l5;
      } catch (IllegalArgumentException e2) {
        e1 = e2;
      }
      throw unwrapIllegalArgument(e1);
    }
    // The formatted text is always thrown as an IllegalArgumentException; the method never returns
    // normally.
    String formatted = String.format(message, args);
    throw new IllegalArgumentException(formatted);
  }

  /**
   * Returns its argument unchanged; call sites write throw unwrapIllegalArgument(e), which
   * rethrows the same exception object with its original stack trace.
   */
  private static IllegalArgumentException unwrapIllegalArgument(IllegalArgumentException e1) {
    return e1;
  }

  // Decodes one string table entry on first use and caches the interned result.
  private static String decodeString(int first, int second, int key) {
    // The slot is first XOR key XOR a fixed constant, cut to 16 bits; a result of 15 or more
    // indexes past both arrays and throws ArrayIndexOutOfBoundsException.
    int slot = (first ^ key ^ 0x1b3b) & 0xffff;
    // A filled slot is returned directly, so decoding happens only on the first request for that
    // slot.
    if (internCache[slot] == null) {
      char[] chars = stringTable[slot].toCharArray();
      int seed;
      // The low byte of the entry's first character picks the base from a 256-way table; that
      // character is itself decoded below and stays part of the result.
      switch (chars[0] & 0xff) {
        case 0:
          seed = 140;
          break;
        case 1:
          seed = 21;
          break;
        case 2:
          seed = 42;
          break;
        case 3:
          seed = 133;
          break;
        case 4:
          seed = 120;
          break;
        case 5:
          seed = 67;
          break;
        case 6:
          seed = 68;
          break;
        case 7:
          seed = 35;
          break;
        case 8:
          seed = 165;
          break;
        case 9:
          seed = 129;
          break;
        case 10:
          seed = 122;
          break;
        case 11:
          seed = 54;
          break;
        case 12:
          seed = 187;
          break;
        case 13:
          seed = 224;
          break;
        case 14:
          seed = 116;
          break;
        case 15:
          seed = 146;
          break;
        case 16:
          seed = 184;
          break;
        case 17:
          seed = 161;
          break;
        case 18:
          seed = 46;
          break;
        case 19:
          seed = 215;
          break;
        case 20:
          seed = 247;
          break;
        case 21:
          seed = 158;
          break;
        case 22:
          seed = 52;
          break;
        case 23:
          seed = 141;
          break;
        case 24:
          seed = 249;
          break;
        case 25:
          seed = 84;
          break;
        case 26:
          seed = 43;
          break;
        case 27:
          seed = 51;
          break;
        case 28:
          seed = 83;
          break;
        case 29:
          seed = 155;
          break;
        case 30:
          seed = 72;
          break;
        case 31:
          seed = 196;
          break;
        case 32:
          seed = 164;
          break;
        case 33:
          seed = 94;
          break;
        case 34:
          seed = 102;
          break;
        case 35:
          seed = 131;
          break;
        case 36:
          seed = 31;
          break;
        case 37:
          seed = 153;
          break;
        case 38:
          seed = 212;
          break;
        case 39:
          seed = 100;
          break;
        case 40:
          seed = 150;
          break;
        case 41:
          seed = 44;
          break;
        case 42:
          seed = 69;
          break;
        case 43:
          seed = 218;
          break;
        case 44:
          seed = 179;
          break;
        case 45:
          seed = 104;
          break;
        case 46:
          seed = 173;
          break;
        case 47:
          seed = 89;
          break;
        case 48:
          seed = 210;
          break;
        case 49:
          seed = 151;
          break;
        case 50:
          seed = 135;
          break;
        case 51:
          seed = 123;
          break;
        case 52:
          seed = 26;
          break;
        case 53:
          seed = 10;
          break;
        case 54:
          seed = 13;
          break;
        case 55:
          seed = 239;
          break;
        case 56:
          seed = 81;
          break;
        case 57:
          seed = 91;
          break;
        case 58:
          seed = 97;
          break;
        case 59:
          seed = 225;
          break;
        case 60:
          seed = 11;
          break;
        case 61:
          seed = 22;
          break;
        case 62:
          seed = 226;
          break;
        case 63:
          seed = 118;
          break;
        case 64:
          seed = 113;
          break;
        case 65:
          seed = 189;
          break;
        case 66:
          seed = 139;
          break;
        case 67:
          seed = 115;
          break;
        case 68:
          seed = 75;
          break;
        case 69:
          seed = 85;
          break;
        case 70:
          seed = 127;
          break;
        case 71:
          seed = 61;
          break;
        case 72:
          seed = 82;
          break;
        case 73:
          seed = 174;
          break;
        case 74:
          seed = 252;
          break;
        case 75:
          seed = 145;
          break;
        case 76:
          seed = 134;
          break;
        case 77:
          seed = 56;
          break;
        case 78:
          seed = 78;
          break;
        case 79:
          seed = 112;
          break;
        case 80:
          seed = 136;
          break;
        case 81:
          seed = 228;
          break;
        case 82:
          seed = 79;
          break;
        case 83:
          seed = 90;
          break;
        case 84:
          seed = 219;
          break;
        case 85:
          seed = 107;
          break;
        case 86:
          seed = 30;
          break;
        case 87:
          seed = 194;
          break;
        case 88:
          seed = 169;
          break;
        case 89:
          seed = 254;
          break;
        case 90:
          seed = 201;
          break;
        case 91:
          seed = 253;
          break;
        case 92:
          seed = 64;
          break;
        case 93:
          seed = 157;
          break;
        case 94:
          seed = 197;
          break;
        case 95:
          seed = 182;
          break;
        case 96:
          seed = 19;
          break;
        case 97:
          seed = 211;
          break;
        case 98:
          seed = 147;
          break;
        case 99:
          seed = 53;
          break;
        case 100:
          seed = 204;
          break;
        case 101:
          seed = 217;
          break;
        case 102:
          seed = 39;
          break;
        case 103:
          seed = 71;
          break;
        case 104:
          seed = 191;
          break;
        case 105:
          seed = 162;
          break;
        case 106:
          seed = 160;
          break;
        case 107:
          seed = 175;
          break;
        case 108:
          seed = 248;
          break;
        case 109:
          seed = 36;
          break;
        case 110:
          seed = 9;
          break;
        case 111:
          seed = 213;
          break;
        case 112:
          seed = 166;
          break;
        case 113:
          seed = 77;
          break;
        case 114:
          seed = 199;
          break;
        case 115:
          seed = 101;
          break;
        case 116:
          seed = 65;
          break;
        case 117:
          seed = 37;
          break;
        case 118:
          seed = 240;
          break;
        case 119:
          seed = 229;
          break;
        case 120:
          seed = 246;
          break;
        case 121:
          seed = 132;
          break;
        case 122:
          seed = 180;
          break;
        case 123:
          seed = 59;
          break;
        case 124:
          seed = 181;
          break;
        case 125:
          seed = 74;
          break;
        case 126:
          seed = 1;
          break;
        case 127:
          seed = 105;
          break;
        case 128:
          seed = 171;
          break;
        case 129:
          seed = 58;
          break;
        case 130:
          seed = 149;
          break;
        case 131:
          seed = 24;
          break;
        case 132:
          seed = 106;
          break;
        case 133:
          seed = 125;
          break;
        case 134:
          seed = 220;
          break;
        case 135:
          seed = 233;
          break;
        case 136:
          seed = 176;
          break;
        case 137:
          seed = 0;
          break;
        case 138:
          seed = 34;
          break;
        case 139:
          seed = 200;
          break;
        case 140:
          seed = 3;
          break;
        case 141:
          seed = 227;
          break;
        case 142:
          seed = 45;
          break;
        case 143:
          seed = 245;
          break;
        case 144:
          seed = 159;
          break;
        case 145:
          seed = 193;
          break;
        case 146:
          seed = 241;
          break;
        case 147:
          seed = 205;
          break;
        case 148:
          seed = 163;
          break;
        case 149:
          seed = 92;
          break;
        case 150:
          seed = 73;
          break;
        case 151:
          seed = 48;
          break;
        case 152:
          seed = 88;
          break;
        case 153:
          seed = 14;
          break;
        case 154:
          seed = 231;
          break;
        case 155:
          seed = 255;
          break;
        case 156:
          seed = 203;
          break;
        case 157:
          seed = 6;
          break;
        case 158:
          seed = 86;
          break;
        case 159:
          seed = 214;
          break;
        case 160:
          seed = 138;
          break;
        case 161:
          seed = 18;
          break;
        case 162:
          seed = 250;
          break;
        case 163:
          seed = 119;
          break;
        case 164:
          seed = 4;
          break;
        case 165:
          seed = 29;
          break;
        case 166:
          seed = 110;
          break;
        case 167:
          seed = 98;
          break;
        case 168:
          seed = 148;
          break;
        case 169:
          seed = 144;
          break;
        case 170:
          seed = 237;
          break;
        case 171:
          seed = 143;
          break;
        case 172:
          seed = 244;
          break;
        case 173:
          seed = 207;
          break;
        case 174:
          seed = 99;
          break;
        case 175:
          seed = 5;
          break;
        case 176:
          seed = 17;
          break;
        case 177:
          seed = 96;
          break;
        case 178:
          seed = 222;
          break;
        case 179:
          seed = 167;
          break;
        case 180:
          seed = 235;
          break;
        case 181:
          seed = 62;
          break;
        case 182:
          seed = 55;
          break;
        case 183:
          seed = 209;
          break;
        case 184:
          seed = 195;
          break;
        case 185:
          seed = 216;
          break;
        case 186:
          seed = 93;
          break;
        case 187:
          seed = 156;
          break;
        case 188:
          seed = 242;
          break;
        case 189:
          seed = 183;
          break;
        case 190:
          seed = 202;
          break;
        case 191:
          seed = 95;
          break;
        case 192:
          seed = 170;
          break;
        case 193:
          seed = 25;
          break;
        case 194:
          seed = 109;
          break;
        case 195:
          seed = 192;
          break;
        case 196:
          seed = 87;
          break;
        case 197:
          seed = 236;
          break;
        case 198:
          seed = 177;
          break;
        case 199:
          seed = 60;
          break;
        case 200:
          seed = 70;
          break;
        case 201:
          seed = 152;
          break;
        case 202:
          seed = 28;
          break;
        case 203:
          seed = 40;
          break;
        case 204:
          seed = 66;
          break;
        case 205:
          seed = 124;
          break;
        case 206:
          seed = 221;
          break;
        case 207:
          seed = 223;
          break;
        case 208:
          seed = 234;
          break;
        case 209:
          seed = 198;
          break;
        case 210:
          seed = 251;
          break;
        case 211:
          seed = 185;
          break;
        case 212:
          seed = 41;
          break;
        case 213:
          seed = 243;
          break;
        case 214:
          seed = 172;
          break;
        case 215:
          seed = 126;
          break;
        case 216:
          seed = 206;
          break;
        case 217:
          seed = 32;
          break;
        case 218:
          seed = 190;
          break;
        case 219:
          seed = 23;
          break;
        case 220:
          seed = 15;
          break;
        case 221:
          seed = 38;
          break;
        case 222:
          seed = 8;
          break;
        case 223:
          seed = 76;
          break;
        case 224:
          seed = 232;
          break;
        case 225:
          seed = 168;
          break;
        case 226:
          seed = 57;
          break;
        case 227:
          seed = 142;
          break;
        case 228:
          seed = 47;
          break;
        case 229:
          seed = 188;
          break;
        case 230:
          seed = 63;
          break;
        case 231:
          seed = 208;
          break;
        case 232:
          seed = 178;
          break;
        case 233:
          seed = 103;
          break;
        case 234:
          seed = 130;
          break;
        case 235:
          seed = 117;
          break;
        case 236:
          seed = 2;
          break;
        case 237:
          seed = 27;
          break;
        case 238:
          seed = 16;
          break;
        case 239:
          seed = 33;
          break;
        case 240:
          seed = 12;
          break;
        case 241:
          seed = 80;
          break;
        case 242:
          seed = 7;
          break;
        case 243:
          seed = 230;
          break;
        case 244:
          seed = 154;
          break;
        case 245:
          seed = 111;
          break;
        case 246:
          seed = 49;
          break;
        case 247:
          seed = 108;
          break;
        case 248:
          seed = 20;
          break;
        case 249:
          seed = 137;
          break;
        case 250:
          seed = 50;
          break;
        case 251:
          seed = 121;
          break;
        case 252:
          seed = 128;
          break;
        case 253:
          seed = 186;
          break;
        case 254:
          seed = 238;
          break;
        default:
          seed = 114;
          break;
      }
      int base = seed;
      int mixed;
      // Both rolling keys start from second XOR key minus the base, modulo 256: the low byte feeds
      // even positions and the next byte odd ones. For a low byte of 16 and base 140, 16 - 140 is
      // -124, corrected to 132.
      int evenKey = ((mixed = second ^ key) & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate keys that change independently of each other.
      for (int index = 0; index < chars.length; index++) {
        int parity = index % 2;
        int position = index;
        char current = chars[position];
        if (parity == 0) {
          chars[position] = (char) (current ^ evenKey);
          // After each character is decoded, its key is rotated right by three bits within a byte
          // and XORed with the decoded character, so each output character affects the next one of
          // the same parity. A key of 1 rotates to 32; after decoding 'A' (65) it becomes 97.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        } else {
          chars[position] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      // Interning makes equal decoded strings share one instance, like the interned entries the
      // static initializer stored.
      internCache[slot] = new String(chars).intern();
    }
    return internCache[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call site and the cast is erased, so the original
    // Throwable is thrown unchanged; the return type only lets callers write throw
    // rethrowUnchecked(...), and nothing is ever returned.
    throw (T) thrown;
  }
}
