/*
 * Sends five kinds of licence-server request, plus a user-id call, through static methods that
 * reach every operation by reflection. Each request method runs the same fixed sequence: fetch a
 * long stamp, fetch three strings using keys derived from the caller's long, build the typed
 * request, fetch one more value and apply it to the request, send it, then turn the raw reply into
 * the typed response with a lookup. The caller's long is also the key that selects every Method
 * through CodeWithMeReflection.findMethod. Exceptions from the reflected targets are unwrapped and
 * rethrown unchanged through sneakyThrow.
 */
package com.jetbrains.bootstrap;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;
import com.jetbrains.ls.requests.ObtainAnonTrialRequest;
import com.jetbrains.ls.requests.ObtainLicenseRequest;
import com.jetbrains.ls.requests.ObtainTrialRequest;
import com.jetbrains.ls.requests.ValidateKeyRequest;
import com.jetbrains.ls.requests.ValidateLicenseRequest;
import com.jetbrains.ls.responses.ObtainAnonTrialResponse;
import com.jetbrains.ls.responses.ObtainLicenseResponse;
import com.jetbrains.ls.responses.ObtainTrialResponse;
import com.jetbrains.ls.responses.ObtainUserIdResponse;
import com.jetbrains.ls.responses.ValidateKeyResponse;
import com.jetbrains.ls.responses.ValidateLicenseResponse;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.jetbrains.annotations.NotNull;

// Builds licence-server requests and sends them through reflectively resolved methods;
// every lookup and argument key is derived from the key passed in by the caller.
public class LicenseRpcClient extends RpcClientBase {
  /**
   * Makes a single reflective static call whose return value, cast to ObtainUserIdResponse, is the
   * result. A different return type causes a ClassCastException, which the outer catch rethrows
   * unchanged.
   */
  public static ObtainUserIdResponse obtainUserId(@NotNull String loginName, @NotNull long flags, @NotNull String salt) throws IOException, HelperException {
    try {
      // XOR with a fixed constant gives the same argKey for the same flags and can be undone with
      // the same constant. The split is exact: for argKey 0x0000000100000002, the int is 1 and the
      // low part is 2, because << 32 >>> 32 clears the upper 32 bits.
      long argKey = flags ^ 0x95a9efea2cbL;
      // the derived key is passed split into its high int and its low 32 bits
      Object[] args = CodeWithMeReflection.packUserIdArgs(loginName, (int) (argKey >>> 32), argKey << 32 >>> 32, salt);
      // The lookup is keyed by flags itself, not by the derived argKey.
      Method method = CodeWithMeReflection.findMethod(6340023027127613104L, flags);
      try {
        // The null receiver means the resolved method must be static; an instance method would
        // fail with NullPointerException.
        return (ObtainUserIdResponse) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        // Unwrapping lets callers see the target's own exception, such as IOException or
        // HelperException, instead of the reflection wrapper.
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // Every throwable ends up here, including Errors and cast failures. The throw keyword is
      // only for compiler flow, because sneakyThrow never returns normally.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Steps must run in order. The stamp and three strings are needed to construct the request, the
   * request must exist before the setting is applied to it, and sending comes last. Every lookup
   * uses flags.
   */
  public static ObtainLicenseResponse obtainLicense(String publicKey, String osArchitecture, int resource, String deviceHash, long requestTime, long flags) throws IOException, HelperException {
    try {
      // There are five derived keys, each used exactly once: three by the string getters, one by
      // the setting getter and one by packRequest. Changing a constant changes only the argument
      // that one step receives.
      long firstKey = flags ^ 0x667e94e28fdL;
      long secondKey = flags ^ 0x79f6d150a163L;
      long thirdKey = flags ^ 0x365a9e5d16a0L;
      long settingKey = flags ^ 0x97e5315254dL;
      long sendKey = flags ^ 0x4df02a8e7ae4L;
      Object[] stampArgs = CodeWithMeReflection.emptyArgs();
      Method stampGetter = CodeWithMeReflection.findMethod(-1912918563055170561L, flags);
      long stamp;
      try {
        // Unboxing to long throws NullPointerException if the getter returns null; that exception
        // is then rethrown through sneakyThrow.
        stamp = (Long) stampGetter.invoke(null, stampArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Each string getter gets its own derived key, so the three values can differ even if the
      // three resolved methods are the same.
      Object[] firstArgs = CodeWithMeReflection.packKey(firstKey);
      Method firstGetter = CodeWithMeReflection.findMethod(-1853776814350639071L, flags);
      String firstValue;
      try {
        firstValue = (String) firstGetter.invoke(null, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArgs = CodeWithMeReflection.packKey(secondKey);
      Method secondGetter = CodeWithMeReflection.findMethod(-1853631207019787780L, flags);
      String secondValue;
      try {
        secondValue = (String) secondGetter.invoke(null, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] thirdArgs = CodeWithMeReflection.packKey(thirdKey);
      Method thirdGetter = CodeWithMeReflection.findMethod(-1853516321807958007L, flags);
      String thirdValue;
      try {
        thirdValue = (String) thirdGetter.invoke(null, thirdArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The stamp comes first and the three fetched strings follow publicKey in the order they
      // were fetched. Swapping the getters would swap these constructor positions.
      ObtainLicenseRequest request = new ObtainLicenseRequest(stamp, publicKey, firstValue, secondValue, thirdValue, osArchitecture, deviceHash, resource, requestTime);
      Object[] settingArgs = CodeWithMeReflection.packKey(settingKey);
      Method settingGetter = CodeWithMeReflection.findMethod(-1853810707198119640L, flags);
      Object setting;
      try {
        // The setting is kept as a plain Object and passed on without inspection or casting.
        setting = settingGetter.invoke(null, settingArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] applyArgs = CodeWithMeReflection.packValue(setting);
      Method settingApplier = CodeWithMeReflection.findMethod(-1854338305197433678L, flags);
      try {
        // Unlike the other calls, this one runs on the request object, so the resolved method must
        // be an instance method of the request's class. Its return value is ignored.
        settingApplier.invoke(request, applyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The request travels together with the fifth derived key; the resolved sender is static.
      Object[] sendArgs = CodeWithMeReflection.packRequest(request, sendKey);
      Method sender = CodeWithMeReflection.findMethod(-1855167049107267771L, flags);
      Object reply;
      try {
        reply = sender.invoke(null, sendArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The raw reply is used as the key into the object returned by responseMap for this constant
      // and flags, and the value found there is cast to the response type.
      return (ObtainLicenseResponse) CodeWithMeReflection.responseMap(-1922906787192895539L, flags).get(reply);
    } catch (Throwable thrown) {
      // Reflection failures from findMethod lookups or invocations end here as well.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Follows the same sequence as obtainLicense, with its own constants. Email, loginName and
   * frontendUrl go straight into the request, and every lookup is keyed by flags.
   */
  public static ValidateLicenseResponse validateLicense(String publicKey, String email, String loginName, String frontendUrl, long flags, int resource, String deviceHash, long requestTime) throws IOException, HelperException {
    try {
      // The five XOR constants differ from those in obtainLicense, so the same flags gives
      // different keys here.
      long firstKey = flags ^ 0x2656248aa8eL;
      long secondKey = flags ^ 0x7df45a562310L;
      long thirdKey = flags ^ 0x3258155b94d3L;
      long settingKey = flags ^ 0xd7cd813a73eL;
      long sendKey = flags ^ 0x49f2a188f897L;
      Object[] stampArgs = CodeWithMeReflection.emptyArgs();
      Method stampGetter = CodeWithMeReflection.findMethod(7422203427047737740L, flags);
      long stamp;
      try {
        // Returns a long stamp from a no-argument static method; a null result fails on unboxing.
        stamp = (Long) stampGetter.invoke(null, stampArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstArgs = CodeWithMeReflection.packKey(firstKey);
      Method firstGetter = CodeWithMeReflection.findMethod(7220690555150328402L, flags);
      String firstValue;
      try {
        firstValue = (String) firstGetter.invoke(null, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArgs = CodeWithMeReflection.packKey(secondKey);
      Method secondGetter = CodeWithMeReflection.findMethod(7220836175433911183L, flags);
      String secondValue;
      try {
        secondValue = (String) secondGetter.invoke(null, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] thirdArgs = CodeWithMeReflection.packKey(thirdKey);
      Method thirdGetter = CodeWithMeReflection.findMethod(7220951060913390202L, flags);
      String thirdValue;
      try {
        thirdValue = (String) thirdGetter.invoke(null, thirdArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Caller values and fetched strings are interleaved: publicKey, email and loginName come
      // before the three fetched strings, and frontendUrl comes after them.
      ValidateLicenseRequest request = new ValidateLicenseRequest(stamp, publicKey, email, loginName, firstValue, secondValue, thirdValue, frontendUrl, deviceHash, resource, requestTime);
      Object[] settingArgs = CodeWithMeReflection.packKey(settingKey);
      Method settingGetter = CodeWithMeReflection.findMethod(7221228404423881563L, flags);
      Object setting;
      try {
        setting = settingGetter.invoke(null, settingArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] applyArgs = CodeWithMeReflection.packValue(setting);
      Method settingApplier = CodeWithMeReflection.findMethod(7221263756075474625L, flags);
      try {
        // The request is changed in place before being sent; the applier's result is discarded.
        settingApplier.invoke(request, applyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sendArgs = CodeWithMeReflection.packRequest(request, sendKey);
      Method sender = CodeWithMeReflection.findMethod(7219863283266034998L, flags);
      Object reply;
      try {
        reply = sender.invoke(null, sendArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The response lookup uses its own constant but the same flags as every other lookup in this
      // method.
      return (ValidateLicenseResponse) CodeWithMeReflection.responseMap(7431909659178993086L, flags).get(reply);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The same sequence again. Here the int parameter is named service and is passed into the
   * request where the other methods pass resource.
   */
  public static ValidateKeyResponse validateKey(String address, long flags, String publicKey, String email, int service, String deviceHash, long requestTime) throws IOException, HelperException {
    try {
      // Each key depends only on flags and its own constant, and none depends on the request's
      // contents.
      long firstKey = flags ^ 0x679677580dd0L;
      long secondKey = flags ^ 0x18074f46844eL;
      long thirdKey = flags ^ 0x57ab004b338dL;
      long settingKey = flags ^ 0x688fcd030060L;
      long sendKey = flags ^ 0x2c01b4985fc9L;
      Object[] stampArgs = CodeWithMeReflection.emptyArgs();
      Method stampGetter = CodeWithMeReflection.findMethod(-4585065458221273390L, flags);
      long stamp;
      try {
        stamp = (Long) stampGetter.invoke(null, stampArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstArgs = CodeWithMeReflection.packKey(firstKey);
      Method firstGetter = CodeWithMeReflection.findMethod(-4365274199060626164L, flags);
      String firstValue;
      try {
        firstValue = (String) firstGetter.invoke(null, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArgs = CodeWithMeReflection.packKey(secondKey);
      Method secondGetter = CodeWithMeReflection.findMethod(-4365125151258841903L, flags);
      String secondValue;
      try {
        secondValue = (String) secondGetter.invoke(null, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] thirdArgs = CodeWithMeReflection.packKey(thirdKey);
      Method thirdGetter = CodeWithMeReflection.findMethod(-4365222479712901852L, flags);
      String thirdValue;
      try {
        thirdValue = (String) thirdGetter.invoke(null, thirdArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Address comes right after the stamp and before the fetched strings, while publicKey, email
      // and deviceHash follow them.
      ValidateKeyRequest request = new ValidateKeyRequest(stamp, address, firstValue, secondValue, thirdValue, publicKey, email, deviceHash, service, requestTime);
      Object[] settingArgs = CodeWithMeReflection.packKey(settingKey);
      Method settingGetter = CodeWithMeReflection.findMethod(-4366080365346565115L, flags);
      Object setting;
      try {
        setting = settingGetter.invoke(null, settingArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] applyArgs = CodeWithMeReflection.packValue(setting);
      Method settingApplier = CodeWithMeReflection.findMethod(-4365834311021577825L, flags);
      try {
        // This must run after construction and before packRequest, so the value it sets is present
        // when the request is sent.
        settingApplier.invoke(request, applyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sendArgs = CodeWithMeReflection.packRequest(request, sendKey);
      Method sender = CodeWithMeReflection.findMethod(-4364974763619796376L, flags);
      Object reply;
      try {
        reply = sender.invoke(null, sendArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A reply with no matching entry in the returned lookup object yields whatever its get
      // returns, cast unchanged.
      return (ValidateKeyResponse) CodeWithMeReflection.responseMap(-4576475779575569696L, flags).get(reply);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Follows the same sequence as obtainLicense. The extra raw List of features goes into the
   * request as the last constructor argument, with its element type unchecked.
   */
  public static ObtainTrialResponse obtainTrial(String productId, String osArchitecture, int resource, String deviceHash, long requestTime, long flags, List features) throws IOException, HelperException {
    try {
      // The constants are unique to this method, so keys from other request methods cannot be
      // reused here.
      long firstKey = flags ^ 0x17a03a4e8378L;
      long secondKey = flags ^ 0x683102500ae6L;
      long thirdKey = flags ^ 0x279d4d5dbd25L;
      long settingKey = flags ^ 0x18b980158ec8L;
      long sendKey = flags ^ 0x5c37f98ed161L;
      Object[] stampArgs = CodeWithMeReflection.emptyArgs();
      Method stampGetter = CodeWithMeReflection.findMethod(5689985268327129210L, flags);
      long stamp;
      try {
        stamp = (Long) stampGetter.invoke(null, stampArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstArgs = CodeWithMeReflection.packKey(firstKey);
      Method firstGetter = CodeWithMeReflection.findMethod(5603355384523180964L, flags);
      String firstValue;
      try {
        firstValue = (String) firstGetter.invoke(null, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArgs = CodeWithMeReflection.packKey(secondKey);
      Method secondGetter = CodeWithMeReflection.findMethod(5603469675167048313L, flags);
      String secondValue;
      try {
        secondValue = (String) secondGetter.invoke(null, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] thirdArgs = CodeWithMeReflection.packKey(thirdKey);
      Method thirdGetter = CodeWithMeReflection.findMethod(5603583487173929868L, flags);
      String thirdValue;
      try {
        thirdValue = (String) thirdGetter.invoke(null, thirdArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // ProductId takes the place publicKey has in obtainLicense, and features follows
      // requestTime.
      ObtainTrialRequest request = new ObtainTrialRequest(stamp, productId, firstValue, secondValue, thirdValue, osArchitecture, deviceHash, resource, requestTime, features);
      Object[] settingArgs = CodeWithMeReflection.packKey(settingKey);
      Method settingGetter = CodeWithMeReflection.findMethod(5602725584391330477L, flags);
      Object setting;
      try {
        setting = settingGetter.invoke(null, settingArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] applyArgs = CodeWithMeReflection.packValue(setting);
      Method settingApplier = CodeWithMeReflection.findMethod(5602760395146016567L, flags);
      try {
        // The setting value is passed through from the getter without being looked at here.
        settingApplier.invoke(request, applyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sendArgs = CodeWithMeReflection.packRequest(request, sendKey);
      Method sender = CodeWithMeReflection.findMethod(5603619925537273024L, flags);
      Object reply;
      try {
        reply = sender.invoke(null, sendArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The cast to ObtainTrialResponse fails if the lookup yields an object of another type.
      return (ObtainTrialResponse) CodeWithMeReflection.responseMap(5680560514337254472L, flags).get(reply);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Unlike the other methods, every lookup here uses a key combined from productId and flags
   * rather than flags alone.
   */
  public static ObtainAnonTrialResponse obtainAnonTrial(int productId, String email, int resource, long flags, String deviceHash, long requestTime) throws IOException, HelperException {
    try {
      // the key arrives split: high half from the int, low half from the long
      long key = (long) productId << 32 | flags << 32 >>> 32;
      // Only the low 32 bits of flags reach the key, and productId fills the upper half. For
      // productId 1 and flags 0x500000002, the key is 0x100000002. A negative productId is
      // sign-extended, but the shift pushes those bits out.
      long firstKey = key ^ 0x59208323307aL;
      long secondKey = key ^ 0x26b1bb3db9e4L;
      long thirdKey = key ^ 0x691df4300e27L;
      long settingKey = key ^ 0x563939783dcaL;
      long sendKey = key ^ 0x12b740e36263L;
      Object[] stampArgs = CodeWithMeReflection.emptyArgs();
      // The combined key, not flags, selects each Method from here on.
      Method stampGetter = CodeWithMeReflection.findMethod(-147301620576316552L, key);
      long stamp;
      try {
        stamp = (Long) stampGetter.invoke(null, stampArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstArgs = CodeWithMeReflection.packKey(firstKey);
      Method firstGetter = CodeWithMeReflection.findMethod(-89701970550753114L, key);
      String firstValue;
      try {
        firstValue = (String) firstGetter.invoke(null, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArgs = CodeWithMeReflection.packKey(secondKey);
      Method secondGetter = CodeWithMeReflection.findMethod(-89566785955901061L, key);
      String secondValue;
      try {
        secondValue = (String) secondGetter.invoke(null, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] thirdArgs = CodeWithMeReflection.packKey(thirdKey);
      Method thirdGetter = CodeWithMeReflection.findMethod(-89610203312252786L, key);
      String thirdValue;
      try {
        thirdValue = (String) thirdGetter.invoke(null, thirdArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // ProductId is not a field of this request; it affects the call only through the combined
      // key.
      ObtainAnonTrialRequest request = new ObtainAnonTrialRequest(stamp, firstValue, secondValue, thirdValue, email, deviceHash, resource, requestTime);
      Object[] settingArgs = CodeWithMeReflection.packKey(settingKey);
      Method settingGetter = CodeWithMeReflection.findMethod(-89315817404044881L, key);
      Object setting;
      try {
        setting = settingGetter.invoke(null, settingArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] applyArgs = CodeWithMeReflection.packValue(setting);
      // As in the other methods, the applier runs on the request instance before sending.
      Method settingApplier = CodeWithMeReflection.findMethod(-89141368913165259L, key);
      try {
        settingApplier.invoke(request, applyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sendArgs = CodeWithMeReflection.packRequest(request, sendKey);
      // The fifth derived key goes in with the request, while the sender is chosen with the
      // combined key.
      Method sender = CodeWithMeReflection.findMethod(-88312624883791934L, key);
      Object reply;
      try {
        reply = sender.invoke(null, sendArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The response lookup also uses the combined key, so a different productId with the same
      // flags changes every lookup.
      return (ObtainAnonTrialResponse) CodeWithMeReflection.responseMap(-155610374253371574L, key).get(reply);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable unchanged without having to declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown as-is. The
    // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
