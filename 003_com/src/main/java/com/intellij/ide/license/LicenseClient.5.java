package com.intellij.ide.license;
import com.intellij.openapi.diagnostic.Logger;

public final class LicenseClient {
  private static final Logger LOG;
  private static final String[] encodedStrings;

  /**
   * Always ends by throwing. Every exception, including the one built at the end, passes through
   * the outer catch and leaves via rethrow.
   */
  private static void throwError(int code) {
    try {
      long seed = 95499059805646L;
      final String[] keys = StringTable.loadKeys();
      // This set of codes must match the shared case group in the first switch and the empty group
      // in the third. Those messages take two arguments and end as IllegalStateException. All
      // other codes take three and end as IllegalArgumentException.
      final boolean illegalState = code == 7 || code == 11 || code == 25 || code == 26 || code == 35 || code == 38 || code == 41;

      final String format;
      try {
        format = illegalState
                 ? decode(-462021750 - -(char) -20183, 462021750 - (char) -7773, (int) seed)
                 : decode(-462021750 - -(char) -20182, 462021750 - (char) -12960, (int) seed);
      }
      catch (IllegalArgumentException e) {
        // A decoding failure is passed to translateException, so it never reaches the caller as a
        // bare IllegalArgumentException.
        throw translateException(e);
      }

      // with a key table present the array is sized by the code itself
      final int argCount = keys != null ? code : (illegalState ? 2 : 3);
      // With no key table, two-argument codes get an array of length 2, so args[2] must never be
      // written for them. The third switch's empty group keeps that rule.
      final Object[] args = new Object[argCount];

      // args[0] is filled only when there is no key table. With a key table, slot 0 stays null.
      if (keys == null) {
        try {
          // Each code maps to exactly one first argument. Codes that share a group get the same
          // value. Unlisted codes, including 2 and anything above 50, take the default entry.
          switch (code) {
            case 1:
              args[0] = decode(-462021750 - -(char) -20185, 462021750 - 27280, (int) seed);
              break;
            case 3:
            case 30:
              args[0] = decode(-462021750 - -(char) -20186, -462021750 - -(char) -19164, (int) seed);
              break;
            case 4:
              args[0] = decode(-462021750 - -(char) -20187, 462021750 - (char) -11889, (int) seed);
              break;
            case 5:
              args[0] = decode(-462021750 - -(char) -20188, -462021750 - -(char) -8974, (int) seed);
              break;
            case 6:
              args[0] = decode(-462021750 - -(char) -20189, 462021750 - (char) -12507, (int) seed);
              break;
            case 7:
            case 11:
            case 25:
            case 26:
            case 35:
            case 38:
            case 41:
              args[0] = decode(-462021750 - -(char) -20190, -462021750 - -(char) -13476, (int) seed);
              break;
            case 8:
            case 42:
            case 45:
              args[0] = decode(-462021750 - -(char) -20191, 462021750 - (char) -9956, (int) seed);
              break;
            case 9:
            case 13:
              args[0] = decode(-462021750 - -(char) -20192, 462021750 - (char) -17486, (int) seed);
              break;
            case 10:
            case 14:
            case 17:
            case 19:
            case 37:
            case 40:
              args[0] = decode(-462021750 - -(char) -20193, 462021750 - (char) -30696, (int) seed);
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
              args[0] = decode(-462021750 - -(char) -20194, 462021750 - 29081, (int) seed);
              break;
            case 21:
            case 48:
            case 49:
              args[0] = decode(-462021750 - -(char) -20195, -462021750 - -(char) -9977, (int) seed);
              break;
            case 22:
              args[0] = decode(-462021750 - -(char) -20196, 462021750 - (char) -26653, (int) seed);
              break;
            case 24:
              args[0] = decode(-462021750 - -(char) -20197, -462021750 - -(char) -9024, (int) seed);
              break;
            case 28:
            case 33:
              args[0] = decode(-462021750 - -(char) -20198, 462021750 - (char) -9360, (int) seed);
              break;
            case 31:
              args[0] = decode(-462021750 - -(char) -20199, -462021750 - -26763, (int) seed);
              break;
            case 32:
              args[0] = decode(-462021750 - -(char) -20200, 462021750 - (char) -32501, (int) seed);
              break;
            case 43:
            case 46:
              args[0] = decode(-462021750 - -(char) -20201, 462021750 - (char) -19399, (int) seed);
              break;
            case 44:
            case 47:
              args[0] = decode(-462021750 - -(char) -20202, -462021750 - -(char) -25034, (int) seed);
              break;
            case 50:
              args[0] = decode(-462021750 - -(char) -20203, -462021750 - -27607, (int) seed);
              break;
            default:
              args[0] = decode(-462021750 - -(char) -20184, 462021750 - (char) -11728, (int) seed);
              break;
          }
        }
        catch (IllegalArgumentException e) {
          throw translateException(e);
        }
      }

      // with a key table present each group falls through to the last entry
      try {
        // With no key table, each group breaks after its own assignment, so a code gets exactly
        // one second argument. With a key table, the guards do not break and control runs to the
        // end, so every code that enters is left with the case 41 value.
        switch (code) {
          default:
            args[1] = decode(-462021750 - -(char) -20204, -462021750 - -(char) -21288, (int) seed);
            if (keys == null) break;
          case 7:
          case 11:
            args[1] = decode(-462021750 - -(char) -20205, 462021750 - (char) -11703, (int) seed);
            if (keys == null) break;
          case 25:
          case 26:
            args[1] = decode(-462021750 - -(char) -20206, 462021750 - (char) -22606, (int) seed);
            if (keys == null) break;
          case 35:
            args[1] = decode(-462021750 - -(char) -20207, 462021750 - (char) -13868, (int) seed);
            if (keys == null) break;
          case 38:
            args[1] = decode(-462021750 - -(char) -20208, -462021750 - -30632, (int) seed);
            if (keys == null) break;
          case 41:
            args[1] = decode(-462021750 - -(char) -20209, 462021750 - (char) -27225, (int) seed);
        }
      }
      catch (IllegalArgumentException e) {
        throw translateException(e);
      }

      try {
        // This switch follows the same pattern for the third argument. With no key table, a code
        // gets only its own group's value. With a key table, later assignments overwrite earlier
        // ones, so every code that enters ends with the case 49 and 50 value.
        switch (code) {
          default:
            args[2] = decode(-462021750 - -(char) -20210, 462021750 - 26272, (int) seed);
            if (keys == null) break;
          case 6:
          case 8:
          case 9:
          case 10:
          case 12:
          case 13:
          case 14:
            args[2] = decode(-462021750 - -(char) -20211, -462021750 - -(char) -24272, (int) seed);
            if (keys == null) break;
          // These are the two-argument codes from the illegalState set. Writing args[2] here would
          // index past the length-2 array built for them. That is why this group assigns nothing
          // and only breaks.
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
            args[2] = decode(-462021750 - -(char) -20212, -462021750 - -(char) -7994, (int) seed);
            if (keys == null) break;
          case 16:
          case 17:
            args[2] = decode(-462021750 - -(char) -20213, 462021750 - (char) -7426, (int) seed);
            if (keys == null) break;
          case 18:
          case 19:
            args[2] = decode(-462021750 - -(char) -20214, -462021750 - -27519, (int) seed);
            if (keys == null) break;
          case 20:
          case 21:
          case 22:
            args[2] = decode(-462021750 - -(char) -20215, -462021750 - -(char) -27196, (int) seed);
            if (keys == null) break;
          case 23:
          case 24:
            args[2] = decode(-462021750 - -(char) -20216, 462021750 - 26540, (int) seed);
            if (keys == null) break;
          case 27:
          case 28:
            args[2] = decode(-462021750 - -(char) -20217, -462021750 - -27434, (int) seed);
            if (keys == null) break;
          case 29:
          case 30:
          case 31:
          case 32:
          case 33:
            args[2] = decode(-462021750 - -(char) -20218, -462021750 - -27354, (int) seed);
            if (keys == null) break;
          case 34:
            args[2] = decode(-462021750 - -(char) -20219, -462021750 - -(char) -8124, (int) seed);
            if (keys == null) break;
          case 36:
          case 37:
            args[2] = decode(-462021750 - -(char) -20220, -462021750 - -(char) -18241, (int) seed);
            if (keys == null) break;
          case 39:
          case 40:
            args[2] = decode(-462021750 - -(char) -20221, -462021750 - -(char) -22797, (int) seed);
            if (keys == null) break;
          case 42:
          case 43:
          case 44:
            args[2] = decode(-462021750 - -(char) -20222, 462021750 - (char) -7831, (int) seed);
            if (keys == null) break;
          case 45:
          case 46:
          case 47:
            args[2] = decode(-462021750 - -(char) -20223, 462021750 - (char) -27614, (int) seed);
            if (keys == null) break;
          case 48:
            args[2] = decode(-462021750 - -(char) -20224, 462021750 - (char) -14099, (int) seed);
            if (keys == null) break;
          case 49:
          case 50:
            args[2] = decode(-462021750 - -(char) -20225, -462021750 - -(char) -15317, (int) seed);
        }
      }
      catch (IllegalArgumentException e) {
        throw translateException(e);
      }

      final String message;
      try {
        // The argument count and the chosen format have to agree. Surplus arguments are ignored by
        // String.format, but a format that refers to a missing one throws, and that is routed
        // through translateException.
        message = String.format(format, args);
      }
      catch (IllegalArgumentException e) {
        throw translateException(e);
      }
      // The type of exception follows illegalState, not the message text, so callers can tell the
      // two families apart by type.
      throw illegalState ? new IllegalStateException(message) : new IllegalArgumentException(message);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }
}
