/*
 * Talks to a license server for one product. It requests licenses, trials and free licenses, turns
 * the encoded assets in a response into licensed-asset objects, checks server and agreement
 * responses, and builds failure messages. Most calls, both between these methods and to outside
 * code, go through ReflectionHelper, which maps a long constant plus a key to a Method, a Field or
 * an argument array. Callers usually derive each callee's key from their own by XOR with a fixed
 * constant, so a key has to arrive intact, sometimes split into high bits and a short. Argument
 * and result checks call a reflected static method with a small integer code from the range
 * throwError switches on. Strings come from a table that the static initializer decrypts and
 * decodeString decodes lazily, and exceptions leave through rethrow$, so checked ones pass without
 * being declared.
 */
package com.intellij.ide.license;

import com.intellij.ide.coroutines.AgreementSource;
import com.intellij.ide.coroutines.AssetHost;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.codeWithMe.model.ReflectionHelper;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import com.intellij.ide.coroutines.AgreementException;
import com.intellij.util.SmartList;
import com.jetbrains.beans.ConfigKeys;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.EncodedAsset;
import com.jetbrains.ls.responses.ObtainFreeLicenseResponse;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;
import org.jetbrains.annotations.Nullable;
import com.intellij.ide.license.LicenseException;
import com.intellij.remote.model.ValueProviderAdapter;
import com.jetbrains.beans.AssetFormatException;
import com.jetbrains.beans.validation.ErrorKind;
import com.jetbrains.beans.validation.LicenseServerException;
import com.jetbrains.ls.responses.License;
import com.jetbrains.ls.responses.ObtainLicenseResponse;
import com.jetbrains.ls.responses.ObtainTrialResponse;
import com.intellij.ide.gdpr.EndUserAgreement;
import com.intellij.ide.coroutines.AgreementError;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.ide.remote.model.ValueProvider;
import com.jetbrains.ls.responses.Action;
import com.jetbrains.ls.responses.ObtainAgreementResponse;
import com.jetbrains.ls.responses.ResponseCode;

/**
 * Each instance holds one AgreementSource, a product code and a few dates and numbers read from an
 * AssetHost when it is built. The private methods work on those values when they request and
 * convert licenses. The static helpers at the end (throwError, passThrough, decodeString,
 * rethrow$) are shared by every method and need no instance.
 */
public final class LicenseClient {
  /**
   * Encrypted string table, filled once by the static initializer with one entry per decrypted
   * chunk. decodeString reads an entry by index and removes a second, per-string layer of encoding
   * the first time that entry is used.
   */
  private static final String[] encodedStrings;

  /**
   * Cache kept in step with encodedStrings and created with the same 55 slots. A null slot means
   * that string has not been decoded yet. decodeString stores the interned result in the slot, so
   * later calls for the same index return at once without decoding again.
   */
  private static final String[] decodedStrings;

  /**
   * Created last in the static initializer. Its category name comes from decodeString, which reads
   * both string tables, so both tables must be assigned before the logger is built.
   */
  private static final Logger LOG;

  @NotNull
  private final AgreementSource client;
  @NotNull
  private final String productCode;
  /**
   * Value the first constructor obtains from AssetHost.getLevel with a split key, stored
   * unchanged.
   */
  private final int level;
  /**
   * Comes from the int returned by a helper method that the second constructor finds at run time
   * and calls with startDate as its input. The int is widened to long when stored.
   */
  private final long status;

  /**
   * startDate and createdDate are read from the AssetHost in the first constructor. startDate is
   * also the input from which status is computed.
   */
  @NotNull
  private final Date startDate;
  @NotNull
  private final Date createdDate;

  // Decrypts the class's string table from two encoded chunk sequences, then creates the logger.
  static {
    // Fixed value used only as the sharedPart argument of the decodeString call that names the
    // logger. That call casts it to int, so only its low 32 bits matter.
    long key = 32229088325189L;
    // The table size must equal the number of chunks the two encoded sequences hold together. It
    // also fixes the size of decodedStrings, which is created with the same 55 slots.
    String[] table = new String[55];
    int count = 0;
    String data = "";
    int dataLength = ""
            .length();
    // Length of the first chunk, given as a char value. The character '9' has code 57, so the
    // first chunk spans 57 characters. Every later length is read from the character that follows
    // a chunk.
    char chunkLength = '9';
    // The read position starts one before the data so that the increment at the top of the loop
    // lands on index 0.
    int pos = -1;
    outer:
    while (true) {
      // The first sequence is decrypted with key 11. The second sequence switches to 95 further
      // down, without coming back here.
      int xorKey = 11;
      pos++;
      String chunk = data.substring(pos, pos + chunkLength);
      // Stage -1 marks the first sequence and stage 0 the second. It selects which branch of the
      // switch below stores a decrypted chunk and decides what comes next.
      int stage = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int index = 0;
        do {
          int mix;
          // Each character is XORed with the sequence key combined with a seven-step cycle chosen
          // by its position in the chunk. For example, position 9 gives 9 % 7 = 2, so the mix is
          // 79. With key 11 that character is XORed with 11 ^ 79 = 68. Position 0 with key 95 uses
          // 95 ^ 1 = 94.
          switch (index % 7) {
            case 0:
              mix = 1;
              break;
            case 1:
              mix = 41;
              break;
            case 2:
              mix = 79;
              break;
            case 3:
              mix = 12;
              break;
            case 4:
              mix = 49;
              break;
            case 5:
              mix = 60;
              break;
            default:
              mix = 11;
              break;
          }
          chars[index] = (char) (chars[index] ^ (xorKey ^ mix));
          index++;
        } while (index < chars.length);
        // Interned so that every decrypted string shares one instance with any equal literal.
        String decoded = new String(chars).intern();
        switch (stage) {
          // Second sequence: the chunk is stored, and then either the next chunk length is read
          // or, once the data is used up, both tables are published, the logger is created and
          // both loops are left.
          case 0:
            table[count++] = decoded;
            // The character after a chunk holds the next chunk length, so pos first jumps past the
            // chunk and then reads that character as the new length.
            if ((pos += chunkLength) < dataLength) {
              chunkLength = data.charAt(pos);
              break;
            }
            // The tables are assigned before Logger.getInstance runs, because the decodeString
            // call that builds the logger name reads encodedStrings and writes decodedStrings.
            encodedStrings = table;
            decodedStrings = new String[55];
            LOG = Logger.getInstance(decodeString(346286940 - 19486, 346286940 - 6668, (int) key));
            break outer;
          // First sequence: after each stored chunk, control returns to the outer loop. There pos
          // is incremented past the length character and the next chunk is decrypted, again with
          // key 11.
          default:
            table[count++] = decoded;
            if ((pos += chunkLength) < dataLength) {
              chunkLength = data.charAt(pos);
              continue outer;
            }
            // When the first sequence is used up, the data, the chunk length (27 as a char value)
            // and the position are reset for the second sequence. The steps below then switch the
            // key to 95 and the stage to 0.
            data = "";
            dataLength = ""
                    .length();
            chunkLength = '\u001b';
            pos = -1;
            break;
        }
        // From here the inner loop decrypts only second-sequence chunks, with key 95 and stage 0.
        // Because stage is now 0, it never goes back to the outer loop and its key of 11.
        xorKey = 95;
        pos++;
        chunk = data.substring(pos, pos + chunkLength);
        stage = 0;
      }
    }
  }

  /**
   * Builds values from bitmask for the AssetHost calls and for the seven-argument constructor.
   * Each value is bitmask XORed with its own constant, passed whole or as a 48-bit high part plus
   * a short. The high part is (v >>> 16) masked to 48 bits, because >>> binds tighter than &. The
   * short holds the low 16 bits. The second and fifth arguments are one such pair, which the other
   * constructor rejoins. For v = 0x0001000200030004 the high part is 0x000100020003 and the short
   * is 0x0004.
   */
  public LicenseClient(@NotNull AgreementSource client, @NotNull AssetHost host, long bitmask) {
    this(
            client,
            0xffffffffffffL & (bitmask ^ (long)0x42c1a2794f93L) >>> 16,
            host.getProduct((long)0x98007c6a33fL ^ bitmask).getCode(0xffffffffffffL & (bitmask ^ (long)0x19a69c430fe5L) >>> 16, (short)((long)0x19a69c430fe5L ^ bitmask)),
            host.getLevel(0xffffffffffffL & (bitmask ^ (long)0x74e52a6c4832L) >>> 16, (short)((long)0x74e52a6c4832L ^ bitmask)),
            (short)((long)0x42c1a2794f93L ^ bitmask),
            host.getStartDate((long)0x2b5cf606fb75L ^ bitmask),
            host.getCreatedDate(0xffffffffffffL & (bitmask ^ (long)0x341a9d66b075L) >>> 16, (short)((long)0x341a9d66b075L ^ bitmask))
    );
  }

  /**
   * Receives a key split into a high part (bitmask) and a low 16-bit part (useline), rejoins it,
   * and stores the plain arguments. It computes status through a method looked up at run time. The
   * level, product code and dates are stored exactly as given. Any exception, checked or not,
   * leaves through rethrow$ unchanged.
   */
  public LicenseClient(@NotNull AgreementSource client, @NotNull long bitmask, @NotNull String productCode, @NotNull int level, @NotNull short useline, @NotNull Date startDate, @NotNull Date createdDate) {
    try {
      // Rejoins the two parts. (long) useline << 48 >>> 48 keeps only the low 16 bits without sign
      // extension, so a short of -1 contributes 0xFFFF rather than a run of one bits. With bitmask
      // 0x000100020003 and useline 4, the key is 0x0001000200030004, the value the first
      // constructor split.
      long key = (long)bitmask << 16 | (long)useline << 48 >>> 48;
      long argsKey = key ^ (long)0x6cb92648eef9L;

      this.client = client;
      this.productCode = productCode;
      this.level = level;
      // The status value is computed by a helper method looked up at runtime.
      Object[] args = ReflectionHelper.buildArgs(argsKey, startDate);
      Method method = ReflectionHelper.findMethod(6198115135076024406L, key);
      int value;
      try {
        value = (Integer)method.invoke(null, args);
      } catch (InvocationTargetException e) {
        // A reflective call wraps any exception the target throws in InvocationTargetException.
        // Unwrapping it here lets callers see the target's own exception rather than the wrapper.
        // The same unwrap follows every invoke in this class, so a reflected method behaves toward
        // callers like a direct call.
        throw e.getTargetException();
      }
      // The Integer result is unboxed and then widened to the long field. A null result would end
      // in NullPointerException during unboxing.
      this.status = value;
      this.startDate = startDate;
      this.createdDate = createdDate;
    } catch (Throwable undeclared) {
      // rethrow$ lets checked exceptions, such as the unwrapped target exception, leave a
      // constructor that declares none, without wrapping them.
      throw rethrow$(undeclared);
    }
  }


  // Members formerly in LicenseClient.2.java
  @NotNull
  private AssetQuery fetchResponses(@Nullable String LicenseServerUrl,
                                    @NotNull String PUIDs,
                                    @NotNull long key,
                                    @NotNull List encodedAssets)
    throws AgreementException, IOException, ConfigKeys {
    // Requests a response for PUIDs and encodedAssets, then passes that response to a processing
    // method along with a function that turns a free-license response into a list of assets. Both
    // calls go to instance methods on this, found by key. The second call's argument order, (url,
    // key, PUIDs, response, function), matches processResponse's parameters.
    try {
      // Each callee gets its own key, derived from key by XOR with a fixed constant. The callers'
      // lookups still use key itself.
      long requestKey = key ^ 0x796b6012a6daL;
      long processKey = key ^ 0x24551900591aL;
      try {
        // Argument check: a null PUIDs leads to a reflected static call with code 18. throwError
        // groups that code with the other argument codes that produce an IllegalArgumentException.
        // Code 19 below is handled the same way.
        if (PUIDs == null) {
          Object[] args = ReflectionHelper.args(18);
          Method method = ReflectionHelper.method(7064448216657686546L, key);
          try {
            method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (AgreementException e) {
        throw passThrough(e);
      }
      try {
        // The encodedAssets check runs only for a positive key. With a key of zero or below, a
        // null list goes straight on to the request.
        if (key > 0L && encodedAssets == null) {
          Object[] args = ReflectionHelper.args(19);
          Method method = ReflectionHelper.method(7064448216657686546L, key);
          try {
            method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (AgreementException e) {
        throw passThrough(e);
      }
      Object[] requestArgs = ReflectionHelper.args(PUIDs, encodedAssets, requestKey);
      Method requestMethod = ReflectionHelper.method(7070360859808958115L, key);
      Object response;
      try {
        // The request runs as an instance method on this with (PUIDs, encodedAssets, requestKey).
        // Its untyped result is passed on unchanged as the response to process.
        response = requestMethod.invoke(this, requestArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The function is built here but runs later, when the processing step applies it to a
      // response. The processing call receives it as its last argument.
      Object[] processArgs = ReflectionHelper.args(LicenseServerUrl, processKey, PUIDs, response,
        (Function<ObtainFreeLicenseResponse, Collection>) licenseResponse -> {
          try {
            // The function uses its own fixed key rather than one derived from the enclosing key,
            // so its lookups do not depend on the caller's key.
            long lambdaKey = 121340824970544L;
            String[] flags = FlowState.flags();
            Object[] noArgs = ReflectionHelper.noArgs();
            Method assetGetter = ReflectionHelper.method(-1956024089875512455L, lambdaKey);
            EncodedAsset asset;
            String[] currentFlags;
            try {
              asset = (EncodedAsset) assetGetter.invoke(licenseResponse, noArgs);
              currentFlags = flags;
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            EncodedAsset checkedAsset;
            assetReady:
            {
              assetPresent:
              {
                IllegalArgumentException failure;
                try {
                  checkedAsset = asset;
                  // A non-null array from FlowState.flags() skips the null check and goes straight
                  // to the single-asset list, with whatever the asset getter returned.
                  if (currentFlags != null) {
                    break assetReady;
                  }
                  if (checkedAsset != null) {
                    break assetPresent;
                  }
                }
                catch (IllegalArgumentException e) {
                  try {
                    throw passThrough(e);
                  }
                  catch (IllegalArgumentException rethrown) {
                    failure = rethrown;
                    throw passThrough(failure);
                  }
                }
                // no asset in the response
                try {
                  Object[] emptyArgs = ReflectionHelper.noArgs();
                  Method emptyMethod = ReflectionHelper.method(-1967684057225574724L, lambdaKey);
                  try {
                    return (List) emptyMethod.invoke(null, emptyArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
                catch (IllegalArgumentException e) {
                  failure = e;
                }
                throw passThrough(failure);
              }
              checkedAsset = asset;
            }
            // A present asset is passed alone to a one-argument static helper, and the helper's
            // result becomes the function's List. With no asset, the list comes from the
            // no-argument helper above instead.
            Object[] singleArgs = ReflectionHelper.args(checkedAsset);
            Method singleMethod = ReflectionHelper.method(-1992299766804096410L, lambdaKey);
            try {
              return (List) singleMethod.invoke(null, singleArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable t) {
            throw rethrow$(t);
          }
        });
      // Invoked on this, so the processing step is an instance method. Its AssetQuery is returned
      // as this method's result without further checks.
      Method processMethod = ReflectionHelper.method(7070181852580127804L, key);
      try {
        return (AssetQuery) processMethod.invoke(this, processArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  @NotNull
  private AssetQuery processResponse(@Nullable String LicenseServerUrl,
                                     @NotNull long key,
                                     @NotNull String PUIDs,
                                     @NotNull AbstractResponse response,
                                     @NotNull Function response2assets) throws AgreementException {
    // Checks its arguments, then logs the response together with a type string. It converts the
    // response to encoded assets with the given function and turns those into licensed assets.
    // Finally it wraps them, together with two long values read from the response, in an
    // AssetQuery. The argument tuple for the collecting step matches collectAssets' parameters.
    try {
      long typeKey = key ^ 0x6fc700f37b33L;
      long packedKey = key ^ 0x4e4fa2b9f17bL;
      // packedKey is passed to the logging helper in two pieces: the bits above the low 16 and, as
      // a short, the low 16 bits. This is the same split that the constructors and getDocument
      // rejoin.
      long logKey = packedKey >>> 16;
      int shortKey = (int) (packedKey << 48 >>> 48);
      long collectKey = key ^ 0x27deb23e9f04L;
      try {
        // Codes 20, 21 and 22 cover a null PUIDs, a null response and a null function, in that
        // order. The response check runs only for a key above zero. The function check runs only
        // for a key of zero or more.
        if (PUIDs == null) {
          Object[] args = ReflectionHelper.args(20);
          Method method = ReflectionHelper.method(4256977435184441608L, key);
          try {
            method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (AgreementException e) {
        throw passThrough(e);
      }
      try {
        if (key > 0L && response == null) {
          Object[] args = ReflectionHelper.args(21);
          Method method = ReflectionHelper.method(4256977435184441608L, key);
          try {
            method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (AgreementException e) {
        throw passThrough(e);
      }
      Object value;
      InvocationTargetException invocationError;
      valueReady:
      {
        try {
          value = response2assets;
          if (key < 0L) {
            break valueReady;
          }
          if (value == null) {
            Object[] args = ReflectionHelper.args(22);
            Method method = ReflectionHelper.method(4256977435184441608L, key);
            try {
              method.invoke(null, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        catch (AgreementException e) {
          throw passThrough(e);
        }
        // The type string comes from a static helper that receives typeKey, a decoded string and
        // an empty varargs array. Both the function's null check and this lookup sit inside the
        // block left early when key is negative.
        Object[] args = ReflectionHelper.args(typeKey,
                                              decodeString(-1089191700 - -(char) -30055, 1089191700 - 32665, (int) key),
                                              new Object[]{});
        Method method = ReflectionHelper.method(4300596922329737266L, key);
        try {
          value = method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          invocationError = e;
          throw invocationError.getTargetException();
        }
      }
      String responseType;
      try {
        // This branch never runs. It only gives the catch below a throw of
        // InvocationTargetException, so the compiler accepts a catch of that checked exception.
        // The same construct recurs later in the class.
        if (false) {
          throw (InvocationTargetException) null;
        }
        responseType = (String) value;
      }
      catch (InvocationTargetException e) {
        invocationError = e;
        throw invocationError.getTargetException();
      }
      // The logging helper sees the high key part, the response, the low key part as a short, the
      // type string and the server URL, which may be null.
      Object[] logArgs = ReflectionHelper.args(logKey, response, (short) shortKey, responseType, LicenseServerUrl);
      Method logMethod = ReflectionHelper.method(4256069986769505767L, key);
      try {
        logMethod.invoke(null, logArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] applyArgs = ReflectionHelper.args(response);
      Method applyMethod = ReflectionHelper.method(4256036491637550331L, key);
      Object converted;
      try {
        // The function is invoked reflectively with the response as its only argument. Its result
        // is cast to Collection for the collecting step, so a non-Collection result fails with
        // ClassCastException.
        converted = applyMethod.invoke(response2assets, applyArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] collectArgs = ReflectionHelper.args(LicenseServerUrl, PUIDs, (Collection) converted, collectKey);
      Method collectMethod = ReflectionHelper.method(4256261675804546837L, key);
      List assets;
      try {
        // The collecting step runs on this. It returns the list of converted assets, or the list
        // from its empty-input helper when the collection is empty.
        assets = (List) collectMethod.invoke(this, collectArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] availableArgs = ReflectionHelper.noArgs();
      Method availableMethod = ReflectionHelper.method(4255938375428137055L, key);
      long availableUntil;
      try {
        // Two long values are read from the response with no-argument methods. They become the
        // second and third AssetQuery arguments in the order they are read. A null result would
        // fail when unboxed.
        availableUntil = (Long) availableMethod.invoke(response, availableArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] expiredArgs = ReflectionHelper.noArgs();
      Method expiredMethod = ReflectionHelper.method(4256248431812016588L, key);
      long expiredAt;
      try {
        expiredAt = (Long) expiredMethod.invoke(response, expiredArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new AssetQuery(assets, availableUntil, expiredAt);
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  @NotNull
  private List collectAssets(@Nullable String LicenseServerUrl,
                             @NotNull String PUIDs,
                             @NotNull Collection assets,
                             long key) {
    // Turns each encoded asset into a licensed asset through a converting method on this and keeps
    // only non-null results in a SmartList. An empty input is answered with a list from a static
    // helper instead. Iteration, the emptiness test, adding and conversion are all reflective
    // calls keyed by key. The conversion tuple (key, url, PUIDs, asset) matches convertAsset's
    // parameters.
    try {
      long convertKey = key ^ 0x4263d82da725L;
      String[] flags = FlowState.flags();
      try {
        if (PUIDs == null) {
          Object[] args = ReflectionHelper.args(23);
          Method method = ReflectionHelper.method(-6622554578091297268L, key);
          try {
            method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      IllegalArgumentException failure;
      IllegalArgumentException rethrown;
      failed:
      {
        Collection checkedAssets;
        Object[] emptyCheckArgs;
        checked:
        {
          flagsSet:
          {
            assetsPresent:
            {
              IllegalArgumentException checkError;
              try {
                checkedAssets = assets;
                emptyCheckArgs = flags;
                // The null check on assets, with code 24, runs only for a positive key and a null
                // flags array. Otherwise control jumps ahead to the emptiness test.
                if (key <= 0L) {
                  break checked;
                }
                if (emptyCheckArgs != null) {
                  break flagsSet;
                }
                if (checkedAssets != null) {
                  break assetsPresent;
                }
              }
              catch (IllegalArgumentException e) {
                try {
                  throw passThrough(e);
                }
                catch (IllegalArgumentException e2) {
                  checkError = e2;
                  throw passThrough(checkError);
                }
              }
              try {
                Object[] args = ReflectionHelper.args(24);
                Method method = ReflectionHelper.method(-6622554578091297268L, key);
                try {
                  method.invoke(null, args);
                  break assetsPresent;
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              catch (IllegalArgumentException e) {
                checkError = e;
              }
              throw passThrough(checkError);
            }
            checkedAssets = assets;
          }
          try {
            emptyCheckArgs = ReflectionHelper.noArgs();
          }
          catch (IllegalArgumentException e) {
            failure = e;
            break failed;
          }
        }
        notEmpty:
        {
          List result;
          try {
            Method isEmptyMethod = ReflectionHelper.method(-6614440136951713986L, key);
            Collection target = checkedAssets;
            Object[] isEmptyArgs = emptyCheckArgs;
            boolean empty;
            try {
              // The emptiness test is an instance method on the collection that returns Boolean.
              // An empty collection takes the shortcut below, and a non-empty one leaves this
              // block for the conversion loop.
              empty = (Boolean) isEmptyMethod.invoke(target, isEmptyArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!empty) {
              break notEmpty;
            }
            Object[] emptyArgs = ReflectionHelper.noArgs();
            // The answer for empty input comes from a static no-argument helper. A non-null list
            // is returned at once, before any SmartList is created.
            Method emptyMethod = ReflectionHelper.method(-6596853951582206338L, key);
            try {
              result = (List) emptyMethod.invoke(null, emptyArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (result != null) {
              return result;
            }
          }
          catch (IllegalArgumentException e) {
            failure = e;
            break failed;
          }
          try {
            // Reached only when that helper returned null. Code 25 is one of the codes throwError
            // treats as an illegal state, so a missing result is reported as a broken result
            // rather than a bad argument.
            Object[] args = ReflectionHelper.args(25);
            Method method = ReflectionHelper.method(-6622554578091297268L, key);
            try {
              method.invoke(null, args);
              return result;
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (IllegalArgumentException e) {
            rethrown = e;
            throw passThrough(rethrown);
          }
        }
        // Results are collected here. SmartList comes from the IntelliJ utility library and stands
        // for the whole result list that the loop returns.
        SmartList licensedAssets = new SmartList();
        Object[] iteratorArgs = ReflectionHelper.noArgs();
        Method iteratorMethod = ReflectionHelper.method(-6584202223823140958L, key);
        Iterator iterator;
        try {
          iterator = (Iterator) iteratorMethod.invoke(assets, iteratorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Each pass asks hasNext and, when there is an element, fetches it with next. done becomes
        // 1 once the iterator is exhausted. The inner loop then either returns the collected list
        // or converts the fetched element.
        while (true) {
          Object[] hasNextArgs = ReflectionHelper.noArgs();
          Method hasNextMethod = ReflectionHelper.method(-6583143743930664843L, key);
          boolean hasNext;
          try {
            hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object current = null;
          int done;
          if (hasNext) {
            Object[] nextArgs = ReflectionHelper.noArgs();
            Method nextMethod = ReflectionHelper.method(-6583216591894691067L, key);
            try {
              current = nextMethod.invoke(iterator, nextArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            done = 0;
          }
          else {
            done = 1;
          }
          while (true) {
            // Exhausted iterator: with a positive key, the collected list is returned after a null
            // check that uses code 26, another illegal-state code.
            if (done != 0) {
              try {
                current = licensedAssets;
                if (key > 0L) {
                  if (key >= 0L && current == null) {
                    Object[] args = ReflectionHelper.args(26);
                    Method method = ReflectionHelper.method(-6622554578091297268L, key);
                    try {
                      method.invoke(null, args);
                    }
                    catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  return (List) current;
                }
              }
              catch (IllegalArgumentException e) {
                throw passThrough(e);
              }
              done = 0;
              continue;
            }
            // Each element is cast to EncodedAsset, so the collection may hold only that type. Any
            // other element fails here with ClassCastException.
            Object[] convertArgs = ReflectionHelper.args(convertKey, LicenseServerUrl, PUIDs, (EncodedAsset) current);
            Method convertMethod = ReflectionHelper.method(-6622632298950642709L, key);
            LicensedAsset licensedAsset;
            try {
              licensedAsset = (LicensedAsset) convertMethod.invoke(this, convertArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            try {
              // Null from the conversion means that asset was dropped, so nothing is added. Adding
              // happens only for a positive key, and the list keeps the input order of the
              // accepted assets.
              if (key > 0L && licensedAsset != null) {
                Object[] addArgs = ReflectionHelper.args(licensedAsset);
                Method addMethod = ReflectionHelper.method(-6581872888373336995L, key);
                try {
                  addMethod.invoke(licensedAssets, addArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
            }
            catch (IllegalArgumentException e) {
              throw passThrough(e);
            }
            // With a null flags array, the inner loop ends and the outer loop asks the iterator
            // for the next element.
            if (flags == null) {
              break;
            }
            done = 1;
          }
        }
      }
      // Reached only when an IllegalArgumentException was caught in one of the steps above. It is
      // rethrown unchanged through passThrough and then rethrow$.
      try {
        throw passThrough(failure);
      }
      catch (IllegalArgumentException e) {
        rethrown = e;
      }
      throw passThrough(rethrown);
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  @Nullable
  private LicensedAsset convertAsset(@Nullable long key,
                                     @Nullable @NotNull String LicenseServerUrl,
                                     @NotNull String PUIDs,
                                     @NotNull EncodedAsset asset) {
    // Builds a licensed asset from one encoded asset, or returns null when creation fails or a
    // check on the result rejects it. Creation is a static call with (url, PUIDs, three fields of
    // this, asset, createKey), the shape of createLicense's parameters. Failures during creation
    // or the check are not passed to the caller. An AgreementException is logged with its message
    // and, when present, a user message. Any other failure is logged with its message alone.
    try {
      long createKey = key ^ 0x1fad9e5a57f6L;
      long rejectKey = key ^ 0x54baac85cc9cL;
      long messageKey = key ^ 0x1fb766bb85ddL;
      String[] flags = FlowState.flags();
      try {
        // Codes 27 and 28 cover a null PUIDs and a null asset. The asset check runs only for a key
        // of zero or more.
        if (PUIDs == null) {
          Object[] args = ReflectionHelper.args(27);
          Method method = ReflectionHelper.method(230448639948263721L, key);
          try {
            method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (AgreementException e) {
        throw passThrough(e);
      }
      AgreementException agreementError;
      rejected:
      {
        InvocationTargetException invocationError;
        Throwable error;
        invocationFailed:
        {
          Object created;
          skipCreate:
          {
            try {
              created = asset;
              if (key < 0L) {
                break skipCreate;
              }
              if (created == null) {
                Object[] args = ReflectionHelper.args(28);
                Method method = ReflectionHelper.method(230448639948263721L, key);
                try {
                  method.invoke(null, args);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
            }
            catch (AgreementException e) {
              throw passThrough(e);
            }
            try {
              if (false) {
                throw (AgreementException) null;
              }
              // The three middle arguments are read from fields of this by reflection at call
              // time, between the URL and PUIDs on one side and the asset on the other.
              Object[] args = ReflectionHelper.args(LicenseServerUrl, PUIDs,
                                                    ReflectionHelper.field(230109370448188144L, key).get(this),
                                                    ReflectionHelper.field(233239803374795719L, key).get(this),
                                                    ReflectionHelper.field(233284697238461138L, key).get(this), asset,
                                                    createKey);
              Method method = ReflectionHelper.method(232827163974186180L, key);
              try {
                created = method.invoke(null, args);
              }
              catch (InvocationTargetException e) {
                // A failure inside the creating method arrives wrapped. It is kept and unwrapped
                // further down, so an AgreementException thrown inside creation is logged through
                // the same path as one raised directly.
                invocationError = e;
                break invocationFailed;
              }
            }
            catch (AgreementException e) {
              agreementError = e;
              break rejected;
            }
            catch (Throwable e) {
              // Any other failure, including a reflection error while reading the fields, is
              // logged at info level through the LOG field looked up by key, and the asset is
              // dropped by returning null.
              error = e;
              ((Logger) ReflectionHelper.field(233138096580195360L, key).get(null)).info(error.getMessage());
              return null;
            }
          }
          try {
            LicensedAsset licensedAsset;
            try {
              if (false) {
                throw (InvocationTargetException) null;
              }
              licensedAsset = (LicensedAsset) created;
            }
            catch (InvocationTargetException e) {
              invocationError = e;
              break invocationFailed;
            }
            AgreementException checkError;
            checkFailed:
            {
              try {
                LicensedAsset candidate = licensedAsset;
                Object[] checkArgs = flags;
                // With a key of zero or more and a non-null flags array, the created asset is
                // returned without the rejection check. Otherwise the check receives rejectKey as
                // its single argument.
                if (key >= 0L) {
                  if (checkArgs != null) {
                    return candidate;
                  }
                  try {
                    if (false) {
                      throw (AgreementException) null;
                    }
                    checkArgs = ReflectionHelper.args(rejectKey);
                  }
                  catch (AgreementException e) {
                    checkError = e;
                    break checkFailed;
                  }
                }
                try {
                  Method method = ReflectionHelper.method(264832643652764859L, key);
                  LicensedAsset target = candidate;
                  Object[] targetArgs = checkArgs;
                  boolean isRejected;
                  try {
                    // The rejection check is an instance method on the created asset that returns
                    // Boolean. false keeps the asset and true drops it by returning null.
                    isRejected = (Boolean) method.invoke(target, targetArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (!isRejected) {
                    return licensedAsset;
                  }
                  return null;
                }
                catch (AgreementException e) {
                  checkError = e;
                }
              }
              catch (AgreementException e) {
                try {
                  throw passThrough(e);
                }
                catch (AgreementException e2) {
                  checkError = e2;
                }
              }
            }
            throw passThrough(checkError);
          }
          catch (AgreementException e) {
            agreementError = e;
            break rejected;
          }
          catch (Throwable e) {
            error = e;
            ((Logger) ReflectionHelper.field(233138096580195360L, key).get(null)).info(error.getMessage());
            return null;
          }
        }
        // The unwrapped target exception is rethrown here so it can be sorted. An
        // AgreementException goes to the message-building path below. Anything else is logged with
        // its message, and null is returned.
        try {
          throw invocationError.getTargetException();
        }
        catch (AgreementException e) {
          agreementError = e;
          break rejected;
        }
        catch (Throwable e) {
          error = e;
        }
        ((Logger) ReflectionHelper.field(233138096580195360L, key).get(null)).info(error.getMessage());
        return null;
      }
      // The log line starts with the exception's own message. A user message, obtained next from
      // the exception with messageKey, is appended after a decoded separator when it is not null.
      StringBuilder builder = new StringBuilder(agreementError.getMessage());
      Object[] messageArgs = ReflectionHelper.args(messageKey);
      Method messageMethod = ReflectionHelper.method(255798262024961024L, key);
      String userMessage;
      try {
        userMessage = (String) messageMethod.invoke(agreementError, messageArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object logger;
      loggerReady:
      {
        appended:
        {
          AgreementException appendError;
          try {
            if (false) {
              throw (AgreementException) null;
            }
            // A non-null flags array ends the method here without any log line.
            if (flags != null) {
              return null;
            }
            logger = userMessage;
            if (key <= 0L) {
              break loggerReady;
            }
            if (logger == null) {
              break appended;
            }
          }
          catch (AgreementException e) {
            try {
              throw passThrough(e);
            }
            catch (AgreementException e2) {
              appendError = e2;
              throw passThrough(appendError);
            }
          }
          try {
            if (false) {
              throw (AgreementException) null;
            }
            builder.append(decodeString(-720885000 - 14163, -720885000 - 14072, (int) key)).append(userMessage);
            break appended;
          }
          catch (AgreementException e) {
            appendError = e;
          }
          throw passThrough(appendError);
        }
        // The logger is the static LOG field, read by reflection with the key. The method then
        // logs the built line and returns null.
        logger = ReflectionHelper.field(233138096580195360L, key).get(null);
      }
      ((Logger) logger).info(builder.toString());
      return null;
    }
    catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  // Members formerly in LicenseClient.3.java
  @NotNull
  static LicensedAsset createLicense(@Nullable String name,
                                     @NotNull String productCode,
                                     @NotNull String product,
                                     @NotNull Date issueDate,
                                     @NotNull Date expirationDate,
                                     @NotNull EncodedAsset asset,
                                     long xi) throws LicenseException, AssetFormatException {
    // Checks its arguments and reads the License from the encoded asset. It then picks one of
    // three licensed-asset classes: DatedLicense when a String read from the license is not null,
    // UnlimitedLicense when a Date read from it is null, and PlainLicense otherwise. Each class
    // gets its own key derived from xi. Their constructors take the arguments in different orders,
    // so each call must keep its own order.
    try {
      long datedKey = xi ^ 0x7e85f251a54aL;
      long unlimitedKey = xi ^ 0x3984aec72e71L;
      long plainKey = xi ^ 0x483cd36e4750L;
      String[] flags = ConfigHolder.getStrings();
      String checkedString;
      stringsChecked:
      {
        productCodeChecked:
        {
          LicenseException failure;
          try {
            if (false) {
              throw (LicenseException)null;
            }
            checkedString = productCode;
            // Codes 29 to 33 cover a null productCode, product, issueDate, expirationDate and
            // asset. A non-null array from ConfigHolder.getStrings() skips the first, third and
            // fifth checks. The second and fourth checks run only for xi of zero or more.
            if (flags != null) {
              break stringsChecked;
            }
            if (checkedString != null) {
              break productCodeChecked;
            }
          }
          catch (LicenseException e) {
            try {
              throw passThrough(e);
            }
            catch (LicenseException inner) {
              failure = inner;
              throw passThrough(failure);
            }
          }
          try {
            Object[] args = ReflectionHelper.getArg(29);
            Method method = ReflectionHelper.getMethod(6108192248192354015L, xi);
            try {
              method.invoke(null, args);
              break productCodeChecked;
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (LicenseException e) {
            failure = e;
          }
          throw passThrough(failure);
        }
        checkedString = product;
      }
      try {
        if (xi >= 0L && checkedString == null) {
          Object[] args = ReflectionHelper.getArg(30);
          Method method = ReflectionHelper.getMethod(6108192248192354015L, xi);
          try {
            method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (LicenseException e) {
        throw passThrough(e);
      }
      Date checkedDate;
      datesChecked:
      {
        issueDateChecked:
        {
          LicenseException failure;
          try {
            if (false) {
              throw (LicenseException)null;
            }
            checkedDate = issueDate;
            if (xi < 0L || flags != null) {
              break datesChecked;
            }
            if (checkedDate != null) {
              break issueDateChecked;
            }
          }
          catch (LicenseException e) {
            try {
              throw passThrough(e);
            }
            catch (LicenseException inner) {
              failure = inner;
              throw passThrough(failure);
            }
          }
          try {
            Object[] args = ReflectionHelper.getArg(31);
            Method method = ReflectionHelper.getMethod(6108192248192354015L, xi);
            try {
              method.invoke(null, args);
              break issueDateChecked;
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (LicenseException e) {
            failure = e;
          }
          throw passThrough(failure);
        }
        checkedDate = expirationDate;
      }
      try {
        if (xi >= 0L && checkedDate == null) {
          Object[] args = ReflectionHelper.getArg(32);
          Method method = ReflectionHelper.getMethod(6108192248192354015L, xi);
          try {
            method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (LicenseException e) {
        throw passThrough(e);
      }
      EncodedAsset checkedAsset;
      Object[] licenseArgs;
      argsReady:
      {
        assetReady:
        {
          assetChecked:
          {
            LicenseException failure;
            try {
              if (false) {
                throw (LicenseException)null;
              }
              checkedAsset = asset;
              licenseArgs = flags;
              if (xi < 0L) {
                break argsReady;
              }
              if (licenseArgs != null) {
                break assetReady;
              }
              if (checkedAsset != null) {
                break assetChecked;
              }
            }
            catch (LicenseException e) {
              try {
                throw passThrough(e);
              }
              catch (LicenseException inner) {
                failure = inner;
                throw passThrough(failure);
              }
            }
            try {
              Object[] args = ReflectionHelper.getArg(33);
              Method method = ReflectionHelper.getMethod(6108192248192354015L, xi);
              try {
                method.invoke(null, args);
                break assetChecked;
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            catch (LicenseException e) {
              failure = e;
            }
            throw passThrough(failure);
          }
          checkedAsset = asset;
        }
        licenseArgs = ReflectionHelper.emptyArgs();
      }
      // The License comes from a no-argument method on the asset. It is passed, together with the
      // asset itself, to whichever licensed-asset constructor is chosen below.
      Method licenseGetter = ReflectionHelper.getMethod(6110979524229468814L, xi);
      License license;
      try {
        license = (License)licenseGetter.invoke(checkedAsset, licenseArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      License checkedLicense;
      Object[] getterArgs;
      LicenseException failure;
      getterArgsReady:
      {
        licenseReady:
        {
          noDatedValue:
          {
            LicenseException innerFailure;
            try {
              checkedLicense = license;
              getterArgs = flags;
              // For xi of zero or below, or a non-null flags array, the DatedLicense test is
              // skipped. The Date test alone then decides between the other two classes.
              if (xi <= 0L) {
                break getterArgsReady;
              }
              if (getterArgs != null) {
                break licenseReady;
              }
              Object[] args = ReflectionHelper.emptyArgs();
              Method stringGetter = ReflectionHelper.getMethod(6111059375562402673L, xi);
              String value;
              try {
                value = (String)stringGetter.invoke(checkedLicense, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // A null String rules out DatedLicense. Any non-null value, including an empty one,
              // selects it.
              if (value == null) {
                break noDatedValue;
              }
            }
            catch (LicenseException e) {
              try {
                throw passThrough(e);
              }
              catch (LicenseException inner) {
                innerFailure = inner;
                throw passThrough(innerFailure);
              }
            }
            try {
              // DatedLicense receives productCode before name, unlike the other two classes, and
              // is the only one given both dates and the product.
              return new DatedLicense(productCode, name, product, issueDate, expirationDate, asset, license, datedKey);
            }
            catch (LicenseException e) {
              innerFailure = e;
            }
            throw passThrough(innerFailure);
          }
          checkedLicense = license;
        }
        try {
          if (false) {
            throw (LicenseException)null;
          }
          getterArgs = ReflectionHelper.emptyArgs();
        }
        catch (LicenseException e) {
          failure = e;
          throw passThrough(failure);
        }
      }
      try {
        Method dateGetter = ReflectionHelper.getMethod(6111719650144847972L, xi);
        Date licenseExpiration;
        try {
          licenseExpiration = (Date)dateGetter.invoke(checkedLicense, getterArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A null Date selects UnlimitedLicense, which receives no dates. For example, a license
        // whose String is null and whose Date is set ends as a PlainLicense built with plainKey.
        if (licenseExpiration == null) {
          return new UnlimitedLicense(productCode, unlimitedKey, name, asset, license);
        }
      }
      catch (LicenseException e) {
        failure = e;
        throw passThrough(failure);
      }
      return new PlainLicense(productCode, name, asset, license, plainKey);
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @NotNull
  private ObtainLicenseResponse obtainLicense(@NotNull long xi, @NotNull String productCode) throws IOException, LicenseServerException {
    // Requests a license for productCode with values read from three fields of this. It then hands
    // the response's message to a reporting helper and returns the response. The same request,
    // message and report sequence appears in obtainTrial and obtainFreeLicense, each with its own
    // constants.
    try {
      long requestKey = xi ^ 0x78f7f1d7cd53L;
      long messageKey = xi ^ 0x2aca37df522fL;
      long reportKey = xi ^ 0xb36f94d7a9cL;
      String[] flags = ConfigHolder.getStrings();
      String checkedCode;
      codeReady:
      {
        codeChecked:
        {
          IOException failure;
          try {
            if (false) {
              throw (IOException)null;
            }
            checkedCode = productCode;
            // Code 34 covers a null productCode unless the flags array is non-null, in which case
            // the code is passed on as given.
            if (flags != null) {
              break codeReady;
            }
            if (checkedCode != null) {
              break codeChecked;
            }
          }
          catch (IOException e) {
            try {
              throw passThrough(e);
            }
            catch (IOException inner) {
              failure = inner;
              throw passThrough(failure);
            }
          }
          try {
            Object[] args = ReflectionHelper.getArg(34);
            Method method = ReflectionHelper.getMethod(8058888108532497869L, xi);
            try {
              method.invoke(null, args);
              break codeChecked;
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (IOException e) {
            failure = e;
          }
          throw passThrough(failure);
        }
        checkedCode = productCode;
      }
      // The three field values are read through reflection at call time, as a String, an int and a
      // long, before the request is built.
      String selectedLicenseId = (String)ReflectionHelper.getField(8058585258006281748L, xi).get(this);
      int buildNumber = ReflectionHelper.getField(8059551689168566289L, xi).getInt(this);
      long expirationDate = ReflectionHelper.getField(8058325046419653980L, xi).getLong(this);
      // Besides requestKey, the product code and the three field values, the request gets a null
      // and a 0 in fixed positions.
      Object[] requestArgs = ReflectionHelper.getArg(requestKey, checkedCode, selectedLicenseId, buildNumber, (Object)null,
                                                     expirationDate, 0);
      Method requestMethod = ReflectionHelper.getMethod(8061132146693009445L, xi);
      ObtainLicenseResponse response;
      try {
        response = (ObtainLicenseResponse)requestMethod.invoke(null, requestArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] noArgs = ReflectionHelper.emptyArgs();
      Method messageGetter = ReflectionHelper.getMethod(8059760716860081232L, xi);
      String responseMessage;
      try {
        responseMessage = (String)messageGetter.invoke(response, noArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String errorMessage;
      String userMessage;
      try {
        // The error message is built by a static helper from messageKey and the whole response, so
        // it can draw on more than the raw message read above.
        Object[] messageArgs = ReflectionHelper.getArg(messageKey, response);
        Method messageMethod = ReflectionHelper.getMethod(8060003698247172852L, xi);
        try {
          errorMessage = (String)messageMethod.invoke(null, messageArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        userMessage = responseMessage;
        // With a null flags array, a null message becomes the empty string, so the report receives
        // a non-null user message.
        if (flags == null) {
          userMessage = userMessage == null ? "" : responseMessage;
        }
      }
      catch (IOException e) {
        throw passThrough(e);
      }
      // The report receives a one-element ErrorKind array holding a value read from a static
      // field.
      ErrorKind[] kinds = {(ErrorKind)ReflectionHelper.getField(8059919684289786773L, xi).get(null)};
      try {
        // Reporting happens before the response's null check, with the error message first, then
        // the user message and the kinds array.
        Object[] reportArgs = ReflectionHelper.getArg(reportKey, errorMessage, userMessage, kinds);
        Method reportMethod = ReflectionHelper.getMethod(8059893210090890603L, xi);
        try {
          reportMethod.invoke(null, reportArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Code 35 is one of throwError's illegal-state codes, so a missing response is reported as
        // a broken result, not as a bad argument. The check runs only for xi of zero or more.
        if (xi >= 0L && response == null) {
          Object[] args = ReflectionHelper.getArg(35);
          Method method = ReflectionHelper.getMethod(8058888108532497869L, xi);
          try {
            method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return response;
      }
      catch (IOException e) {
        throw passThrough(e);
      }
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @NotNull
  private ObtainTrialResponse obtainTrial(@NotNull String product, @NotNull List productCodes, long xi) throws IOException,
                                                                                                           LicenseServerException {
    // Works like obtainLicense, but the request also carries the list of product codes and a
    // string encoded from a value adapter. The adapter comes from a source object that a field of
    // this produces with sourceKey, and a static helper encodes it using encodeKey.
    try {
      long sourceKey = xi ^ 0x5af52483e137L;
      long adapterKey = xi ^ 0x5da31ce3b078L;
      long encodeKey = xi ^ 0x17db827e7dacL;
      long requestKey = xi ^ 0x2808f85e28fdL;
      long messageKey = xi ^ 0x63c2473cead9L;
      long reportKey = xi ^ 0x423e89aec26aL;
      String[] flags = ConfigHolder.getStrings();
      try {
        // Codes 36 and 37 cover a null product and a null productCodes. The second check runs only
        // for xi of zero or more.
        if (product == null) {
          Object[] args = ReflectionHelper.getArg(36);
          Method method = ReflectionHelper.getMethod(-2945172732564650693L, xi);
          try {
            method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (IOException e) {
        throw passThrough(e);
      }
      Object source;
      sourceReady:
      {
        try {
          source = productCodes;
          if (xi < 0L) {
            break sourceReady;
          }
          if (source == null) {
            Object[] args = ReflectionHelper.getArg(37);
            Method method = ReflectionHelper.getMethod(-2945172732564650693L, xi);
            try {
              method.invoke(null, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        catch (IOException e) {
          throw passThrough(e);
        }
        // The source is produced by an instance method of the object held in that field. The
        // productCodes argument plays no part in producing it.
        Object holder = ReflectionHelper.getField(-2944538898108183979L, xi).get(this);
        Object[] args = ReflectionHelper.getArg(sourceKey);
        Method method = ReflectionHelper.getMethod(-2920165307543282442L, xi);
        try {
          source = method.invoke(holder, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The adapter is read from the source with adapterKey and must be a ValueProviderAdapter, or
      // the cast fails with ClassCastException.
      Object[] adapterArgs = ReflectionHelper.getArg(adapterKey);
      Method adapterMethod = ReflectionHelper.getMethod(-2934664184799044405L, xi);
      ValueProviderAdapter adapter;
      try {
        adapter = (ValueProviderAdapter)adapterMethod.invoke(source, adapterArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The encoding helper receives the adapter and encodeKey, and its String result is the last
      // request argument.
      Object[] encodeArgs = ReflectionHelper.getArg(adapter, encodeKey);
      Method encodeMethod = ReflectionHelper.getMethod(-2941642276559159750L, xi);
      String encoded;
      try {
        encoded = (String)encodeMethod.invoke(null, encodeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The request argument order differs from obtainLicense's: product first, then a field
      // object, an int, a null and a long, then requestKey, productCodes and the encoded string.
      Object[] requestArgs = ReflectionHelper.getArg(product,
                                                     ReflectionHelper.getField(-2944349679425796382L, xi).get(this),
                                                     ReflectionHelper.getField(-2941116057975717657L, xi).getInt(this), null,
                                                     ReflectionHelper.getField(-2944612092711682646L, xi).getLong(this),
                                                     requestKey, productCodes, encoded);
      Method requestMethod = ReflectionHelper.getMethod(-2941023794383202817L, xi);
      ObtainTrialResponse response;
      try {
        response = (ObtainTrialResponse)requestMethod.invoke(null, requestArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] noArgs = ReflectionHelper.emptyArgs();
      Method messageGetter = ReflectionHelper.getMethod(-2941892193214497626L, xi);
      String responseMessage;
      try {
        responseMessage = (String)messageGetter.invoke(response, noArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String errorMessage;
      String userMessage;
      try {
        Object[] messageArgs = ReflectionHelper.getArg(messageKey, response);
        Method messageMethod = ReflectionHelper.getMethod(-2941787750300894718L, xi);
        try {
          errorMessage = (String)messageMethod.invoke(null, messageArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        userMessage = responseMessage;
        // The same substitution of an empty string for a null message as in obtainLicense.
        if (flags == null) {
          userMessage = userMessage == null ? "" : responseMessage;
        }
      }
      catch (IOException e) {
        throw passThrough(e);
      }
      ErrorKind[] kinds = {(ErrorKind)ReflectionHelper.getField(-2941731026769622173L, xi).get(null)};
      try {
        Object[] reportArgs = ReflectionHelper.getArg(reportKey, errorMessage, userMessage, kinds);
        Method reportMethod = ReflectionHelper.getMethod(-2941915830634455651L, xi);
        try {
          reportMethod.invoke(null, reportArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Code 38 handles a null response, and only for a positive xi, unlike obtainLicense, which
        // also checks when xi is zero.
        if (xi > 0L && response == null) {
          Object[] args = ReflectionHelper.getArg(38);
          Method method = ReflectionHelper.getMethod(-2945172732564650693L, xi);
          try {
            method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return response;
      }
      catch (IOException e) {
        throw passThrough(e);
      }
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @NotNull
  private ObtainFreeLicenseResponse obtainFreeLicense(@NotNull String productCode, @NotNull List productCodes, long xi)
    throws IOException, LicenseServerException {
    // The same request, message and report sequence as obtainLicense, for a free license, with the
    // list of product codes added to the request. The request key is passed split into its high
    // bits and a short rather than whole.
    try {
      long packedKey = xi ^ 0x6e126eb56417L;
      // the derived key is split into its upper bits and its lowest 16 bits
      long highKey = packedKey >>> 16;
      // The << 48 >>> 48 masking keeps the low bits as a value from 0 to 65535. The cast to short
      // at the call below turns values above 32767 negative without losing any bits.
      int lowBits = (int)(packedKey << 48 >>> 48);
      long messageKey = xi ^ 0x49917e7af92aL;
      long reportKey = xi ^ 0x686db0e8d199L;
      String[] flags = ConfigHolder.getStrings();
      try {
        // Codes 39 and 40 cover a null productCode and a null productCodes. The second check runs
        // only for a positive xi.
        if (productCode == null) {
          Object[] args = ReflectionHelper.getArg(39);
          Method method = ReflectionHelper.getMethod(-4263906838898583864L, xi);
          try {
            method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (IOException e) {
        throw passThrough(e);
      }
      Object result;
      resultReady:
      {
        try {
          result = productCodes;
          if (xi <= 0L) {
            break resultReady;
          }
          if (result == null) {
            Object[] args = ReflectionHelper.getArg(40);
            Method method = ReflectionHelper.getMethod(-4263906838898583864L, xi);
            try {
              method.invoke(null, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        catch (IOException e) {
          throw passThrough(e);
        }
        // The request receives, in order: productCode, a field of this, the high key part, an int
        // field, a null, a long field, the product code list and the low key part as a short.
        Object[] args = ReflectionHelper.getArg(productCode,
                                                ReflectionHelper.getField(-4264702397604145903L, xi).get(this), highKey,
                                                ReflectionHelper.getField(-4261490654171950316L, xi).getInt(this), null,
                                                ReflectionHelper.getField(-4264477064966459815L, xi).getLong(this),
                                                productCodes, (short)lowBits);
        Method method = ReflectionHelper.getMethod(-4261587845513867405L, xi);
        try {
          result = method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      ObtainFreeLicenseResponse response;
      try {
        if (false) {
          throw (InvocationTargetException)null;
        }
        response = (ObtainFreeLicenseResponse)result;
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] noArgs = ReflectionHelper.emptyArgs();
      Method messageGetter = ReflectionHelper.getMethod(-4260573540707569835L, xi);
      String responseMessage;
      try {
        responseMessage = (String)messageGetter.invoke(response, noArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String errorMessage;
      String userMessage;
      try {
        Object[] messageArgs = ReflectionHelper.getArg(messageKey, response);
        Method messageMethod = ReflectionHelper.getMethod(-4260543839040820751L, xi);
        try {
          errorMessage = (String)messageMethod.invoke(null, messageArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        userMessage = responseMessage;
        // The same substitution of an empty string for a null message as in obtainLicense.
        if (flags == null) {
          userMessage = userMessage == null ? "" : responseMessage;
        }
      }
      catch (IOException e) {
        throw passThrough(e);
      }
      ErrorKind[] kinds = {(ErrorKind)ReflectionHelper.getField(-4260416909706471280L, xi).get(null)};
      try {
        Object[] reportArgs = ReflectionHelper.getArg(reportKey, errorMessage, userMessage, kinds);
        Method reportMethod = ReflectionHelper.getMethod(-4260654352732434834L, xi);
        try {
          reportMethod.invoke(null, reportArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Code 41, another illegal-state code, handles a null response for a positive xi.
        if (xi > 0L && response == null) {
          Object[] args = ReflectionHelper.getArg(41);
          Method method = ReflectionHelper.getMethod(-4263906838898583864L, xi);
          try {
            method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return response;
      }
      catch (IOException e) {
        throw passThrough(e);
      }
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Members formerly in LicenseClient.4.java
  @Nullable
  private static EndUserAgreement.Document getDocument(@NotNull long keyHigh, @NotNull ObtainAgreementResponse response,
                                                       short keyLow) {
    // Builds an agreement document from a response. It returns null when the response's HTML, or
    // the name read from the response afterward, is null or empty. The key arrives split as
    // keyHigh and keyLow and is rejoined for the lookup.
    try {
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      String[] strings = ConfigHolder.getStrings();
      String documentHtml = response.getDocumentHtml();
      String name = documentHtml;
      // Null HTML returns null only for a positive keyLow and a null strings array.
      if (keyLow > 0 && strings == null && name == null) {
        return null;
      }
      if (strings == null) {
        if (name.isEmpty()) {
          return null;
        }
        // The document name is a second value read from the response by a method found with the
        // rejoined key. The HTML read earlier is kept as the content.
        Object[] args = ReflectionHelper.noArgs();
        Method method = ReflectionHelper.getMethod(3343641171509182883L, key);
        try {
          name = (String) method.invoke(response, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (keyLow > 0 && strings == null && name == null) {
        return null;
      }
      if (name.isEmpty()) {
        return null;
      }
      // For example, HTML "<p>x</p>" with the name "Terms" gives a Document with that name and
      // content, while an empty name returns null above.
      return new EndUserAgreement.Document(name, documentHtml);
    }
    catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }

  private static void checkResponse(@NotNull long keyHigh, @NotNull @NlsSafe AbstractResponse response, @Nullable short keyLow,
                                    @NlsSafe @NotNull String serviceUrl, @Nullable String tosUrl) throws AgreementException {
    // Returns normally only when the response code equals one value held in a static field. Every
    // other path ends in a thrown exception. A response whose code matches a second value and
    // whose action matches a third becomes an AgreementError built from its message. Otherwise an
    // AgreementException is built from the service URL, extended by tosUrl when given, and from
    // the response.
    try {
      long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      long failureKey = key ^ 0x6b1f88ded071L;
      long exceptionKey = key ^ 0x47e0c6c63e49L;
      String[] strings = ConfigHolder.getStrings();
      // With a non-null strings array, the early return is never taken, even for a response with
      // the matching code.
      if (strings == null
          && response.getResponseCode() == (ResponseCode) ReflectionHelper.getField(-3878626182400003243L, key).get(null)) {
        return;
      }
      String message = response.getMessage();
      boolean checkAction = true;
      // With keyHigh below zero or a non-null strings array, checkAction stays true, so the action
      // is read whatever the response code is.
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
        if (action == (Action) ReflectionHelper.getField(-3864023908794096497L, key).get(null)) {
          // The argument pair (message, failureKey) matches createFailure's parameters. The
          // resulting error is thrown directly.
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
      Object exception = tosUrl;
      if (keyHigh >= 0L) {
        // tosUrl is appended after a decoded separator only when it is not null. Otherwise
        // serviceUrl is used as passed.
        if (strings == null && tosUrl != null) {
          serviceUrl = serviceUrl + decodeString(497934930 - (char) -22690, -497934930 - -(char) -14667, (int) key) + tosUrl;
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
      // The built object is cast to AgreementException and thrown, so the method never returns
      // from this point.
      throw (AgreementException) exception;
    }
    catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }

  @NotNull
  private static AgreementError createFailure(@NlsSafe String message, long key) {
    // Builds an AgreementError from a message. errorKey is split into its bits above the low 16
    // and a short holding the low 16 bits, the form the AgreementError constructor takes here.
    try {
      long bundleKey = key ^ 0x4a972a945a39L;
      long errorKey = key ^ 0x556b31653e18L;
      long errorKeyHigh = errorKey >>> 16;
      int errorKeyLow = (int) (errorKey << 48 >>> 48);
      String[] strings = ConfigHolder.getStrings();
      String text = message;
      if (strings == null) {
        // Blank means null, empty or whitespace only, as StringUtil.isEmptyOrSpaces decides. A
        // non-blank message with a key of zero or more becomes the error message directly, without
        // the helper call below.
        int emptyOrSpaces = StringUtil.isEmptyOrSpaces(text) ? 1 : 0;
        if (key >= 0L) {
          if (emptyOrSpaces == 0) {
            return new AgreementError(errorKeyHigh, (short) errorKeyLow, message);
          }
          // The flag variable is reused here to hold the decodeString index part for the default
          // text.
          emptyOrSpaces = -1787532660 + -(char) -32760;
        }
        // a blank message is replaced by a decoded default text
        text = decodeString(emptyOrSpaces, 1787532660 + (char) -18663, (int) key);
      }
      // The helper receives bundleKey, the text and an empty argument array. Its String result
      // becomes the error message.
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
    // Reads a value from a provider and returns it only when it is a String. While the strings
    // array is null, a provider that is not a LicenseValueProvider, or a value that is not a
    // String, gives null. The value is read in two steps: first a holder is taken from the
    // provider with valueKey, then a read on the holder receives a fresh Response and the split
    // readKey.
    try {
      long valueKey = key ^ 0x511c99bc74dfL;
      long readKey = key ^ 0x2cf7364fc78fL;
      long readKeyHigh = readKey >>> 16;
      int readKeyLow = (int) (readKey << 48 >>> 48);
      String[] strings = ConfigHolder.getStrings();
      // The instanceof test also covers null: a null provider is not an instance, so it returns
      // null here.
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
      // A new Response is created on each call. readKey is passed as its high bits and a short.
      Object[] readArgs = ReflectionHelper.args(readKeyHigh, new Response(), (short) readKeyLow);
      Method readMethod = ReflectionHelper.getMethod(-6194598972230945293L, key);
      Object value;
      try {
        value = readMethod.invoke(holder, readArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A null value also fails instanceof, so a missing value returns null here.
      if (strings == null && !(value instanceof String)) {
        return null;
      }
      return (String) value;
    }
    catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }

  // Members formerly in LicenseClient.5.java
  /**
   * Always ends by throwing. Every exception, including the one built at the end, passes through
   * the outer catch and leaves via rethrow$.
   */
  private static void throwError(int code) {
    try {
      // Fixed value whose low 32 bits serve as the sharedPart of every decodeString call in this
      // method.
      long seed = 95499059805646L;
      final String[] keys = StringTable.loadKeys();
      // Codes 7, 11, 25, 26, 35, 38 and 41 produce an IllegalStateException with a two-argument
      // format, and all other codes produce an IllegalArgumentException with three arguments. In
      // this class, codes 25, 26, 35, 38 and 41 go with null results, and the remaining codes used
      // here go with argument checks.
      final boolean illegalState = code == 7 || code == 11 || code == 25 || code == 26 || code == 35 || code == 38 || code == 41;

      final String format;
      try {
        format = illegalState
                 ? decodeString(-462021750 - -(char) -20183, 462021750 - (char) -7773, (int) seed)
                 : decodeString(-462021750 - -(char) -20182, 462021750 - (char) -12960, (int) seed);
      }
      catch (IllegalArgumentException e) {
        // A decoding failure is passed to passThrough, so it never reaches the caller as a
        // bare IllegalArgumentException.
        throw passThrough(e);
      }

      // with a key table present the array is sized by the code itself
      final int argCount = keys != null ? code : (illegalState ? 2 : 3);
      final Object[] args = new Object[argCount];

      // args[0] is chosen by code group, and several codes share one text. A code that is not
      // listed, such as 0 or 2, takes the default text.
      if (keys == null) {
        try {
          switch (code) {
            case 1:
              args[0] = decodeString(-462021750 - -(char) -20185, 462021750 - 27280, (int) seed);
              break;
            case 3:
            case 30:
              args[0] = decodeString(-462021750 - -(char) -20186, -462021750 - -(char) -19164, (int) seed);
              break;
            case 4:
              args[0] = decodeString(-462021750 - -(char) -20187, 462021750 - (char) -11889, (int) seed);
              break;
            case 5:
              args[0] = decodeString(-462021750 - -(char) -20188, -462021750 - -(char) -8974, (int) seed);
              break;
            case 6:
              args[0] = decodeString(-462021750 - -(char) -20189, 462021750 - (char) -12507, (int) seed);
              break;
            case 7:
            case 11:
            case 25:
            case 26:
            case 35:
            case 38:
            case 41:
              args[0] = decodeString(-462021750 - -(char) -20190, -462021750 - -(char) -13476, (int) seed);
              break;
            case 8:
            case 42:
            case 45:
              args[0] = decodeString(-462021750 - -(char) -20191, 462021750 - (char) -9956, (int) seed);
              break;
            case 9:
            case 13:
              args[0] = decodeString(-462021750 - -(char) -20192, 462021750 - (char) -17486, (int) seed);
              break;
            case 10:
            case 14:
            case 17:
            case 19:
            case 37:
            case 40:
              args[0] = decodeString(-462021750 - -(char) -20193, 462021750 - (char) -30696, (int) seed);
              break;
            case 12:
            case 15:
            case 16:
            case 18:
            case 20:
            case 23:
            case 27:
            case 29:
            case 34:
            case 36:
            case 39:
              args[0] = decodeString(-462021750 - -(char) -20194, 462021750 - 29081, (int) seed);
              break;
            case 21:
            case 48:
            case 49:
              args[0] = decodeString(-462021750 - -(char) -20195, -462021750 - -(char) -9977, (int) seed);
              break;
            case 22:
              args[0] = decodeString(-462021750 - -(char) -20196, 462021750 - (char) -26653, (int) seed);
              break;
            case 24:
              args[0] = decodeString(-462021750 - -(char) -20197, -462021750 - -(char) -9024, (int) seed);
              break;
            case 28:
            case 33:
              args[0] = decodeString(-462021750 - -(char) -20198, 462021750 - (char) -9360, (int) seed);
              break;
            case 31:
              args[0] = decodeString(-462021750 - -(char) -20199, -462021750 - -26763, (int) seed);
              break;
            case 32:
              args[0] = decodeString(-462021750 - -(char) -20200, 462021750 - (char) -32501, (int) seed);
              break;
            case 43:
            case 46:
              args[0] = decodeString(-462021750 - -(char) -20201, 462021750 - (char) -19399, (int) seed);
              break;
            case 44:
            case 47:
              args[0] = decodeString(-462021750 - -(char) -20202, -462021750 - -(char) -25034, (int) seed);
              break;
            case 50:
              args[0] = decodeString(-462021750 - -(char) -20203, -462021750 - -27607, (int) seed);
              break;
            default:
              args[0] = decodeString(-462021750 - -(char) -20184, 462021750 - (char) -11728, (int) seed);
              break;
          }
        }
        catch (IllegalArgumentException e) {
          throw passThrough(e);
        }
      }

      // with a key table present each group falls through to the last entry
      try {
        // Codes 7 and 11, 25 and 26, 35, 38 and 41 each have their own args[1] text, and every
        // other code uses the default.
        switch (code) {
          default:
            args[1] = decodeString(-462021750 - -(char) -20204, -462021750 - -(char) -21288, (int) seed);
            if (keys == null) break;
          case 7:
          case 11:
            args[1] = decodeString(-462021750 - -(char) -20205, 462021750 - (char) -11703, (int) seed);
            if (keys == null) break;
          case 25:
          case 26:
            args[1] = decodeString(-462021750 - -(char) -20206, 462021750 - (char) -22606, (int) seed);
            if (keys == null) break;
          case 35:
            args[1] = decodeString(-462021750 - -(char) -20207, 462021750 - (char) -13868, (int) seed);
            if (keys == null) break;
          case 38:
            args[1] = decodeString(-462021750 - -(char) -20208, -462021750 - -30632, (int) seed);
            if (keys == null) break;
          case 41:
            args[1] = decodeString(-462021750 - -(char) -20209, 462021750 - (char) -27225, (int) seed);
        }
      }
      catch (IllegalArgumentException e) {
        throw passThrough(e);
      }

      try {
        // Example with a null key table: code 19 gives three arguments. args[0] comes from the
        // 10/14/17/19 group, args[1] is the default text, args[2] is the 18/19 text, and the
        // result is an IllegalArgumentException. Code 26 gives two arguments, and args[2] is never
        // written because the array has only two slots.
        switch (code) {
          default:
            args[2] = decodeString(-462021750 - -(char) -20210, 462021750 - 26272, (int) seed);
            if (keys == null) break;
          case 6:
          case 8:
          case 9:
          case 10:
          case 12:
          case 13:
          case 14:
            args[2] = decodeString(-462021750 - -(char) -20211, -462021750 - -(char) -24272, (int) seed);
            if (keys == null) break;
          case 7:
          case 11:
          case 25:
          case 26:
          case 35:
          case 38:
          case 41:
            // two-argument messages have no third argument
            if (keys == null) break;
          case 15:
            args[2] = decodeString(-462021750 - -(char) -20212, -462021750 - -(char) -7994, (int) seed);
            if (keys == null) break;
          case 16:
          case 17:
            args[2] = decodeString(-462021750 - -(char) -20213, 462021750 - (char) -7426, (int) seed);
            if (keys == null) break;
          case 18:
          case 19:
            args[2] = decodeString(-462021750 - -(char) -20214, -462021750 - -27519, (int) seed);
            if (keys == null) break;
          case 20:
          case 21:
          case 22:
            args[2] = decodeString(-462021750 - -(char) -20215, -462021750 - -(char) -27196, (int) seed);
            if (keys == null) break;
          case 23:
          case 24:
            args[2] = decodeString(-462021750 - -(char) -20216, 462021750 - 26540, (int) seed);
            if (keys == null) break;
          case 27:
          case 28:
            args[2] = decodeString(-462021750 - -(char) -20217, -462021750 - -27434, (int) seed);
            if (keys == null) break;
          case 29:
          case 30:
          case 31:
          case 32:
          case 33:
            args[2] = decodeString(-462021750 - -(char) -20218, -462021750 - -27354, (int) seed);
            if (keys == null) break;
          case 34:
            args[2] = decodeString(-462021750 - -(char) -20219, -462021750 - -(char) -8124, (int) seed);
            if (keys == null) break;
          case 36:
          case 37:
            args[2] = decodeString(-462021750 - -(char) -20220, -462021750 - -(char) -18241, (int) seed);
            if (keys == null) break;
          case 39:
          case 40:
            args[2] = decodeString(-462021750 - -(char) -20221, -462021750 - -(char) -22797, (int) seed);
            if (keys == null) break;
          case 42:
          case 43:
          case 44:
            args[2] = decodeString(-462021750 - -(char) -20222, 462021750 - (char) -7831, (int) seed);
            if (keys == null) break;
          case 45:
          case 46:
          case 47:
            args[2] = decodeString(-462021750 - -(char) -20223, 462021750 - (char) -27614, (int) seed);
            if (keys == null) break;
          case 48:
            args[2] = decodeString(-462021750 - -(char) -20224, 462021750 - (char) -14099, (int) seed);
            if (keys == null) break;
          case 49:
          case 50:
            args[2] = decodeString(-462021750 - -(char) -20225, -462021750 - -(char) -15317, (int) seed);
        }
      }
      catch (IllegalArgumentException e) {
        throw passThrough(e);
      }

      final String message;
      try {
        // The argument count and the chosen format have to agree. Surplus arguments are ignored by
        // String.format, but a format that refers to a missing one throws, and that is routed
        // through passThrough.
        message = String.format(format, args);
      }
      catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      // The exception type follows illegalState, the same flag that chose the format, so the
      // format and the thrown type always match.
      throw illegalState ? new IllegalStateException(message) : new IllegalArgumentException(message);
    }
    catch (Throwable t) {
      // The thrown exception is caught here as well and leaves through rethrow$, which throws it
      // unchanged.
      throw rethrow$(t);
    }
  }

  // Members formerly in LicenseClient.6.java
    private static Exception passThrough(final Exception exception) {
        // Returns the exception unchanged. Callers write throw passThrough(e), which throws the
        // same instance with its original stack trace.
        return exception;
    }

    // Decodes the string at the derived index once and caches the interned result.
    private static String decodeString(final int indexPart, final int keyPart, final int sharedPart) {
        // The index is the low 16 bits of indexPart ^ sharedPart ^ 0xFFFFF171. For example, low
        // bits of 0xF174 give 0xF174 ^ 0xF171 = 5. The result must fall within the 55 table slots,
        // or the array access throws.
        final int index = (indexPart ^ sharedPart ^ 0xFFFFF171) & 0xFFFF;
        if (LicenseClient.decodedStrings[index] == null) {
            final char[] charArray = LicenseClient.encodedStrings[index].toCharArray();
            int base;
            // The low byte of the first encoded character selects an offset from a 256-case table.
            // The first character is then decoded like all the others.
            switch (charArray[0] & 0xFF) {
                case 0:
                    base = 74;
                    break;
                case 1:
                    base = 92;
                    break;
                case 2:
                    base = 200;
                    break;
                case 3:
                    base = 36;
                    break;
                case 4:
                    base = 120;
                    break;
                case 5:
                    base = 235;
                    break;
                case 6:
                    base = 142;
                    break;
                case 7:
                    base = 214;
                    break;
                case 8:
                    base = 225;
                    break;
                case 9:
                    base = 201;
                    break;
                case 10:
                    base = 249;
                    break;
                case 11:
                    base = 117;
                    break;
                case 12:
                    base = 10;
                    break;
                case 13:
                    base = 146;
                    break;
                case 14:
                    base = 241;
                    break;
                case 15:
                    base = 206;
                    break;
                case 16:
                    base = 80;
                    break;
                case 17:
                    base = 97;
                    break;
                case 18:
                    base = 101;
                    break;
                case 19:
                    base = 138;
                    break;
                case 20:
                    base = 234;
                    break;
                case 21:
                    base = 243;
                    break;
                case 22:
                    base = 254;
                    break;
                case 23:
                    base = 55;
                    break;
                case 24:
                    base = 163;
                    break;
                case 25:
                    base = 28;
                    break;
                case 26:
                    base = 45;
                    break;
                case 27:
                    base = 30;
                    break;
                case 28:
                    base = 180;
                    break;
                case 29:
                    base = 99;
                    break;
                case 30:
                    base = 46;
                    break;
                case 31:
                    base = 244;
                    break;
                case 32:
                    base = 9;
                    break;
                case 33:
                    base = 177;
                    break;
                case 34:
                    base = 227;
                    break;
                case 35:
                    base = 255;
                    break;
                case 36:
                    base = 166;
                    break;
                case 37:
                    base = 128;
                    break;
                case 38:
                    base = 29;
                    break;
                case 39:
                    base = 52;
                    break;
                case 40:
                    base = 126;
                    break;
                case 41:
                    base = 199;
                    break;
                case 42:
                    base = 32;
                    break;
                case 43:
                    base = 68;
                    break;
                case 44:
                    base = 50;
                    break;
                case 45:
                    base = 123;
                    break;
                case 46:
                    base = 179;
                    break;
                case 47:
                    base = 51;
                    break;
                case 48:
                    base = 174;
                    break;
                case 49:
                    base = 64;
                    break;
                case 50:
                    base = 154;
                    break;
                case 51:
                    base = 14;
                    break;
                case 52:
                    base = 130;
                    break;
                case 53:
                    base = 89;
                    break;
                case 54:
                    base = 187;
                    break;
                case 55:
                    base = 75;
                    break;
                case 56:
                    base = 136;
                    break;
                case 57:
                    base = 108;
                    break;
                case 58:
                    base = 217;
                    break;
                case 59:
                    base = 218;
                    break;
                case 60:
                    base = 69;
                    break;
                case 61:
                    base = 56;
                    break;
                case 62:
                    base = 175;
                    break;
                case 63:
                    base = 100;
                    break;
                case 64:
                    base = 204;
                    break;
                case 65:
                    base = 141;
                    break;
                case 66:
                    base = 170;
                    break;
                case 67:
                    base = 23;
                    break;
                case 68:
                    base = 86;
                    break;
                case 69:
                    base = 112;
                    break;
                case 70:
                    base = 103;
                    break;
                case 71:
                    base = 47;
                    break;
                case 72:
                    base = 253;
                    break;
                case 73:
                    base = 203;
                    break;
                case 74:
                    base = 220;
                    break;
                case 75:
                    base = 26;
                    break;
                case 76:
                    base = 135;
                    break;
                case 77:
                    base = 182;
                    break;
                case 78:
                    base = 228;
                    break;
                case 79:
                    base = 215;
                    break;
                case 80:
                    base = 210;
                    break;
                case 81:
                    base = 216;
                    break;
                case 82:
                    base = 81;
                    break;
                case 83:
                    base = 4;
                    break;
                case 84:
                    base = 230;
                    break;
                case 85:
                    base = 17;
                    break;
                case 86:
                    base = 105;
                    break;
                case 87:
                    base = 1;
                    break;
                case 88:
                    base = 197;
                    break;
                case 89:
                    base = 115;
                    break;
                case 90:
                    base = 185;
                    break;
                case 91:
                    base = 205;
                    break;
                case 92:
                    base = 111;
                    break;
                case 93:
                    base = 6;
                    break;
                case 94:
                    base = 194;
                    break;
                case 95:
                    base = 158;
                    break;
                case 96:
                    base = 88;
                    break;
                case 97:
                    base = 71;
                    break;
                case 98:
                    base = 2;
                    break;
                case 99:
                    base = 140;
                    break;
                case 100:
                    base = 72;
                    break;
                case 101:
                    base = 41;
                    break;
                case 102:
                    base = 38;
                    break;
                case 103:
                    base = 124;
                    break;
                case 104:
                    base = 193;
                    break;
                case 105:
                    base = 16;
                    break;
                case 106:
                    base = 173;
                    break;
                case 107:
                    base = 119;
                    break;
                case 108:
                    base = 250;
                    break;
                case 109:
                    base = 49;
                    break;
                case 110:
                    base = 181;
                    break;
                case 111:
                    base = 165;
                    break;
                case 112:
                    base = 62;
                    break;
                case 113:
                    base = 157;
                    break;
                case 114:
                    base = 73;
                    break;
                case 115:
                    base = 106;
                    break;
                case 116:
                    base = 240;
                    break;
                case 117:
                    base = 148;
                    break;
                case 118:
                    base = 232;
                    break;
                case 119:
                    base = 178;
                    break;
                case 120:
                    base = 224;
                    break;
                case 121:
                    base = 84;
                    break;
                case 122:
                    base = 129;
                    break;
                case 123:
                    base = 246;
                    break;
                case 124:
                    base = 116;
                    break;
                case 125:
                    base = 63;
                    break;
                case 126:
                    base = 237;
                    break;
                case 127:
                    base = 198;
                    break;
                case 128:
                    base = 85;
                    break;
                case 129:
                    base = 248;
                    break;
                case 130:
                    base = 27;
                    break;
                case 131:
                    base = 153;
                    break;
                case 132:
                    base = 223;
                    break;
                case 133:
                    base = 40;
                    break;
                case 134:
                    base = 188;
                    break;
                case 135:
                    base = 137;
                    break;
                case 136:
                    base = 155;
                    break;
                case 137:
                    base = 57;
                    break;
                case 138:
                    base = 70;
                    break;
                case 139:
                    base = 125;
                    break;
                case 140:
                    base = 19;
                    break;
                case 141:
                    base = 147;
                    break;
                case 142:
                    base = 131;
                    break;
                case 143:
                    base = 61;
                    break;
                case 144:
                    base = 107;
                    break;
                case 145:
                    base = 208;
                    break;
                case 146:
                    base = 94;
                    break;
                case 147:
                    base = 102;
                    break;
                case 148:
                    base = 189;
                    break;
                case 149:
                    base = 87;
                    break;
                case 150:
                    base = 195;
                    break;
                case 151:
                    base = 44;
                    break;
                case 152:
                    base = 172;
                    break;
                case 153:
                    base = 143;
                    break;
                case 154:
                    base = 76;
                    break;
                case 155:
                    base = 164;
                    break;
                case 156:
                    base = 251;
                    break;
                case 157:
                    base = 159;
                    break;
                case 158:
                    base = 118;
                    break;
                case 159:
                    base = 34;
                    break;
                case 160:
                    base = 42;
                    break;
                case 161:
                    base = 168;
                    break;
                case 162:
                    base = 3;
                    break;
                case 163:
                    base = 127;
                    break;
                case 164:
                    base = 133;
                    break;
                case 165:
                    base = 67;
                    break;
                case 166:
                    base = 96;
                    break;
                case 167:
                    base = 151;
                    break;
                case 168:
                    base = 93;
                    break;
                case 169:
                    base = 0;
                    break;
                case 170:
                    base = 24;
                    break;
                case 171:
                    base = 139;
                    break;
                case 172:
                    base = 144;
                    break;
                case 173:
                    base = 54;
                    break;
                case 174:
                    base = 162;
                    break;
                case 175:
                    base = 13;
                    break;
                case 176:
                    base = 48;
                    break;
                case 177:
                    base = 66;
                    break;
                case 178:
                    base = 169;
                    break;
                case 179:
                    base = 219;
                    break;
                case 180:
                    base = 12;
                    break;
                case 181:
                    base = 11;
                    break;
                case 182:
                    base = 252;
                    break;
                case 183:
                    base = 239;
                    break;
                case 184:
                    base = 18;
                    break;
                case 185:
                    base = 65;
                    break;
                case 186:
                    base = 211;
                    break;
                case 187:
                    base = 212;
                    break;
                case 188:
                    base = 110;
                    break;
                case 189:
                    base = 226;
                    break;
                case 190:
                    base = 109;
                    break;
                case 191:
                    base = 37;
                    break;
                case 192:
                    base = 121;
                    break;
                case 193:
                    base = 196;
                    break;
                case 194:
                    base = 39;
                    break;
                case 195:
                    base = 7;
                    break;
                case 196:
                    base = 167;
                    break;
                case 197:
                    base = 171;
                    break;
                case 198:
                    base = 95;
                    break;
                case 199:
                    base = 132;
                    break;
                case 200:
                    base = 82;
                    break;
                case 201:
                    base = 5;
                    break;
                case 202:
                    base = 104;
                    break;
                case 203:
                    base = 238;
                    break;
                case 204:
                    base = 242;
                    break;
                case 205:
                    base = 43;
                    break;
                case 206:
                    base = 207;
                    break;
                case 207:
                    base = 229;
                    break;
                case 208:
                    base = 20;
                    break;
                case 209:
                    base = 247;
                    break;
                case 210:
                    base = 134;
                    break;
                case 211:
                    base = 184;
                    break;
                case 212:
                    base = 21;
                    break;
                case 213:
                    base = 186;
                    break;
                case 214:
                    base = 91;
                    break;
                case 215:
                    base = 33;
                    break;
                case 216:
                    base = 25;
                    break;
                case 217:
                    base = 202;
                    break;
                case 218:
                    base = 145;
                    break;
                case 219:
                    base = 122;
                    break;
                case 220:
                    base = 233;
                    break;
                case 221:
                    base = 190;
                    break;
                case 222:
                    base = 160;
                    break;
                case 223:
                    base = 176;
                    break;
                case 224:
                    base = 245;
                    break;
                case 225:
                    base = 31;
                    break;
                case 226:
                    base = 78;
                    break;
                case 227:
                    base = 83;
                    break;
                case 228:
                    base = 58;
                    break;
                case 229:
                    base = 191;
                    break;
                case 230:
                    base = 192;
                    break;
                case 231:
                    base = 60;
                    break;
                case 232:
                    base = 98;
                    break;
                case 233:
                    base = 15;
                    break;
                case 234:
                    base = 209;
                    break;
                case 235:
                    base = 221;
                    break;
                case 236:
                    base = 59;
                    break;
                case 237:
                    base = 79;
                    break;
                case 238:
                    base = 152;
                    break;
                case 239:
                    base = 222;
                    break;
                case 240:
                    base = 53;
                    break;
                case 241:
                    base = 236;
                    break;
                case 242:
                    base = 231;
                    break;
                case 243:
                    base = 161;
                    break;
                case 244:
                    base = 156;
                    break;
                case 245:
                    base = 149;
                    break;
                case 246:
                    base = 150;
                    break;
                case 247:
                    base = 114;
                    break;
                case 248:
                    base = 77;
                    break;
                case 249:
                    base = 183;
                    break;
                case 250:
                    base = 90;
                    break;
                case 251:
                    base = 22;
                    break;
                case 252:
                    base = 113;
                    break;
                case 253:
                    base = 8;
                    break;
                case 254:
                    base = 213;
                    break;
                default:
                    base = 35;
                    break;
            }
            final int offset = base;
            int seed;
            // keyPart ^ sharedPart gives the seed. Its low byte minus the offset, wrapped into
            // 0..255, starts the even-position key, and its second byte does the same for the
            // odd-position key. For a low byte of 16 and an offset of 74, 16 - 74 = -58 wraps to
            // 198.
            int evenKey = ((seed = keyPart ^ sharedPart) & 0xFF) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // (seed & 0xFFFF) >>> 8 takes the second byte of the seed. For a seed ending in 0x5A10
            // it is 0x5A, or 90, which becomes 16 after subtracting an offset of 74.
            int oddKey = ((seed & 0xFFFF) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate rolling keys fed back from the decoded chars.
            for (int i = 0; i < charArray.length; ++i) {
                final int parity = i % 2;
                final int position = i;
                final char current = charArray[position];
                if (parity == 0) {
                    charArray[position] = (char) (current ^ evenKey);
                    // The key is rotated right by 3 within 8 bits and XORed with the character
                    // just decoded. For key 198 (binary 11000110) the rotation gives 216
                    // (11011000). The XOR changes only the low byte of a character, and & 0xFF
                    // keeps the key in 0..255.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[i]) & 0xFF;
                }
                else {
                    charArray[position] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[i]) & 0xFF;
                }
            }
            // Interned so the cached string is shared with any equal literal.
            LicenseClient.decodedStrings[index] = new String(charArray).intern();
        }
        // Later calls with the same index return this cached value, whatever keyPart they pass.
        return LicenseClient.decodedStrings[index];
    }

    /**
     * Throws its argument with T inferred as an unchecked type at each call site, so checked
     * exceptions pass without being declared or wrapped. The RuntimeException return type lets
     * callers write throw rethrow$(t), which tells the compiler that the path ends there. The
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
