package com.intellij.ide.license;

import com.intellij.ide.gdpr.EndUserAgreement;
import com.intellij.ide.coroutines.AgreementError;
import com.intellij.ide.coroutines.AgreementException;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.ide.remote.model.ValueProvider;
import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.Action;
import com.jetbrains.ls.responses.ObtainAgreementResponse;
import com.jetbrains.ls.responses.ResponseCode;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LicenseClient {
  private static final Logger LOG;

  private static final String[] STRINGS;

  @Nullable
  private static EndUserAgreement.Document getDocument(@NotNull long keyHigh, @NotNull ObtainAgreementResponse response,
                                                       short keyLow) {
    try {
      // Packs the two key halves into one long: keyHigh moves up 16 bits and only the low 16 bits
      // of keyLow are kept, so a negative short does not sign-extend. For example, keyHigh 1 and
      // keyLow -1 give 0x1FFFF.
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      String[] strings = ConfigHolder.getStrings();
      String documentHtml = response.getDocumentHtml();
      String name = documentHtml;
      if (keyLow > 0 && strings == null && name == null) {
        return null;
      }
      if (strings == null) {
        if (name.isEmpty()) {
          return null;
        }
        Object[] args = ReflectionHelper.noArgs();
        Method method = ReflectionHelper.getMethod(3343641171509182883L, key);
        try {
          name = (String) method.invoke(response, args);
        }
        catch (InvocationTargetException e) {
          // Unwraps the reflective wrapper so the callee's own exception reaches the outer catch
          // and goes through rethrow$.
          throw e.getTargetException();
        }
      }
      if (keyLow > 0 && strings == null && name == null) {
        return null;
      }
      // An empty name yields no document rather than a document without a title.
      if (name.isEmpty()) {
        return null;
      }
      // The resolved name becomes the title, and the original response HTML is kept as the body.
      return new EndUserAgreement.Document(name, documentHtml);
    }
    catch (Throwable throwable) {
      // Every Throwable, checked or not, leaves through rethrow$, so callers see the original
      // exception type.
      throw rethrow$(throwable);
    }
  }

  private static void checkResponse(@NotNull long keyHigh, @NotNull @NlsSafe AbstractResponse response, @Nullable short keyLow,
                                    @NlsSafe @NotNull String serviceUrl, @Nullable String tosUrl) throws AgreementException {
    try {
      // Same packing as in getDocument; each callee below gets its own key, derived from this one
      // by XOR with a fixed mask.
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      long failureKey = key ^ 0x6b1f88ded071L;
      long exceptionKey = key ^ 0x47e0c6c63e49L;
      String[] strings = ConfigHolder.getStrings();
      // A response code equal to the looked-up constant counts as accepted and returns without
      // throwing.
      if (strings == null
          && response.getResponseCode() == (ResponseCode) ReflectionHelper.getField(-3878626182400003243L, key).get(null)) {
        return;
      }
      String message = response.getMessage();
      boolean checkAction = true;
      if (keyHigh >= 0L && strings == null) {
        checkAction = response.getResponseCode() == (ResponseCode) ReflectionHelper.getField(-3863582159886010422L, key).get(null);
      }
      if (checkAction) {
        Object[] actionArgs = keyHigh < 0L ? strings : ReflectionHelper.noArgs();
        Method method = ReflectionHelper.getMethod(-3863713677294742395L, key);
        Action action;
        try {
          action = (Action) method.invoke(response, actionArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // This action constant turns the response message into an AgreementError, which is thrown
        // at once.
        if (action == (Action) ReflectionHelper.getField(-3864023908794096497L, key).get(null)) {
          Object[] failureArgs = ReflectionHelper.args(message, failureKey);
          Method failureMethod = ReflectionHelper.getMethod(-3863638514642075756L, key);
          AgreementError failure;
          try {
            failure = (AgreementError) failureMethod.invoke(null, failureArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          throw failure;
        }
      }
      // This method never returns normally except at the accepted-code return above; every other
      // path ends in a throw.
      Object exception = tosUrl;
      if (keyHigh >= 0L) {
        if (strings == null && tosUrl != null) {
          // The terms URL is appended to the service URL only when it is non-null.
          serviceUrl = serviceUrl + decode(497934930 - (char) -22690, -497934930 - -(char) -14667, (int) key) + tosUrl;
        }
        Object[] args = ReflectionHelper.args(serviceUrl, exceptionKey, response);
        Method method = ReflectionHelper.getMethod(-3864003156146833871L, key);
        try {
          exception = method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // If the reflective call returns something other than an AgreementException, the cast fails
      // with ClassCastException, and that is what gets rethrown.
      throw (AgreementException) exception;
    }
    catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }

  @NotNull
  private static AgreementError createFailure(@NlsSafe String message, long key) {
    try {
      long bundleKey = key ^ 0x4a972a945a39L;
      long errorKey = key ^ 0x556b31653e18L;
      // Splits errorKey back into a high part and a 16-bit low part, the inverse of the packing
      // used in getDocument.
      long errorKeyHigh = errorKey >>> 16;
      int errorKeyLow = (int) (errorKey << 48 >>> 48);
      String[] strings = ConfigHolder.getStrings();
      String text = message;
      if (strings == null) {
        int emptyOrSpaces = StringUtil.isEmptyOrSpaces(text) ? 1 : 0;
        if (key >= 0L) {
          if (emptyOrSpaces == 0) {
            // A non-blank message is used verbatim when key is non-negative and skips the bundle
            // lookup.
            return new AgreementError(errorKeyHigh, (short) errorKeyLow, message);
          }
          emptyOrSpaces = -1787532660 + -(char) -32760;
        }
        // a blank message is replaced by a decoded default text
        text = decode(emptyOrSpaces, 1787532660 + (char) -18663, (int) key);
      }
      // Other paths resolve the text through the reflective call before building the error; an
      // empty Object array is passed as the final argument.
      Object[] args = ReflectionHelper.args(bundleKey, text, new Object[0]);
      Method method = ReflectionHelper.getMethod(1919922458110789944L, key);
      try {
        text = (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new AgreementError(errorKeyHigh, (short) errorKeyLow, text);
    }
    catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }

  @Nullable
  private static String readString(@Nullable ValueProvider provider, long key) {
    try {
      long valueKey = key ^ 0x511c99bc74dfL;
      long readKey = key ^ 0x2cf7364fc78fL;
      long readKeyHigh = readKey >>> 16;
      int readKeyLow = (int) (readKey << 48 >>> 48);
      String[] strings = ConfigHolder.getStrings();
      // Any provider that is not a LicenseValueProvider, including null, yields null instead of
      // failing the cast.
      if (strings == null && !(provider instanceof LicenseValueProvider)) {
        return null;
      }
      LicenseValueProvider licenseProvider = (LicenseValueProvider) provider;
      Object[] args = ReflectionHelper.args(valueKey);
      Method method = ReflectionHelper.getMethod(-6194690899199554851L, key);
      Object holder;
      try {
        holder = method.invoke(licenseProvider, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The second key is split into high and low halves again, so the read call receives it in
      // the same two-part form getDocument takes.
      Object[] readArgs = ReflectionHelper.args(readKeyHigh, new Response(), (short) readKeyLow);
      Method readMethod = ReflectionHelper.getMethod(-6194598972230945293L, key);
      Object value;
      try {
        value = readMethod.invoke(holder, readArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A value that is not a String, including null, yields null rather than a
      // ClassCastException.
      if (strings == null && !(value instanceof String)) {
        return null;
      }
      return (String) value;
    }
    catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }
}
