/*
 * Runs a license refresh as an EdtTask against an AuthService. It resets the service's state,
 * optionally fetches a license Document, and derives an error text from the current LicenseState
 * when nothing usable was fetched. It then applies and stores the result, raises or clears an
 * ERROR notification, and may schedule a follow-up ticket request on the service's LicenseSource.
 * Every member it touches on other objects is reached through ReflectionBridge lookups keyed by
 * long constants. Each InvocationTargetException is unwrapped, and the cause is rethrown unchecked
 * through sneakyThrow. Two Ref fields are shared with the code that built the task: one supplies
 * the current state and the other receives the fetched Document, which refresh later reads again.
 */
package com.intellij.ide.session;

import com.intellij.ide.session.RemoteAuthProvider;
import com.intellij.ide.coroutines.SessionKey;
import com.intellij.ide.client.session.EdtTask;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.util.Ref;
import com.jetbrains.beans.CertificateStore;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Predicate;

/**
 * Each piece of work is one pass of execute, or the narrower refresh, on a freshly built instance;
 * the fields are set once in the constructor and never reassigned.
 */
class TicketFetcher implements EdtTask {
  /**
   * Handed in by the creator and kept as given; execute and refresh reach fields only through
   * ReflectionBridge, so which Ref serves which purpose is fixed by those lookups, not by the
   * names.
   */
  final Ref errorRef;
  final boolean allowOldTicketReuse;
  final String serverUrl;
  /**
   * A caller-owned holder, so whatever is written into it stays visible to the creator after the
   * task has run.
   */
  final Ref newLicenseRef;
  final AuthService authService;
  /**
   * Filled once by the static initializer with three interned strings; decodeString reads entries
   * from it by index.
   */
  private static final String[] STRINGS;
  /**
   * Same length as STRINGS, so each index has one slot; a slot stays null until decodeString first
   * decodes that index.
   */
  private static final String[] STRING_CACHE;

  static {
    // Exactly three slots, so the packed data must yield no more than three chunks or the next
    // store throws ArrayIndexOutOfBoundsException.
    String[] strings = new String[3];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    // The first chunk's length is fixed here; every later chunk's length is the single char stored
    // just before that chunk.
    char chunkLength = 'P';
    int offset = -1;
    while (true) {
      // Steps past the length char, so the first chunk starts at offset 0 and each later chunk
      // starts one char after its length char.
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int pos = 0;
      // XOR each character with a mask that cycles every seven positions
      do {
        int mask;
        switch (pos % 7) {
          case 0: mask = 124; break;
          case 1: mask = 107; break;
          case 2: mask = 118; break;
          case 3: mask = 78; break;
          case 4: mask = 8; break;
          case 5: mask = 25; break;
          default: mask = 23; break;
        }
        // The char is XORed with 23 ^ mask, not with mask alone: at position 0 that is 23 ^ 124 =
        // 107, and on the default branch 23 ^ 23 = 0, so every seventh char is left unchanged.
        chars[pos] = (char) (chars[pos] ^ (23 ^ mask));
        pos++;
      } while (pos < chars.length);
      strings[count++] = new String(chars).intern();
      // Moves the offset to the char after the chunk; if that position is still inside the packed
      // data, it holds the next chunk's length and the loop runs again, otherwise decoding ends.
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      break;
    }
    STRINGS = strings;
    STRING_CACHE = new String[3];
  }

  /**
   * Stores the service, the two shared holders, the reuse flag and the server URL without checking
   * any of them for null.
   */
  TicketFetcher(AuthService authService, Ref errorRef, boolean allowOldTicketReuse, String serverUrl, Ref newLicenseRef) {
    this.authService = authService;
    this.errorRef = errorRef;
    this.allowOldTicketReuse = allowOldTicketReuse;
    this.serverUrl = serverUrl;
    this.newLicenseRef = newLicenseRef;
  }

  /**
   * Runs the whole refresh: a state reset, an optional fetch, error-text derivation per state
   * type, then apply, store, notify and schedule. When flags is non-null it also ends with a
   * two-part update from the new license; when flags is null it returns once the proceed block has
   * run. Any checked exception from a reflective target escapes unchecked.
   */
  @Override
  public void execute(Application app) {
    try {
      // Every per-call key below is derived from this one base by XOR with a constant and is
      // passed as an extra argument to the matching reflective call.
      long key = 95698758725600L;
      long fetchKey = key ^ 0x1c78c515a25bL;
      long errorTextKey = key ^ 0x32db183e1265L;
      long messageBits = key ^ 0x6dbd02cf111fL;
      // Split pattern used for every "Bits" value: the upper 32 of its 48 bits become the long key
      // and the low 16 bits the char salt; for instance 0x123456789ABC splits into key 0x12345678
      // and salt 0x9ABC.
      long messageKey = messageBits >>> 16;
      int messageSalt = (int) (messageBits << 48 >>> 48);
      long detailsBits = key ^ 0x56d50e28d6b6L;
      long detailsKey = detailsBits >>> 16;
      int detailsSalt = (int) (detailsBits << 48 >>> 48);
      long formatKey = key ^ 0x208b60f400eaL;
      long checkKey = key ^ 0x6d1fb5cafe3aL;
      long applyBits = key ^ 0x3ef694f03828L;
      long applyKey = applyBits >>> 16;
      int applySalt = (int) (applyBits << 48 >>> 48);
      long resetBits = key ^ 0x7ecc0d3d8d4L;
      long resetKey = resetBits >>> 16;
      int resetSalt = (int) (resetBits << 48 >>> 48);
      long storeKey = key ^ 0x21edda79b6eL;
      long notifyKey = key ^ 0x5fd48e42c839L;
      long expireKey = key ^ 0x7a62ef0e0b6L;
      long providerCheckKey = key ^ 0x2a260c62d34cL;
      long ticketBits = key ^ 0x2c8dbab2a119L;
      long ticketKey = ticketBits >>> 16;
      int ticketSalt = (int) (ticketBits << 48 >>> 48);
      long scheduleKey = key ^ 0x636f623edfc0L;
      long firstPartKey = key ^ 0x14a4d5302cf7L;
      long secondPartBits = key ^ 0x541ecad4026dL;
      long secondPartKey = secondPartBits >>> 16;
      int secondPartSalt = (int) (secondPartBits << 48 >>> 48);
      long updateKey = key ^ 0x57cc0606273aL;

      // Resolves the owning service from this task and then its state object; the reset call that
      // follows passes false as its one argument.
      AuthService owner = (AuthService) ReflectionBridge.field(-1418847493066161457L, key).get(this);
      Object ownerState = ReflectionBridge.field(-1297302386258945921L, key).get(owner);
      Object[] resetArgs = ReflectionBridge.args(false);
      Method reset = ReflectionBridge.method(-1252146160483212999L, key);
      try {
        // Every reflective invoke in this class follows the same pattern: the wrapper is unwrapped
        // so the target's own exception propagates, and the outer catch rethrows it unchecked.
        reset.invoke(ownerState, resetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Reads the current LicenseState out of a shared Ref; it may be null, and the notification
      // step below reacts to that case.
      LicenseState currentState = (LicenseState) ((Ref) ReflectionBridge.field(-1418658529967006780L, key).get(this)).get();
      // Selects between the two control-flow variants used throughout this method
      String[] flags = LicenseSource.loadStrings();
      String errorText = null;

      boolean fetchLicense = ReflectionBridge.field(-1418727976328449763L, key).getBoolean(this);
      // When flags is null, a fetch is only attempted for trial or error states; a set boolean
      // field alone is not enough. When flags is non-null, the field alone decides.
      if (flags == null && fetchLicense) {
        fetchLicense = currentState instanceof TrialLicense || currentState instanceof LicenseError;
      }
      if (fetchLicense) {
        Document fetched = null;
        String fetchError = null;
        try {
          // The fetch call takes one field value of this task plus the derived fetch key and runs
          // on the owner; a failure leaves fetched null.
          Object[] fetchArgs = ReflectionBridge.args(ReflectionBridge.field(-1418505530485781974L, key).get(this), fetchKey);
          Method fetch = ReflectionBridge.method(-1313920294082788691L, key);
          try {
            fetched = (Document) fetch.invoke(owner, fetchArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (EmptyResult emptyResult) {
          Object[] describeArgs = ReflectionBridge.noArgs();
          Method describe = ReflectionBridge.method(-1418621861042802846L, key);
          try {
            fetchError = (String) describe.invoke(emptyResult, describeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (ServerException serverException) {
          fetchError = serverException.getMessage();
        }
        ((Ref) ReflectionBridge.field(-1418419582027299540L, key).get(this)).set(fetched);
        // An error text is built right away only when nothing was fetched and either flags is set
        // or the state is a trial; for error states this is left to the per-type branch below.
        if (fetched == null && (flags != null || currentState instanceof TrialLicense)) {
          Object[] errorArgs = ReflectionBridge.args(errorTextKey, currentState, fetchError);
          Method describeError = ReflectionBridge.method(-1313713577565061188L, key);
          try {
            errorText = (String) describeError.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }

      Object licenseOrText = errorText;
      // This branch runs only when flags is null. If no error text exists yet, it builds one from
      // the state type, then takes the license from the Ref written above and drops the text from
      // licenseOrText.
      if (flags == null) {
        if (errorText == null) {
          // Trial: the shared describe call gets no reason, unlike the branch after the fetch,
          // which passes the fetch error.
          if (currentState instanceof TrialLicense) {
            Object[] errorArgs = ReflectionBridge.args(errorTextKey, currentState, null);
            Method describeError = ReflectionBridge.method(-1313713577565061188L, key);
            try {
              errorText = (String) describeError.invoke(null, errorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } else if (currentState instanceof OfflineLicense) {
            Object[] reasonArgs = ReflectionBridge.args(messageKey, (char) messageSalt,
                decodeString(-1702599300 - -7932, 1702599300 - 12455, (int) key), new Object[0]);
            Method bundleMessage = ReflectionBridge.method(-1244824669086596727L, key);
            Object reason;
            try {
              reason = bundleMessage.invoke(null, reasonArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] errorArgs = ReflectionBridge.args(errorTextKey, currentState, reason);
            Method describeError = ReflectionBridge.method(-1313713577565061188L, key);
            try {
              errorText = (String) describeError.invoke(null, errorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } else if (currentState instanceof ServerLicense) {
            Object[] reasonArgs = ReflectionBridge.args(messageKey, (char) messageSalt,
                decodeString(-1702599300 - -7933, -1702599300 - -(char) -31712, (int) key), new Object[0]);
            Method bundleMessage = ReflectionBridge.method(-1244824669086596727L, key);
            Object reason;
            try {
              reason = bundleMessage.invoke(null, reasonArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] errorArgs = ReflectionBridge.args(errorTextKey, currentState, reason);
            Method describeError = ReflectionBridge.method(-1313713577565061188L, key);
            try {
              errorText = (String) describeError.invoke(null, errorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } else if (currentState instanceof LicenseError) {
            LicenseError licenseError = (LicenseError) currentState;
            String message = licenseError.getMessage();
            Object[] detailsArgs = ReflectionBridge.args(detailsKey, (char) detailsSalt);
            Method details = ReflectionBridge.method(-1314171829875453922L, key);
            Object detail;
            try {
              detail = details.invoke(licenseError, detailsArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] formatArgs = ReflectionBridge.args(message, detail, formatKey);
            Method format = ReflectionBridge.method(-1418480358316299444L, key);
            try {
              errorText = (String) format.invoke(null, formatArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        licenseOrText = ((Ref) ReflectionBridge.field(-1418419582027299540L, key).get(this)).get();
      }
      Document newLicense = (Document) licenseOrText;

      // Defaults to true, so when flags is set the owner check and apply step are skipped and the
      // later block always runs.
      boolean proceed = true;
      if (flags == null) {
        Object[] checkArgs = ReflectionBridge.args(checkKey);
        Method check = ReflectionBridge.method(-1418248502684077240L, key);
        try {
          // The owner must approve before the new license, which may be null, is applied; a false
          // answer skips the whole notify and schedule block.
          proceed = (Boolean) check.invoke(owner, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (proceed) {
          Object[] applyArgs = ReflectionBridge.args(applyKey, newLicense, (char) applySalt);
          Method apply = ReflectionBridge.method(-1269988557471347763L, key);
          try {
            apply.invoke(owner, applyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      if (proceed) {
        // Resets the owner's license source, then builds the notification title from the message
        // call with a third decoded string; the title is reused for both notifying and expiring.
        Object source = ReflectionBridge.field(-1297505389905237426L, key).get(owner);
        Object[] sourceArgs = ReflectionBridge.args(resetKey, (char) resetSalt);
        Method resetSource = ReflectionBridge.method(-1296629242898695544L, key);
        try {
          resetSource.invoke(source, sourceArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] titleArgs = ReflectionBridge.args(messageKey, (char) messageSalt,
            decodeString(-1702599300 - -7934, -1702599300 - -14758, (int) key), new Object[0]);
        Method bundleMessage = ReflectionBridge.method(-1244824669086596727L, key);
        String title;
        try {
          title = (String) bundleMessage.invoke(null, titleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        // Only a non-null license is stored, and only when flags is null.
        if (flags == null && newLicense != null) {
          Object[] storeArgs = ReflectionBridge.args(storeKey, newLicense);
          Method store = ReflectionBridge.method(-1312692497810524358L, key);
          try {
            store.invoke(owner, storeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (flags != null || newLicense != null) {
          NotificationType type = NotificationType.ERROR;
          // An error is shown only when there is text and the state is not an error state. When
          // the state is null, a predicate with the same type and title is passed to another
          // static call instead. Example: flags null, new license present, state null leads to the
          // second call.
          if (flags == null && errorText != null && !(currentState instanceof LicenseError)) {
            Object[] notifyArgs = ReflectionBridge.args(title, errorText, notifyKey, type);
            Method notify = ReflectionBridge.method(-1348514745838006232L, key);
            try {
              notify.invoke(null, notifyArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } else if (currentState == null) {
            Object[] expireArgs = ReflectionBridge.args(
                (Predicate<Notification>) notification -> matchesNotification(type, title, notification), expireKey);
            Method expire = ReflectionBridge.method(-1318573793837460361L, key);
            try {
              expire.invoke(null, expireArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        // Runs when flags is set or nothing was fetched. When flags is null, a RemoteAuthProvider
        // owner can claim the case and so skip scheduling; any other provider type never does.
        if (flags != null || newLicense == null) {
          boolean handledByProvider = false;
          if (flags == null) {
            Object provider = ReflectionBridge.field(-1297711699982119449L, key).get(owner);
            if (provider instanceof RemoteAuthProvider) {
              RemoteAuthProvider remoteProvider = (RemoteAuthProvider) provider;
              Object[] providerArgs = ReflectionBridge.args(providerCheckKey);
              Method providerCheck = ReflectionBridge.method(-1418339080308891501L, key);
              try {
                handledByProvider = (Boolean) providerCheck.invoke(remoteProvider, providerArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          }
          if (!handledByProvider) {
            LicenseSource licenseSource = (LicenseSource) ReflectionBridge.field(-1297505389905237426L, key).get(owner);
            Object provider = ReflectionBridge.field(-1297711699982119449L, key).get(owner);
            Object[] ticketArgs = ReflectionBridge.args(ticketKey, (char) ticketSalt);
            Method ticketMethod = ReflectionBridge.method(-1272134566728465898L, key);
            SessionKey ticket;
            try {
              // Gets the session key from the owner's provider field, then schedules on the
              // license source with the app, that key and, only if an error text exists, a
              // CertificateStore built from title and text.
              ticket = (SessionKey) ticketMethod.invoke(provider, ticketArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            CertificateStore certificateStore = errorText != null ? new CertificateStore<>(title, errorText) : null;
            Object[] scheduleArgs = ReflectionBridge.args(app, ticket, certificateStore, scheduleKey);
            Method schedule = ReflectionBridge.method(-1304435613406275765L, key);
            try {
              schedule.invoke(licenseSource, scheduleArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        // When flags is null the method ends here, so the final two-part update below runs only
        // when flags is non-null.
        if (flags == null) {
          return;
        }
      }

      // Nothing to update without a license document; the later calls would otherwise be made on
      // null.
      if (newLicense == null) {
        return;
      }
      Object[] firstArgs = ReflectionBridge.args(firstPartKey);
      Method firstPart = ReflectionBridge.method(-1313640953985628041L, key);
      Object first;
      try {
        // Reads two parts from the license document, the second with its derived key and salt, and
        // hands both to the owner's update call with the update key in between.
        first = firstPart.invoke(newLicense, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArgs = ReflectionBridge.args(secondPartKey, (char) secondPartSalt);
      Method secondPart = ReflectionBridge.method(-1313411760092111451L, key);
      Object second;
      try {
        second = secondPart.invoke(newLicense, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] updateArgs = ReflectionBridge.args(first, updateKey, second);
      Method update = ReflectionBridge.method(-1311997756485148138L, key);
      try {
        update.invoke(owner, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // Catches everything, including the unwrapped targets above, and rethrows it unchecked,
      // since execute declares no checked exceptions.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void refresh(long key) {
    try {
      long firstPartKey = key ^ 0xda138f9e0L;
      long secondPartBits = key ^ 0x40b7bedcd77aL;
      long secondPartKey = secondPartBits >>> 16;
      int secondPartSalt = (int) (secondPartBits << 48 >>> 48);
      long updateKey = key ^ 0x4365720ef22dL;
      // Repeats the owner state reset from execute before reading the license from the shared Ref.
      Object owner = ReflectionBridge.field(4132097813341165528L, key).get(this);
      Object ownerState = ReflectionBridge.field(4100557091982019944L, key).get(owner);
      Object[] resetArgs = ReflectionBridge.args(false);
      Method reset = ReflectionBridge.method(4289800806650065966L, key);
      try {
        reset.invoke(ownerState, resetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Document newLicense = (Document) ((Ref) ReflectionBridge.field(4127503217406169147L, key).get(this)).get();
      // with a non-positive key the update is applied to the license itself
      Object target = newLicense;
      // With a positive key, a missing license ends the call early, and the update target becomes
      // the object read from the owner field rather than the license.
      if (key > 0L) {
        if (target == null) {
          return;
        }
        target = ReflectionBridge.field(4132097813341165528L, key).get(this);
      }
      Object[] firstArgs = ReflectionBridge.args(firstPartKey);
      Method firstPart = ReflectionBridge.method(4094359382274399584L, key);
      Object first;
      try {
        // Both parts are always read from the license itself. With a non-positive key no null
        // check runs, so a null license here leads to a reflective call with a null receiver.
        first = firstPart.invoke(newLicense, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArgs = ReflectionBridge.args(secondPartKey, (char) secondPartSalt);
      Method secondPart = ReflectionBridge.method(4094553126716786866L, key);
      Object second;
      try {
        second = secondPart.invoke(newLicense, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] updateArgs = ReflectionBridge.args(first, updateKey, second);
      Method update = ReflectionBridge.method(4097655899653355265L, key);
      try {
        update.invoke(target, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Accepts a notification only if its type is identical to the given one and a static reflective
   * comparison of the two titles returns true; the type check runs first and skips the lookup when
   * it fails.
   */
  private static boolean matchesNotification(NotificationType type, String title, Notification notification) {
    try {
      long key = 76549846742205L;
      if (type != notification.getType()) {
        return false;
      }
      Object[] compareArgs = ReflectionBridge.args(title, notification.getTitle());
      Method compare = ReflectionBridge.method(3835026582684638260L, key);
      try {
        return (Boolean) compare.invoke(null, compareArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Decodes one of the packed strings and caches the result
  private static String decodeString(int selector, int keyBits, int salt) {
    // The selector, salt and a fixed constant are folded into a 16-bit index. The index must be 0
    // to 2 to fit the three-slot tables, or an ArrayIndexOutOfBoundsException is thrown.
    int index = (selector ^ salt ^ 0x6b98) & 0xffff;
    // Decoding runs only on the first request for an index; later calls return the interned cached
    // string.
    if (STRING_CACHE[index] == null) {
      char[] chars = STRINGS[index].toCharArray();
      int seed;
      // The low byte of the first stored char picks a seed from a 256-entry table; the default
      // branch covers 255, so every byte value has a seed.
      switch (chars[0] & 0xff) {
        case 0: seed = 52; break;
        case 1: seed = 220; break;
        case 2: seed = 124; break;
        case 3: seed = 198; break;
        case 4: seed = 139; break;
        case 5: seed = 247; break;
        case 6: seed = 241; break;
        case 7: seed = 107; break;
        case 8: seed = 177; break;
        case 9: seed = 101; break;
        case 10: seed = 171; break;
        case 11: seed = 46; break;
        case 12: seed = 213; break;
        case 13: seed = 165; break;
        case 14: seed = 70; break;
        case 15: seed = 251; break;
        case 16: seed = 144; break;
        case 17: seed = 119; break;
        case 18: seed = 51; break;
        case 19: seed = 184; break;
        case 20: seed = 61; break;
        case 21: seed = 255; break;
        case 22: seed = 7; break;
        case 23: seed = 81; break;
        case 24: seed = 108; break;
        case 25: seed = 18; break;
        case 26: seed = 203; break;
        case 27: seed = 85; break;
        case 28: seed = 132; break;
        case 29: seed = 179; break;
        case 30: seed = 21; break;
        case 31: seed = 110; break;
        case 32: seed = 56; break;
        case 33: seed = 126; break;
        case 34: seed = 235; break;
        case 35: seed = 96; break;
        case 36: seed = 249; break;
        case 37: seed = 55; break;
        case 38: seed = 87; break;
        case 39: seed = 135; break;
        case 40: seed = 206; break;
        case 41: seed = 27; break;
        case 42: seed = 116; break;
        case 43: seed = 102; break;
        case 44: seed = 209; break;
        case 45: seed = 210; break;
        case 46: seed = 230; break;
        case 47: seed = 215; break;
        case 48: seed = 22; break;
        case 49: seed = 163; break;
        case 50: seed = 252; break;
        case 51: seed = 154; break;
        case 52: seed = 86; break;
        case 53: seed = 240; break;
        case 54: seed = 105; break;
        case 55: seed = 130; break;
        case 56: seed = 133; break;
        case 57: seed = 157; break;
        case 58: seed = 202; break;
        case 59: seed = 58; break;
        case 60: seed = 9; break;
        case 61: seed = 99; break;
        case 62: seed = 166; break;
        case 63: seed = 214; break;
        case 64: seed = 17; break;
        case 65: seed = 15; break;
        case 66: seed = 237; break;
        case 67: seed = 89; break;
        case 68: seed = 62; break;
        case 69: seed = 44; break;
        case 70: seed = 195; break;
        case 71: seed = 112; break;
        case 72: seed = 131; break;
        case 73: seed = 71; break;
        case 74: seed = 14; break;
        case 75: seed = 147; break;
        case 76: seed = 95; break;
        case 77: seed = 38; break;
        case 78: seed = 140; break;
        case 79: seed = 236; break;
        case 80: seed = 190; break;
        case 81: seed = 156; break;
        case 82: seed = 3; break;
        case 83: seed = 25; break;
        case 84: seed = 194; break;
        case 85: seed = 137; break;
        case 86: seed = 54; break;
        case 87: seed = 49; break;
        case 88: seed = 152; break;
        case 89: seed = 148; break;
        case 90: seed = 216; break;
        case 91: seed = 153; break;
        case 92: seed = 100; break;
        case 93: seed = 2; break;
        case 94: seed = 250; break;
        case 95: seed = 59; break;
        case 96: seed = 29; break;
        case 97: seed = 164; break;
        case 98: seed = 205; break;
        case 99: seed = 36; break;
        case 100: seed = 254; break;
        case 101: seed = 222; break;
        case 102: seed = 128; break;
        case 103: seed = 28; break;
        case 104: seed = 88; break;
        case 105: seed = 127; break;
        case 106: seed = 114; break;
        case 107: seed = 232; break;
        case 108: seed = 106; break;
        case 109: seed = 47; break;
        case 110: seed = 20; break;
        case 111: seed = 168; break;
        case 112: seed = 218; break;
        case 113: seed = 176; break;
        case 114: seed = 167; break;
        case 115: seed = 146; break;
        case 116: seed = 121; break;
        case 117: seed = 149; break;
        case 118: seed = 43; break;
        case 119: seed = 30; break;
        case 120: seed = 178; break;
        case 121: seed = 103; break;
        case 122: seed = 155; break;
        case 123: seed = 67; break;
        case 124: seed = 136; break;
        case 125: seed = 170; break;
        case 126: seed = 115; break;
        case 127: seed = 37; break;
        case 128: seed = 45; break;
        case 129: seed = 187; break;
        case 130: seed = 65; break;
        case 131: seed = 82; break;
        case 132: seed = 231; break;
        case 133: seed = 111; break;
        case 134: seed = 150; break;
        case 135: seed = 64; break;
        case 136: seed = 186; break;
        case 137: seed = 141; break;
        case 138: seed = 68; break;
        case 139: seed = 76; break;
        case 140: seed = 175; break;
        case 141: seed = 1; break;
        case 142: seed = 217; break;
        case 143: seed = 212; break;
        case 144: seed = 75; break;
        case 145: seed = 223; break;
        case 146: seed = 23; break;
        case 147: seed = 151; break;
        case 148: seed = 80; break;
        case 149: seed = 134; break;
        case 150: seed = 91; break;
        case 151: seed = 199; break;
        case 152: seed = 13; break;
        case 153: seed = 138; break;
        case 154: seed = 207; break;
        case 155: seed = 41; break;
        case 156: seed = 239; break;
        case 157: seed = 78; break;
        case 158: seed = 12; break;
        case 159: seed = 211; break;
        case 160: seed = 238; break;
        case 161: seed = 219; break;
        case 162: seed = 246; break;
        case 163: seed = 113; break;
        case 164: seed = 185; break;
        case 165: seed = 123; break;
        case 166: seed = 11; break;
        case 167: seed = 245; break;
        case 168: seed = 233; break;
        case 169: seed = 97; break;
        case 170: seed = 93; break;
        case 171: seed = 6; break;
        case 172: seed = 0; break;
        case 173: seed = 72; break;
        case 174: seed = 244; break;
        case 175: seed = 19; break;
        case 176: seed = 32; break;
        case 177: seed = 48; break;
        case 178: seed = 229; break;
        case 179: seed = 226; break;
        case 180: seed = 66; break;
        case 181: seed = 31; break;
        case 182: seed = 5; break;
        case 183: seed = 125; break;
        case 184: seed = 196; break;
        case 185: seed = 182; break;
        case 186: seed = 118; break;
        case 187: seed = 193; break;
        case 188: seed = 143; break;
        case 189: seed = 173; break;
        case 190: seed = 159; break;
        case 191: seed = 10; break;
        case 192: seed = 74; break;
        case 193: seed = 183; break;
        case 194: seed = 69; break;
        case 195: seed = 109; break;
        case 196: seed = 77; break;
        case 197: seed = 228; break;
        case 198: seed = 197; break;
        case 199: seed = 104; break;
        case 200: seed = 142; break;
        case 201: seed = 4; break;
        case 202: seed = 117; break;
        case 203: seed = 16; break;
        case 204: seed = 192; break;
        case 205: seed = 40; break;
        case 206: seed = 208; break;
        case 207: seed = 169; break;
        case 208: seed = 189; break;
        case 209: seed = 34; break;
        case 210: seed = 122; break;
        case 211: seed = 90; break;
        case 212: seed = 84; break;
        case 213: seed = 201; break;
        case 214: seed = 8; break;
        case 215: seed = 63; break;
        case 216: seed = 26; break;
        case 217: seed = 120; break;
        case 218: seed = 253; break;
        case 219: seed = 39; break;
        case 220: seed = 224; break;
        case 221: seed = 227; break;
        case 222: seed = 145; break;
        case 223: seed = 158; break;
        case 224: seed = 129; break;
        case 225: seed = 94; break;
        case 226: seed = 160; break;
        case 227: seed = 33; break;
        case 228: seed = 191; break;
        case 229: seed = 98; break;
        case 230: seed = 161; break;
        case 231: seed = 180; break;
        case 232: seed = 53; break;
        case 233: seed = 79; break;
        case 234: seed = 181; break;
        case 235: seed = 221; break;
        case 236: seed = 242; break;
        case 237: seed = 200; break;
        case 238: seed = 73; break;
        case 239: seed = 35; break;
        case 240: seed = 162; break;
        case 241: seed = 188; break;
        case 242: seed = 42; break;
        case 243: seed = 83; break;
        case 244: seed = 248; break;
        case 245: seed = 24; break;
        case 246: seed = 204; break;
        case 247: seed = 92; break;
        case 248: seed = 225; break;
        case 249: seed = 50; break;
        case 250: seed = 60; break;
        case 251: seed = 57; break;
        case 252: seed = 234; break;
        case 253: seed = 243; break;
        case 254: seed = 172; break;
        default: seed = 174; break;
      }
      // The low byte of keyBits ^ salt starts the key for even positions and the next byte the key
      // for odd positions, each reduced by the seed modulo 256. For example, a low byte of 16 with
      // seed 52 gives 16 - 52 = -36, then -36 + 256 = 220.
      int mixed = keyBits ^ salt;
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // After each char the key is rotated right by three bits within a byte and XORed with
          // the char just decoded. For example, 220 (11011100) rotates to 155 (10011011), so every
          // later char depends on all earlier ones at the same parity.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interned so that repeated lookups of an index share one String instance.
      STRING_CACHE[index] = new String(chars).intern();
    }
    return STRING_CACHE[index];
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the type variable is erased at run time, so any throwable, checked or not, is
    // thrown unchanged. Callers write throw sneakyThrow(e) only to satisfy the compiler, since
    // this never returns normally.
    throw (T) thrown;
  }
}
