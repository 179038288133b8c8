/*
 * Shows the IDE's EAP consent, context and login dialogs, and offers an asynchronous
 * login-and-feedback flow that hands back a CompletableFuture. Public entry points take a long
 * seed and XOR it with a fixed constant at each hop. Each method either passes the seed on whole
 * or splits it into an upper part and a low 16-bit char, which findConsent and buildDialog join
 * back into a key for ReflectionHelper.resolveMethod. Every dialog is built by buildDialog, which
 * creates it from a Supplier, applies a common size, colours and title, and attaches a
 * DialogCloseListener. Title and error texts come from decryptString, which decodes entries of a
 * table filled in the static initializer and caches them.
 */
package com.app.task;

import com.belrivio.helper.Identity;
import com.S.v.S.cache.AsyncResult;
import com.S.v.S.cache.PluginCategory;
import com.S.v.S.cache.LoginSession;
import com.app.core.platform.cache.ReflectionHelper;
import com.S.v.S.cache.ResultWrapper;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.util.concurrency.AppExecutorUtil;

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

public final class EapConsentDialogs {
  /**
   * Input table for decryptString, filled once by the static initializer; both packed sources land
   * in this one 15-slot array, in order.
   */
  private static final String[] encryptedStrings;
  /**
   * Cache parallel to encryptedStrings; a slot stays null until decryptString decodes it, then
   * holds the interned result.
   */
  private static final String[] decryptedStrings;

  public static void showEapContextDialog(long seed, 
      @NotNull @NlsSafe LoginSession session, 
      @NotNull @NlsSafe String consentText) {
    // Each method along the chain XORs the seed with its own constant before passing it on, so the
    // value the last callee sees is the input XORed with every constant on the path.
    long actualSeed = seed ^ 0x7186EF7445BEL;
    // The parameter is annotated @NotNull, but null is still checked at runtime and ends in an
    // IllegalArgumentException built for code 0.
    if (consentText == null) {
      throwFormattedError(0);
    }
    // Fixes the context to LoginContext.EAPContext; the consent text travels down as the string
    // that buildDialog formats into the title.
    showContextDialog(session, LoginContext.EAPContext, actualSeed, consentText);
  }

  public static void showConsentDialog(@NotNull @NlsSafe long seed, 
      @NotNull @NlsSafe String consentText) {
    long actualSeed = seed ^ 0x7AD4198DB5B5L;
    // Splits the value: hashPart keeps the upper 48 bits and elementIndex the low 16. Example:
    // 0x12345 gives hashPart 0x1 and elementIndex 0x2345, and findConsent's hashPart << 16 |
    // elementIndex rebuilds 0x12345.
    long hashPart = actualSeed >>> 16;
    int elementIndex = (int) (actualSeed << 48 >>> 48);
    // Derived from the original seed rather than from actualSeed, so it does not depend on the
    // split above.
    long secondarySeed = seed ^ 0x5C0821223636L;
    if (consentText == null) {
      throwFormattedError(1);
    }
    // Null when the EAP feedback consent list is empty; in that case no dialog is created and
    // nothing is shown.
    Consent consent = findConsent(hashPart, (char) elementIndex);
    if (consent != null) {
      DialogWrapper dialog = createConsentDialog(consentText, consent, secondarySeed);
      // The splash is hidden only after the dialog is fully built, right before it is shown.
      SplashManagerKt.hideSplash();
      dialog.show();
    }
  }

  public static void showDialogWithVersion(LoginSession session, LoginContext loginContext, 
      long loginEvent, char consentEvent) {
    // Packs two values into one long: loginEvent fills bits 16 and up, and << 48 >>> 48 keeps only
    // the 16 bits of consentEvent. Example: loginEvent 3 and consentEvent 5 give 0x30005 before
    // the XOR. The app version name becomes the title argument.
    showContextDialog(session, loginContext, 
    (loginEvent << 16 | (long) consentEvent << 48 >>> 48) ^ 0x5F3B2C3B1409L, getAppVersionName());
  }

  public static void showContextDialog(LoginSession session, LoginContext loginContext, 
      @NotNull @NlsSafe long actualSeed, @NotNull @NlsSafe String secondarySeed) {
    long dialogSeed = actualSeed ^ 0x24EB1155F7C9L;
    if (secondarySeed == null) {
      throwFormattedError(2);
    }
    // createDialog wraps the session in a new PluginEventBus for PluginCategory.EAP before
    // building the login dialog.
    DialogWrapper dialog = createDialog(session, loginContext, dialogSeed, secondarySeed);
    SplashManagerKt.hideSplash();
    dialog.show();
  }

  public static void showLoginDialog(long seed, EventBus eventBus, @Nullable boolean loggedIn, 
      @Nullable String consentText) {
    showLoginDialogFor(eventBus, loggedIn, consentText, getAppVersionName(), 
    seed ^ 0x56E613C43F51L);
  }

  public static void showLoginDialogFor(EventBus eventBus, boolean loggedIn, @Nullable String consentText, 
      @NotNull @NlsSafe String secondarySeed, long seed) {
    long dialogSeed = seed ^ 0x70C7E793144FL;
    // Both seeds come from the same input but use different constants, so the dialog and the
    // dispatch receive different values.
    long dispatchSeed = seed ^ 0x5FBDBEE20454L;
    if (secondarySeed == null) {
      throwFormattedError(3);
    }
    // The dialog is created before the event is dispatched and is shown only after the dispatch
    // call returns.
    DialogWrapper dialog = createLoginDialog(eventBus, LoginContext.ManualLoginContext, dialogSeed, 
    secondarySeed);
    eventBus.dispatch(dispatchSeed, loggedIn, consentText);
    dialog.show();
  }

  public static CompletableFuture fetchAsync(@Nullable long seed, @Nullable String consentText, 
      LoginSession session, PluginCategory pluginCategory, Map map) {
    try {
      // Login starts here; asyncResult.get() runs only when the packed Supplier is invoked.
      AsyncResult asyncResult = session.login(consentText, pluginCategory, map);
      // The Supplier and the application executor service form the argument list for the static
      // method resolved below.
      Object[] args = ReflectionHelper.packArgs(
      (Supplier<ResultWrapper>) () -> (ResultWrapper) asyncResult.get(),
      AppExecutorUtil.getAppExecutorService());
      // the target method is resolved at runtime from the key
      Method method = ReflectionHelper.resolveMethod(3126462027798039645L, seed);
      try {
        // A null receiver invokes the resolved method as static; unwrapping
        // InvocationTargetException lets the caller see the exception the target itself threw.
        return (CompletableFuture) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // sneakyThrow rethrows the exception unchanged, checked ones included, without this method
      // declaring them.
      throw sneakyThrow(thrown);
    }
  }

  public static CompletableFuture<ResultWrapper<Identity>> requestFeedbackAsync(
      LoginSession session, PluginCategory pluginCategory, 
      @NotNull @NlsSafe String secondarySeed, Map<@NotNull String, @NotNull String> map) {
    if (secondarySeed == null) {
      throwFormattedError(5);
    }
    // Runs the shared flow with loggedIn true and no user id.
    return requestFeedbackOnEdt(session, pluginCategory, true, null, secondarySeed, map);
  }

  private static CompletableFuture<ResultWrapper<Identity>> requestFeedbackOnEdt(
      LoginSession session, PluginCategory pluginCategory, boolean loggedIn, 
      @Nullable String userId, @NotNull @NlsSafe String secondarySeed, 
      Map<@NotNull String, @NotNull String> map) {
    if (secondarySeed == null) {
      throwFormattedError(6);
    }
    // The future is returned at once; it is handed to a FutureCallback subscribed on the bus and
    // is not completed anywhere in this method.
    CompletableFuture future = new CompletableFuture();
    // All dialog work is queued on the Swing event dispatch thread, so callers on any thread get
    // the future without waiting.
    SwingUtilities.invokeLater(() -> {
            long subscribeSeed = 10591738646170L ^ 0x32A0416AFD65L;
            long dialogSeed = 10591738646170L ^ 0xCFDD4DBA24DL;
            EventBus eventBus = new PluginEventBus(session, pluginCategory);
            // Subscribing first means the callback is already on the bus when showLoginDialogFor
            // dispatches.
            eventBus.subscribe(subscribeSeed, new FutureCallback(future));
            showLoginDialogFor(eventBus, loggedIn, userId, secondarySeed, dialogSeed);
    });
    return future;
  }

  @NlsSafe
  private static String getAppVersionName() {
    return ApplicationInfoImpl.getShadowInstance().getVersionName();
  }

  private static boolean isConsentAccepted(ResultWrapper<Identity> resultWrapper) {
    // True when there is nothing to check (null wrapper, null value, null user id) or when the
    // wrapper reports itself valid; false only for a wrapper that holds an identity with a user id
    // and is not valid. Short-circuit order keeps each get() behind the null test before it.
    return resultWrapper == null || resultWrapper.get() == null || 
    resultWrapper.get().getUserId() == null || resultWrapper.isValid();
  }

  @Nullable
  static Consent findConsent(long hashPart, char elementIndex) {
    try {
      // Rebuilds the key the caller split: the low 16 bits come from elementIndex, everything
      // above from hashPart.
      long key = hashPart << 16 | (long) elementIndex << 48 >>> 48;
      // getConsents returns a pair, and its first element is taken as the list of consents.
      List consents = (List) ConsentOptions.getInstance()
      .getConsents(ConsentOptions.condEAPFeedbackConsent()).getFirst();
      Object[] iteratorArgs = ReflectionHelper.noArgs();
      // Each reflective step resolves its Method from its own constant and this shared key; the
      // results are cast to Iterator and Boolean, so a call returning another type fails with
      // ClassCastException.
      Method iteratorMethod = ReflectionHelper.resolveMethod(8127739915200301007L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(consents, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] hasNextArgs = ReflectionHelper.noArgs();
      Method hasNextMethod = ReflectionHelper.resolveMethod(8128576448112567415L, key);
      boolean hasNext;
      try {
        hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Empty list: no consent is found and the caller shows nothing.
      if (!hasNext) {
        return null;
      }
      Object[] nextArgs = ReflectionHelper.noArgs();
      Method nextMethod = ReflectionHelper.resolveMethod(8128651972487795801L, key);
      Object next;
      try {
        next = nextMethod.invoke(iterator, nextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Only the first element is returned; any further consents are ignored.
      return (Consent) next;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static DialogWrapper createDialog(LoginSession session, LoginContext loginContext, 
      @NotNull @NlsSafe long seed, @NotNull @NlsSafe String secondarySeed) {
    long dialogSeed = seed ^ 0x739744E1CCF5L;
    if (secondarySeed == null) {
      throwFormattedError(7);
    }
    // A fresh bus is created for each dialog, always with PluginCategory.EAP whatever context is
    // passed.
    return createLoginDialog(new PluginEventBus(session, PluginCategory.EAP), 
    loginContext, dialogSeed, secondarySeed);
  }

  private static DialogWrapper createLoginDialog(EventBus eventBus, LoginContext loginContext, 
      @NotNull @NlsSafe long loginSeed, @NotNull @NlsSafe String actualSeed) {
    long seed = loginSeed ^ 0x533A4AD05A83L;
    // Same split as in showConsentDialog: upper 48 bits and low 16 bits, rejoined in buildDialog.
    long hashPart = seed >>> 16;
    int elementIndex = (int) (seed << 48 >>> 48);
    if (actualSeed == null) {
      throwFormattedError(8);
    }
    // The Supplier defers construction, so the dialog is created inside buildDialog.
    return buildDialog(hashPart, actualSeed, (char) elementIndex, () -> {
      // LoginDialog gets a constant seed split into its upper part and low 16 bits, independent of
      // the loginSeed passed in.
      long seed1 = 0x3FE3DE95646L ^ 0x7F091D67C879L;
      return new LoginDialog(eventBus, loginContext, seed1 >>> 16, (char) (int) (seed1 << 48 >>> 48), 
      actualSeed);
    });
  }

  private static DialogWrapper createConsentDialog(@NotNull @NlsSafe String secondarySeed, 
      Consent consent, long seed) {
    long dialogSeed = seed ^ 0x3A0086FAD164L;
    long hashPart = dialogSeed >>> 16;
    int elementIndex = (int) (dialogSeed << 48 >>> 48);
    if (secondarySeed == null) {
      throwFormattedError(9);
    }
    return buildDialog(hashPart, secondarySeed, (char) elementIndex, () -> {
            // The dialog receives the title text, a fixed constant seed and the consent that
            // findConsent returned.
            return new ConsentDialog(secondarySeed, 0x77ABC2595F5L ^ 0x56D5E55E07FFL, consent);
    });
  }

  private static DialogWrapper buildDialog(@NotNull @NlsSafe long hashPart, 
      @NotNull @NlsSafe String secondarySeed, char elementIndex, @NotNull Supplier supplier) {
    try {
      // Rejoins the split key; its low 32 bits later serve as the salt when the title's bundle key
      // is decoded.
      long key = hashPart << 16 | (long) elementIndex << 48 >>> 48;
      // Both null checks sit inside the try, so their IllegalArgumentException passes through the
      // catch and sneakyThrow unchanged.
      if (secondarySeed == null) {
        throwFormattedError(10);
      }
      if (supplier == null) {
        throwFormattedError(11);
      }
      Object[] args = ReflectionHelper.noArgs();
      // The resolved method is invoked on the Supplier with no arguments, and its result is cast
      // to DialogWrapper.
      Method method = ReflectionHelper.resolveMethod(2461195879290065664L, key);
      Object created;
      try {
        created = method.invoke(supplier, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      DialogWrapper dialogWrapper = (DialogWrapper) created;
      // The dialog has a fixed size of 600 by 500, and setResizable(false) below keeps it at that
      // size.
      dialogWrapper.setSize(600, 500);
      dialogWrapper.getContentPanel().setBackground(JBColor.background());
      dialogWrapper.getRootPane().setBackground(JBColor.background());
      dialogWrapper.setResizable(false);
      // The bundle key is decoded from the string table with (int) key as salt, and secondarySeed
      // fills the message's parameter.
      dialogWrapper.setTitle(IdeBundle.message(decryptString(1833538230 - 24518, 
      1833538230 - 27823, (int) key), secondarySeed));
      // The listener is given a reference to this dialog and is attached to its window.
      dialogWrapper.getWindow().addWindowListener(new DialogCloseListener(dialogWrapper));
      return dialogWrapper;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static ResultWrapper awaitResult(AsyncResult asyncResult) {
    // Waits at most 30000 milliseconds, that is 30 seconds.
    return (ResultWrapper) asyncResult.get(30000L, TimeUnit.MILLISECONDS);
  }

  private static CompletionStage continueWithConsent(LoginSession session, 
      PluginCategory pluginCategory, String secondarySeed, Map map, 
      ResultWrapper resultWrapper) {
    try {
      long key = 33165439225358L;
      // Results that pass isConsentAccepted reopen the feedback flow with loggedIn false and the
      // wrapper's context as user id; all others go to the resolved static method.
      if (isConsentAccepted(resultWrapper)) {
        return requestFeedbackOnEdt(session, pluginCategory, false, 
        resultWrapper.getContext(), secondarySeed, map);
      }
      Object[] args = ReflectionHelper.packArgs(resultWrapper);
      Method method = ReflectionHelper.resolveMethod(5645793645999106190L, key);
      try {
        return (CompletableFuture) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void throwFormattedError(int errorCode) {
    // (int) seed keeps the low 32 bits; that one int is the salt for every lookup here, so the
    // slot each text comes from depends only on the first argument.
    long seed = 23272289908157L;
    String formatString = decryptString(-2137882770 - -9705, 2137882770 - 31186, (int) seed);
    Object[] args = new Object[3];
    // Code 11 selects its own first argument; every other code shares one.
    switch (errorCode) {
      case 11 -> args[0] = decryptString(-2137882770 - -9703, -2137882770 - -6953, (int) seed);
      default -> args[0] = decryptString(-2137882770 - -9702, 2137882770 - 15484, (int) seed);
    }
    args[1] = decryptString(-2137882770 - -9700, 2137882770 - 5025, (int) seed);
    // The third argument varies by code: 7 and 8 share one text, 10 and 11 share one, and 0 or any
    // unlisted code falls to the default.
    switch (errorCode) {
      case 1 -> args[2] = decryptString(-2137882770 - -9698, 2137882770 - 8522, (int) seed);
      case 2 -> args[2] = decryptString(-2137882770 - -9699, 2137882770 - 30964, (int) seed);
      case 3 -> args[2] = decryptString(-2137882770 - -9712, 2137882770 - 4278, (int) seed);
      case 4 -> args[2] = decryptString(-2137882770 - -9713, 2137882770 - 268, (int) seed);
      case 5 -> args[2] = decryptString(-2137882770 - -9710, -2137882770 - -21294,
        (int) seed);
      case 6 -> args[2] = decryptString(-2137882770 - -9711, -2137882770 - -4013,
        (int) seed);
      case 7, 8 -> args[2] = decryptString(-2137882770 - -9708, 2137882770 - 10492,
        (int) seed);
      case 9 -> args[2] = decryptString(-2137882770 - -9709, 2137882770 - 26742,
        (int) seed);
      case 10, 11 -> args[2] = decryptString(-2137882770 - -9706, 2137882770 - 22784,
        (int) seed);
      default -> args[2] = decryptString(-2137882770 - -9701, -2137882770 - -5154,
        (int) seed);
    }
    String errorMessage = String.format(formatString, args);
    // Always throws, so callers never continue past a failed null check.
    throw new IllegalArgumentException(errorMessage);
  }

  // Decodes an entry of the string table once and caches the result.
  private static String decryptString(int decryptKey, int seed, int salt) {
    // The slot comes from the first and third arguments only; & 0xFFFF keeps it non-negative, and
    // it must fall within the 15 slots.
    int index = (decryptKey ^ salt ^ 0x10EB) & 0xFFFF;
    // Decoding happens once per slot; later calls return the cached string.
    if (decryptedStrings[index] == null) {
      int shift;
      char[] data = encryptedStrings[index].toCharArray();
      // The low byte of the first stored char picks the shift from a fixed 256-entry table, and
      // 255 falls to the default.
      switch (data[0] & 255) {
        case 0 -> shift = 56;
        case 1 -> shift = 62;
        case 2 -> shift = 202;
        case 3 -> shift = 105;
        case 4 -> shift = 112;
        case 5 -> shift = 45;
        case 6 -> shift = 240;
        case 7 -> shift = 208;
        case 8 -> shift = 178;
        case 9 -> shift = 91;
        case 10 -> shift = 148;
        case 11 -> shift = 54;
        case 12 -> shift = 61;
        case 13 -> shift = 104;
        case 14 -> shift = 12;
        case 15 -> shift = 131;
        case 16 -> shift = 255;
        case 17 -> shift = 147;
        case 18 -> shift = 5;
        case 19 -> shift = 16;
        case 20 -> shift = 43;
        case 21 -> shift = 200;
        case 22 -> shift = 31;
        case 23 -> shift = 20;
        case 24 -> shift = 171;
        case 25 -> shift = 252;
        case 26 -> shift = 34;
        case 27 -> shift = 130;
        case 28 -> shift = 232;
        case 29 -> shift = 177;
        case 30 -> shift = 138;
        case 31 -> shift = 251;
        case 32 -> shift = 134;
        case 33 -> shift = 227;
        case 34 -> shift = 106;
        case 35 -> shift = 179;
        case 36 -> shift = 51;
        case 37 -> shift = 13;
        case 38 -> shift = 48;
        case 39 -> shift = 155;
        case 40 -> shift = 86;
        case 41 -> shift = 42;
        case 42 -> shift = 99;
        case 43 -> shift = 245;
        case 44 -> shift = 78;
        case 45 -> shift = 174;
        case 46 -> shift = 88;
        case 47 -> shift = 133;
        case 48 -> shift = 73;
        case 49 -> shift = 222;
        case 50 -> shift = 68;
        case 51 -> shift = 64;
        case 52 -> shift = 176;
        case 53 -> shift = 211;
        case 54 -> shift = 160;
        case 55 -> shift = 158;
        case 56 -> shift = 124;
        case 57 -> shift = 19;
        case 58 -> shift = 167;
        case 59 -> shift = 25;
        case 60 -> shift = 118;
        case 61 -> shift = 2;
        case 62 -> shift = 80;
        case 63 -> shift = 190;
        case 64 -> shift = 144;
        case 65 -> shift = 221;
        case 66 -> shift = 15;
        case 67 -> shift = 159;
        case 68 -> shift = 37;
        case 69 -> shift = 114;
        case 70 -> shift = 84;
        case 71 -> shift = 193;
        case 72 -> shift = 175;
        case 73 -> shift = 173;
        case 74 -> shift = 186;
        case 75 -> shift = 17;
        case 76 -> shift = 169;
        case 77 -> shift = 30;
        case 78 -> shift = 253;
        case 79 -> shift = 109;
        case 80 -> shift = 89;
        case 81 -> shift = 66;
        case 82 -> shift = 70;
        case 83 -> shift = 250;
        case 84 -> shift = 226;
        case 85 -> shift = 153;
        case 86 -> shift = 137;
        case 87 -> shift = 136;
        case 88 -> shift = 219;
        case 89 -> shift = 53;
        case 90 -> shift = 234;
        case 91 -> shift = 206;
        case 92 -> shift = 192;
        case 93 -> shift = 57;
        case 94 -> shift = 27;
        case 95 -> shift = 0;
        case 96 -> shift = 46;
        case 97 -> shift = 126;
        case 98 -> shift = 127;
        case 99 -> shift = 24;
        case 100 -> shift = 140;
        case 101 -> shift = 108;
        case 102 -> shift = 14;
        case 103 -> shift = 197;
        case 104 -> shift = 213;
        case 105 -> shift = 125;
        case 106 -> shift = 9;
        case 107 -> shift = 161;
        case 108 -> shift = 242;
        case 109 -> shift = 204;
        case 110 -> shift = 7;
        case 111 -> shift = 69;
        case 112 -> shift = 32;
        case 113 -> shift = 217;
        case 114 -> shift = 165;
        case 115 -> shift = 182;
        case 116 -> shift = 107;
        case 117 -> shift = 1;
        case 118 -> shift = 146;
        case 119 -> shift = 122;
        case 120 -> shift = 168;
        case 121 -> shift = 63;
        case 122 -> shift = 11;
        case 123 -> shift = 120;
        case 124 -> shift = 236;
        case 125 -> shift = 81;
        case 126 -> shift = 163;
        case 127 -> shift = 28;
        case 128 -> shift = 121;
        case 129 -> shift = 212;
        case 130 -> shift = 203;
        case 131 -> shift = 98;
        case 132 -> shift = 39;
        case 133 -> shift = 143;
        case 134 -> shift = 74;
        case 135 -> shift = 244;
        case 136 -> shift = 50;
        case 137 -> shift = 241;
        case 138 -> shift = 184;
        case 139 -> shift = 195;
        case 140 -> shift = 166;
        case 141 -> shift = 223;
        case 142 -> shift = 209;
        case 143 -> shift = 113;
        case 144 -> shift = 35;
        case 145 -> shift = 248;
        case 146 -> shift = 218;
        case 147 -> shift = 23;
        case 148 -> shift = 230;
        case 149 -> shift = 216;
        case 150 -> shift = 65;
        case 151 -> shift = 205;
        case 152 -> shift = 162;
        case 153 -> shift = 150;
        case 154 -> shift = 201;
        case 155 -> shift = 83;
        case 156 -> shift = 196;
        case 157 -> shift = 75;
        case 158 -> shift = 52;
        case 159 -> shift = 235;
        case 160 -> shift = 119;
        case 161 -> shift = 49;
        case 162 -> shift = 71;
        case 163 -> shift = 41;
        case 164 -> shift = 189;
        case 165 -> shift = 185;
        case 166 -> shift = 220;
        case 167 -> shift = 87;
        case 168 -> shift = 117;
        case 169 -> shift = 199;
        case 170 -> shift = 170;
        case 171 -> shift = 115;
        case 172 -> shift = 92;
        case 173 -> shift = 59;
        case 174 -> shift = 102;
        case 175 -> shift = 231;
        case 176 -> shift = 10;
        case 177 -> shift = 96;
        case 178 -> shift = 85;
        case 179 -> shift = 152;
        case 180 -> shift = 207;
        case 181 -> shift = 36;
        case 182 -> shift = 94;
        case 183 -> shift = 47;
        case 184 -> shift = 95;
        case 185 -> shift = 188;
        case 186 -> shift = 3;
        case 187 -> shift = 215;
        case 188 -> shift = 135;
        case 189 -> shift = 249;
        case 190 -> shift = 90;
        case 191 -> shift = 132;
        case 192 -> shift = 22;
        case 193 -> shift = 58;
        case 194 -> shift = 103;
        case 195 -> shift = 110;
        case 196 -> shift = 228;
        case 197 -> shift = 233;
        case 198 -> shift = 77;
        case 199 -> shift = 194;
        case 200 -> shift = 26;
        case 201 -> shift = 79;
        case 202 -> shift = 38;
        case 203 -> shift = 254;
        case 204 -> shift = 116;
        case 205 -> shift = 191;
        case 206 -> shift = 164;
        case 207 -> shift = 33;
        case 208 -> shift = 82;
        case 209 -> shift = 237;
        case 210 -> shift = 97;
        case 211 -> shift = 76;
        case 212 -> shift = 67;
        case 213 -> shift = 243;
        case 214 -> shift = 145;
        case 215 -> shift = 210;
        case 216 -> shift = 6;
        case 217 -> shift = 72;
        case 218 -> shift = 181;
        case 219 -> shift = 21;
        case 220 -> shift = 93;
        case 221 -> shift = 4;
        case 222 -> shift = 128;
        case 223 -> shift = 198;
        case 224 -> shift = 154;
        case 225 -> shift = 142;
        case 226 -> shift = 141;
        case 227 -> shift = 156;
        case 228 -> shift = 183;
        case 229 -> shift = 247;
        case 230 -> shift = 8;
        case 231 -> shift = 187;
        case 232 -> shift = 157;
        case 233 -> shift = 224;
        case 234 -> shift = 44;
        case 235 -> shift = 111;
        case 236 -> shift = 151;
        case 237 -> shift = 18;
        case 238 -> shift = 246;
        case 239 -> shift = 29;
        case 240 -> shift = 172;
        case 241 -> shift = 225;
        case 242 -> shift = 101;
        case 243 -> shift = 123;
        case 244 -> shift = 60;
        case 245 -> shift = 149;
        case 246 -> shift = 139;
        case 247 -> shift = 239;
        case 248 -> shift = 229;
        case 249 -> shift = 55;
        case 250 -> shift = 100;
        case 251 -> shift = 180;
        case 252 -> shift = 214;
        case 253 -> shift = 238;
        case 254 -> shift = 129;
        default -> shift = 40;
      }
      // The second and third arguments combine: the low byte seeds the key for even positions and
      // the next byte the key for odd positions.
      int mixed = seed ^ salt;
      // Subtraction modulo 256. Example: low byte 16 with shift 40 gives -24, which is corrected
      // to 232.
      int evenKey = (mixed & 255) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 65535) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Each key is updated from the char it just decoded after an 8-bit right rotation by 3, so
      // chars must be decoded in order. Example: key 232 (11101000) rotates to 29 (00011101)
      // before the XOR with the decoded char.
      for (int i = 0; i < data.length; i++) {
        if (i % 2 == 0) {
          data[i] = (char) (data[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ data[i]) & 255;
        }
        else {
          data[i] = (char) (data[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ data[i]) & 255;
        }
      }
      // The result is interned, so every caller of a slot shares one String instance.
      decryptedStrings[index] = new String(data).intern();
    }
    return decryptedStrings[index];
  }

  /**
   * T is inferred as RuntimeException at call sites, so the compiler accepts a checked Throwable.
   * The declared return type lets callers write throw sneakyThrow(x), although the method never
   * returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Unpacks the two string tables; each chunk is prefixed by its length.
  static {
    // Room for exactly 15 entries across both sources.
    String[] strings = new String[15];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // Length of the first chunk; later lengths are read from the char just before each chunk.
    char chunkLength = '\u0012';
    // Starts at -1 because it is incremented before each substring, which steps over the length
    // char that precedes each chunk.
    int position = -1;
    int mask = 119;
    boolean secondTable = false;
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int salt;
        // Seven salts are cycled by position within a chunk, and each is XORed with the current
        // source's mask.
        switch (index % 7) {
          case 0:
            salt = 37;
            break;
          case 1:
            salt = 70;
            break;
          case 2:
            salt = 112;
            break;
          case 3:
            salt = 113;
            break;
          case 4:
            salt = 53;
            break;
          case 5:
            salt = 75;
            break;
          default:
            salt = 127;
        }
        chars[index] = (char) (chars[index] ^ (mask ^ salt));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      // Moves past the chunk; if data remains, the char there gives the next chunk's length.
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      // Once the second source is used up the loop ends; after the first, it restarts on the
      // second source with its own first length and mask.
      if (secondTable) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0014';
      position = -1;
      mask = 10;
      secondTable = true;
    }
    // The decode cache starts empty and has the same 15 slots as the input table.
    encryptedStrings = strings;
    decryptedStrings = new String[15];
  }
}
