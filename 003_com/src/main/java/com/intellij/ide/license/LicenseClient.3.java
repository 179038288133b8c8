package com.intellij.ide.license;

import com.intellij.ide.license.LicenseException;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.remote.model.ValueProviderAdapter;
import com.jetbrains.beans.AssetFormatException;
import com.jetbrains.beans.validation.ErrorKind;
import com.jetbrains.beans.validation.LicenseServerException;
import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.ls.responses.EncodedAsset;
import com.jetbrains.ls.responses.License;
import com.jetbrains.ls.responses.ObtainFreeLicenseResponse;
import com.jetbrains.ls.responses.ObtainLicenseResponse;
import com.jetbrains.ls.responses.ObtainTrialResponse;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds license objects from server assets and asks the license server for paid, trial and free
 * licenses. Every member lookup and call goes through ReflectionHelper, keyed by the
 * caller-supplied xi.
 */
public final class LicenseClient {
  private static final Logger LOG;
  private static final String[] encodedStrings;

  /**
   * Picks the license type from the decoded asset. If the license's string value is non-null, the
   * result is a DatedLicense. Otherwise, a null expiration gives an UnlimitedLicense, and anything
   * else gives a PlainLicense. Each type gets its own key derived from xi.
   */
  @NotNull
  static LicensedAsset createLicense(@Nullable String name,
                                     @NotNull String productCode,
                                     @NotNull String product,
                                     @NotNull Date issueDate,
                                     @NotNull Date expirationDate,
                                     @NotNull EncodedAsset asset,
                                     long xi) throws LicenseException, AssetFormatException {
    try {
      // Each result type receives a different XOR of xi. Changing one constant changes only the
      // key handed to that license type.
      long datedKey = xi ^ 0x7e85f251a54aL;
      long unlimitedKey = xi ^ 0x3984aec72e71L;
      long plainKey = xi ^ 0x483cd36e4750L;
      // A non-null flags array skips the null checks below and passes flags as invocation
      // arguments instead of an empty array.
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
            // Null checks on productCode and product run only when flags is null. A null value is
            // reported through the helper call selected by the argument index.
            checkedString = productCode;
            if (flags != null) {
              break stringsChecked;
            }
            if (checkedString != null) {
              break productCodeChecked;
            }
          }
          catch (LicenseException e) {
            try {
              throw handleException(e);
            }
            catch (LicenseException inner) {
              failure = inner;
              throw handleException(failure);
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
          throw handleException(failure);
        }
        checkedString = product;
      }
      try {
        // This second null check covers the value that survived the first block. It is skipped
        // when xi is negative.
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
        throw handleException(e);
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
            // A negative xi or non-null flags skips both date checks. checkedDate then holds
            // issueDate, not expirationDate.
            if (xi < 0L || flags != null) {
              break datesChecked;
            }
            if (checkedDate != null) {
              break issueDateChecked;
            }
          }
          catch (LicenseException e) {
            try {
              throw handleException(e);
            }
            catch (LicenseException inner) {
              failure = inner;
              throw handleException(failure);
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
          throw handleException(failure);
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
        throw handleException(e);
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
              // With a negative xi, flags is used as-is as the argument array, even when it is
              // null.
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
                throw handleException(e);
              }
              catch (LicenseException inner) {
                failure = inner;
                throw handleException(failure);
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
            throw handleException(failure);
          }
          checkedAsset = asset;
        }
        licenseArgs = ReflectionHelper.emptyArgs();
      }
      // Decodes the License from the asset. When flags were not used, the call gets an empty
      // argument array.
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
              // When xi is zero or negative, the dated-value lookup is skipped. Control falls
              // through to the expiration check with flags as arguments.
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
              // A null string value means the license is not dated, so selection moves on to the
              // expiration check.
              if (value == null) {
                break noDatedValue;
              }
            }
            catch (LicenseException e) {
              try {
                throw handleException(e);
              }
              catch (LicenseException inner) {
                innerFailure = inner;
                throw handleException(innerFailure);
              }
            }
            try {
              // The DatedLicense receives the original arguments, not the checked copies.
              return new DatedLicense(productCode, name, product, issueDate, expirationDate, asset, license, datedKey);
            }
            catch (LicenseException e) {
              innerFailure = e;
            }
            throw handleException(innerFailure);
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
          throw handleException(failure);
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
        // A missing expiration date means the license never expires.
        if (licenseExpiration == null) {
          return new UnlimitedLicense(productCode, unlimitedKey, name, asset, license);
        }
      }
      catch (LicenseException e) {
        failure = e;
        throw handleException(failure);
      }
      return new PlainLicense(productCode, name, asset, license, plainKey);
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Requests a license for productCode using the selected license id, build number and expiration
   * stored on this client. The server message is reported before the response is returned.
   */
  @NotNull
  private ObtainLicenseResponse obtainLicense(@NotNull long xi, @NotNull String productCode) throws IOException, LicenseServerException {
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
            if (flags != null) {
              break codeReady;
            }
            if (checkedCode != null) {
              break codeChecked;
            }
          }
          catch (IOException e) {
            try {
              throw handleException(e);
            }
            catch (IOException inner) {
              failure = inner;
              throw handleException(failure);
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
          throw handleException(failure);
        }
        checkedCode = productCode;
      }
      // These three instance fields are read at call time, so the request reflects the client's
      // current state.
      String selectedLicenseId = (String)ReflectionHelper.getField(8058585258006281748L, xi).get(this);
      int buildNumber = ReflectionHelper.getField(8059551689168566289L, xi).getInt(this);
      long expirationDate = ReflectionHelper.getField(8058325046419653980L, xi).getLong(this);
      // The null argument and trailing 0 are passed positionally. Their order must match the
      // invoked request method.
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
        Object[] messageArgs = ReflectionHelper.getArg(messageKey, response);
        Method messageMethod = ReflectionHelper.getMethod(8060003698247172852L, xi);
        try {
          errorMessage = (String)messageMethod.invoke(null, messageArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        userMessage = responseMessage;
        // Without flags, a null server message is replaced with an empty string before reporting.
        if (flags == null) {
          userMessage = userMessage == null ? "" : responseMessage;
        }
      }
      catch (IOException e) {
        throw handleException(e);
      }
      // The report carries exactly one ErrorKind, read from a static field.
      ErrorKind[] kinds = {(ErrorKind)ReflectionHelper.getField(8059919684289786773L, xi).get(null)};
      try {
        Object[] reportArgs = ReflectionHelper.getArg(reportKey, errorMessage, userMessage, kinds);
        Method reportMethod = ReflectionHelper.getMethod(8059893210090890603L, xi);
        try {
          reportMethod.invoke(null, reportArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The report runs even when the response is null. A null response then raises through the
        // helper only when xi is non-negative.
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
        throw handleException(e);
      }
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Requests a trial for product and productCodes. The list is first turned into a value adapter
   * and encoded, and the result is sent with the request.
   */
  @NotNull
  private ObtainTrialResponse obtainTrial(@NotNull String product, @NotNull List productCodes, long xi) throws IOException,
                                                                                                           LicenseServerException {
    try {
      long sourceKey = xi ^ 0x5af52483e137L;
      long adapterKey = xi ^ 0x5da31ce3b078L;
      long encodeKey = xi ^ 0x17db827e7dacL;
      long requestKey = xi ^ 0x2808f85e28fdL;
      long messageKey = xi ^ 0x63c2473cead9L;
      long reportKey = xi ^ 0x423e89aec26aL;
      String[] flags = ConfigHolder.getStrings();
      try {
        // This check runs regardless of xi or flags.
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
        throw handleException(e);
      }
      Object source;
      sourceReady:
      {
        try {
          source = productCodes;
          // A negative xi skips both the null check and the holder lookup, and the raw
          // productCodes list becomes the adapter source.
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
          throw handleException(e);
        }
        // Otherwise the adapter source is produced by a method on an instance field, and the
        // productCodes list is replaced.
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
      Object[] adapterArgs = ReflectionHelper.getArg(adapterKey);
      Method adapterMethod = ReflectionHelper.getMethod(-2934664184799044405L, xi);
      ValueProviderAdapter adapter;
      try {
        adapter = (ValueProviderAdapter)adapterMethod.invoke(source, adapterArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] encodeArgs = ReflectionHelper.getArg(adapter, encodeKey);
      Method encodeMethod = ReflectionHelper.getMethod(-2941642276559159750L, xi);
      String encoded;
      try {
        encoded = (String)encodeMethod.invoke(null, encodeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The argument order is positional and must match the invoked request method. productCodes
      // is still sent here even when the adapter came from the holder.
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
        if (flags == null) {
          userMessage = userMessage == null ? "" : responseMessage;
        }
      }
      catch (IOException e) {
        throw handleException(e);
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
        // Unlike obtainLicense, a zero xi does not trigger the null-response check here.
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
        throw handleException(e);
      }
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Requests a free license for productCode. The result is cast directly from the reflective call.
   */
  @NotNull
  private ObtainFreeLicenseResponse obtainFreeLicense(@NotNull String productCode, @NotNull List productCodes, long xi)
    throws IOException, LicenseServerException {
    try {
      long packedKey = xi ^ 0x6e126eb56417L;
      // the derived key is split into its upper bits and its lowest 16 bits
      long highKey = packedKey >>> 16;
      // This keeps only the low 16 bits of the packed key. For example, a packedKey of 0x12345678
      // gives a highKey of 0x1234 and lowBits of 0x5678, which is passed as a short.
      int lowBits = (int)(packedKey << 48 >>> 48);
      long messageKey = xi ^ 0x49917e7af92aL;
      long reportKey = xi ^ 0x686db0e8d199L;
      String[] flags = ConfigHolder.getStrings();
      try {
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
        throw handleException(e);
      }
      Object result;
      resultReady:
      {
        try {
          result = productCodes;
          // When xi is zero or negative, the request is never made. The productCodes list itself
          // then reaches the cast below.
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
          throw handleException(e);
        }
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
        // This cast fails if result is still the productCodes list, and the failure leaves through
        // rethrow$.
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
        if (flags == null) {
          userMessage = userMessage == null ? "" : responseMessage;
        }
      }
      catch (IOException e) {
        throw handleException(e);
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
        // The null-response check runs only for a positive xi, after the message has already been
        // reported.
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
        throw handleException(e);
      }
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }
}
