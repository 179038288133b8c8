/*
 * Turns the outcome of a ticket request into user feedback and follow-up calls. onStarted first
 * calls a method on an owner's state with false and reads the TicketError held in a shared Ref. It
 * then builds an error message that depends on the error's type, optionally retries the request,
 * and either shows a notification, passes TicketData and a TitledMessage to a TicketController, or
 * hands two values read from the stored TicketResponse to a target. onDelayed repeats only the
 * first call and that last response step. Every field and method is reached through MemberAccess
 * lookups. decodeString and the static initializer supply the text lookup arguments from static
 * tables that are filled once.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.notification.NotificationType;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.util.Ref;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.intellij.ide.remote.TicketData;
import com.intellij.ide.remote.TicketHolder;
import com.intellij.ide.codewithme.ui.TrialListener;
import com.jetbrains.codeWithMe.model.MemberAccess;
import com.jetbrains.shared.util.TitledMessage;

/**
 * Implements TrialListener, so its two callbacks run when that listener is notified; the callbacks
 * touch the instance state only through MemberAccess lookups, never by direct field access.
 */
class LicenseTicketUpdater implements TrialListener {
  // These fields are resolved reflectively by name, so their names must stay as they are.
  final Ref val$errorRef;
  final boolean val$allowOldTicketReuse;
  final String val$serverUrl;
  final Ref val$newLicenseRef;
  final AbstractTicketProxy this$0;

  /**
   * Stores each argument unchanged in the field of matching position; nothing here validates or
   * copies them, so the Ref arguments stay shared with whoever created this listener.
   */
  LicenseTicketUpdater(
    AbstractTicketProxy proxy,
    Ref errorRef,
    boolean allowOldTicketReuse,
    String serverUrl,
    Ref newLicenseRef) {
    this.this$0 = proxy;
    this.val$errorRef = errorRef;
    this.val$allowOldTicketReuse = allowOldTicketReuse;
    this.val$serverUrl = serverUrl;
    this.val$newLicenseRef = newLicenseRef;
  }

  /**
   * Each reflective call below is wrapped so that an InvocationTargetException is unwrapped to its
   * cause, and the outer catch passes every Throwable through rethrow, so callers see the original
   * exception without any wrapping.
   */
  @Override
  public void onStarted(Application application) {
    try {
      // Fields and methods are looked up through MemberAccess from encoded keys.
      long seed = 17484016832173L;
      // Read once and used by every branch below, so the whole method follows one path even if the
      // flag's source changes during the call.
      boolean flag = TicketError.flowFlag();
      Object[] arguments;
      Method method;
      // The value is fetched in two hops: a field of this, then a field of that object. The call
      // on it runs before the error is read, so it happens even when no message results.
      Object owner = MemberAccess.field(-3677441479937249986L, seed).get(this);
      Object ownerState = MemberAccess.field(-3521820841312178793L, seed).get(owner);
      arguments = MemberAccess.args(false);
      method = MemberAccess.method(-3463305325980501265L, seed);
      try {
        method.invoke(ownerState, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The TicketError comes from a shared Ref and may be null, in which case none of the
      // instanceof branches match and errorMessage stays null.
      TicketError error = (TicketError) ((Ref) MemberAccess.field(-3677346340013434811L, seed).get(this)).get();
      String errorMessage = null;
      // Computed once because it is reused both as the first branch test and as the fallback
      // condition of the last branch.
      boolean matches = error instanceof TicketActivationCodeForbidsException;
      if (flag && matches) {
        // A boolean read from this selects between retrying the request and building the message
        // straight from the error with no failure text.
        if (MemberAccess.field(-3677297559484364641L, seed).getBoolean(this)) {
          TicketResponse requested = null;
          String failure = null;
          // The request call receives an argument read from this plus a value derived from seed;
          // its result stays null if either catch below fires.
          try {
            Object requestOwner = MemberAccess.field(-3677441479937249986L, seed).get(this);
            arguments = MemberAccess.args(seed ^ 0x7f00e5016577L,
              MemberAccess.field(-3677226996881915050L, seed).get(this));
            method = MemberAccess.method(-3530068462739769100L, seed);
            try {
              requested = (TicketResponse) method.invoke(requestOwner, arguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (ProxyException requestError) {
            // A ProxyException supplies its failure text through a reflective method call, while a
            // TicketRequestException below supplies it through getMessage.
            arguments = MemberAccess.noArgs();
            method = MemberAccess.method(-3677692351550580523L, seed);
            try {
              failure = (String) method.invoke(requestError, arguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (TicketRequestException requestError) {
            failure = requestError.getMessage();
          }
          ((Ref) MemberAccess.field(-3677681644084058970L, seed).get(this)).set(requested);
          // The Ref is written even when the request failed, so later reads in this method and in
          // onDelayed see null rather than a stale response; only a failed request produces an
          // error message here.
          if (requested == null) {
            arguments = MemberAccess.args(seed ^ 0xbc3160b1242L, error, failure);
            method = MemberAccess.method(-3530040370099610797L, seed);
            try {
              errorMessage = (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } else {
          // Same message builder as the retry path, but with null in place of failure text,
          // because no request was attempted.
          arguments = MemberAccess.args(seed ^ 0xbc3160b1242L, error, null);
          method = MemberAccess.method(-3530040370099610797L, seed);
          try {
            errorMessage = (String) method.invoke(null, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } else if (flag && error instanceof TicketFailure) {
        // The text lookup takes a string from decodeString plus a seed-derived value and an empty
        // array; the resulting text is then combined with the error into the message.
        arguments = MemberAccess.args(decodeString(-795070620 - -31969, 795070620 - (char) -12665, (int) seed),
          seed ^ 0x7fd10c913b32L, new Object[0]);
        method = MemberAccess.method(-3478579840907517491L, seed);
        Object text;
        try {
          text = method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        arguments = MemberAccess.args(seed ^ 0xbc3160b1242L, error, text);
        method = MemberAccess.method(-3530040370099610797L, seed);
        try {
          errorMessage = (String) method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else if (flag && error instanceof TicketException) {
        // Checked after the TicketFailure branch, so an error that matches both instanceof tests
        // takes the earlier branch and its text.
        arguments = MemberAccess.args(decodeString(-795070620 - -31968, -795070620 - -21248, (int) seed),
          seed ^ 0x7fd10c913b32L, new Object[0]);
        method = MemberAccess.method(-3478579840907517491L, seed);
        Object text;
        try {
          text = method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        arguments = MemberAccess.args(seed ^ 0xbc3160b1242L, error, text);
        method = MemberAccess.method(-3530040370099610797L, seed);
        try {
          errorMessage = (String) method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else if (flag ? error instanceof TicketConflictException : matches) {
        TicketConflictException conflict = (TicketConflictException) error;
        String message = conflict.getMessage();
        arguments = MemberAccess.args(seed ^ 0x57c5a88b518dL);
        method = MemberAccess.method(-3529831194605747097L, seed);
        Object details;
        try {
          details = method.invoke(conflict, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        arguments = MemberAccess.args(message, details, seed ^ 0x46a36e6c4dafL);
        method = MemberAccess.method(-3677593071512661027L, seed);
        try {
          errorMessage = (String) method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // Read only after the branches above, so it reflects any response stored by the retry at the
      // start of the method.
      TicketResponse response = (TicketResponse) ((Ref) MemberAccess.field(-3677681644084058970L, seed).get(this)).get();
      AbstractTicketProxy proxy = (AbstractTicketProxy) MemberAccess.field(-3677441479937249986L, seed).get(this);
      boolean notifyUser = true;
      if (flag) {
        // The seed-derived long is split into its high 32 bits as an int and its low 32 bits as a
        // long; for example, 0x0000123456789ABC gives the int 0x1234 and the long 0x56789ABC.
        arguments = MemberAccess.args((int) ((seed ^ 0x460de488a8edL) >>> 32),
          (seed ^ 0x460de488a8edL) << 32 >>> 32);
        method = MemberAccess.method(-3677499397467937119L, seed);
        boolean accepted;
        try {
          accepted = (Boolean) method.invoke(proxy, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // When accepted, the response is passed on and proxy is read again so later steps use the
        // current field value. When not accepted, the notification block is skipped and control
        // falls through to the final response step.
        if (accepted) {
          Object target = MemberAccess.field(-3677441479937249986L, seed).get(this);
          arguments = MemberAccess.args(response, (int) ((seed ^ 0x747c03f00f5bL) >>> 32),
            (seed ^ 0x747c03f00f5bL) << 32 >>> 32);
          method = MemberAccess.method(-3489636265657539606L, seed);
          try {
            method.invoke(target, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          proxy = (AbstractTicketProxy) MemberAccess.field(-3677441479937249986L, seed).get(this);
        } else {
          notifyUser = false;
        }
      }
      if (notifyUser) {
        // The controller is a field of proxy, and its method runs before the title is looked up,
        // whatever path the block takes next.
        Object controller = MemberAccess.field(-3529496014697197243L, seed).get(proxy);
        arguments = MemberAccess.args((int) ((seed ^ 0x2554553a3c9bL) >>> 32),
          (seed ^ 0x2554553a3c9bL) << 32 >>> 32);
        method = MemberAccess.method(-3488904441903810953L, seed);
        try {
          method.invoke(controller, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        arguments = MemberAccess.args(decodeString(-795070620 - -31971, -795070620 - -(char) -26900, (int) seed),
          seed ^ 0x7fd10c913b32L, new Object[0]);
        method = MemberAccess.method(-3478579840907517491L, seed);
        String title;
        try {
          title = (String) method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        done:
        {
          // Under flag, this branch runs only when a response exists; otherwise control drops to
          // the holder fallback below.
          if (!flag || response != null) {
            if (flag) {
              Object target = MemberAccess.field(-3677441479937249986L, seed).get(this);
              arguments = MemberAccess.args(seed ^ 0x7d29cbed5c9bL, response);
              method = MemberAccess.method(-3523940243824132030L, seed);
              try {
                method.invoke(target, arguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            // Under flag, a null message ends the block silently, and a non-null one is shown
            // under the looked-up title instead of under its own text.
            String shownTitle = errorMessage;
            if (flag) {
              if (shownTitle == null) {
                break done;
              }
              shownTitle = title;
            }
            // Shows the message with ERROR type; under flag the block ends right afterwards, so
            // the holder fallback never runs after a notification.
            arguments = MemberAccess.args(seed ^ 0x1af8537b32a6L, shownTitle, errorMessage, NotificationType.ERROR);
            method = MemberAccess.method(-3700203825001241025L, seed);
            try {
              method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (flag) {
              break done;
            }
          }
          // Reached when no response is available: a TicketHolder may consume the situation, and
          // otherwise the scheduler gets the current TicketData and the message.
          AbstractTicketProxy holderOwner = (AbstractTicketProxy) MemberAccess.field(-3677441479937249986L, seed).get(this);
          if (flag) {
            // The instanceof test guards the cast, so a missing or non-TicketHolder value skips
            // straight to the scheduler step.
            if (MemberAccess.field(-3481273581248792715L, seed).get(holderOwner) instanceof TicketHolder) {
              holderOwner = (AbstractTicketProxy) MemberAccess.field(-3677441479937249986L, seed).get(this);
              TicketHolder holder = (TicketHolder) MemberAccess.field(-3481273581248792715L, seed).get(holderOwner);
              arguments = MemberAccess.args((int) ((seed ^ 0x2ff24d657193L) >>> 32),
                (seed ^ 0x2ff24d657193L) << 32 >>> 32);
              method = MemberAccess.method(-3679138195652963470L, seed);
              boolean handled;
              try {
                handled = (Boolean) method.invoke(holder, arguments);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // A true result means the holder handled the case, so the scheduler is not called.
              if (handled) {
                break done;
              }
            }
            holderOwner = (AbstractTicketProxy) MemberAccess.field(-3677441479937249986L, seed).get(this);
          }
          TicketController scheduler = (TicketController) MemberAccess.field(-3529496014697197243L, seed).get(holderOwner);
          Object holderOwnerField = MemberAccess.field(-3677441479937249986L, seed).get(this);
          Object holderObject = MemberAccess.field(-3481273581248792715L, seed).get(holderOwnerField);
          arguments = MemberAccess.args(seed ^ 0xfd894b0a416L);
          method = MemberAccess.method(-3480786114425935751L, seed);
          TicketData data;
          try {
            data = (TicketData) method.invoke(holderObject, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Wraps title and message together only when a message exists; the scheduler receives
          // null otherwise.
          TitledMessage message = errorMessage != null ? new TitledMessage<>(title, errorMessage) : null;
          arguments = MemberAccess.args(application, data, seed ^ 0x7be7bc1bc77fL, message);
          method = MemberAccess.method(-3479712154462201966L, seed);
          try {
            method.invoke(scheduler, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // Under flag, a completed notification block ends the method, so the response step below
        // runs only when notifyUser was false.
        if (flag) {
          return;
        }
      }
      // Without a response there is nothing to apply, so the method ends here.
      if (response == null) {
        return;
      }
      // Two values are read from the response, in order, and passed together to a method on the
      // target.
      Object target = MemberAccess.field(-3677441479937249986L, seed).get(this);
      arguments = MemberAccess.args(seed ^ 0x60de2f21c289L);
      method = MemberAccess.method(-3522476049270382950L, seed);
      Object first;
      try {
        first = method.invoke(response, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = MemberAccess.args(seed ^ 0x195e560d7b3aL);
      method = MemberAccess.method(-3522383620062038180L, seed);
      Object second;
      try {
        second = method.invoke(response, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = MemberAccess.args(first, second, seed ^ 0x731d3945898bL);
      method = MemberAccess.method(-3523806051876753361L, seed);
      try {
        method.invoke(target, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * The long parameter serves both as the seed for every lookup and as the selector below, so each
   * derived key and argument depends on it.
   */
  @Override
  public void onDelayed(long key) {
    try {
      Object owner = MemberAccess.field(-4512554337331208023L, key).get(this);
      Object ownerState = MemberAccess.field(-4429062280131305472L, key).get(owner);
      Object[] arguments = MemberAccess.args(false);
      Method method = MemberAccess.method(-4433534417398220936L, key);
      try {
        method.invoke(ownerState, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      TicketResponse response = (TicketResponse) ((Ref) MemberAccess.field(-4512195817568655055L, key).get(this)).get();
      Object target = response;
      // A positive value requires a stored response and sends its parts to a field of this;
      // otherwise the response object itself is the call target.
      if (key > 0L) {
        if (target == null) {
          return;
        }
        target = MemberAccess.field(-4512554337331208023L, key).get(this);
      }
      arguments = MemberAccess.args(key ^ 0x55160895cf1eL);
      method = MemberAccess.method(-4428565130986466547L, key);
      Object first;
      try {
        first = method.invoke(response, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = MemberAccess.args(key ^ 0x2c9671b976adL);
      method = MemberAccess.method(-4428499638819472693L, key);
      Object second;
      try {
        second = method.invoke(response, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      arguments = MemberAccess.args(first, second, key ^ 0x46d51ef1841cL);
      method = MemberAccess.method(-4427081482376856136L, key);
      try {
        method.invoke(target, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Parallel tables with the same index: the first holds the encoded entries filled by the static
   * initializer, and the second caches the decoded form.
   */
  private static final String[] encryptedStrings;
  private static final String[] decodedStrings;

  // Decodes an entry of the string table on first use and caches it.
  private static String decodeString(int slot, int mask, int seed) {
    // Only the low 16 bits of slot ^ seed ^ 0x62e8 select the entry, and the result must fall
    // within the three-entry tables or the array access throws.
    int index = (slot ^ seed ^ 0x62e8) & 0xffff;
    // The cache is keyed by index alone, so once an entry is decoded, later calls return it
    // whatever mask and seed they pass.
    if (decodedStrings[index] == null) {
      char[] charArray = encryptedStrings[index].toCharArray();
      int base;
      // The low byte of the first encoded char picks a base value from this table; any byte not
      // listed maps to the default.
      switch (charArray[0] & 0xff) {
        case 0:
          base = 84;
          break;
        case 1:
          base = 52;
          break;
        case 2:
          base = 37;
          break;
        case 3:
          base = 9;
          break;
        case 4:
          base = 180;
          break;
        case 5:
          base = 152;
          break;
        case 6:
          base = 61;
          break;
        case 7:
          base = 254;
          break;
        case 8:
          base = 64;
          break;
        case 9:
          base = 158;
          break;
        case 10:
          base = 125;
          break;
        case 11:
          base = 159;
          break;
        case 12:
          base = 238;
          break;
        case 13:
          base = 31;
          break;
        case 14:
          base = 6;
          break;
        case 15:
          base = 218;
          break;
        case 16:
          base = 97;
          break;
        case 17:
          base = 191;
          break;
        case 18:
          base = 18;
          break;
        case 19:
          base = 220;
          break;
        case 20:
          base = 47;
          break;
        case 21:
          base = 203;
          break;
        case 22:
          base = 51;
          break;
        case 23:
          base = 192;
          break;
        case 24:
          base = 213;
          break;
        case 25:
          base = 29;
          break;
        case 26:
          base = 83;
          break;
        case 27:
          base = 34;
          break;
        case 28:
          base = 217;
          break;
        case 29:
          base = 187;
          break;
        case 30:
          base = 126;
          break;
        case 31:
          base = 13;
          break;
        case 32:
          base = 104;
          break;
        case 33:
          base = 204;
          break;
        case 34:
          base = 134;
          break;
        case 35:
          base = 80;
          break;
        case 36:
          base = 246;
          break;
        case 37:
          base = 74;
          break;
        case 38:
          base = 108;
          break;
        case 39:
          base = 236;
          break;
        case 40:
          base = 160;
          break;
        case 41:
          base = 25;
          break;
        case 42:
          base = 222;
          break;
        case 43:
          base = 157;
          break;
        case 44:
          base = 36;
          break;
        case 45:
          base = 235;
          break;
        case 46:
          base = 33;
          break;
        case 47:
          base = 111;
          break;
        case 48:
          base = 44;
          break;
        case 49:
          base = 169;
          break;
        case 50:
          base = 19;
          break;
        case 51:
          base = 250;
          break;
        case 52:
          base = 138;
          break;
        case 53:
          base = 106;
          break;
        case 54:
          base = 58;
          break;
        case 55:
          base = 46;
          break;
        case 56:
          base = 202;
          break;
        case 57:
          base = 173;
          break;
        case 58:
          base = 164;
          break;
        case 59:
          base = 17;
          break;
        case 60:
          base = 237;
          break;
        case 61:
          base = 243;
          break;
        case 62:
          base = 3;
          break;
        case 63:
          base = 224;
          break;
        case 64:
          base = 87;
          break;
        case 65:
          base = 76;
          break;
        case 66:
          base = 190;
          break;
        case 67:
          base = 175;
          break;
        case 68:
          base = 27;
          break;
        case 69:
          base = 240;
          break;
        case 70:
          base = 78;
          break;
        case 71:
          base = 174;
          break;
        case 72:
          base = 189;
          break;
        case 73:
          base = 77;
          break;
        case 74:
          base = 133;
          break;
        case 75:
          base = 206;
          break;
        case 76:
          base = 129;
          break;
        case 77:
          base = 177;
          break;
        case 78:
          base = 136;
          break;
        case 79:
          base = 137;
          break;
        case 80:
          base = 66;
          break;
        case 81:
          base = 147;
          break;
        case 82:
          base = 142;
          break;
        case 83:
          base = 145;
          break;
        case 84:
          base = 90;
          break;
        case 85:
          base = 165;
          break;
        case 86:
          base = 11;
          break;
        case 87:
          base = 8;
          break;
        case 88:
          base = 48;
          break;
        case 89:
          base = 71;
          break;
        case 90:
          base = 49;
          break;
        case 91:
          base = 28;
          break;
        case 92:
          base = 176;
          break;
        case 93:
          base = 244;
          break;
        case 94:
          base = 103;
          break;
        case 95:
          base = 96;
          break;
        case 96:
          base = 100;
          break;
        case 97:
          base = 12;
          break;
        case 98:
          base = 110;
          break;
        case 99:
          base = 60;
          break;
        case 100:
          base = 143;
          break;
        case 101:
          base = 2;
          break;
        case 102:
          base = 193;
          break;
        case 103:
          base = 115;
          break;
        case 104:
          base = 211;
          break;
        case 105:
          base = 117;
          break;
        case 106:
          base = 194;
          break;
        case 107:
          base = 249;
          break;
        case 108:
          base = 130;
          break;
        case 109:
          base = 233;
          break;
        case 110:
          base = 245;
          break;
        case 111:
          base = 30;
          break;
        case 112:
          base = 0;
          break;
        case 113:
          base = 251;
          break;
        case 114:
          base = 81;
          break;
        case 115:
          base = 72;
          break;
        case 116:
          base = 227;
          break;
        case 117:
          base = 92;
          break;
        case 118:
          base = 105;
          break;
        case 119:
          base = 43;
          break;
        case 120:
          base = 219;
          break;
        case 121:
          base = 178;
          break;
        case 122:
          base = 70;
          break;
        case 123:
          base = 161;
          break;
        case 124:
          base = 155;
          break;
        case 125:
          base = 121;
          break;
        case 126:
          base = 68;
          break;
        case 127:
          base = 94;
          break;
        case 128:
          base = 54;
          break;
        case 129:
          base = 4;
          break;
        case 130:
          base = 109;
          break;
        case 131:
          base = 63;
          break;
        case 132:
          base = 171;
          break;
        case 133:
          base = 144;
          break;
        case 134:
          base = 231;
          break;
        case 135:
          base = 128;
          break;
        case 136:
          base = 135;
          break;
        case 137:
          base = 7;
          break;
        case 138:
          base = 101;
          break;
        case 139:
          base = 186;
          break;
        case 140:
          base = 170;
          break;
        case 141:
          base = 113;
          break;
        case 142:
          base = 73;
          break;
        case 143:
          base = 216;
          break;
        case 144:
          base = 119;
          break;
        case 145:
          base = 50;
          break;
        case 146:
          base = 239;
          break;
        case 147:
          base = 14;
          break;
        case 148:
          base = 86;
          break;
        case 149:
          base = 241;
          break;
        case 150:
          base = 198;
          break;
        case 151:
          base = 248;
          break;
        case 152:
          base = 41;
          break;
        case 153:
          base = 5;
          break;
        case 154:
          base = 16;
          break;
        case 155:
          base = 225;
          break;
        case 156:
          base = 229;
          break;
        case 157:
          base = 247;
          break;
        case 158:
          base = 188;
          break;
        case 159:
          base = 154;
          break;
        case 160:
          base = 67;
          break;
        case 161:
          base = 232;
          break;
        case 162:
          base = 234;
          break;
        case 163:
          base = 179;
          break;
        case 164:
          base = 59;
          break;
        case 165:
          base = 150;
          break;
        case 166:
          base = 172;
          break;
        case 167:
          base = 26;
          break;
        case 168:
          base = 181;
          break;
        case 169:
          base = 168;
          break;
        case 170:
          base = 53;
          break;
        case 171:
          base = 23;
          break;
        case 172:
          base = 91;
          break;
        case 173:
          base = 93;
          break;
        case 174:
          base = 89;
          break;
        case 175:
          base = 253;
          break;
        case 176:
          base = 22;
          break;
        case 177:
          base = 196;
          break;
        case 178:
          base = 127;
          break;
        case 179:
          base = 185;
          break;
        case 180:
          base = 15;
          break;
        case 181:
          base = 69;
          break;
        case 182:
          base = 40;
          break;
        case 183:
          base = 199;
          break;
        case 184:
          base = 151;
          break;
        case 185:
          base = 197;
          break;
        case 186:
          base = 24;
          break;
        case 187:
          base = 131;
          break;
        case 188:
          base = 230;
          break;
        case 189:
          base = 65;
          break;
        case 190:
          base = 95;
          break;
        case 191:
          base = 124;
          break;
        case 192:
          base = 55;
          break;
        case 193:
          base = 122;
          break;
        case 194:
          base = 35;
          break;
        case 195:
          base = 210;
          break;
        case 196:
          base = 98;
          break;
        case 197:
          base = 107;
          break;
        case 198:
          base = 140;
          break;
        case 199:
          base = 156;
          break;
        case 200:
          base = 200;
          break;
        case 201:
          base = 42;
          break;
        case 202:
          base = 182;
          break;
        case 203:
          base = 183;
          break;
        case 204:
          base = 242;
          break;
        case 205:
          base = 146;
          break;
        case 206:
          base = 255;
          break;
        case 207:
          base = 45;
          break;
        case 208:
          base = 162;
          break;
        case 209:
          base = 201;
          break;
        case 210:
          base = 120;
          break;
        case 211:
          base = 32;
          break;
        case 212:
          base = 139;
          break;
        case 213:
          base = 214;
          break;
        case 214:
          base = 215;
          break;
        case 215:
          base = 57;
          break;
        case 216:
          base = 62;
          break;
        case 217:
          base = 118;
          break;
        case 218:
          base = 75;
          break;
        case 219:
          base = 221;
          break;
        case 220:
          base = 56;
          break;
        case 221:
          base = 132;
          break;
        case 222:
          base = 163;
          break;
        case 223:
          base = 38;
          break;
        case 224:
          base = 167;
          break;
        case 225:
          base = 21;
          break;
        case 226:
          base = 82;
          break;
        case 227:
          base = 207;
          break;
        case 228:
          base = 99;
          break;
        case 229:
          base = 114;
          break;
        case 230:
          base = 212;
          break;
        case 231:
          base = 153;
          break;
        case 232:
          base = 141;
          break;
        case 233:
          base = 166;
          break;
        case 234:
          base = 20;
          break;
        case 235:
          base = 252;
          break;
        case 236:
          base = 112;
          break;
        case 237:
          base = 209;
          break;
        case 238:
          base = 223;
          break;
        case 239:
          base = 195;
          break;
        case 240:
          base = 39;
          break;
        case 241:
          base = 148;
          break;
        case 242:
          base = 1;
          break;
        case 243:
          base = 228;
          break;
        case 244:
          base = 226;
          break;
        case 245:
          base = 205;
          break;
        case 246:
          base = 116;
          break;
        case 247:
          base = 88;
          break;
        case 248:
          base = 123;
          break;
        case 249:
          base = 85;
          break;
        case 250:
          base = 10;
          break;
        case 251:
          base = 102;
          break;
        case 252:
          base = 79;
          break;
        case 253:
          base = 149;
          break;
        case 254:
          base = 208;
          break;
        default:
          base = 184;
          break;
      }
      // Both starting values come from mask ^ seed: the even one from its low byte, the odd one
      // from its second byte, each reduced by base.
      int mixed = mask ^ seed;
      int evenKey = (mixed & 0xff) - base;
      // A negative difference is wrapped into 0 to 255; for example, a byte of 20 against a base
      // of 30 gives -10, which becomes 246.
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate running values, and each is updated only from chars of
      // its own parity.
      for (int position = 0; position < charArray.length; position++) {
        char c = charArray[position];
        if (position % 2 == 0) {
          charArray[position] = (char) (c ^ evenKey);
          // Rotates the eight-bit value right by three and mixes in the char just decoded; for
          // example, 3 rotates to 96 before the mix.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[position]) & 0xff;
        } else {
          charArray[position] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[position]) & 0xff;
        }
      }
      // toCharArray returned a copy, so the encoded table keeps its entry; interning makes
      // repeated lookups share one String.
      decodedStrings[index] = new String(charArray).intern();
    }
    return decodedStrings[index];
  }

  /**
   * The unchecked cast is erased at runtime, so the Throwable is thrown unchanged even when
   * checked. The RuntimeException return type lets callers write throw rethrow(x), so the compiler
   * treats the path as ending.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Unpacks the string table; each chunk is prefixed by its length.
  static {
    // Holds exactly three entries; a fourth chunk would overflow the array.
    String[] strings = new String[3];
    int count = 0;
    String packed = "";
    int length = packed.length();
    int chunkLength = 80;
    // Starts at -1 because the loop increments first, so the first chunk begins at 0; later
    // increments skip the length char that precedes each chunk.
    int offset = -1;
    while (true) {
      offset++;
      // For a packed string longer than 80 chars, the first chunk covers positions 0 to 79, the
      // char at 80 gives the next length, and the next chunk starts at 81.
      char[] charArray = packed.substring(offset, offset + chunkLength).toCharArray();
      int charCount = charArray.length;
      int key;
      for (int position = 0; position < charCount; position++) {
        char c = charArray[position];
        // The XOR value cycles with a period of seven positions and restarts at position 0 for
        // each chunk.
        switch (position % 7) {
          case 0:
            key = 125;
            break;
          case 1:
            key = 17;
            break;
          case 2:
            key = 59;
            break;
          case 3:
            key = 53;
            break;
          case 4:
            key = 111;
            break;
          case 5:
            key = 29;
            break;
          default:
            key = 102;
            break;
        }
        charArray[position] = (char) (c ^ (98 ^ key));
      }
      strings[count++] = new String(charArray).intern();
      // Moves to the char just past the chunk; while it lies inside the string, it holds the
      // length of the next chunk.
      offset += chunkLength;
      if (offset < length) {
        chunkLength = packed.charAt(offset);
      } else {
        // Both static tables are assigned only after the last chunk is decoded, so decodeString
        // always sees a complete encoded table and an empty cache of matching size.
        encryptedStrings = strings;
        decodedStrings = new String[3];
        break;
      }
    }
  }
}
