/*
 * Builds and shows consent dialogs, with most steps run through methods that CodeWithMeReflection
 * resolves at runtime from a numeric id plus a long key and that invoke then calls. The public
 * entry points XOR their key with a constant, split the result into an int upper half and a long
 * lower half, and pass both halves on; helpers that take keyHigh and keyLow join them back into
 * one long before using it. Dialogs returned from suppliers get a fixed size, the theme
 * background, a title and a close listener before they are shown. Display text comes from a string
 * table that the static block fills once and decodeString decodes lazily into a cache. Every
 * method sends throwables through sneakyThrow, so checked exceptions reach callers unwrapped.
 */
package com.intellij.ide.consent;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.ide.remote.proxy.Callback;
import com.intellij.ide.remote.proxy.ErrorInfo;
import com.intellij.ide.remote.proxy.RequestContext;
import com.intellij.ide.remote.proxy.SessionHolder;
import com.intellij.ide.remote.session.SessionInfo;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConsentDialogLauncher {
  /**
   * Masked text entries, one per slot, filled once by the static block; decodeString reads an
   * entry by index and never writes here.
   */
  private static final String[] decodedStrings;
  /**
   * Lazily filled decode results, the same size as decodedStrings; a non-null slot means that
   * index was already decoded and is returned directly.
   */
  private static final String[] decodeCache;

  static {
    // Fifteen slots in total; the second unpack call starts at the count the first returns, so its
    // chunks follow the first call's chunks in the array.
    String[] strings = new String[15];
    int count = unpackStrings(strings, 0, "", '\u0012', 2);
    unpackStrings(strings, count, "", '\u0014', 48);
    decodedStrings = strings;
    decodeCache = new String[15];
  }

  // Splits the packed text into length-prefixed chunks and unmasks each of them.
  private static int unpackStrings(String[] target, int count, String packed, int chunkLength, int key) {
    // The first chunk's length comes from the chunkLength argument; after that, each chunk is
    // preceded by one char holding its length, read at the bottom of the loop.
    int length = packed.length();
    int position = 0;
    while (true) {
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int j = 0;
      do {
        // Each char is XORed with the call's key and with one of seven constants picked by j % 7,
        // so the mask repeats every seven chars; for example, j = 8 uses the same constant as j =
        // 1.
        chars[j] ^= key ^ (((j%7)==0)? 0x5a : ((j%7)==1)? 0x5f : ((j%7)==2)? 0x4c : ((j%7)==3)? 0x18 : ((j%7)==4)? 0x22 : ((j%7)==5)? 0x06 : 0x58);
      } while (++j < chars.length);
      // The interned result is stored at the running count, and count is advanced so the caller
      // learns how many slots were used.
      target[count++] = new String(chars).intern();
      position += chunkLength;
      // The loop stops when the read position reaches the end of the packed text, which returns
      // the index of the next free slot.
      if (position >= length) {
        return count;
      }
      chunkLength = packed.charAt(position);
      position++;
    }
  }

  /**
   * Entry point that derives a per-call dialog key and forwards it, together with the request
   * context, a value read from a reflectively resolved static field, and the consent name, to one
   * resolved method.
   */
  public static void showConsentDialog(RequestContext requestContext, long key, @NotNull @NlsSafe String consentName) {
    try {
      // XOR with a fixed constant gives the key the downstream method receives; the next two lines
      // split it into an upper int and a lower long.
      long dialogKey = key ^ 0x1f0d6fd52043L;
      // The unsigned shift moves the upper 32 bits down, and the int cast keeps them; for
      // 0x100000002L this gives 1.
      int dialogHigh = (int) (dialogKey >>> 32);
      // Shifting left then unsigned right by 32 clears the upper half and zero-extends the lower
      // one; for 0x100000002L this gives 2, never a negative value.
      long dialogLow = dialogKey << 32 >>> 32;
      // When consentName is null, a resolved method is called with argument 0 before the main
      // call; the main call still runs if that one returns normally.
      if (consentName == null) {
        invoke(null, CodeWithMeReflection.args(0), CodeWithMeReflection.method(8840479281431137712L, key));
      }
      invoke(null,
             CodeWithMeReflection.args(requestContext, dialogHigh, CodeWithMeReflection.field(8839911360986436071L, key).get(null), dialogLow, consentName),
             CodeWithMeReflection.method(8839991719264291911L, key));
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Looks up a Consent, wraps it in a dialog when the key is non-negative, hides the splash and
   * shows the dialog; two separate XOR constants give one key for the lookup and one for the
   * dialog.
   */
  public static void showConsentDialog(long key, @NotNull @NlsSafe String consentName) {
    try {
      long lookupKey = key ^ 0x1135992ff961L;
      int lookupHigh = (int) (lookupKey >>> 32);
      long lookupLow = lookupKey << 32 >>> 32;
      long dialogKey = key ^ 0x129ea73eb561L;
      int dialogHigh = (int) (dialogKey >>> 32);
      long dialogLow = dialogKey << 32 >>> 32;
      if (consentName == null) {
        invoke(null, CodeWithMeReflection.args(1), CodeWithMeReflection.method(-5789965247928887110L, key));
      }
      // The lookup receives only the split halves of lookupKey, so its result depends on the key
      // alone and not on consentName.
      Consent consent = (Consent) invoke(null, CodeWithMeReflection.args(lookupHigh, lookupLow),
                                         CodeWithMeReflection.method(-5789671517388220858L, key));
      Object dialog = consent;
      // Only a non-negative key builds a new dialog from the consent; with a negative key, the
      // looked-up object itself is cast to DialogWrapper below.
      if (key >= 0L) {
        // A missing consent ends the call quietly on the non-negative path, so no dialog is shown
        // and the splash stays as it was.
        if (consent == null) return;
        dialog = invoke(null, CodeWithMeReflection.args(consentName, dialogHigh, dialogLow, consent),
                        CodeWithMeReflection.method(-5789773014123097664L, key));
      }
      DialogWrapper wrapper = (DialogWrapper) dialog;
      // The splash is hidden right before show(), after the dialog object exists, so a failed
      // lookup or creation leaves the splash up.
      SplashManagerKt.hideSplash();
      wrapper.show();
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Fetches the consent name through a no-argument resolved method, then passes the context, the
   * dialog host and the split dialog key to a second resolved method.
   */
  public static void dispatchCallback(RequestContext requestContext, long key, DialogHost dialogHost) {
    try {
      long dialogKey = key ^ 0x5d7a2e11d43cL;
      int dialogHigh = (int) (dialogKey >>> 32);
      long dialogLow = dialogKey << 32 >>> 32;
      // The name is kept as Object and passed on without being checked; the receiving method
      // decides what a null value means.
      Object consentName = invoke(null, CodeWithMeReflection.noArgs(), CodeWithMeReflection.method(-8165733184382881594L, key));
      invoke(null, CodeWithMeReflection.args(requestContext, dialogHigh, dialogHost, dialogLow, consentName),
             CodeWithMeReflection.method(-8155253842680711112L, key));
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Joins the two key halves, creates a dialog through a resolved method, and shows it after
   * hiding the splash.
   */
  public static void runVoidAction(RequestContext requestContext,
                                   int keyHigh,
                                   DialogHost dialogHost,
                                   long keyLow,
                                   @NotNull @NlsSafe String consentName) {
    try {
      // Rebuilds the long from its halves: the high int moves to the top 32 bits, and the low long
      // is cut to 32 unsigned bits; keyHigh 1 and keyLow 2 give 0x100000002L.
      long key = (long) keyHigh << 32 | keyLow << 32 >>> 32;
      // This derived key is passed whole, not split, unlike most calls in this class.
      long dialogKey = key ^ 0x3d9d975224a9L;
      if (consentName == null) {
        invoke(null, CodeWithMeReflection.args(2), CodeWithMeReflection.method(6551802993773276659L, key));
      }
      DialogWrapper dialog = (DialogWrapper) invoke(null, CodeWithMeReflection.args(requestContext, dialogHost, consentName, dialogKey),
                                                    CodeWithMeReflection.method(6525907931064261088L, key));
      SplashManagerKt.hideSplash();
      dialog.show();
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Joins the key halves, fetches a consent name, and forwards the channel, state, details and
   * split derived key to a resolved method.
   */
  public static void notifyListener(int keyHigh, ConsentChannel channel, long keyLow, boolean state, @Nullable String details) {
    try {
      long key = (long) keyHigh << 32 | keyLow << 32 >>> 32;
      long dialogKey = key ^ 0x376ca8123ecfL;
      int dialogHigh = (int) (dialogKey >>> 32);
      long dialogLow = dialogKey << 32 >>> 32;
      Object consentName = invoke(null, CodeWithMeReflection.noArgs(), CodeWithMeReflection.method(4339634587392049746L, key));
      invoke(null, CodeWithMeReflection.args(channel, dialogHigh, state, details, dialogLow, consentName),
             CodeWithMeReflection.method(4339219218256882655L, key));
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Creates a channel dialog through a resolved method, calls a second resolved method on the
   * channel with the state and details, then shows the dialog.
   */
  public static void showChannelDialog(ConsentChannel channel,
                                       int keyHigh,
                                       boolean state,
                                       @Nullable String details,
                                       long keyLow,
                                       @NotNull @NlsSafe String consentName) {
    try {
      long key = (long) keyHigh << 32 | keyLow << 32 >>> 32;
      long dialogKey = key ^ 0x3066d92e2632L;
      int dialogHigh = (int) (dialogKey >>> 32);
      long dialogLow = dialogKey << 32 >>> 32;
      // The second XOR constant gives the key for the channel call, kept apart from the key used
      // to create the dialog.
      long stateKey = key ^ 0x3bbc2b3ebc84L;
      int stateHigh = (int) (stateKey >>> 32);
      long stateLow = stateKey << 32 >>> 32;
      if (consentName == null) {
        invoke(null, CodeWithMeReflection.args(3), CodeWithMeReflection.method(183453851553904020L, key));
      }
      DialogWrapper dialog = (DialogWrapper) invoke(
        null,
        CodeWithMeReflection.args(channel, CodeWithMeReflection.field(182495040297359964L, key).get(null), dialogHigh, consentName, dialogLow),
        CodeWithMeReflection.method(183420218979199452L, key));
      // This call runs on the channel instance, not a static target, and it comes before show(),
      // so it runs before the dialog is displayed.
      invoke(channel, CodeWithMeReflection.args(stateHigh, state, stateLow, details),
             CodeWithMeReflection.method(182428355274744713L, key));
      // Unlike the other show paths, this one does not hide the splash first.
      dialog.show();
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Returns a future at once and schedules the dialog work on the Swing event thread; the future
   * is handed to a TicketResult, and this code never completes it itself.
   */
  private static CompletableFuture showAndNotify(RequestContext requestContext,
                                                 long key,
                                                 Callback callback,
                                                 boolean state,
                                                 @Nullable String details,
                                                 @NotNull @NlsSafe String consentName) {
    try {
      // The null-name call is made only for a non-negative key; with a negative key a null name
      // passes through to the scheduled work.
      if (key >= 0L && consentName == null) {
        invoke(null, CodeWithMeReflection.args(6), CodeWithMeReflection.method(2366791760150075335L, key));
      }
      CompletableFuture future = new CompletableFuture<>();
      // invokeLater runs the lambda later on the event dispatch thread, so the future is returned
      // before any dialog exists.
      SwingUtilities.invokeLater(() -> {
        try {
          // Inside the lambda the keys come from a fixed constant, not from the key parameter, so
          // every scheduled run uses the same derived keys.
          long localKey = 132209222134194L;
          long resultKey = localKey ^ 0x56f15e4c332dL;
          long listenerKey = localKey ^ 0x706152661a0cL;
          long dialogKey = localKey ^ 0x12cf2774aa85L;
          int dialogHigh = (int) (dialogKey >>> 32);
          long dialogLow = dialogKey << 32 >>> 32;
          // The bridge pairs the request context with the callback; it first gets a listener tied
          // to the future, then is passed to the dialog call, and that order is needed for the
          // listener to be in place when the dialog runs.
          ConsentBridge consentBridge = new ConsentBridge(requestContext, callback);
          invoke(consentBridge, CodeWithMeReflection.args(listenerKey, new TicketResult(resultKey, future)),
                 CodeWithMeReflection.method(-6308909741448087357L, localKey));
          invoke(null, CodeWithMeReflection.args(consentBridge, dialogHigh, state, details, dialogLow, consentName),
                 CodeWithMeReflection.method(-6308939171086368875L, localKey));
        }
        catch (Throwable e) {
          // An exception here is rethrown on the event thread and is not stored in the future, so
          // a caller waiting on the future gets no failure from this path.
          throw sneakyThrow(e);
        }
      });
      return future;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @NlsSafe
  private static String getVersionName() {
    // Reads the version name from the shadow ApplicationInfoImpl instance; no key or reflection is
    // used.
    return ApplicationInfoImpl.getShadowInstance().getVersionName();
  }

  /**
   * Produces a boolean from an ErrorInfo through up to three resolved calls; several paths return
   * true early when a needed value is null.
   */
  private static boolean isConsentAccepted(long key, ErrorInfo errorInfo) {
    try {
      long infoKey = key ^ 0xb58684bebcfL;
      long acceptKey = key ^ 0x7fdc080c05c9L;
      // The flag is read once and decides both whether errorInfo is null-checked and whether the
      // first resolved call on it runs.
      boolean enabled = FeatureFlags.isEnabled();
      Object current = errorInfo;
      if (enabled) {
        // With the flag on, a null errorInfo counts as accepted and no resolved call is made.
        if (errorInfo == null) return true;
        current = invoke(errorInfo, CodeWithMeReflection.noArgs(), CodeWithMeReflection.method(4394953756596898435L, key));
      }
      // Only a positive key goes on to read a string from a SessionInfo; with key zero or
      // negative, current is used directly as the string below.
      if (key > 0L) {
        if (enabled) {
          if (current == null) return true;
          current = invoke(errorInfo, CodeWithMeReflection.noArgs(), CodeWithMeReflection.method(4394953756596898435L, key));
        }
        SessionInfo sessionInfo = (SessionInfo) current;
        current = invoke(sessionInfo, CodeWithMeReflection.args(infoKey), CodeWithMeReflection.method(4350539093164612825L, key));
      }
      String infoValue = (String) current;
      // A null string also counts as accepted; only a non-null value leads to the final resolved
      // call, whose Boolean result is unboxed and returned.
      if (infoValue == null) return true;
      Object accepted = invoke(errorInfo, CodeWithMeReflection.args(acceptKey), CodeWithMeReflection.method(4395023820960117536L, key));
      return (Boolean) accepted;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Joins the key halves, gets the consent list from ConsentOptions, and walks it through resolved
   * calls on the list and its iterator, returning a Consent or null.
   */
  @Nullable
  static Consent findConsent(int keyHigh, long keyLow) {
    try {
      long key = (long) keyHigh << 32 | keyLow << 32 >>> 32;
      boolean disabled = FeatureFlags.isDisabled();
      // The list is the first component of the result of getConsents filtered by the EAP feedback
      // condition.
      List consents = ConsentOptions.getInstance().getConsents(ConsentOptions.condEAPFeedbackConsent()).getFirst();
      Iterator iterator = (Iterator) invoke(consents, CodeWithMeReflection.noArgs(), CodeWithMeReflection.method(6227288505353147858L, key));
      Object current = iterator;
      // A positive keyHigh either returns early, when the flag is disabled, or replaces current
      // with a resolved call on the iterator; otherwise the iterator itself is unboxed as a
      // Boolean below.
      if (keyHigh > 0) {
        if (disabled) {
          return (Consent) current;
        }
        current = invoke(current, CodeWithMeReflection.noArgs(), CodeWithMeReflection.method(6230234411146968952L, key));
      }
      // A false result means null is returned; true leads to one more resolved call on the
      // iterator, whose result is the returned Consent.
      if (!(Boolean) current) {
        return null;
      }
      return (Consent) invoke(iterator, CodeWithMeReflection.noArgs(), CodeWithMeReflection.method(6230407037710346537L, key));
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Builds a ConsentBridge from the request context and a callback read from a resolved static
   * field, then asks a resolved method for a dialog using the bridge, host, name and split key.
   */
  private static DialogWrapper createDialog(RequestContext requestContext, DialogHost dialogHost, @NotNull @NlsSafe String consentName, long key) {
    try {
      long dialogKey = key ^ 0x61a93ac25afcL;
      int dialogHigh = (int) (dialogKey >>> 32);
      long dialogLow = dialogKey << 32 >>> 32;
      if (consentName == null) {
        invoke(null, CodeWithMeReflection.args(7), CodeWithMeReflection.method(9098840807475005786L, key));
      }
      ConsentBridge consentBridge = new ConsentBridge(requestContext, (Callback) CodeWithMeReflection.field(9119078237072166063L, key).get(null));
      return (DialogWrapper) invoke(null, CodeWithMeReflection.args(consentBridge, dialogHost, dialogHigh, consentName, dialogLow),
                                    CodeWithMeReflection.method(9098945220574008594L, key));
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Passes a derived config key, the name and a Supplier to a resolved method; the Supplier builds
   * a ConsentAgreementDialogWrapper only when it is called.
   */
  private static DialogWrapper createDialogWithSupplier(ConsentChannel channel,
                                                        DialogHost dialogHost,
                                                        int keyHigh,
                                                        @NotNull @NlsSafe String consentName,
                                                        long keyLow) {
    try {
      long key = (long) keyHigh << 32 | keyLow << 32 >>> 32;
      long configKey = key ^ 0x14089931a0e7L;
      boolean disabled = FeatureFlags.isDisabled();
      // The null-name call is skipped when the flag reports disabled.
      if (!disabled && consentName == null) {
        invoke(null, CodeWithMeReflection.args(8), CodeWithMeReflection.method(2646412512079254438L, key));
      }
      return (DialogWrapper) invoke(
        null,
        CodeWithMeReflection.args(configKey, consentName,
          (Supplier<DialogWrapper>) () -> new ConsentAgreementDialogWrapper(0x6dce09e8346eL ^ 0x444eb45b3710L, channel, dialogHost, consentName)),
        CodeWithMeReflection.method(2649709889869355534L, key));
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Like createDialogWithSupplier, but the Supplier builds a ConsentDialog for the given Consent,
   * and the null-name call depends on the enabled flag.
   */
  private static DialogWrapper createConsentDialog(@NotNull @NlsSafe String consentName, int keyHigh, long keyLow, Consent consent) {
    try {
      long key = (long) keyHigh << 32 | keyLow << 32 >>> 32;
      long configKey = key ^ 0x1df626fa9e9aL;
      boolean enabled = FeatureFlags.isEnabled();
      if (enabled && consentName == null) {
        invoke(null, CodeWithMeReflection.args(9), CodeWithMeReflection.method(1928943437775187419L, key));
      }
      return (DialogWrapper) invoke(
        null,
        CodeWithMeReflection.args(configKey, consentName, (Supplier<DialogWrapper>) () -> {
          // A fixed key is split the same way as elsewhere: the upper int is the first constructor
          // argument and the zero-extended lower half is the last.
          long dialogKey = 0x623755cabcb0L ^ 0x48d031f55030L;
          return new ConsentDialog((int) (dialogKey >>> 32), consentName, consent, dialogKey << 32 >>> 32);
        }),
        CodeWithMeReflection.method(1925465748663936115L, key));
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Gets a dialog from the supplier, gives it fixed size, colours, resizability, title and close
   * listener, and returns it unshown.
   */
  private static DialogWrapper configureDialog(long key, @NotNull @NlsSafe String consentName, @NotNull Supplier dialogSupplier) {
    try {
      boolean enabled = FeatureFlags.isEnabled();
      if (key >= 0L && consentName == null) {
        invoke(null, CodeWithMeReflection.args(10), CodeWithMeReflection.method(-8908429987400142015L, key));
      }
      // With the flag off, the supplier object itself is cast to DialogWrapper below instead of
      // being called.
      Object created = dialogSupplier;
      if (enabled) {
        if (dialogSupplier == null) {
          invoke(null, CodeWithMeReflection.args(11), CodeWithMeReflection.method(-8908429987400142015L, key));
        }
        // With the flag on, the supplier is called through a resolved method, and its result is
        // the dialog that gets configured.
        created = invoke(dialogSupplier, CodeWithMeReflection.noArgs(), CodeWithMeReflection.method(-8905144789799741416L, key));
      }
      DialogWrapper dialog = (DialogWrapper) created;
      // Fixed 600 by 500 size; setResizable(false) below keeps the user from changing it.
      dialog.setSize(600, 500);
      dialog.getContentPanel().setBackground(JBColor.background());
      dialog.getRootPane().setBackground(JBColor.background());
      dialog.setResizable(false);
      // The title comes from an IdeBundle message whose key decodeString returns, formatted with
      // consentName; the long key is cut to its low 32 bits for the decode.
      dialog.setTitle(IdeBundle.message(decodeString(1020511020 + 7078, -1020511020 - 2554, (int) key), consentName));
      // The listener is added to the dialog's window, so getWindow() must already return a window
      // at this point.
      dialog.getWindow().addWindowListener(new DialogCloseListener(dialog));
      return dialog;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Calls a resolved method on the holder with a 30000 millisecond limit, 30 seconds, and returns
   * its result as an ErrorInfo.
   */
  private static ErrorInfo awaitResult(SessionHolder holder) {
    try {
      long key = 55205968846443L;
      return (ErrorInfo) invoke(holder, CodeWithMeReflection.args(30000L, TimeUnit.MILLISECONDS),
                                CodeWithMeReflection.method(-6923263021251029131L, key));
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Chooses between two resolved futures: when a check on errorInfo passes, one built from the
   * context, callback, extracted details and the name, with the state argument false; otherwise
   * one built from errorInfo alone.
   */
  private static CompletionStage chainFuture(RequestContext requestContext, Callback callback, String consentName, ErrorInfo errorInfo) {
    try {
      long key = 48793567651184L;
      long checkKey = key ^ 0x2bb8492a5833L;
      long detailsKey = key ^ 0x766f20198956L;
      long showKey = key ^ 0xc4f60154414L;
      // With the flag reporting disabled, the check is skipped and the second branch is always
      // taken.
      boolean disabled = FeatureFlags.isDisabled();
      if (!disabled && (Boolean) invoke(null, CodeWithMeReflection.args(checkKey, errorInfo),
                                        CodeWithMeReflection.method(7263705463356921390L, key))) {
        Object details = invoke(errorInfo, CodeWithMeReflection.args(detailsKey), CodeWithMeReflection.method(7263624647792836008L, key));
        return (CompletableFuture) invoke(null, CodeWithMeReflection.args(requestContext, showKey, callback, false, details, consentName),
                                          CodeWithMeReflection.method(7263750102772764502L, key));
      }
      return (CompletableFuture) invoke(null, CodeWithMeReflection.args(errorInfo), CodeWithMeReflection.method(7263840863997887338L, key));
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Assembles a formatted message from decoded strings and always ends by throwing
   * IllegalArgumentException; it never returns normally.
   */
  private static void buildErrorMessage(int exitCode) {
    long key = 66446103905115L;
    // When the flag is off, args[0] and args[2] stay null and only args[1] is filled before
    // formatting.
    boolean enabled = FeatureFlags.isEnabled();
    String msg = decodeString(-1335079020 - 30506, 1335079020 + 20819, (int) key);
    Object[] args = new Object[3];
    if (enabled) {
      // Only exit code 11 selects a different first argument; every other code, including unknown
      // ones, uses the default.
      switch (exitCode) {
        case 11:
          args[0] = decodeString(-1335079020 - 30508, 1335079020 + (char) -31985, (int) key);
          break;
        default:
          args[0] = decodeString(-1335079020 - 30507, -1335079020 + -(char) -27770, (int) key);
          break;
      }
    }
    args[1] = decodeString(-1335079020 - 30501, 1335079020 + (char) -29278, (int) key);
    if (enabled) {
      switch (exitCode) {
        case 1:  args[2] = decodeString(-1335079020 - 30503, -1335079020 - 22891, (int) key); break;
        case 2:  args[2] = decodeString(-1335079020 - 30504, -1335079020 + -(char) -27927, (int) key); break;
        case 3:  args[2] = decodeString(-1335079020 - 30513, 1335079020 + (char) -31957, (int) key); break;
        case 4:  args[2] = decodeString(-1335079020 - 30514, -1335079020 + -(char) -15017, (int) key); break;
        case 5:  args[2] = decodeString(-1335079020 - 30515, -1335079020 - 25464, (int) key); break;
        case 6:  args[2] = decodeString(-1335079020 - 30516, -1335079020 + -(char) -15646, (int) key); break;
        // Codes 7 and 8 share one message, as do 10 and 11; any code outside 1 to 11 falls to the
        // default.
        case 7:
        case 8:  args[2] = decodeString(-1335079020 - 30509, -1335079020 + -(char) -23492, (int) key); break;
        case 9:  args[2] = decodeString(-1335079020 - 30510, 1335079020 + (char) -26289, (int) key); break;
        case 10:
        case 11: args[2] = decodeString(-1335079020 - 30511, 1335079020 + 24079, (int) key); break;
        default: args[2] = decodeString(-1335079020 - 30502, 1335079020 + (char) -31682, (int) key); break;
      }
    }
    // String.format fills the decoded pattern with the three arguments in order.
    throw new IllegalArgumentException(String.format(msg, args));
  }

  // Calls a reflectively resolved method and rethrows the exception raised by the call itself.
  private static Object invoke(Object target, Object[] args, Method method) throws Throwable {
    try {
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      // The original throwable from the called method is rethrown, so callers see it instead of
      // the reflection wrapper; other reflection errors pass through as they are.
      throw e.getTargetException();
    }
  }

  /**
   * Returns the decoded string for a slot, working out the slot from key and y and decoding at
   * most once per slot thanks to the cache.
   */
  private static String decodeString(int key, int x, int y) {
    // The slot index is the low 16 bits of key XOR y XOR 23344, and it must fall within the 15
    // table slots.
    int index = ((key ^ y) ^ 23344)&0xFFFF;
    if (decodeCache[index] != null) return decodeCache[index];
    char[] str = decodedStrings[index].toCharArray();
    int r = 0;
    // The low byte of the entry's first char picks a table value r, which offsets both starting
    // decode bytes below.
    switch(str[0]&0xFF) {
      case 0: r =       196;  break; case 1: r =       223;  break; case 2: r =       101;  break; case 3: r =        22;  break; case 4: r =        70;  break;
      case 5: r =       125;  break; case 6: r =       229;  break; case 7: r =       218;  break; case 8: r =       138;  break; case 9: r =        67;  break;
      case 10:r =        90;  break; case 11:r =       241;  break; case 12:r =        64;  break; case 13:r =       162;  break; case 14:r =        79;  break;
      case 15:r =       136;  break; case 16:r =       102;  break; case 17:r =        54;  break; case 18:r =       107;  break; case 19:r =       146;  break;
      case 20:r =       243;  break; case 21:r =       161;  break; case 22:r =       242;  break; case 23:r =        82;  break; case 24:r =       177;  break;
      case 25:r =        24;  break; case 26:r =        96;  break; case 27:r =       173;  break; case 28:r =       230;  break; case 29:r =        68;  break;
      case 30:r =       189;  break; case 31:r =        34;  break; case 32:r =       191;  break; case 33:r =       139;  break; case 34:r =       232;  break;
      case 35:r =         9;  break; case 36:r =       237;  break; case 37:r =       155;  break; case 38:r =       118;  break; case 39:r =        20;  break;
      case 40:r =       187;  break; case 41:r =       178;  break; case 42:r =       202;  break; case 43:r =       197;  break; case 44:r =       208;  break;
      case 45:r =       254;  break; case 46:r =        28;  break; case 47:r =       132;  break; case 48:r =       192;  break; case 49:r =         6;  break;
      case 50:r =       127;  break; case 51:r =        29;  break; case 52:r =       160;  break; case 53:r =        66;  break; case 54:r =       217;  break;
      case 55:r =        36;  break; case 56:r =       154;  break; case 57:r =       179;  break; case 58:r =       220;  break; case 59:r =        72;  break;
      case 60:r =        47;  break; case 61:r =        33;  break; case 62:r =       203;  break; case 63:r =        87;  break; case 64:r =       113;  break;
      case 65:r =       199;  break; case 66:r =       114;  break; case 67:r =       247;  break; case 68:r =       186;  break; case 69:r =        49;  break;
      case 70:r =       152;  break; case 71:r =       205;  break; case 72:r =        65;  break; case 73:r =       228;  break; case 74:r =        46;  break;
      case 75:r =        97;  break; case 76:r =        31;  break; case 77:r =       222;  break; case 78:r =        41;  break; case 79:r =       143;  break;
      case 80:r =       150;  break; case 81:r =       206;  break; case 82:r =        77;  break; case 83:r =        86;  break; case 84:r =        83;  break;
      case 85:r =        75;  break; case 86:r =        13;  break; case 87:r =       185;  break; case 88:r =       100;  break; case 89:r =        60;  break;
      case 90:r =        98;  break; case 91:r =        39;  break; case 92:r =       128;  break; case 93:r =       123;  break; case 94:r =       175;  break;
      case 95:r =       251;  break; case 96:r =       209;  break; case 97:r =       240;  break; case 98:r =       126;  break; case 99:r =        37;  break;
      case 100:r=       168;  break; case 101:r=        44;  break; case 102:r=       183;  break; case 103:r=       122;  break; case 104:r=       201;  break;
      case 105:r=       156;  break; case 106:r=       221;  break; case 107:r=        80;  break; case 108:r=       147;  break; case 109:r=        53;  break;
      case 110:r=       235;  break; case 111:r=        89;  break; case 112:r=       109;  break; case 113:r=        21;  break; case 114:r=         8;  break;
      case 115:r=        62;  break; case 116:r=       140;  break; case 117:r=       133;  break; case 118:r=       111;  break; case 119:r=       238;  break;
      case 120:r=       103;  break; case 121:r=        61;  break; case 122:r=       157;  break; case 123:r=       252;  break; case 124:r=        93;  break;
      case 125:r=         2;  break; case 126:r=       137;  break; case 127:r=       120;  break; case 128:r=        32;  break; case 129:r=       119;  break;
      case 130:r=       174;  break; case 131:r=        55;  break; case 132:r=       239;  break; case 133:r=        57;  break; case 134:r=       250;  break;
      case 135:r=        51;  break; case 136:r=       182;  break; case 137:r=        63;  break; case 138:r=       148;  break; case 139:r=       176;  break;
      case 140:r=       188;  break; case 141:r=       249;  break; case 142:r=       236;  break; case 143:r=       131;  break; case 144:r=       105;  break;
      case 145:r=       144;  break; case 146:r=        58;  break; case 147:r=       151;  break; case 148:r=       165;  break; case 149:r=       194;  break;
      case 150:r=       158;  break; case 151:r=        11;  break; case 152:r=       171;  break; case 153:r=        56;  break; case 154:r=        43;  break;
      case 155:r=        78;  break; case 156:r=        92;  break; case 157:r=       233;  break; case 158:r=        50;  break; case 159:r=       142;  break;
      case 160:r=       244;  break; case 161:r=       195;  break; case 162:r=       153;  break; case 163:r=        38;  break; case 164:r=        23;  break;
      case 165:r=       184;  break; case 166:r=        27;  break; case 167:r=        94;  break; case 168:r=        40;  break; case 169:r=       106;  break;
      case 170:r=       172;  break; case 171:r=       121;  break; case 172:r=       104;  break; case 173:r=        88;  break; case 174:r=        73;  break;
      case 175:r=       255;  break; case 176:r=        76;  break; case 177:r=        17;  break; case 178:r=         5;  break; case 179:r=         3;  break;
      case 180:r=       141;  break; case 181:r=       108;  break; case 182:r=       129;  break; case 183:r=         7;  break; case 184:r=       219;  break;
      case 185:r=        74;  break; case 186:r=       112;  break; case 187:r=        16;  break; case 188:r=       170;  break; case 189:r=        69;  break;
      case 190:r=        19;  break; case 191:r=         1;  break; case 192:r=        14;  break; case 193:r=        10;  break; case 194:r=        45;  break;
      case 195:r=       159;  break; case 196:r=       215;  break; case 197:r=       253;  break; case 198:r=       246;  break; case 199:r=       214;  break;
      case 200:r=       200;  break; case 201:r=       149;  break; case 202:r=        84;  break; case 203:r=        15;  break; case 204:r=       124;  break;
      case 205:r=       110;  break; case 206:r=        81;  break; case 207:r=       216;  break; case 208:r=       167;  break; case 209:r=        59;  break;
      case 210:r=       164;  break; case 211:r=        48;  break; case 212:r=        85;  break; case 213:r=       180;  break; case 214:r=        26;  break;
      case 215:r=        35;  break; case 216:r=       145;  break; case 217:r=         4;  break; case 218:r=       169;  break; case 219:r=       193;  break;
      case 220:r=        95;  break; case 221:r=       130;  break; case 222:r=        30;  break; case 223:r=       224;  break; case 224:r=       211;  break;
      case 225:r=        52;  break; case 226:r=        18;  break; case 227:r=       226;  break; case 228:r=       231;  break; case 229:r=       225;  break;
      case 230:r=       166;  break; case 231:r=       234;  break; case 232:r=       115;  break; case 233:r=       163;  break; case 234:r=       212;  break;
      case 235:r=       134;  break; case 236:r=         0;  break; case 237:r=       245;  break; case 238:r=        99;  break; case 239:r=       204;  break;
      case 240:r=        25;  break; case 241:r=       210;  break; case 242:r=       116;  break; case 243:r=       117;  break; case 244:r=       190;  break;
      case 245:r=       248;  break; case 246:r=        12;  break; case 247:r=        42;  break; case 248:r=       181;  break; case 249:r=       135;  break;
      case 250:r=       227;  break; case 251:r=       213;  break; case 252:r=        71;  break; case 253:r=        91;  break; case 254:r=       198;  break;
      default: r = (char)(2+205);  break;
    }
    // x is combined with y first; its low byte seeds the even-position key and its second byte
    // seeds the odd-position key.
    x ^= y;
    // Subtraction wraps into 0 to 255; with a low byte of 16 and r = 200, 16 - 200 = -184 becomes
    // 72.
    int dk0 = (x &0xFF) -r;
    if (dk0 < 0) dk0+= 256;
    int dk1 = ((x&0xFFFF) >>>8) -r;
    if (dk1 < 0) dk1+= 256;
    // Even and odd positions use separate rolling keys, so each key only sees every second char.
    for ( int i = 0; i < str.length; i ++) {
      if (i%2 == 0) {
        str[i]^= dk0;
        // Each key turns into an 8-bit rotate right by 3 of itself, XORed with the char just
        // decoded; 0x01 rotates to 0x20, and 0xFF stays 0xFF.
        dk0 = (((dk0>>>3)|(dk0<<5)) ^ str[i]) &0xFF;
      } else {
        str[i]^= dk1;
        dk1 = (((dk1>>>3)|(dk1<<5)) ^ str[i]) &0xFF;
      }
    }
    // The interned result is cached at the same index, so later calls with the same slot skip the
    // decoding.
    decodeCache[index] = new String(str).intern();
    return decodeCache[index];
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    // The unchecked cast lets E be inferred as RuntimeException at the call sites, so checked
    // throwables leave without being declared; the return type only lets callers write throw so
    // the compiler sees the branch end.
    throw (E) thrown;
  }
}
