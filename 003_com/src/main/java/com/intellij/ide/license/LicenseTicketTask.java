/*
 * Settles the outcome of a license ticket request once the task runs. It takes a stored error and
 * may try to reuse an earlier ticket. It then picks a user message and ends in one of three ways:
 * forwarding license data, applying the license and posting or expiring an error notification, or
 * passing the message to a license notifier. run and sendTicket reach every field and method
 * through ReflectionHelper lookups keyed by numeric ids plus a long key, and each reflected call
 * unwraps InvocationTargetException so the callee's own exception surfaces. The user-facing
 * strings come from a small table that the static initializer unpacks and decodeString deciphers
 * and caches on first use. Every throwable leaves through sneakyThrow unchanged.
 */
package com.intellij.ide.license;

import com.intellij.ide.license.LicenseContext;
import com.intellij.ide.license.LicenseKind;
import com.intellij.ide.auth.CompletionHandler;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.util.Ref;
import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.shared.util.ValuePair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Predicate;

/**
 * Implements CompletionHandler around values captured at construction. Its methods read those
 * values back by reflection rather than by field access.
 */
class LicenseTicketTask implements CompletionHandler {

  /**
   * Set once by the constructor. run and sendTicket never touch these fields by name; they read
   * them through ReflectionHelper.field with numeric ids.
   */
  final Ref val$errorRef;
  final boolean val$allowOldTicketReuse;
  final String val$serverUrl;
  final Ref val$newLicenseRef;
  final LazyHolder this$0;

  /**
   * Filled by the static initializer with one entry per unpacked chunk. Entries stay enciphered
   * until decodeString reads them.
   */
  private static final String[] encodedStrings;
  /**
   * Cache parallel to encodedStrings. A null slot means not yet decoded; afterwards decodeString
   * returns the stored string without decoding again.
   */
  private static final String[] decodedStrings;

  // Unpacks the string table that decodeString reads from.
  static {
    // Exactly three entries, so unpacking more than three chunks would overflow this array with
    // ArrayIndexOutOfBoundsException.
    final String[] decoded = new String[3];
    int count = 0;
    final String packed = "";
    final int packedLength = "".length();
    // Length of the first chunk. After each chunk, the character just past it gives the next
    // chunk's length.
    char chunkLength = 'P';
    // Starts at -1 because the outer loop increments before slicing, so the first chunk starts at
    // index 0 and each later chunk starts just past its length character.
    int offset = -1;
    outer:
    while (true) {
      offset++;
      final char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int position = 0;
      // The inner loop alternates two states: with checkEnd false it deciphers the character at
      // position and advances; with it true it tests whether the chunk is done. A one-character
      // chunk starts by deciphering and a longer one by checking, and both end the same way.
      boolean checkEnd = chars.length > 1;
      while (true) {
        if (!checkEnd) {
          int shift;
          // The mask repeats with period seven over the position inside the chunk, so position 7
          // reuses the mask of position 0 and position 8 that of position 1.
          switch (position % 7) {
          case 0: shift = 105; break;
          case 1: shift = 6; break;
          case 2: shift = 59; break;
          case 3: shift = 22; break;
          case 4: shift = 117; break;
          case 5: shift = 59; break;
          default: shift = 43; break;
          }
          chars[position] = (char) (chars[position] ^ (104 ^ shift));
          position++;
          checkEnd = true;
          continue;
        }
        if (chars.length <= position) {
          // A finished chunk becomes the next table entry in unpacking order, which is the order
          // decodeString's slots refer to.
          decoded[count++] = new String(chars).intern();
          // Moves offset onto the chunk's length character. Once that passes the end of the packed
          // data, unpacking stops.
          if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            break;
          }
          break outer;
        }
        checkEnd = false;
      }
    }
    encodedStrings = decoded;
    decodedStrings = new String[3];
  }

  /**
   * Only stores its arguments; no lookup or reflected call happens until run or sendTicket.
   */
  LicenseTicketTask(final LazyHolder holder, final Ref errorRef, final boolean allowOldTicketReuse, final String serverUrl, final Ref newLicenseRef) {
    this.this$0 = holder;
    this.val$errorRef = errorRef;
    this.val$allowOldTicketReuse = allowOldTicketReuse;
    this.val$serverUrl = serverUrl;
    this.val$newLicenseRef = newLicenseRef;
  }

  /**
   * Works in stages: optional reuse of an old ticket, choice of a message, then one of three
   * endings chosen by a reflected check on the holder and by whether a license is held. It returns
   * without showing anything when the check fails and no license is held, or when the license
   * context reports the case as handled.
   */
  @Override
  public void run(final Application application) {
    try {
      // keys handed to the reflectively resolved members
      final long key = 85920192459674L;
      // Each derived key is the base key XORed with its own constant, so changing the base key
      // changes every derived key at once.
      final long oldTicketKey = key ^ 0x7fe90a84f22aL;
      final long describeKey = key ^ 0x2f27ef219274L;
      final long messageKey = key ^ 0x4de89a94b25fL;
      final long detailKey = key ^ 0x7417ddc90e59L;
      final long formatKey = key ^ 0x4adf9157bc0fL;
      final long checkKey = key ^ 0x12acfd3313c9L;
      final long applyKey = key ^ 0x16b7976e6e43L;
      final long resetKey = key ^ 0x6435255876f0L;
      final long acceptKey = key ^ 0xf68cb716930L;
      final long notifyKey = key ^ 0x55973cb1612dL;
      final long expireKey = key ^ 0x6237736204c0L;
      final long contextCheckKey = key ^ 0x1cdb729206f6L;
      final long kindKey = key ^ 0x125202fe48d9L;
      final long showKey = key ^ 0xaf2b5b5c7d0L;
      final long dataKey = key ^ 0x60b0d2075122L;
      // Splits a key into a high part and a 16-bit low part. For example 0x12345 gives high 0x1
      // and low 0x2345; the same split is undone by the way sendTicket rebuilds its key.
      final long dataKeyHigh = dataKey >>> 16;
      final int dataKeyLow = (int) (dataKey << 48 >>> 48);
      final long extraKey = key ^ 0x5dae851bb23cL;
      final long updateKey = key ^ 0x6965f40e93e7L;
      final long updateKeyHigh = updateKey >>> 16;
      final int updateKeyLow = (int) (updateKey << 48 >>> 48);

      // The holder is fetched from this task and a reflected method on one of its components is
      // called with false before any license state is read.
      final Object holder = ReflectionHelper.field(-1151123465666679150L, key).get(this);
      final Object holderComponent = ReflectionHelper.field(-1044477754249315591L, key).get(holder);
      final Object[] flagArgs = ReflectionHelper.args(false);
      final Method flagMethod = ReflectionHelper.method(-944383852937134611L, key);
      try {
        flagMethod.invoke(holderComponent, flagArgs);
      } catch (final InvocationTargetException ex) {
        // Rethrowing the target instead of the wrapper keeps the callee's exception type, and the
        // outer catch passes it on unchanged.
        throw ex.getTargetException();
      }
      // The stored error may be null. In that case no instanceof branch below matches and message
      // stays null.
      final SilentException error = (SilentException) ((Ref) ReflectionHelper.field(-1151228401000761214L, key).get(this)).get();
      String message = null;

      // Reuse needs both the boolean field and a RetryableTicketException or
      // DetailedTicketException. A null error or any other type skips reuse even when the flag is
      // set.
      final boolean reuseOldTicket = ReflectionHelper.field(-1150952355691731446L, key).getBoolean(this)
          && (error instanceof RetryableTicketException || error instanceof DetailedTicketException);
      if (reuseOldTicket) {
        LocalSession reusedLicense = null;
        String failure = null;
        try {
          final Object owner = ReflectionHelper.field(-1151123465666679150L, key).get(this);
          final Object[] requestArgs = ReflectionHelper.args(oldTicketKey,
              ReflectionHelper.field(-1151034727715666640L, key).get(this));
          final Method requestMethod = ReflectionHelper.method(-1042906304226489188L, key);
          try {
            // Unwrapping below is what lets the TicketRequestException and
            // TicketValidationException handlers see the callee's exception instead of an
            // InvocationTargetException.
            reusedLicense = (LocalSession) requestMethod.invoke(owner, requestArgs);
          } catch (final InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (final TicketRequestException ex) {
          // For a TicketRequestException, the failure text comes from a reflected no-argument
          // method on the caught exception. A TicketValidationException supplies its plain message
          // instead.
          final Object[] reasonArgs = ReflectionHelper.noArgs();
          final Method reasonMethod = ReflectionHelper.method(-1150873707927507692L, key);
          try {
            failure = (String) reasonMethod.invoke(ex, reasonArgs);
          } catch (final InvocationTargetException ex1) {
            throw ex1.getTargetException();
          }
        } catch (final TicketValidationException ex) {
          failure = ex.getMessage();
        }
        ((Ref) ReflectionHelper.field(-1150935701555530841L, key).get(this)).set(reusedLicense);
        // Only a failed reuse after a RetryableTicketException sets message here, with the failure
        // text as detail. A failed reuse after a DetailedTicketException leaves message to the
        // fallback below.
        if (reusedLicense == null && error instanceof RetryableTicketException) {
          final Object[] describeArgs = ReflectionHelper.args(error, failure, describeKey);
          final Method describeMethod = ReflectionHelper.method(-1042976343841178124L, key);
          try {
            message = (String) describeMethod.invoke(null, describeArgs);
          } catch (final InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      }

      // Reached whenever reuse did not set message, including a successful reuse after a
      // RetryableTicketException, which still gets a description here with null detail. Error
      // types outside these four branches leave message null.
      if (message == null) {
        if (error instanceof RetryableTicketException) {
          final Object[] describeArgs = ReflectionHelper.args(error, null, describeKey);
          final Method describeMethod = ReflectionHelper.method(-1042976343841178124L, key);
          try {
            message = (String) describeMethod.invoke(null, describeArgs);
          } catch (final InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } else if (error instanceof PresetMessageTicketException) {
          // The text comes from a reflected static call given a decoded string. decodeString gets
          // the low 32 bits of the base key as salt, so both the slot and the cipher keys follow
          // that key.
          final Object[] textArgs = ReflectionHelper.args(messageKey,
              decodeString(628349580 - 32479, 628349580 - 31748, (int) key), new Object[0]);
          final Method textMethod = ReflectionHelper.method(-953944869066383010L, key);
          final Object text;
          try {
            text = textMethod.invoke(null, textArgs);
          } catch (final InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          final Object[] describeArgs = ReflectionHelper.args(error, text, describeKey);
          final Method describeMethod = ReflectionHelper.method(-1042976343841178124L, key);
          try {
            message = (String) describeMethod.invoke(null, describeArgs);
          } catch (final InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } else if (error instanceof AlternateMessageTicketException) {
          // Built like the branch above but from a different table entry.
          final Object[] textArgs = ReflectionHelper.args(messageKey,
              decodeString(628349580 - 32480, -628349580 - -(char) -31370, (int) key), new Object[0]);
          final Method textMethod = ReflectionHelper.method(-953944869066383010L, key);
          final Object text;
          try {
            text = textMethod.invoke(null, textArgs);
          } catch (final InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          final Object[] describeArgs = ReflectionHelper.args(error, text, describeKey);
          final Method describeMethod = ReflectionHelper.method(-1042976343841178124L, key);
          try {
            message = (String) describeMethod.invoke(null, describeArgs);
          } catch (final InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } else if (error instanceof DetailedTicketException) {
          // Detailed errors skip the describe call; their own message and a reflected detail value
          // are combined by a separate formatting method.
          final DetailedTicketException detailed = (DetailedTicketException) error;
          final String detailMessage = detailed.getMessage();
          final Object[] detailArgs = ReflectionHelper.args(detailKey);
          final Method detailMethod = ReflectionHelper.method(-1044281241529664793L, key);
          final Object detail;
          try {
            detail = detailMethod.invoke(detailed, detailArgs);
          } catch (final InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          final Object[] formatArgs = ReflectionHelper.args(detailMessage, detail, formatKey);
          final Method formatMethod = ReflectionHelper.method(-1150672258642730795L, key);
          try {
            message = (String) formatMethod.invoke(null, formatArgs);
          } catch (final InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      }

      // Reads back the Ref written by the reuse step, or its earlier content when reuse was not
      // attempted.
      final LocalSession license = (LocalSession) ((Ref) ReflectionHelper.field(-1150935701555530841L, key).get(this)).get();
      LazyHolder owner = (LazyHolder) ReflectionHelper.field(-1151123465666679150L, key).get(this);
      final Object[] checkArgs = ReflectionHelper.args(checkKey);
      final Method checkMethod = ReflectionHelper.method(-1150770310999744821L, key);
      final boolean active;
      try {
        // Unboxing assumes the reflected check returns a non-null Boolean.
        active = (Boolean) checkMethod.invoke(owner, checkArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      // When the check fails, only a held license matters: its data and extra values are forwarded
      // to the holder and the method returns, so no notification path runs.
      if (!active) {
        if (license == null) {
          return;
        }
        final Object target = ReflectionHelper.field(-1151123465666679150L, key).get(this);
        // The short cast may turn a low part of 0x8000 or more negative. For example 0x8001
        // becomes -32767; a receiver that masks as sendTicket does gets 0x8001 back.
        final Object[] dataArgs = ReflectionHelper.args(dataKeyHigh, (short) dataKeyLow);
        final Method dataMethod = ReflectionHelper.method(-1042638238350576987L, key);
        final Object data;
        try {
          data = dataMethod.invoke(license, dataArgs);
        } catch (final InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        final Object[] extraArgs = ReflectionHelper.args(extraKey);
        final Method extraMethod = ReflectionHelper.method(-1042659280550672617L, key);
        final Object extra;
        try {
          extra = extraMethod.invoke(license, extraArgs);
        } catch (final InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        final Object[] updateArgs = ReflectionHelper.args(data, updateKeyHigh, (short) updateKeyLow, extra);
        final Method updateMethod = ReflectionHelper.method(-1028550980902404417L, key);
        try {
          updateMethod.invoke(target, updateArgs);
          return;
        } catch (final InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }

      // From here the check passed. The license, which may be null, is handed to the holder before
      // either notification path runs.
      final Object applyTarget = ReflectionHelper.field(-1151123465666679150L, key).get(this);
      final Object[] applyArgs = ReflectionHelper.args(applyKey, license);
      final Method applyMethod = ReflectionHelper.method(-944188554204074743L, key);
      try {
        applyMethod.invoke(applyTarget, applyArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      owner = (LazyHolder) ReflectionHelper.field(-1151123465666679150L, key).get(this);

      // The notifier is read from a field of the holder and reset before the title is built.
      final Object notifier = ReflectionHelper.field(-1041052258483941334L, key).get(owner);
      final Object[] resetArgs = ReflectionHelper.args(resetKey);
      final Method resetMethod = ReflectionHelper.method(-989245760338634174L, key);
      try {
        resetMethod.invoke(notifier, resetArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      final Object[] titleArgs = ReflectionHelper.args(messageKey,
          decodeString(628349580 - 32477, -628349580 - -(char) -27136, (int) key), new Object[0]);
      final Method titleMethod = ReflectionHelper.method(-953944869066383010L, key);
      final String title;
      try {
        title = (String) titleMethod.invoke(null, titleArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      // With a license held, the license is accepted and the method returns after at most one
      // notification call.
      if (license != null) {
        final Object acceptTarget = ReflectionHelper.field(-1151123465666679150L, key).get(this);
        final Object[] acceptArgs = ReflectionHelper.args(acceptKey, license);
        final Method acceptMethod = ReflectionHelper.method(-1028089220721994889L, key);
        try {
          acceptMethod.invoke(acceptTarget, acceptArgs);
        } catch (final InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        final NotificationType type = NotificationType.ERROR;
        // A DetailedTicketException with a license held gets no notification here even when a
        // message was formatted for it.
        if (message != null && !(error instanceof DetailedTicketException)) {
          final Object[] notifyArgs = ReflectionHelper.args(title, message, notifyKey, type);
          final Method notifyMethod = ReflectionHelper.method(-1061332355854498349L, key);
          try {
            notifyMethod.invoke(null, notifyArgs);
          } catch (final InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } else if (error == null) {
          // no error left: drop stale error notifications with the same title
          final Object[] expireArgs = ReflectionHelper.args(expireKey,
              (Predicate<Notification>) notification -> isMatchingNotification(type, title, notification));
          // The predicate captures the ERROR type and the title, so only notifications matching
          // both are selected.
          final Method expireMethod = ReflectionHelper.method(-1021647405555455854L, key);
          try {
            expireMethod.invoke(null, expireArgs);
          } catch (final InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        return;
      }

      // No license is held, so the user is told through the license notifier unless the context
      // handles the case.
      LazyHolder current = (LazyHolder) ReflectionHelper.field(-1151123465666679150L, key).get(this);
      // When the context field holds a LicenseContext, its reflected check may claim the case and
      // end the run with nothing shown. Any other object skips this check.
      if (ReflectionHelper.field(-1041311772280555763L, key).get(current) instanceof LicenseContext) {
        current = (LazyHolder) ReflectionHelper.field(-1151123465666679150L, key).get(this);
        final LicenseContext context = (LicenseContext) ReflectionHelper.field(-1041311772280555763L, key).get(current);
        final Object[] contextArgs = ReflectionHelper.args(contextCheckKey);
        final Method contextMethod = ReflectionHelper.method(-1151683436085680295L, key);
        final boolean handled;
        try {
          handled = (Boolean) contextMethod.invoke(context, contextArgs);
        } catch (final InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (handled) {
          return;
        }
      }
      current = (LazyHolder) ReflectionHelper.field(-1151123465666679150L, key).get(this);

      final LicenseNotifier licenseNotifier = (LicenseNotifier) ReflectionHelper.field(-1041052258483941334L, key).get(current);
      final Object outer = ReflectionHelper.field(-1151123465666679150L, key).get(this);
      // The kind comes from the same context field through a reflected call, whether or not that
      // field is a LicenseContext.
      final Object contextObject = ReflectionHelper.field(-1041311772280555763L, key).get(outer);
      final Object[] kindArgs = ReflectionHelper.args(kindKey);
      final Method kindMethod = ReflectionHelper.method(-996129335517538552L, key);
      final LicenseKind kind;
      try {
        kind = (LicenseKind) kindMethod.invoke(contextObject, kindArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Title and message travel together only when a message was chosen; otherwise the notifier
      // receives null.
      final ValuePair pair = message != null ? new ValuePair<>(title, message) : null;
      final Object[] showArgs = ReflectionHelper.args(application, kind, showKey, pair);
      final Method showMethod = ReflectionHelper.method(-980646686338240296L, key);
      try {
        showMethod.invoke(licenseNotifier, showArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (final Throwable thrown) {
      // Every throwable, checked or unchecked, leaves unchanged; nothing is wrapped or logged.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rebuilds the base key from a high part and a 16-bit low part and runs a flag call with false,
   * as run does. It then forwards the license's data and extra values to an update method on a
   * target chosen by the sign of keyHigh.
   */
  @Override
  public void sendTicket(final long keyHigh, final short keyLow) {
    try {
      // The shift pair masks the short to its 16 bits, undoing sign extension. For example a
      // keyLow of -1 becomes 0xFFFF; without the mask the OR would set every bit of the key.
      final long key = keyHigh << 16 | (long) keyLow << 48 >>> 48;
      final long dataKey = key ^ 0x5ea6ee344e2fL;
      final long dataKeyHigh = dataKey >>> 16;
      final int dataKeyLow = (int) (dataKey << 48 >>> 48);
      final long extraKey = key ^ 0x63b8b928ad31L;
      final long updateKey = key ^ 0x5773c83d8ceaL;
      final long updateKeyHigh = updateKey >>> 16;
      final int updateKeyLow = (int) (updateKey << 48 >>> 48);
      final Object holder = ReflectionHelper.field(-1221780238470401633L, key).get(this);
      final Object holderComponent = ReflectionHelper.field(-1257494878467070476L, key).get(holder);
      final Object[] flagArgs = ReflectionHelper.args(false);
      final Method flagMethod = ReflectionHelper.method(-1303262172244991264L, key);
      try {
        flagMethod.invoke(holderComponent, flagArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The license is read from a Ref through reflection, just as run reads it after the reuse
      // step.
      final LocalSession license = (LocalSession) ((Ref) ReflectionHelper.field(-1222111546796888918L, key).get(this)).get();
      Object target = license;
      // A non-negative keyHigh sends the update to the holder and returns early when no license is
      // held. A negative keyHigh keeps the license itself as the target.
      if (keyHigh >= 0L) {
        if (target == null) {
          return;
        }
        target = ReflectionHelper.field(-1221780238470401633L, key).get(this);
      }
      final Object[] dataArgs = ReflectionHelper.args(dataKeyHigh, (short) dataKeyLow);
      final Method dataMethod = ReflectionHelper.method(-1257929134761513560L, key);
      final Object data;
      try {
        // Data and extra are always read from the license, whichever object receives the update.
        data = dataMethod.invoke(license, dataArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      final Object[] extraArgs = ReflectionHelper.args(extraKey);
      final Method extraMethod = ReflectionHelper.method(-1258046916668663782L, key);
      final Object extra;
      try {
        extra = extraMethod.invoke(license, extraArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      final Object[] updateArgs = ReflectionHelper.args(data, updateKeyHigh, (short) updateKeyLow, extra);
      final Method updateMethod = ReflectionHelper.method(-1246120219758452302L, key);
      try {
        updateMethod.invoke(target, updateArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (final Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Used by the expire predicate in run. A notification matches only when its type is the same
   * reference as the given one and a reflected static comparison of the two titles returns true.
   */
  private static boolean isMatchingNotification(final NotificationType type, final String title, final Notification notification) {
    try {
      final long key = 24389062749768L;
      // The type is compared first, so the reflected title comparison runs only for notifications
      // of the same type.
      if (type != notification.getType()) {
        return false;
      }
      final Object[] args = ReflectionHelper.args(title, notification.getTitle());
      final Method method = ReflectionHelper.method(-1167237036431824431L, key);
      final boolean matches;
      try {
        matches = (Boolean) method.invoke(null, args);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      return matches;
    } catch (final Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns table entry slot, deciphering it on first use and serving the cached string
   * afterwards. The first call for a slot fixes its text, so later calls with other key codes for
   * the same slot get that cached text.
   */
  private static String decodeString(final int slotCode, final int keyCode, final int salt) {
    // Only the low 16 bits survive the mask, and the result must index the three-entry table.
    final int slot = (slotCode ^ salt ^ 0xffffa837) & 0xffff;
    if (decodedStrings[slot] == null) {
      final char[] chars = encodedStrings[slot].toCharArray();
      int seed;
      // The low byte of the first enciphered character selects a seed from a 256-way table, and a
      // byte of 255 reaches the default.
      switch (chars[0] & 0xff) {
      case 0: seed = 7; break;
      case 1: seed = 25; break;
      case 2: seed = 192; break;
      case 3: seed = 156; break;
      case 4: seed = 239; break;
      case 5: seed = 2; break;
      case 6: seed = 84; break;
      case 7: seed = 245; break;
      case 8: seed = 246; break;
      case 9: seed = 28; break;
      case 10: seed = 79; break;
      case 11: seed = 240; break;
      case 12: seed = 26; break;
      case 13: seed = 232; break;
      case 14: seed = 178; break;
      case 15: seed = 92; break;
      case 16: seed = 46; break;
      case 17: seed = 195; break;
      case 18: seed = 115; break;
      case 19: seed = 152; break;
      case 20: seed = 102; break;
      case 21: seed = 168; break;
      case 22: seed = 138; break;
      case 23: seed = 151; break;
      case 24: seed = 254; break;
      case 25: seed = 135; break;
      case 26: seed = 83; break;
      case 27: seed = 58; break;
      case 28: seed = 251; break;
      case 29: seed = 238; break;
      case 30: seed = 209; break;
      case 31: seed = 153; break;
      case 32: seed = 100; break;
      case 33: seed = 71; break;
      case 34: seed = 206; break;
      case 35: seed = 114; break;
      case 36: seed = 14; break;
      case 37: seed = 213; break;
      case 38: seed = 57; break;
      case 39: seed = 220; break;
      case 40: seed = 198; break;
      case 41: seed = 187; break;
      case 42: seed = 177; break;
      case 43: seed = 122; break;
      case 44: seed = 172; break;
      case 45: seed = 148; break;
      case 46: seed = 159; break;
      case 47: seed = 244; break;
      case 48: seed = 101; break;
      case 49: seed = 20; break;
      case 50: seed = 158; break;
      case 51: seed = 174; break;
      case 52: seed = 24; break;
      case 53: seed = 121; break;
      case 54: seed = 161; break;
      case 55: seed = 3; break;
      case 56: seed = 111; break;
      case 57: seed = 205; break;
      case 58: seed = 73; break;
      case 59: seed = 249; break;
      case 60: seed = 10; break;
      case 61: seed = 113; break;
      case 62: seed = 130; break;
      case 63: seed = 233; break;
      case 64: seed = 80; break;
      case 65: seed = 162; break;
      case 66: seed = 55; break;
      case 67: seed = 221; break;
      case 68: seed = 224; break;
      case 69: seed = 228; break;
      case 70: seed = 94; break;
      case 71: seed = 103; break;
      case 72: seed = 64; break;
      case 73: seed = 87; break;
      case 74: seed = 215; break;
      case 75: seed = 37; break;
      case 76: seed = 199; break;
      case 77: seed = 90; break;
      case 78: seed = 248; break;
      case 79: seed = 60; break;
      case 80: seed = 126; break;
      case 81: seed = 6; break;
      case 82: seed = 12; break;
      case 83: seed = 234; break;
      case 84: seed = 75; break;
      case 85: seed = 171; break;
      case 86: seed = 69; break;
      case 87: seed = 128; break;
      case 88: seed = 189; break;
      case 89: seed = 170; break;
      case 90: seed = 99; break;
      case 91: seed = 231; break;
      case 92: seed = 93; break;
      case 93: seed = 13; break;
      case 94: seed = 63; break;
      case 95: seed = 166; break;
      case 96: seed = 108; break;
      case 97: seed = 107; break;
      case 98: seed = 30; break;
      case 99: seed = 134; break;
      case 100: seed = 204; break;
      case 101: seed = 31; break;
      case 102: seed = 27; break;
      case 103: seed = 230; break;
      case 104: seed = 149; break;
      case 105: seed = 163; break;
      case 106: seed = 88; break;
      case 107: seed = 200; break;
      case 108: seed = 223; break;
      case 109: seed = 222; break;
      case 110: seed = 147; break;
      case 111: seed = 202; break;
      case 112: seed = 16; break;
      case 113: seed = 229; break;
      case 114: seed = 50; break;
      case 115: seed = 21; break;
      case 116: seed = 112; break;
      case 117: seed = 38; break;
      case 118: seed = 45; break;
      case 119: seed = 154; break;
      case 120: seed = 150; break;
      case 121: seed = 32; break;
      case 122: seed = 127; break;
      case 123: seed = 78; break;
      case 124: seed = 77; break;
      case 125: seed = 43; break;
      case 126: seed = 82; break;
      case 127: seed = 208; break;
      case 128: seed = 167; break;
      case 129: seed = 59; break;
      case 130: seed = 225; break;
      case 131: seed = 236; break;
      case 132: seed = 91; break;
      case 133: seed = 52; break;
      case 134: seed = 227; break;
      case 135: seed = 35; break;
      case 136: seed = 164; break;
      case 137: seed = 49; break;
      case 138: seed = 86; break;
      case 139: seed = 218; break;
      case 140: seed = 120; break;
      case 141: seed = 219; break;
      case 142: seed = 44; break;
      case 143: seed = 139; break;
      case 144: seed = 68; break;
      case 145: seed = 95; break;
      case 146: seed = 109; break;
      case 147: seed = 169; break;
      case 148: seed = 188; break;
      case 149: seed = 216; break;
      case 150: seed = 61; break;
      case 151: seed = 65; break;
      case 152: seed = 129; break;
      case 153: seed = 144; break;
      case 154: seed = 118; break;
      case 155: seed = 141; break;
      case 156: seed = 56; break;
      case 157: seed = 137; break;
      case 158: seed = 85; break;
      case 159: seed = 247; break;
      case 160: seed = 106; break;
      case 161: seed = 17; break;
      case 162: seed = 155; break;
      case 163: seed = 217; break;
      case 164: seed = 18; break;
      case 165: seed = 97; break;
      case 166: seed = 48; break;
      case 167: seed = 250; break;
      case 168: seed = 191; break;
      case 169: seed = 140; break;
      case 170: seed = 11; break;
      case 171: seed = 183; break;
      case 172: seed = 119; break;
      case 173: seed = 203; break;
      case 174: seed = 136; break;
      case 175: seed = 66; break;
      case 176: seed = 253; break;
      case 177: seed = 235; break;
      case 178: seed = 62; break;
      case 179: seed = 207; break;
      case 180: seed = 242; break;
      case 181: seed = 173; break;
      case 182: seed = 184; break;
      case 183: seed = 47; break;
      case 184: seed = 211; break;
      case 185: seed = 176; break;
      case 186: seed = 9; break;
      case 187: seed = 98; break;
      case 188: seed = 54; break;
      case 189: seed = 29; break;
      case 190: seed = 53; break;
      case 191: seed = 22; break;
      case 192: seed = 201; break;
      case 193: seed = 96; break;
      case 194: seed = 186; break;
      case 195: seed = 81; break;
      case 196: seed = 36; break;
      case 197: seed = 197; break;
      case 198: seed = 117; break;
      case 199: seed = 179; break;
      case 200: seed = 190; break;
      case 201: seed = 33; break;
      case 202: seed = 146; break;
      case 203: seed = 40; break;
      case 204: seed = 255; break;
      case 205: seed = 252; break;
      case 206: seed = 131; break;
      case 207: seed = 212; break;
      case 208: seed = 182; break;
      case 209: seed = 116; break;
      case 210: seed = 194; break;
      case 211: seed = 0; break;
      case 212: seed = 157; break;
      case 213: seed = 76; break;
      case 214: seed = 34; break;
      case 215: seed = 70; break;
      case 216: seed = 51; break;
      case 217: seed = 193; break;
      case 218: seed = 8; break;
      case 219: seed = 19; break;
      case 220: seed = 39; break;
      case 221: seed = 67; break;
      case 222: seed = 243; break;
      case 223: seed = 72; break;
      case 224: seed = 142; break;
      case 225: seed = 132; break;
      case 226: seed = 124; break;
      case 227: seed = 125; break;
      case 228: seed = 23; break;
      case 229: seed = 214; break;
      case 230: seed = 210; break;
      case 231: seed = 145; break;
      case 232: seed = 160; break;
      case 233: seed = 74; break;
      case 234: seed = 180; break;
      case 235: seed = 181; break;
      case 236: seed = 133; break;
      case 237: seed = 196; break;
      case 238: seed = 4; break;
      case 239: seed = 185; break;
      case 240: seed = 123; break;
      case 241: seed = 42; break;
      case 242: seed = 5; break;
      case 243: seed = 241; break;
      case 244: seed = 89; break;
      case 245: seed = 105; break;
      case 246: seed = 15; break;
      case 247: seed = 143; break;
      case 248: seed = 237; break;
      case 249: seed = 104; break;
      case 250: seed = 175; break;
      case 251: seed = 110; break;
      case 252: seed = 41; break;
      case 253: seed = 165; break;
      case 254: seed = 226; break;
      default: seed = 1; break;
      }
      // keyCode and salt are combined first, so callers can change either as long as their XOR
      // stays the same.
      final int mixed = keyCode ^ salt;
      // The subtraction is wrapped into 0..255. For example a low byte of 3 with a seed of 10
      // gives -7, corrected to 249.
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The second byte of mixed keys the odd positions in the same way.
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate running keys. After each character its key is rotated
      // right by three within eight bits and mixed with the deciphered character, so each output
      // depends on every earlier character of the same parity; for example, a key of 1 rotates to
      // 32 before that XOR.
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // Stored so later calls for this slot skip decoding entirely.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so a checked throwable passes without a throws
    // clause. Callers write throw sneakyThrow(...) so the compiler knows the statement never
    // completes.
    throw (T) thrown;
  }
}
