/*
 * Builds, configures and shows the IDE's consent dialogs and starts asynchronous consent requests
 * whose results decide whether a dialog is needed. One dialog covers the EAP feedback consent;
 * another is tied to a connection or remote session proxy. Almost every step is a reflective call:
 * ReflectionBridge resolves a Method or Field from a long ID and a key derived from the caller's
 * key arguments, InvocationTargetException is unwrapped, and any Throwable leaves through
 * sneakyThrow. Many methods take a long and a char and merge them into one key, with the long
 * shifted 16 bits left and the char below it. Dialog construction is deferred through Suppliers
 * passed to calls shaped like configureDialog. Titles and argument-error texts come from a string
 * table that the static initializer fills once and that decodeString decodes further on demand,
 * caching each entry.
 */
package com.intellij.ide.consent.dialogs;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.client.session.ConsentInfo;
import com.intellij.ide.session.ConsentContext;
import com.intellij.ide.session.ConsentLoader;
import com.intellij.ide.session.ConsentParams;
import com.intellij.ide.session.ConsentResult;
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

/**
 * All members are static, and the only state is the two string tables. The static initializer
 * fills them once; after that, only decodeString writes to decodedStrings.
 */
public final class ConsentDialogs {

  /**
   * Holds the 15 strings produced by the static initializer. decodeString reads entry i and
   * decodes it again, so the table must be complete before any title or message is built.
   */
  private static final String[] encodedStrings;

  /**
   * Per-index cache for decodeString, the same length as encodedStrings. An entry stays null until
   * its first lookup and then holds the interned decoded string.
   */
  private static final String[] decodedStrings;

  // Unpacks the encoded string table; the second part uses another key
  static {
    // n counts the filled slots in strs; it only grows, and each decoded segment goes into the
    // next slot in reading order.
    int n = 0;
    String[] strs = new String[15];
    String str = "";

    int len = str.length();
    // dec is the length of the next segment. The first length is fixed here, and each later length
    // is read from the char that follows the previous segment.
    char dec = '\u0012';
    // pos starts at -1 because each step increments it before taking the substring, which moves it
    // past the length char.
    int pos = -1;
    main_loop:
    while (true) {
      // Each pass of main_loop restarts with segment key 110, while segments reached through the
      // inner loop use key 73, so the two parts of the table are read with different keys.
      int key = 110;
      pos++;
      String substr = str.substring(pos, pos + dec);

      // state -1 marks the first part of the table and 0 the second. The switch below uses it to
      // decide where the next segment comes from and when the table is finished.
      int state = -1;
      while (true) {
        char[] chars = substr.toCharArray();
        int i = 0;
        do {
          int decryptKey;
          // The per-char value cycles through seven entries by position i % 7, with positions 6,
          // 13, 20 and so on taking the default. It is combined with the segment key: at position
          // 8 the entry is 58, and with key 110 the mask applied to that char is 110 ^ 58 = 84.
          switch (i % 7) {
            case 0: {
              decryptKey = 69;
              break;
            }
            case 1: {
              decryptKey = 58;
              break;
            }
            case 2: {
              decryptKey = 10;
              break;
            }
            case 3: {
              decryptKey = 87;
              break;
            }
            case 4: {
              decryptKey = 123;
              break;
            }
            case 5: {
              decryptKey = 83;
              break;
            }
            default: {
              decryptKey = 55;
              break;
            }
          }
          chars[i] = (char) (chars[i] ^ (key ^ decryptKey));
          i++;
        } while (i < chars.length);
        // Interning lets equal strings share one instance. The result is stored in strs at the
        // position given by its order in the data.
        String result = new String(chars).intern();
        switch (state) {
          // First-part case: store the string and move pos past the segment. If data remains, its
          // next char becomes the new length and main_loop restarts with key 110.
          default: {
            strs[n++] = result;
            pos += dec;
            if (pos < len) {
              dec = str.charAt(pos);
              continue main_loop;
            }
            // When the first part is used up, the loop switches to a second source with a fixed
            // first length of 20 and pos reset to -1. It then falls through to the key-73 step
            // below, with state set to 0.
            str = "";
            len = str.length();
            dec = 20;
            pos = -1;
            break;
          }
          // Second-part case: store and advance. When a length char remains, the break only leaves
          // the switch, so the next segment is again read with key 73.
          case 0: {
            strs[n++] = result;
            pos += dec;
            if (pos < len) {
              dec = str.charAt(pos);
              break;
            }
            // The two static finals are assigned only on this exit, after the second part is
            // exhausted. decodedStrings starts as 15 nulls.
            encodedStrings = strs;
            decodedStrings = new String[15];
            break main_loop;
          }
        }
        key = 73;
        pos++;
        substr = str.substring(pos, pos + dec);
        state = 0;
      }
    }
  }

  /**
   * Forwards an event to a reflective call, first checking eventId. The key built from dialogKey
   * and version resolves every method and field here, while its XOR variant key1 is the first
   * value forwarded.
   */
  public static void dispatchEvent(long dialogKey, @NotNull @NlsSafe ConsentContext context, char version, @NotNull @NlsSafe String eventId) {
    try {
      long key = dialogKey << 16 | (long) version << 48 >>> 48;
      long key1 = key ^ 0x2beae3d965aeL;
      Object param = eventId;
      try {
        // A null eventId triggers a reflective call with index 0 before anything else. Any
        // IllegalArgumentException it raises is rethrown unchanged through asIllegalArgument; if
        // the call returns, the method goes on.
        if (param == null) {
          Object[] args = ReflectionBridge.packArgs(0);
          Method method = ReflectionBridge.resolveMethod(-2418951607803579630L, key);
          InvocationTargetException key91;
          try {
            // invoke wraps whatever the target throws in InvocationTargetException.
            // getTargetException recovers it, so callers see the original exception rather than
            // the reflection wrapper.
            method.invoke(null, args);
          } catch (InvocationTargetException key9) {
            key91 = key9;
            throw key91.getTargetException();
          }
        }
      } catch (IllegalArgumentException key9) {
        throw asIllegalArgument(key9);
      }
      // get(null) reads a static field resolved through ReflectionBridge, and its value becomes
      // the third argument. The four packed values line up with showWrapper's long,
      // ConsentContext, ConsentRequest and String parameters.
      Object[] args = ReflectionBridge.packArgs(key1, context, ReflectionBridge.resolveField(-2418668430852682592L, key).get(null), eventId);
      Method method = ReflectionBridge.resolveMethod(-2418475158840271963L, key);
      InvocationTargetException key92;
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException key9) {
        key92 = key9;
        throw key92.getTargetException();
      }
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  /**
   * Looks up a Consent, turns it into a dialog and shows it. Each reflective call is resolved with
   * dialogKey itself, while XOR variants of dialogKey are forwarded as arguments.
   */
  public static void showDialog(@NotNull @NlsSafe long dialogKey, @NotNull @NlsSafe String content) {
    try {
      long key = dialogKey ^ 0x28645e7979b6L;
      long key1 = dialogKey ^ 0x17143e92c2aL;
      long key2 = key1 >>> 16;
      char c = (char) (key1 << 48 >>> 48);
      Object param = content;
      try {
        // A null content reports index 1 through a reflective call before any lookup.
        if (param == null) {
          Object[] args = ReflectionBridge.packArgs(1);
          Method method = ReflectionBridge.resolveMethod(-1442190470288849280L, dialogKey);
          InvocationTargetException key91;
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException key9) {
            key91 = key9;
            throw key91.getTargetException();
          }
        }
      } catch (IllegalArgumentException key9) {
        throw asIllegalArgument(key9);
      }
      Object[] args = ReflectionBridge.packArgs(key);
      Method method = ReflectionBridge.resolveMethod(-1441608086770215802L, dialogKey);
      InvocationTargetException key92;
      Consent consent;
      try {
        // The first call receives only the derived key and returns a Consent; its single long
        // argument matches findConsent's parameter list.
        consent = (Consent) method.invoke(null, args);
      } catch (InvocationTargetException key9) {
        key92 = key9;
        throw key92.getTargetException();
      }
      Object consent2 = consent;
      // For a positive dialogKey, a null Consent ends the call without showing anything.
      // Otherwise, a second call builds the dialog from key2, content, c and the Consent, in the
      // same order as createConsentDialog's parameters.
      if (dialogKey > 0L) {
        if (consent2 == null) {
          return;
        }
        Object[] args2 = ReflectionBridge.packArgs(key2, content, c, consent);
        Method method2 = ReflectionBridge.resolveMethod(-1441562034227026326L, dialogKey);
        InvocationTargetException key93;
        try {
          consent2 = method2.invoke(null, args2);
        } catch (InvocationTargetException key9) {
          key93 = key9;
          throw key93.getTargetException();
        }
      }
      DialogWrapper dialog = (DialogWrapper) consent2;
      // hideSplash runs before show, so the splash window is gone when the dialog appears.
      SplashManagerKt.hideSplash();
      dialog.show();
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  /**
   * Two-step call. A no-argument static call supplies a value, which is then passed with key2,
   * context and request, in the order of showWrapper's long, ConsentContext, ConsentRequest and
   * String parameters.
   */
  public static void dispatch(long key, ConsentContext context, ConsentRequest request, char version) {
    try {
      // (long) version << 48 >>> 48 keeps only the low 16 bits, which for a char is the whole
      // value, so the OR cannot disturb the shifted key.
      long key1 = key << 16 | (long) version << 48 >>> 48;
      long key2 = key1 ^ 0x3455b1f9c6d6L;
      Object[] args0 = ReflectionBridge.emptyArgs();
      Method method0 = ReflectionBridge.resolveMethod(9013346094504180921L, key1);
      Object result1;
      try {
        result1 = method0.invoke(null, args0);
      } catch (InvocationTargetException key9) {
        throw key9.getTargetException();
      }
      Object[] args = ReflectionBridge.packArgs(key2, context, request, result1);
      Method method = ReflectionBridge.resolveMethod(9013890982518241501L, key1);
      InvocationTargetException key91;
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException key9) {
        key91 = key9;
        throw key91.getTargetException();
      }
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  /**
   * Builds the dialog through one reflective call and shows it. context, a key derived by XOR,
   * request and content are passed in the order of createDialog's parameters.
   */
  public static void showWrapper(long key, ConsentContext context, @NotNull @NlsSafe ConsentRequest request, @NotNull @NlsSafe String content) {
    try {
      long key1 = key ^ 0x4fc99a692f18L;
      Object param = content;
      try {
        // A null content reports index 2 before the dialog is requested.
        if (param == null) {
          Object[] args = ReflectionBridge.packArgs(2);
          Method method = ReflectionBridge.resolveMethod(-4917926674955725124L, key);
          InvocationTargetException key9;
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException key92) {
            key9 = key92;
            throw key9.getTargetException();
          }
        }
      } catch (IllegalArgumentException key92) {
        throw asIllegalArgument(key92);
      }
      Object[] args = ReflectionBridge.packArgs(context, key1, request, content);
      Method method = ReflectionBridge.resolveMethod(-4916981134352088916L, key);
      DialogWrapper w0;
      InvocationTargetException key10;
      try {
        w0 = (DialogWrapper) method.invoke(null, args);
      } catch (InvocationTargetException key9) {
        key10 = key9;
        throw key10.getTargetException();
      }
      // The splash is hidden only after the dialog exists, so a failure while building the dialog
      // leaves the splash in place.
      SplashManagerKt.hideSplash();
      w0.show();
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  /**
   * Same shape as dispatch: a no-argument static call supplies the last argument. connection, the
   * derived key1, listener0 and listener1 come before it, matching openWrapper's Connection, long,
   * boolean, String and String parameters.
   */
  public static void notifyListener(Connection connection, boolean listener0, @Nullable long key, @Nullable String listener1) {
    try {
      long key1 = key ^ 0x9817bd398cbL;
      Object[] args0 = ReflectionBridge.emptyArgs();
      Method method0 = ReflectionBridge.resolveMethod(-6226011372643243980L, key);
      Object result1;
      try {
        result1 = method0.invoke(null, args0);
      } catch (InvocationTargetException conn) {
        throw conn.getTargetException();
      }
      Object[] args = ReflectionBridge.packArgs(connection, key1, listener0, listener1, result1);
      Method method = ReflectionBridge.resolveMethod(-6225748627372445053L, key);
      InvocationTargetException target;
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException conn) {
        target = conn;
        throw target.getTargetException();
      }
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  /**
   * Builds the dialog, makes a call on connection with listener0, listener1 and key2, and only
   * then shows the dialog. If the connection call throws, the dialog is never shown.
   */
  public static void openWrapper(Connection connection, long key, @Nullable boolean listener0, @Nullable @NotNull @NlsSafe String listener1, @NotNull @NlsSafe String content) {
    try {
      long key1 = key ^ 0x27b9c58ad7cbL;
      long key2 = key ^ 0x8f973d09f6dL;
      Object param = content;
      try {
        // A null content reports index 3 before any dialog is built.
        if (param == null) {
          Object[] args2 = ReflectionBridge.packArgs(3);
          Method method2 = ReflectionBridge.resolveMethod(3553387702947617836L, key);
          InvocationTargetException target;
          try {
            method2.invoke(null, args2);
          } catch (InvocationTargetException conn) {
            target = conn;
            throw target.getTargetException();
          }
        }
      } catch (IllegalArgumentException conn) {
        throw asIllegalArgument(conn);
      }
      // The second argument is read from a static field. The order connection, field value, long,
      // String lines up with createDialogWithText's parameters.
      Object[] args = ReflectionBridge.packArgs(connection, ReflectionBridge.resolveField(3553786574763338465L, key).get(null), key1,
          content);
      Method method = ReflectionBridge.resolveMethod(3553574679587716509L, key);
      DialogWrapper w0;
      InvocationTargetException target0;
      try {
        w0 = (DialogWrapper) method.invoke(null, args);
      } catch (InvocationTargetException conn) {
        target0 = conn;
        throw target0.getTargetException();
      }
      Object[] args0 = ReflectionBridge.packArgs(listener0, listener1, key2);
      Method method0 = ReflectionBridge.resolveMethod(3554000454615408463L, key);
      try {
        // This call uses connection as its receiver, unlike the static calls around it, and its
        // arguments come from this method's own parameters and key2.
        method0.invoke(connection, args0);
      } catch (InvocationTargetException conn) {
        target0 = conn;
        throw target0.getTargetException();
      }
      w0.show();
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  /**
   * Works in two stages. A call on ctx builds a ConsentLoader from a derived key, present, cp and
   * info on the calling thread. A Supplier that asks the loader for its ConsentResult is then
   * passed, with the application executor from AppExecutorUtil, to a static call whose
   * CompletableFuture is returned.
   */
  public static CompletableFuture requestAsync(@Nullable String present, ConsentContext ctx, ConsentParams cp, Map info, long key) {
    try {
      Object[] args = ReflectionBridge.packArgs(key ^ 0x1e76b970e77cL, present, cp, info);
      Method method1 = ReflectionBridge.resolveMethod(-3121576143884147658L, key);
      ConsentLoader loader;
      InvocationTargetException conn0;
      try {
        // ctx is the receiver here, so the loader comes from the given context object.
        loader = (ConsentLoader) method1.invoke(ctx, args);
      } catch (InvocationTargetException conn) {
        conn0 = conn;
        throw conn0.getTargetException();
      }
      // The lambda captures loader, which is effectively final because it is assigned once in the
      // try above. The loader is queried only when the supplier is invoked, not when it is
      // created.
      Object[] args0 = ReflectionBridge.packArgs((Supplier<ConsentResult>) () -> {
        try {
          // The supplier resolves its method with its own fixed key, independent of the key
          // parameter.
          long key2 = 72579338060017L;
          Object[] args2 = ReflectionBridge.emptyArgs();
          Method method2 = ReflectionBridge.resolveMethod(-4521584555277001563L, key2);
          InvocationTargetException conn2;
          try {
            return (ConsentResult) method2.invoke(loader, args2);
          } catch (InvocationTargetException conn2x) {
            conn2 = conn2x;
            throw conn2.getTargetException();
          }
        } catch (Throwable th) {
          // A failure inside the supplier is rethrown unchecked where the supplier runs, not in
          // requestAsync.
          throw sneakyThrow(th);
        }
      }, AppExecutorUtil.getAppExecutorService());
      Method method = ReflectionBridge.resolveMethod(-3146924976896703385L, key);
      InvocationTargetException conn1;
      try {
        // The future comes straight from the reflective call, so its completion depends on how
        // that call uses the supplier and executor.
        return (CompletableFuture) method.invoke(null, args0);
      } catch (InvocationTargetException conn) {
        conn1 = conn;
        throw conn1.getTargetException();
      }
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  /**
   * Checks listener, then forwards to a call shaped like startOnEdt, with true as its boolean flag
   * and null in the following String slot. sendRequest makes the same kind of call with false and
   * a value taken from the result.
   */
  public static CompletableFuture startAsync(ConsentContext ctx, ConsentParams cp, @NotNull @NlsSafe String listener, Map listener0, long key, char version) {
    try {
      long key1 = key << 16 | (long) version << 48 >>> 48;
      long key2 = key1 ^ 0x1fd8cccc89dfL;
      Object param = listener;
      try {
        if (param == null) {
          // A null listener reports index 5 through a reflective call.
          Object[] args = ReflectionBridge.packArgs(5);
          Method method2 = ReflectionBridge.resolveMethod(1312588764812885835L, key1);
          InvocationTargetException key9;
          try {
            method2.invoke(null, args);
          } catch (InvocationTargetException key92) {
            key9 = key92;
            throw key9.getTargetException();
          }
        }
      } catch (IllegalArgumentException key92) {
        throw asIllegalArgument(key92);
      }
      // The order ctx, cp, boolean, String, long, String, Map matches startOnEdt's parameter list.
      Object[] args2 = ReflectionBridge.packArgs(ctx, cp, true, null, key2, listener, listener0);
      Method method2 = ReflectionBridge.resolveMethod(1310816619506120474L, key1);
      InvocationTargetException target0;
      try {
        return (CompletableFuture) method2.invoke(null, args2);
      } catch (InvocationTargetException key92) {
        target0 = key92;
        throw target0.getTargetException();
      }
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  /**
   * Returns a new CompletableFuture at once and does the work later on the Swing event thread. The
   * future is passed only to the FutureCallback built there, so it completes through that
   * callback, not when this method returns.
   */
  private static CompletableFuture startOnEdt(ConsentContext ctx, ConsentParams consentParams, boolean listener, @Nullable String listener0, @NotNull @NlsSafe long key, @NotNull @NlsSafe String listener2, Map listener3) {
    try {
      Object param = listener2;
      try {
        // Only positive keys run the null check on listener2 (index 6); with a zero or negative
        // key, a null listener2 passes through.
        if (key > 0L && param == null) {
          Object[] args = ReflectionBridge.packArgs(6);
          Method method = ReflectionBridge.resolveMethod(-7212409944927390060L, key);
          InvocationTargetException target;
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException conn) {
            target = conn;
            throw target.getTargetException();
          }
        }
      } catch (IllegalArgumentException conn) {
        throw asIllegalArgument(conn);
      }
      CompletableFuture result = new CompletableFuture();
      // invokeLater queues the lambda on the event dispatch thread, so the session proxy and the
      // calls made on it are created there. The lambda uses its own fixed key2 and derives key3,
      // key4 and key5 from it by XOR.
      SwingUtilities.invokeLater(() -> {
        try {
          long key2 = 39831199012810L;
          long key3 = key2 ^ 0x7cf6617e587fL;
          long key4 = key2 ^ 0x77748bfe3a97L;
          long key5 = key2 ^ 0x478b5966e4deL;
          // A new RemoteSessionProxy wrapping ctx and consentParams is made for each call; nothing
          // is reused between calls.
          RemoteSessionProxy session = new RemoteSessionProxy(ctx, consentParams);
          Object[] args = ReflectionBridge.packArgs(new FutureCallback(result, key3), key4);
          Method method = ReflectionBridge.resolveMethod(-2972497590837367618L, key2);
          InvocationTargetException target;
          try {
            // The callback is registered on the session before the session is passed on with the
            // listener values, so it is already in place when the next call runs.
            method.invoke(session, args);
          } catch (InvocationTargetException conn) {
            target = conn;
            throw target.getTargetException();
          }
          Object[] args0 = ReflectionBridge.packArgs(session, key5, listener, listener0, listener2);
          Method method0 = ReflectionBridge.resolveMethod(-3058792342927208810L, key2);
          try {
            method0.invoke(null, args0);
          } catch (InvocationTargetException conn) {
            target = conn;
            throw target.getTargetException();
          }
        } catch (Throwable th) {
          // Exceptions here are rethrown on the event thread; they reach the returned future only
          // if something in the calls above completes it.
          throw sneakyThrow(th);
        }
      });
      return result;
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  /**
   * Reads the version name from ApplicationInfoImpl's shadow instance and takes no arguments.
   * NlsSafe marks the returned text as not needing localization.
   */
  @NlsSafe
  private static String getAppVersion() {
    return ApplicationInfoImpl.getShadowInstance().getVersionName();
  }

  /**
   * sendRequest reads a true result as a reason to open the dialog. True comes back whenever data
   * is missing: a null result, a null value from the first call on it, or a null String from the
   * ConsentInfo. Otherwise, the answer is the Boolean from a call on result with key2.
   */
  private static boolean checkCondition(ConsentResult result, long key, char version) {
    try {
      // Same merge as in dispatch; key1 resolves the methods and key2, its XOR variant, is the
      // only value forwarded.
      long key1 = key << 16 | (long) version << 48 >>> 48;
      long key2 = key1 ^ 0x20de36768bbeL;
      // bypass is read once from ControlFlags, so both checks below see the same value.
      boolean bypass = ControlFlags.isBypassed();
      Object info = result;
      if (!bypass) {
        // On the path without bypass, a null result returns true before any call is made on it.
        if (info == null) {
          return true;
        }
        Object[] args = ReflectionBridge.emptyArgs();
        Method method = ReflectionBridge.resolveMethod(-5834519566380449634L, key1);
        try {
          info = method.invoke(result, args);
        } catch (InvocationTargetException conn) {
          throw conn.getTargetException();
        }
      }
      Object target;
      // The nested labels replace branches. break readName skips to the ConsentInfo step, break
      // queryFlag skips to the final call, and break readFlag goes straight to the return.
      readFlag:
      {
        queryFlag:
        {
          checkName:
          {
            readName:
            {
              if (version < '\0') {
                break checkName;
              }
              // With bypass set, the first lookup was skipped, so info still holds result and is
              // cast to ConsentInfo below.
              if (bypass) {
                break readName;
              }
              if (info == null) {
                return true;
              }
              target = result;
              if (version <= '\0') {
                break readFlag;
              }
              if (bypass) {
                break queryFlag;
              }
              // Repeats the first lookup with the same method ID, so info again holds its value
              // before the ConsentInfo step.
              Object[] args = ReflectionBridge.emptyArgs();
              Method method = ReflectionBridge.resolveMethod(-5834519566380449634L, key1);
              try {
                info = method.invoke(target, args);
              } catch (InvocationTargetException conn) {
                throw conn.getTargetException();
              }
            }
            // The lookup value is cast to ConsentInfo and queried for a String, which is checked
            // for null next.
            ConsentInfo consentInfo = (ConsentInfo) info;
            Object[] args = ReflectionBridge.emptyArgs();
            Method method = ReflectionBridge.resolveMethod(-6048358615561469492L, key1);
            try {
              info = method.invoke(consentInfo, args);
            } catch (InvocationTargetException conn) {
              throw conn.getTargetException();
            }
          }
          String str = (String) info;
          if (str == null) {
            return true;
          }
          target = result;
        }
        // Final query: a call on result with key2. Its Boolean is unboxed into the return value,
        // so a null there would throw NullPointerException.
        Object[] args = ReflectionBridge.packArgs(key2);
        Method method = ReflectionBridge.resolveMethod(-5834865407164086679L, key1);
        try {
          target = method.invoke(target, args);
        } catch (InvocationTargetException conn) {
          throw conn.getTargetException();
        }
      }
      return (Boolean) target;
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  /**
   * Looks up the EAP feedback consent.
   *
   * @return Consent instance, or null if none was found
   */
  @Nullable
  static Consent findConsent(long id) {
    // Reads the consents that pass ConsentOptions.condEAPFeedbackConsent and takes the list from
    // the first element of the returned pair. A no-argument call on the list yields an Iterator.
    try {
      boolean flag = ControlFlags.isBypassed();
      List cons = (List) ConsentOptions.getInstance().getConsents(ConsentOptions.condEAPFeedbackConsent()).getFirst();
      Object[] args2 = ReflectionBridge.emptyArgs();
      Method method = ReflectionBridge.resolveMethod(-7973170153007606601L, id);
      Iterator it;
      InvocationTargetException target0;
      try {
        it = (Iterator) method.invoke(cons, args2);
      } catch (InvocationTargetException conn) {
        target0 = conn;
        throw target0.getTargetException();
      }
      Object value = it;
      // For positive ids without bypass, a no-argument call on the iterator gives a Boolean, and
      // false returns null.
      if (id > 0L) {
        if (flag) {
          return (Consent) value;
        }
        Object[] args1 = ReflectionBridge.emptyArgs();
        Method method1 = ReflectionBridge.resolveMethod(-7972474766474522960L, id);
        try {
          value = method1.invoke(value, args1);
        } catch (InvocationTargetException conn) {
          throw conn.getTargetException();
        }
      }
      if (!(Boolean) value) {
        return null;
      }
      // Otherwise, one more no-argument call on the same iterator supplies the Consent, so at most
      // one consent is returned.
      Object[] args0 = ReflectionBridge.emptyArgs();
      Method method0 = ReflectionBridge.resolveMethod(-7972417646256801932L, id);
      InvocationTargetException target;
      try {
        return (Consent) method0.invoke(it, args0);
      } catch (InvocationTargetException conn) {
        target = conn;
        throw target.getTargetException();
      }
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  /**
   * Only builds the dialog: nothing is shown and the splash is left alone, so callers such as
   * showWrapper do that.
   */
  private static DialogWrapper createDialog(ConsentContext context, long key, @NotNull @NlsSafe ConsentRequest request, @NotNull @NlsSafe String consentPage) {
    try {
      long key0 = key ^ 0x40848b547243L;
      Object param = consentPage;
      try {
        // A null consentPage reports index 7 before the proxy is created.
        if (param == null) {
          Object[] args = ReflectionBridge.packArgs(7);
          Method method0 = ReflectionBridge.resolveMethod(-7721337485905512028L, key);
          InvocationTargetException target;
          try {
            method0.invoke(null, args);
          } catch (InvocationTargetException conn) {
            target = conn;
            throw target.getTargetException();
          }
        }
      } catch (IllegalArgumentException conn) {
        throw asIllegalArgument(conn);
      }
      // The ConsentParams for the new RemoteSessionProxy is read from a static field, not passed
      // in. The proxy, request, key0 and consentPage then go to a static call that returns the
      // DialogWrapper.
      Object[] args0 = ReflectionBridge.packArgs(new RemoteSessionProxy(context,
          (ConsentParams) ReflectionBridge.resolveField(-7551159746946779020L, key).get(null)), request, key0, consentPage);
      Method method1 = ReflectionBridge.resolveMethod(-7721225390014113771L, key);
      InvocationTargetException target0;
      try {
        return (DialogWrapper) method1.invoke(null, args0);
      } catch (InvocationTargetException conn) {
        target0 = conn;
        throw target0.getTargetException();
      }
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  /**
   * The dialog is not built here. A Supplier that constructs a ConnectionDialog is passed with
   * key1 and title to a call shaped like configureDialog, which is expected to invoke it and apply
   * the shared setup.
   */
  private static DialogWrapper createDialogWithText(Connection connection, ConsentRequest request, @NotNull @NlsSafe long id, @NotNull @NlsSafe String title) {
    try {
      long key1 = id ^ 0x764bd2761323L;
      boolean flag = ControlFlags.isBypassed();
      String titleArg = title;
      // The null check on title (index 8) runs only when ControlFlags.isBypassed() is false.
      if (!flag) {
        try {
          if (titleArg == null) {
            Object[] args4 = ReflectionBridge.packArgs(8);
            Method method4 = ReflectionBridge.resolveMethod(-1829854582509548569L, id);
            InvocationTargetException target4;
            try {
              method4.invoke(null, args4);
            } catch (InvocationTargetException conn) {
              target4 = conn;
              throw target4.getTargetException();
            }
          }
        } catch (IllegalArgumentException conn) {
          throw asIllegalArgument(conn);
        }
        titleArg = title;
      }
      Object[] args = ReflectionBridge.packArgs(key1, titleArg, (Supplier<DialogWrapper>) () -> {
        // key2 is a fixed XOR of two constants. Its high part (>>> 16) and its low 16 bits as a
        // char become the first and last constructor arguments, the same split used in showDialog.
        long key2 = 0x1da8d345697bL ^ 0x44be7a088c85L;
        // The lambda captures connection, request and title, so they are read when the supplier
        // runs, not when it is created.
        return new ConnectionDialog(key2 >>> 16, connection, request, title, (char) (int) (key2 << 48 >>> 48));
      });
      Method method = ReflectionBridge.resolveMethod(-1830656024675184919L, id);
      InvocationTargetException target;
      try {
        return (DialogWrapper) method.invoke(null, args);
      } catch (InvocationTargetException conn) {
        target = conn;
        throw target.getTargetException();
      }
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  /**
   * Counterpart of createDialogWithText for the EAP consent. The supplier builds an
   * EapConsentDialog from a split fixed key, consentPage and consent, and passes it with key3 and
   * the page to a configureDialog-shaped call.
   */
  private static DialogWrapper createConsentDialog(@NotNull @NlsSafe long dialogKey, @NotNull @NlsSafe String consentPage, char key, Consent consent) {
    try {
      long key2 = dialogKey << 16 | (long) key << 48 >>> 48;
      long key3 = key2 ^ 0x34a1d480326eL;
      boolean flag = ControlFlags.isEnabled();
      String pageArg = consentPage;
      // Here the null check on consentPage (index 9) is guarded by ControlFlags.isEnabled(), not
      // by isBypassed.
      if (flag) {
        try {
          if (pageArg == null) {
            Object[] args4 = ReflectionBridge.packArgs(9);
            Method method4 = ReflectionBridge.resolveMethod(-4046961342575023446L, key2);
            InvocationTargetException target4;
            try {
              method4.invoke(null, args4);
            } catch (InvocationTargetException conn) {
              target4 = conn;
              throw target4.getTargetException();
            }
          }
        } catch (IllegalArgumentException conn) {
          throw asIllegalArgument(conn);
        }
        pageArg = consentPage;
      }
      Object[] args = ReflectionBridge.packArgs(key3, pageArg, (Supplier<DialogWrapper>) () -> {
        long key4 = 0x3587f606d14dL ^ 0x5ad82dd9b6c1L;
        return new EapConsentDialog(key4 >>> 16, (char) (int) (key4 << 48 >>> 48), consentPage, consent);
      });
      Method method = ReflectionBridge.resolveMethod(-4047197979474874460L, key2);
      InvocationTargetException target;
      try {
        return (DialogWrapper) method.invoke(null, args);
      } catch (InvocationTargetException conn) {
        target = conn;
        throw target.getTargetException();
      }
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  /**
   * Gets the dialog from the supplier and applies the shared look. The dialog is 600 by 500
   * pixels, uses the theme background and cannot be resized. Its title comes from IdeBundle with
   * code as its parameter, and a DialogCloseListener is attached to its window.
   */
  private static DialogWrapper configureDialog(@NotNull @NlsSafe long id, @NotNull @NlsSafe String code, @NotNull Supplier supplier) {
    try {
      boolean flag = ControlFlags.isBypassed();
      Object param = code;
      try {
        // A null code reports index 10, checked only for id >= 0. A null supplier reports index
        // 11, checked only without bypass. Both checks resolve the same method ID.
        if (id >= 0L && param == null) {
          Object[] args2 = ReflectionBridge.packArgs(10);
          Method method2 = ReflectionBridge.resolveMethod(-740707207731750716L, id);
          InvocationTargetException target;
          try {
            method2.invoke(null, args2);
          } catch (InvocationTargetException conn) {
            target = conn;
            throw target.getTargetException();
          }
        }
      } catch (IllegalArgumentException conn) {
        throw asIllegalArgument(conn);
      }
      Object supp = supplier;
      if (!flag) {
        try {
          if (supp == null) {
            Object[] args = ReflectionBridge.packArgs(11);
            Method method0 = ReflectionBridge.resolveMethod(-740707207731750716L, id);
            InvocationTargetException target0;
            try {
              method0.invoke(null, args);
            } catch (InvocationTargetException conn) {
              target0 = conn;
              throw target0.getTargetException();
            }
          }
        } catch (IllegalArgumentException conn) {
          throw asIllegalArgument(conn);
        }
        // Without bypass, the supplier is invoked reflectively with no arguments, and its result
        // becomes the dialog.
        Object[] args1 = ReflectionBridge.emptyArgs();
        Method method1 = ReflectionBridge.resolveMethod(-702349227601417014L, id);
        InvocationTargetException target1;
        try {
          supp = method1.invoke(supplier, args1);
        } catch (InvocationTargetException conn) {
          target1 = conn;
          throw target1.getTargetException();
        }
      }
      DialogWrapper dialog = (DialogWrapper) supp;
      dialog.setSize(600, 500);
      // Both the content panel and the root pane get JBColor.background, so the area around the
      // content matches it; JBColor follows the active theme.
      dialog.getContentPanel().setBackground(JBColor.background());
      dialog.getRootPane().setBackground(JBColor.background());
      // With a fixed size and resizing turned off, the layout is always shown at 600 by 500.
      dialog.setResizable(false);
      // The message key comes from decodeString, and IdeBundle.message substitutes code into it.
      dialog.setTitle(IdeBundle.message(decodeString(1561436910 + (char) -13103, -1561436910 + -(char) -14400, (int) id), code));
      // The listener needs the dialog's window, which exists once the supplier has returned the
      // constructed dialog.
      dialog.getWindow().addWindowListener(new DialogCloseListener(dialog));
      return dialog;
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  /**
   * Passes 30000 with TimeUnit.MILLISECONDS, a span of 30 seconds, to a call on consentLoader and
   * casts the result to ConsentResult. The fixed key does not depend on any caller.
   */
  private static ConsentResult fetchResult(ConsentLoader consentLoader) {
    try {
      long key = 116701643624588L;
      Object[] args = ReflectionBridge.packArgs(30000L, TimeUnit.MILLISECONDS);
      Method method = ReflectionBridge.resolveMethod(5892554505226252140L, key);
      InvocationTargetException target;
      try {
        return (ConsentResult) method.invoke(consentLoader, args);
      } catch (InvocationTargetException conn) {
        target = conn;
        throw target.getTargetException();
      }
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  /**
   * Opens the consent dialog when the check on the result passes, otherwise
   * returns the result as an already completed future.
   */
  private static CompletionStage sendRequest(ConsentContext session, ConsentParams cp, String serviceCode, Map sharedIds, ConsentResult consentResult) {
    // Derives key1 and c from a fixed key by the same high/low split as showDialog. It passes them
    // with consentResult to a Boolean check shaped like checkCondition.
    try {
      long key = 24370679838866L;
      long key0 = key ^ 0x54fcbc3f55d1L;
      long key1 = key0 >>> 16;
      char c = (char) (key0 << 48 >>> 48);
      long key2 = key ^ 0x18cb5d3613eL;
      boolean flag = ControlFlags.isEnabled();
      // The dialog path is taken only when ControlFlags.isEnabled() is true and the check says the
      // dialog is required. A value read from consentResult is then passed to a startOnEdt-shaped
      // call, with false as its flag.
      if (flag) {
        Object[] args2 = ReflectionBridge.packArgs(consentResult, key1, c);
        Method method2 = ReflectionBridge.resolveMethod(-372056286020502153L, key);
        InvocationTargetException target0;
        boolean required;
        try {
          required = (Boolean) method2.invoke(null, args2);
        } catch (InvocationTargetException conn) {
          target0 = conn;
          throw target0.getTargetException();
        }
        if (required) {
          Object[] args0 = ReflectionBridge.emptyArgs();
          Method method0 = ReflectionBridge.resolveMethod(-373361025310267772L, key);
          InvocationTargetException target2;
          Object param;
          try {
            param = method0.invoke(consentResult, args0);
          } catch (InvocationTargetException conn) {
            target2 = conn;
            throw target2.getTargetException();
          }
          Object[] args1 = ReflectionBridge.packArgs(session, cp, false, param, key2, serviceCode, sharedIds);
          Method method1 = ReflectionBridge.resolveMethod(-373259384491810821L, key);
          InvocationTargetException target3;
          try {
            return (CompletableFuture) method1.invoke(null, args1);
          } catch (InvocationTargetException conn) {
            target3 = conn;
            throw target3.getTargetException();
          }
        }
      }
      // Fallback when the flag is off or the check is false: one static call with consentResult as
      // its only argument.
      Object[] args = ReflectionBridge.packArgs(consentResult);
      Method method = ReflectionBridge.resolveMethod(-373446497902973618L, key);
      InvocationTargetException target;
      try {
        return (CompletableFuture) method.invoke(null, args);
      } catch (InvocationTargetException conn) {
        target = conn;
        throw target.getTargetException();
      }
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  // Formats the message for the given check index and throws it
  private static void buildMessage(int type) {
    // Fills a three-slot argument array for the decoded pattern. Slot 0 depends on whether type is
    // 11, slot 1 is fixed, and slot 2 depends on type: 7 and 8 share one text, 10 and 11 another,
    // and other types get the default. Under bypass, slots 0 and 2 stay null, and String.format
    // prints them as null.
    long key = 54511210310283L;
    boolean flag = ControlFlags.isBypassed();
    String where, messagePattern;
    messagePattern = decodeString(514580820 + 20853, 514580820 + 11539, (int) key);
    Object[] args = new Object[3];
    if (!flag) {
      switch (type) {
        case 11: {
          args[0] = decodeString(514580820 + 20855, 514580820 + 12047, (int) key);
          break;
        }
        default: {
          args[0] = decodeString(514580820 + 20854, -514580820 + -(char) -29715, (int) key);
          break;
        }
      }
    }
    args[1] = decodeString(514580820 + 20856, -514580820 - 29135, (int) key);
    if (!flag) {
      switch (type) {
        case 1: {
          args[2] = decodeString(514580820 + 20858, -514580820 - 10083, (int) key);
          break;
        }
        case 2: {
          args[2] = decodeString(514580820 + 20859, -514580820 - 23235, (int) key);
          break;
        }
        case 3: {
          args[2] = decodeString(514580820 + 20844, 514580820 + 17041, (int) key);
          break;
        }
        case 4: {
          args[2] = decodeString(514580820 + 20845, 514580820 + 9084, (int) key);
          break;
        }
        case 5: {
          args[2] = decodeString(514580820 + 20846, -514580820 + -(char) -29156, (int) key);
          break;
        }
        case 6: {
          args[2] = decodeString(514580820 + 20847, 514580820 + 9736, (int) key);
          break;
        }
        case 7:
        case 8: {
          args[2] = decodeString(514580820 + 20848, 514580820 + 16749, (int) key);
          break;
        }
        case 9: {
          args[2] = decodeString(514580820 + 20849, -514580820 + -(char) -27666, (int) key);
          break;
        }
        case 10:
        case 11: {
          args[2] = decodeString(514580820 + 20850, -514580820 + -(char) -29456, (int) key);
          break;
        }
        default: {
          args[2] = decodeString(514580820 + 20857, 514580820 + 9340, (int) key);
          break;
        }
      }
    }
    where = String.format(messagePattern, args);
    // There is no normal return: every path ends in this throw.
    throw new IllegalArgumentException(where);
  }

  /**
   * Returns its argument as is, so callers rethrow the original exception object with its own
   * stack trace.
   */
  private static IllegalArgumentException asIllegalArgument(IllegalArgumentException cause) {
    return cause;
  }

  /**
   * Decodes table entry i on first use and caches it. The index is keyGen0 XOR salt XOR a fixed
   * mask, cut to 16 bits, and must land in 0..14 or the array access throws.
   */
  private static String decodeString(int keyGen0, int keyGen1, int salt) {
    int i = (keyGen0 ^ salt ^ 0xffff9843) & 0x0000ffff;
    if (decodedStrings[i] == null) {
      char[] data = encodedStrings[i].toCharArray();
      int key;
      // The low byte of the first char selects one value from a 256-entry table. Each byte from
      // 0x00 to 0xfe has its own case, and 0xff falls to the default.
      switch (data[0] & 0x000000ff) {
        case 0x00:
          key = 0x000000aa;
          break;
        case 0x01:
          key = 0x00000001;
          break;
        case 0x02:
          key = 0x0000009e;
          break;
        case 0x03:
          key = 0x000000ed;
          break;
        case 0x04:
          key = 0x000000f7;
          break;
        case 0x05:
          key = 0x0000007a;
          break;
        case 0x06:
          key = 0x00000008;
          break;
        case 0x07:
          key = 0x000000d3;
          break;
        case 0x08:
          key = 0x0000001a;
          break;
        case 0x09:
          key = 0x000000b3;
          break;
        case 0x0a:
          key = 0x000000c9;
          break;
        case 0x0b:
          key = 0x0000006f;
          break;
        case 0x0c:
          key = 0x00000047;
          break;
        case 0x0d:
          key = 0x000000c6;
          break;
        case 0x0e:
          key = 0x0000005e;
          break;
        case 0x0f:
          key = 0x00000065;
          break;
        case 0x10:
          key = 0x000000f8;
          break;
        case 0x11:
          key = 0x0000004c;
          break;
        case 0x12:
          key = 0x000000d0;
          break;
        case 0x13:
          key = 0x00000028;
          break;
        case 0x14:
          key = 0x000000bc;
          break;
        case 0x15:
          key = 0x00000090;
          break;
        case 0x16:
          key = 0x00000070;
          break;
        case 0x17:
          key = 0x000000bb;
          break;
        case 0x18:
          key = 0x00000063;
          break;
        case 0x19:
          key = 0x00000080;
          break;
        case 0x1a:
          key = 0x000000e7;
          break;
        case 0x1b:
          key = 0x00000039;
          break;
        case 0x1c:
          key = 0x0000009b;
          break;
        case 0x1d:
          key = 0x00000076;
          break;
        case 0x1e:
          key = 0x00000088;
          break;
        case 0x1f:
          key = 0x00000015;
          break;
        case 0x20:
          key = 0x00000054;
          break;
        case 0x21:
          key = 0x000000c8;
          break;
        case 0x22:
          key = 0x000000d1;
          break;
        case 0x23:
          key = 0x0000002b;
          break;
        case 0x24:
          key = 0x000000a8;
          break;
        case 0x25:
          key = 0x000000ef;
          break;
        case 0x26:
          key = 0x00000045;
          break;
        case 0x27:
          key = 0x00000061;
          break;
        case 0x28:
          key = 0x00000040;
          break;
        case 0x29:
          key = 0x0000008a;
          break;
        case 0x2a:
          key = 0x000000f4;
          break;
        case 0x2b:
          key = 0x000000b0;
          break;
        case 0x2c:
          key = 0x00000077;
          break;
        case 0x2d:
          key = 0x000000d6;
          break;
        case 0x2e:
          key = 0x00000030;
          break;
        case 0x2f:
          key = 0x0000007f;
          break;
        case 0x30:
          key = 0x0000007e;
          break;
        case 0x31:
          key = 0x000000b1;
          break;
        case 0x32:
          key = 0x000000a0;
          break;
        case 0x33:
          key = 0x00000037;
          break;
        case 0x34:
          key = 0x000000df;
          break;
        case 0x35:
          key = 0x0000000d;
          break;
        case 0x36:
          key = 0x0000001d;
          break;
        case 0x37:
          key = 0x0000009f;
          break;
        case 0x38:
          key = 0x000000f9;
          break;
        case 0x39:
          key = 0x0000000b;
          break;
        case 0x3a:
          key = 0x00000086;
          break;
        case 0x3b:
          key = 0x00000007;
          break;
        case 0x3c:
          key = 0x000000b4;
          break;
        case 0x3d:
          key = 0x00000074;
          break;
        case 0x3e:
          key = 0x000000a3;
          break;
        case 0x3f:
          key = 0x00000050;
          break;
        case 0x40:
          key = 0x0000001c;
          break;
        case 0x41:
          key = 0x000000c5;
          break;
        case 0x42:
          key = 0x000000b7;
          break;
        case 0x43:
          key = 0x00000055;
          break;
        case 0x44:
          key = 0x000000f1;
          break;
        case 0x45:
          key = 0x0000000a;
          break;
        case 0x46:
          key = 0x0000009d;
          break;
        case 0x47:
          key = 0x000000e1;
          break;
        case 0x48:
          key = 0x000000b2;
          break;
        case 0x49:
          key = 0x00000033;
          break;
        case 0x4a:
          key = 0x00000098;
          break;
        case 0x4b:
          key = 0x00000067;
          break;
        case 0x4c:
          key = 0x000000e3;
          break;
        case 0x4d:
          key = 0x00000094;
          break;
        case 0x4e:
          key = 0x00000029;
          break;
        case 0x4f:
          key = 0x000000e6;
          break;
        case 0x50:
          key = 0x00000009;
          break;
        case 0x51:
          key = 0x000000f3;
          break;
        case 0x52:
          key = 0x00000091;
          break;
        case 0x53:
          key = 0x0000003d;
          break;
        case 0x54:
          key = 0x000000af;
          break;
        case 0x55:
          key = 0x00000017;
          break;
        case 0x56:
          key = 0x0000000e;
          break;
        case 0x57:
          key = 0x00000099;
          break;
        case 0x58:
          key = 0x000000fb;
          break;
        case 0x59:
          key = 0x00000093;
          break;
        case 0x5a:
          key = 0x000000be;
          break;
        case 0x5b:
          key = 0x000000fc;
          break;
        case 0x5c:
          key = 0x0000000c;
          break;
        case 0x5d:
          key = 0x000000e4;
          break;
        case 0x5e:
          key = 0x000000d8;
          break;
        case 0x5f:
          key = 0x000000b9;
          break;
        case 0x60:
          key = 0x000000cb;
          break;
        case 0x61:
          key = 0x0000003e;
          break;
        case 0x62:
          key = 0x00000034;
          break;
        case 0x63:
          key = 0x000000e5;
          break;
        case 0x64:
          key = 0x000000cd;
          break;
        case 0x65:
          key = 0x000000fe;
          break;
        case 0x66:
          key = 0x000000dd;
          break;
        case 0x67:
          key = 0x0000008c;
          break;
        case 0x68:
          key = 0x00000092;
          break;
        case 0x69:
          key = 0x000000a2;
          break;
        case 0x6a:
          key = 0x000000cc;
          break;
        case 0x6b:
          key = 0x000000ce;
          break;
        case 0x6c:
          key = 0x000000bf;
          break;
        case 0x6d:
          key = 0x00000075;
          break;
        case 0x6e:
          key = 0x00000021;
          break;
        case 0x6f:
          key = 0x000000bd;
          break;
        case 0x70:
          key = 0x0000006e;
          break;
        case 0x71:
          key = 0x000000ac;
          break;
        case 0x72:
          key = 0x0000002f;
          break;
        case 0x73:
          key = 0x00000043;
          break;
        case 0x74:
          key = 0x00000051;
          break;
        case 0x75:
          key = 0x00000027;
          break;
        case 0x76:
          key = 0x000000a1;
          break;
        case 0x77:
          key = 0x0000007b;
          break;
        case 0x78:
          key = 0x0000002d;
          break;
        case 0x79:
          key = 0x0000008b;
          break;
        case 0x7a:
          key = 0x000000e0;
          break;
        case 0x7b:
          key = 0x000000c2;
          break;
        case 0x7c:
          key = 0x000000c0;
          break;
        case 0x7d:
          key = 0x0000008f;
          break;
        case 0x7e:
          key = 0x000000da;
          break;
        case 0x7f:
          key = 0x00000072;
          break;
        case 0x80:
          key = 0x000000d5;
          break;
        case 0x81:
          key = 0x00000084;
          break;
        case 0x82:
          key = 0x00000059;
          break;
        case 0x83:
          key = 0x000000ab;
          break;
        case 0x84:
          key = 0x00000005;
          break;
        case 0x85:
          key = 0x00000031;
          break;
        case 0x86:
          key = 0x00000038;
          break;
        case 0x87:
          key = 0x000000cf;
          break;
        case 0x88:
          key = 0x000000a5;
          break;
        case 0x89:
          key = 0x00000025;
          break;
        case 0x8a:
          key = 0x00000062;
          break;
        case 0x8b:
          key = 0x0000004e;
          break;
        case 0x8c:
          key = 0x000000c3;
          break;
        case 0x8d:
          key = 0x0000005c;
          break;
        case 0x8e:
          key = 0x000000eb;
          break;
        case 0x8f:
          key = 0x0000002c;
          break;
        case 0x90:
          key = 0x00000060;
          break;
        case 0x91:
          key = 0x00000020;
          break;
        case 0x92:
          key = 0x00000010;
          break;
        case 0x93:
          key = 0x00000064;
          break;
        case 0x94:
          key = 0x00000083;
          break;
        case 0x95:
          key = 0x0000001f;
          break;
        case 0x96:
          key = 0x0000004d;
          break;
        case 0x97:
          key = 0x00000022;
          break;
        case 0x98:
          key = 0x000000ba;
          break;
        case 0x99:
          key = 0x0000003b;
          break;
        case 0x9a:
          key = 0x000000fd;
          break;
        case 0x9b:
          key = 0x0000004b;
          break;
        case 0x9c:
          key = 0x000000d2;
          break;
        case 0x9d:
          key = 0x00000048;
          break;
        case 0x9e:
          key = 0x0000007d;
          break;
        case 0x9f:
          key = 0x00000082;
          break;
        case 0xa0:
          key = 0x00000053;
          break;
        case 0xa1:
          key = 0x00000011;
          break;
        case 0xa2:
          key = 0x000000c7;
          break;
        case 0xa3:
          key = 0x00000069;
          break;
        case 0xa4:
          key = 0x0000008d;
          break;
        case 0xa5:
          key = 0x000000ea;
          break;
        case 0xa6:
          key = 0x0000006a;
          break;
        case 0xa7:
          key = 0x00000003;
          break;
        case 0xa8:
          key = 0x0000006b;
          break;
        case 0xa9:
          key = 0x0000005a;
          break;
        case 0xaa:
          key = 0x000000a7;
          break;
        case 0xab:
          key = 0x000000c1;
          break;
        case 0xac:
          key = 0x00000073;
          break;
        case 0xad:
          key = 0x0000007c;
          break;
        case 0xae:
          key = 0x00000012;
          break;
        case 0xaf:
          key = 0x0000008e;
          break;
        case 0xb0:
          key = 0x00000097;
          break;
        case 0xb1:
          key = 0x00000096;
          break;
        case 0xb2:
          key = 0x00000042;
          break;
        case 0xb3:
          key = 0x0000002a;
          break;
        case 0xb4:
          key = 0x000000ff;
          break;
        case 0xb5:
          key = 0x0000003a;
          break;
        case 0xb6:
          key = 0x00000056;
          break;
        case 0xb7:
          key = 0x000000fa;
          break;
        case 0xb8:
          key = 0x0000001e;
          break;
        case 0xb9:
          key = 0x0000006d;
          break;
        case 0xba:
          key = 0x00000078;
          break;
        case 0xbb:
          key = 0x0000009a;
          break;
        case 0xbc:
          key = 0x000000f0;
          break;
        case 0xbd:
          key = 0x000000dc;
          break;
        case 0xbe:
          key = 0x00000013;
          break;
        case 0xbf:
          key = 0x000000a9;
          break;
        case 0xc0:
          key = 0x00000024;
          break;
        case 0xc1:
          key = 0x000000d9;
          break;
        case 0xc2:
          key = 0x00000057;
          break;
        case 0xc3:
          key = 0x0000005d;
          break;
        case 0xc4:
          key = 0x000000ec;
          break;
        case 0xc5:
          key = 0x00000002;
          break;
        case 0xc6:
          key = 0x00000004;
          break;
        case 0xc7:
          key = 0x000000e9;
          break;
        case 0xc8:
          key = 0x00000026;
          break;
        case 0xc9:
          key = 0x00000087;
          break;
        case 0xca:
          key = 0x00000071;
          break;
        case 0xcb:
          key = 0x000000d7;
          break;
        case 0xcc:
          key = 0x000000ca;
          break;
        case 0xcd:
          key = 0x000000c4;
          break;
        case 0xce:
          key = 0x0000005f;
          break;
        case 0xcf:
          key = 0x00000049;
          break;
        case 0xd0:
          key = 0x00000052;
          break;
        case 0xd1:
          key = 0x00000023;
          break;
        case 0xd2:
          key = 0x0000009c;
          break;
        case 0xd3:
          key = 0x0000001b;
          break;
        case 0xd4:
          key = 0x000000db;
          break;
        case 0xd5:
          key = 0x000000a6;
          break;
        case 0xd6:
          key = 0x00000041;
          break;
        case 0xd7:
          key = 0x0000003f;
          break;
        case 0xd8:
          key = 0x00000046;
          break;
        case 0xd9:
          key = 0x000000b8;
          break;
        case 0xda:
          key = 0x000000f6;
          break;
        case 0xdb:
          key = 0x00000014;
          break;
        case 0xdc:
          key = 0x000000e8;
          break;
        case 0xdd:
          key = 0x000000ad;
          break;
        case 0xde:
          key = 0x0000005b;
          break;
        case 0xdf:
          key = 0x00000006;
          break;
        case 0xe0:
          key = 0x00000095;
          break;
        case 0xe1:
          key = 0x000000de;
          break;
        case 0xe2:
          key = 0x000000f2;
          break;
        case 0xe3:
          key = 0x00000036;
          break;
        case 0xe4:
          key = 0x000000a4;
          break;
        case 0xe5:
          key = 0x0000006c;
          break;
        case 0xe6:
          key = 0x00000058;
          break;
        case 0xe7:
          key = 0x00000016;
          break;
        case 0xe8:
          key = 0x000000b6;
          break;
        case 0xe9:
          key = 0x00000066;
          break;
        case 0xea:
          key = 0x0000004a;
          break;
        case 0xeb:
          key = 0x00000044;
          break;
        case 0xec:
          key = 0x000000ae;
          break;
        case 0xed:
          key = 0x00000019;
          break;
        case 0xee:
          key = 0x000000f5;
          break;
        case 0xef:
          key = 0x00000018;
          break;
        case 0xf0:
          key = 0x00000000;
          break;
        case 0xf1:
          key = 0x00000035;
          break;
        case 0xf2:
          key = 0x0000002e;
          break;
        case 0xf3:
          key = 0x00000085;
          break;
        case 0xf4:
          key = 0x00000081;
          break;
        case 0xf5:
          key = 0x0000003c;
          break;
        case 0xf6:
          key = 0x0000000f;
          break;
        case 0xf7:
          key = 0x00000089;
          break;
        case 0xf8:
          key = 0x000000e2;
          break;
        case 0xf9:
          key = 0x00000032;
          break;
        case 0xfa:
          key = 0x00000079;
          break;
        case 0xfb:
          key = 0x00000068;
          break;
        case 0xfc:
          key = 0x000000b5;
          break;
        case 0xfd:
          key = 0x0000004f;
          break;
        case 0xfe:
          key = 0x000000d4;
          break;
        default:
          key = 0x000000ee;
          break;
      }
      // k = keyGen1 ^ salt supplies two byte seeds: klo is its low byte and khi is bits 8 to 15.
      // Each seed has the table value subtracted mod 256. For k 0x1234 and table value 0x40, klo
      // is 52 - 64 = -12, wrapped to 244, and khi is 18 - 64 = -46, wrapped to 210.
      int k = keyGen1 ^ salt;
      int klo = k & 0x000000ff;
      int khi = (k & 0x0000ffff) >>> 8;
      klo = klo - key;
      if (klo < 0) {
        klo = klo + 256;
      }
      khi = khi - key;
      if (khi < 0) {
        khi = khi + 256;
      }
      // Even positions use klo and odd ones khi. After each char, its seed is updated from the
      // decoded char, so each char depends on the earlier chars of the same parity. The first
      // char, which chose the table value, is decoded as well.
      for (int j = 0; j < data.length; j++) {
        switch (j % 2) {
          case 0:
            data[j] = (char) (data[j] ^ klo);
            // (klo >>> 3 | klo << 5) & 0xff rotates a byte right by 3. For example, 244 (11110100)
            // becomes 10011110, which is 158, before the XOR with the decoded char.
            klo = ((klo >>> 3 | klo << 5) ^ data[j]) & 0x000000ff;
            break;
          case 1:
            data[j] = (char) (data[j] ^ khi);
            khi = ((khi >>> 3 | khi << 5) ^ data[j]) & 0x000000ff;
            break;
        }
      }
      // The string is interned and stored, so later calls with the same index return this instance
      // without decoding again.
      decodedStrings[i] = new String(data).intern();
    }
    return decodedStrings[i];
  }

  /**
   * The unchecked cast to T lets a checked Throwable leave without a throws clause. The
   * RuntimeException return type lets callers write throw sneakyThrow(th) so the compiler treats
   * the path as ending there; the method itself never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
    throw (T) th;
  }
}
