package com.intellij.ide.license;

import com.intellij.ide.coroutines.AgreementException;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.util.SmartList;
import com.jetbrains.beans.ConfigKeys;
import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.EncodedAsset;
import com.jetbrains.ls.responses.ObtainFreeLicenseResponse;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LicenseClient {

  private static final Logger LOG;

  @NotNull
  private final Date createdDate;

  private static final String[] encodedStrings;

  @NotNull
  private AssetQuery fetchResponses(@Nullable String LicenseServerUrl,
                                    @NotNull String PUIDs,
                                    @NotNull long key,
                                    @NotNull List encodedAssets)
    throws AgreementException, IOException, ConfigKeys {
    try {
      long requestKey = key ^ 0x796b6012a6daL;
      long processKey = key ^ 0x24551900591aL;
      try {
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
        response = requestMethod.invoke(this, requestArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] processArgs = ReflectionHelper.args(LicenseServerUrl, processKey, PUIDs, response,
        (Function<ObtainFreeLicenseResponse, Collection>) licenseResponse -> {
          try {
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
            throw sneakyThrow(t);
          }
        });
      Method processMethod = ReflectionHelper.method(7070181852580127804L, key);
      try {
        return (AssetQuery) processMethod.invoke(this, processArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private AssetQuery processResponse(@Nullable String LicenseServerUrl,
                                     @NotNull long key,
                                     @NotNull String PUIDs,
                                     @NotNull AbstractResponse response,
                                     @NotNull Function response2assets) throws AgreementException {
    try {
      long typeKey = key ^ 0x6fc700f37b33L;
      long packedKey = key ^ 0x4e4fa2b9f17bL;
      long logKey = packedKey >>> 16;
      int shortKey = (int) (packedKey << 48 >>> 48);
      long collectKey = key ^ 0x27deb23e9f04L;
      try {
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
        Object[] args = ReflectionHelper.args(typeKey,
                                              decode(-1089191700 - -(char) -30055, 1089191700 - 32665, (int) key),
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
        if (false) {
          throw (InvocationTargetException) null;
        }
        responseType = (String) value;
      }
      catch (InvocationTargetException e) {
        invocationError = e;
        throw invocationError.getTargetException();
      }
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
        converted = applyMethod.invoke(response2assets, applyArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] collectArgs = ReflectionHelper.args(LicenseServerUrl, PUIDs, (Collection) converted, collectKey);
      Method collectMethod = ReflectionHelper.method(4256261675804546837L, key);
      List assets;
      try {
        assets = (List) collectMethod.invoke(this, collectArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] availableArgs = ReflectionHelper.noArgs();
      Method availableMethod = ReflectionHelper.method(4255938375428137055L, key);
      long availableUntil;
      try {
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
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private List collectAssets(@Nullable String LicenseServerUrl,
                             @NotNull String PUIDs,
                             @NotNull Collection assets,
                             long key) {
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
              empty = (Boolean) isEmptyMethod.invoke(target, isEmptyArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!empty) {
              break notEmpty;
            }
            Object[] emptyArgs = ReflectionHelper.noArgs();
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
            if (flags == null) {
              break;
            }
            done = 1;
          }
        }
      }
      try {
        throw passThrough(failure);
      }
      catch (IllegalArgumentException e) {
        rethrown = e;
      }
      throw passThrough(rethrown);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  private LicensedAsset convertAsset(@Nullable long key,
                                     @Nullable @NotNull String LicenseServerUrl,
                                     @NotNull String PUIDs,
                                     @NotNull EncodedAsset asset) {
    try {
      long createKey = key ^ 0x1fad9e5a57f6L;
      long rejectKey = key ^ 0x54baac85cc9cL;
      long messageKey = key ^ 0x1fb766bb85ddL;
      String[] flags = FlowState.flags();
      try {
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
                invocationError = e;
                break invocationFailed;
              }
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
            builder.append(decode(-720885000 - 14163, -720885000 - 14072, (int) key)).append(userMessage);
            break appended;
          }
          catch (AgreementException e) {
            appendError = e;
          }
          throw passThrough(appendError);
        }
        logger = ReflectionHelper.field(233138096580195360L, key).get(null);
      }
      ((Logger) logger).info(builder.toString());
      return null;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }
}
