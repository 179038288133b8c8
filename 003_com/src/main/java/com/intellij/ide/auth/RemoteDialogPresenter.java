/*
 * Shows one of two remote-session dialogs for a context and then reports a boolean outcome back to
 * that context. handle is the entry point: it obtains an AgreementSource, asks it for a boolean,
 * and creates a DialogWrapper through a method invoked on this instance. Which dialog it builds
 * depends on that answer, on the token's sign and on whether NotificationBridge.getStrings()
 * returned null, and one path shows a NoticeDialog first. Most methods derive their lookup keys by
 * XORing the incoming token with constants and reach their collaborators through
 * ReflectionHelper.findMethod, getField and buildArgs. Constant text lives in a table that the
 * static initializer fills and decodeString deciphers on demand.
 */
package com.intellij.ide.auth;

import com.intellij.ide.remote.model.ValueProvider;
import com.intellij.ide.coroutines.AgreementSource;
import com.intellij.ide.coroutines.AssetLocation;
import com.intellij.ide.coroutines.SessionHandle;
import com.intellij.ide.auth.stats.StatisticsRecord;
import com.intellij.ide.remote.session.ActionModel;
import com.intellij.ide.remote.session.ComponentSource;
import com.intellij.ide.remote.session.DialogModel;
import com.intellij.ide.auth.ui.model.SessionExecutor;
import com.intellij.ide.auth.ui.model.details.RecordSource;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.util.ui.JBUI;

import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.jetbrains.codeWithMe.model.ReflectionHelper;

public class RemoteDialogPresenter implements EventHandler {
  /**
   * Assigned 860 × 580 once in the static initializer, after both decoding passes have finished.
   */
  private static final Dimension DEFAULT_SIZE;
  /**
   * Executor that hands each Runnable to SwingUtilities.invokeLater, so submitted work runs later
   * on the Swing event dispatch thread rather than on the caller's thread.
   */
  private static final Executor EDT_EXECUTOR;

  /**
   * Built once per instance in the constructor from an Executor read reflectively from a static
   * field; final, so it never changes after construction.
   */
  private final SessionExecutor dispatcher;

  /**
   * Raw entries produced by the static initializer; decodeString reads one entry by slot and
   * deciphers it on first use. Both tables hold 15 entries.
   */
  private static final String[] encodedStrings;
  /**
   * Lazy cache parallel to encodedStrings: slot i stays null until decodeString deciphers entry i,
   * after which the interned result is returned directly.
   */
  private static final String[] decodedStrings;

  // Decodes the string table chunk by chunk, then sets up the shared constants.
  static {
    // Fixed capacity of 15; each finished chunk is stored at the next free index via count++, so
    // the input may hold at most 15 chunks before the store runs past the end of the array.
    String[] decoded = new String[15];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // Each chunk's length is given by one char; the first length is seeded here and later ones are
    // read from data at the current position.
    char chunkLength = '!';
    int position = -1;
    chunks: while (true) {
      // XOR base for the first pass; the second pass switches it to 103 at the reset further down.
      int shift = 66;
      position++;
      String chunk = data.substring(position, position + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int offset = 0;
        int limit = charCount;
        char[] buffer = chars;
        int currentShift = shift;
        int checking;
        // With checking at 1 the loop first tests whether the chunk is complete; with 0 it
        // transforms a char first. After every transformed char checking goes back to 1, so each
        // char is transformed exactly once before the completion test succeeds.
        if (charCount <= 1) {
          checking = 0;
        } else {
          checking = 1;
        }
        while (true) {
          if (checking != 0) {
            // Once offset reaches the chunk length every char has been transformed and the
            // interned string is stored; stage then decides whether to read the next chunk, start
            // the second pass, or finish.
            if (limit <= offset) {
              String value = new String(buffer).intern();
              // stage is -1 during the first pass and 0 during the second, so case 0 means the
              // second pass has consumed its last chunk.
              switch (currentStage) {
                case 0:
                  decoded[count++] = value;
                  // Advances past the chunk just read; if more data remains, the char at the new
                  // position is the next chunk's length. Example: a first chunk of length 5 spans
                  // 0..4, the next length char sits at 5 and, after the increment at the top of
                  // the loop, the next chunk starts at 6.
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    break;
                  }
                  // Publishes the decoded entries and the empty cache only after both passes
                  // finish, then sets the shared size and executor; break chunks leaves the
                  // initializer.
                  encodedStrings = decoded;
                  decodedStrings = new String[15];
                  DEFAULT_SIZE = new Dimension(860, 580);
                  EDT_EXECUTOR = runnable -> SwingUtilities.invokeLater(runnable);
                  break chunks;
                default:
                  decoded[count++] = value;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    continue chunks;
                  }
                  // First pass exhausted: the source, its length, the seed length and the position
                  // are reset so the following code starts the second pass from index 0.
                  data = "";
                  dataLength = "".length();
                  chunkLength = '\u0019';
                  position = -1;
                  break;
              }
              // The second pass uses 103 as the XOR base and stage 0, so its completion takes the
              // case 0 branch above.
              shift = 103;
              position++;
              chunk = data.substring(position, position + chunkLength);
              stage = 0;
              break;
            }
            checking = 0;
            continue;
          }
          // Per character, the base is XORed with a salt picked by offset modulo 7, so the salt
          // sequence repeats every seven characters; offsets 0 and 7, for example, both use 120.
          int mask = currentShift;
          char[] target = buffer;
          int at = offset;
          while (true) {
            char current = target[at];
            int salt;
            switch (offset % 7) {
              case 0:
                salt = 120;
                break;
              case 1:
                salt = 123;
                break;
              case 2:
                salt = 90;
                break;
              case 3:
                salt = 89;
                break;
              case 4:
                salt = 5;
                break;
              case 5:
                salt = 75;
                break;
              default:
                salt = 90;
                break;
            }
            target[at] = (char) (current ^ (mask ^ salt));
            offset++;
            // currentShift is 66 or 103 and so never 0, which means control goes back to the
            // completion test after every single character.
            if (currentShift != 0) {
              checking = 1;
              break;
            }
            mask = currentShift;
            target = buffer;
            at = currentShift;
          }
        }
      }
    }
  }

  /**
   * Wraps a statically held Executor, read reflectively, in a SessionExecutor; any failure,
   * checked or not, leaves the constructor unchanged through rethrowUnchecked.
   */
  public RemoteDialogPresenter() {
    try {
      dispatcher = new SessionExecutor((Executor) ReflectionHelper.getField(269519894562215490L, 39117127287079L)
          .get(null));
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Runs the whole flow for one context and token: fetches an AgreementSource, queries it, picks
   * and shows a dialog, then reports a boolean derived from a static check back to the context.
   * Each key below is the token XORed with its own constant, so one token yields every lookup key
   * at once and a different token changes all of them together.
   */
  @Override
  public void handle(long token, Context context) {
    try {
      long localId = token ^ 0x30c7be75018bL;
      long secretId = token ^ 0x3017bfbeaa82L;
      long remoteId = token ^ 0x7670555651c8L;
      long uniqueProductName = token ^ 0x438a4fcfd089L;
      long secretIdentification = token ^ 0x275271546d01L;
      long clientApi = token ^ 0x40a22e0c8e37L;
      long width720 = token ^ 0x105db3f4eec9L;
      long width429 = token ^ 0x6acb5bfd2334L;
      long width562 = token ^ 0x62db57763f5dL;
      long size = token ^ 0x6c5deeea3aacL;
      // Splits one derived key into its upper part and its low 16 bits, later passed as a long and
      // a short. Example: 0x123456789ABC gives 0x12345678 and 0x9ABC; shifting left by 48 and back
      // right by 48 clears everything above bit 15.
      long sizeHigh = size >>> 16;
      int heightOffset = (int) (size << 48 >>> 48);
      long systemProperty = token ^ 0x5f7bd817b21aL;
      // Whether this returns null selects between alternative branches throughout the method; it
      // is read once so every branch sees the same answer.
      String[] strings = NotificationBridge.getStrings();
      Object[] args = ReflectionHelper.buildArgs(localId);
      Method method = ReflectionHelper.findMethod(3254893694261655560L, token);
      AgreementSource agreement;
      try {
        // Static method, hence the null receiver; its AgreementSource result is the receiver of
        // the next query.
        agreement = (AgreementSource) method.invoke(null, args);
      } catch (InvocationTargetException exception) {
        // Unwraps the reflective wrapper so the callee's own exception travels on to the outer
        // catch; the same pattern follows every reflective call in this class.
        throw exception.getTargetException();
      }

      // Every exit except the token check below reports the check result back to the context.
      Object checkResult;
      check: {
        finish: {
          try {
            // Created fresh per call and passed to whichever dialog is built, so dialogs from
            // separate calls never share one.
            ActionBar actionBar = new ActionBar();
            args = ReflectionHelper.buildArgs(secretId);
            method = ReflectionHelper.findMethod(3259977234676497568L, token);
            boolean enabled;
            try {
              enabled = (Boolean) method.invoke(agreement, args);
            } catch (InvocationTargetException exception) {
              throw exception.getTargetException();
            }
            // With a positive token and a non-null table, an enabled source shows the main dialog
            // immediately and skips the asset lookup; otherwise enabled is replaced by the answer
            // of a second static check.
            if (token > 0L && strings != null) {
              if (enabled) {
                args = ReflectionHelper.buildArgs(remoteId, context, actionBar);
                method = ReflectionHelper.findMethod(3376433064654731787L, token);
                DialogWrapper dialog;
                try {
                  dialog = (DialogWrapper) method.invoke(this, args);
                } catch (InvocationTargetException exception) {
                  throw exception.getTargetException();
                }
                dialog.show();
                break finish;
              }
              args = ReflectionHelper.buildArgs(clientApi);
              method = ReflectionHelper.findMethod(3376070127889199698L, token);
              try {
                enabled = (Boolean) method.invoke(null, args);
              } catch (InvocationTargetException exception) {
                throw exception.getTargetException();
              }
            }

            Object[] assetArgs;
            // A non-positive token with the table present and enabled true passes the string table
            // itself as the argument array of the asset lookup.
            if (strings != null && enabled && token <= 0L) {
              assetArgs = strings;
            } else {
              // Otherwise the secondary window is shown when the table is null and enabled is
              // false, or when the table is present, enabled is true and the check with width720
              // returns false. Example: table present, enabled true, check false gives showWindow
              // true.
              boolean showWindow = strings == null && !enabled;
              if (strings != null && enabled) {
                args = ReflectionHelper.buildArgs(context, width720);
                method = ReflectionHelper.findMethod(3376540499554758745L, token);
                try {
                  enabled = (Boolean) method.invoke(null, args);
                } catch (InvocationTargetException exception) {
                  throw exception.getTargetException();
                }
                showWindow = !enabled;
              }
              if (showWindow) {
                args = ReflectionHelper.buildArgs(context, width429, actionBar);
                method = ReflectionHelper.findMethod(3376454797189375104L, token);
                DialogWrapper dialog;
                try {
                  dialog = (DialogWrapper) method.invoke(this, args);
                } catch (InvocationTargetException exception) {
                  throw exception.getTargetException();
                }
                dialog.show();
                break finish;
              }
              // Neither window path taken: the asset is looked up with the width562 key instead.
              assetArgs = ReflectionHelper.buildArgs(width562);
            }

            method = ReflectionHelper.findMethod(3254275451114329024L, token);
            AssetLocation asset;
            try {
              asset = (AssetLocation) method.invoke(context, assetArgs);
            } catch (InvocationTargetException exception) {
              throw exception.getTargetException();
            }
            // A non-positive token leaves check directly with the table as the result, bypassing
            // the status query that follows finish.
            if (token <= 0L) {
              checkResult = strings;
              break check;
            }
            // A null table ends here after the asset lookup without showing any dialog; the
            // outcome is still reported after finish.
            if (strings == null) {
              break finish;
            }
            args = ReflectionHelper.buildArgs(uniqueProductName, context);
            method = ReflectionHelper.findMethod(3376345810306777780L, token);
            boolean accepted;
            try {
              accepted = (Boolean) method.invoke(null, args);
            } catch (InvocationTargetException exception) {
              throw exception.getTargetException();
            }
            // The notice is shown only when the status check fails and the follow-up check on the
            // asset, given the split size key, returns true; its text comes from the context for
            // that asset.
            boolean showNotice = false;
            if (!accepted) {
              args = ReflectionHelper.buildArgs(asset, sizeHigh, (short) heightOffset);
              method = ReflectionHelper.findMethod(3376276827219716596L, token);
              Boolean prompt;
              try {
                prompt = (Boolean) method.invoke(null, args);
              } catch (InvocationTargetException exception) {
                throw exception.getTargetException();
              }
              showNotice = prompt;
            }
            if (showNotice) {
              args = ReflectionHelper.buildArgs(asset);
              method = ReflectionHelper.findMethod(3321140369935967168L, token);
              String message;
              try {
                message = (String) method.invoke(context, args);
              } catch (InvocationTargetException exception) {
                throw exception.getTargetException();
              }
              new NoticeDialog(systemProperty, message).show();
            }
            // The main dialog comes last, after the notice step, using the same lookup as the
            // early enabled path.
            args = ReflectionHelper.buildArgs(remoteId, context, actionBar);
            method = ReflectionHelper.findMethod(3376433064654731787L, token);
            DialogWrapper dialog;
            try {
              dialog = (DialogWrapper) method.invoke(this, args);
            } catch (InvocationTargetException exception) {
              throw exception.getTargetException();
            }
            dialog.show();
          } catch (Throwable throwable) {
            args = ReflectionHelper.buildArgs(uniqueProductName, context);
            method = ReflectionHelper.findMethod(3376345810306777780L, token);
            boolean confirmed;
            try {
              confirmed = (Boolean) method.invoke(null, args);
            } catch (InvocationTargetException exception) {
              throw exception.getTargetException();
            }
            if (strings != null) {
              // The raw answer is inverted when the table is present; a true answer, for example,
              // is reported as false.
              confirmed = !confirmed;
            }
            args = ReflectionHelper.buildArgs(confirmed, secretIdentification);
            method = ReflectionHelper.findMethod(3376199591767642678L, token);
            try {
              method.invoke(context, args);
            } catch (InvocationTargetException exception) {
              throw exception.getTargetException();
            }
            throw throwable;
          }
        }
        // Every break finish lands here: the status check is run again so the report reflects the
        // state after whichever dialog was shown.
        args = ReflectionHelper.buildArgs(uniqueProductName, context);
        method = ReflectionHelper.findMethod(3376345810306777780L, token);
        try {
          checkResult = method.invoke(null, args);
        } catch (InvocationTargetException exception) {
          throw exception.getTargetException();
        }
      }
      // Shared tail for both break targets; the same inversion rule as in the catch applies before
      // the report.
      boolean confirmed = (Boolean) checkResult;
      if (strings != null) {
        confirmed = !confirmed;
      }
      args = ReflectionHelper.buildArgs(confirmed, secretIdentification);
      method = ReflectionHelper.findMethod(3376199591767642678L, token);
      try {
        method.invoke(context, args);
      } catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Builds an AccessDialog: a value fetched from the context is handed to a source object read
   * from an instance field, which produces an ActionModel; that model is configured with a static
   * field value, actionBar and a split key, then wrapped. A null actionBar is first passed to a
   * static method together with 0. A negative token keeps the dialog's own size, a present table
   * sets it to scaled 720 × 562, and otherwise the scaled width goes to the same static method
   * used for the null check.
   */
  @NotNull
  private DialogWrapper createDialog(Context context, @NotNull long token, @NotNull ActionBar actionBar) {
    try {
      long assetLocation = token ^ 0x8100c8b1c69L;
      long bytes = token ^ 0x27f89c821d28L;
      long bytesHigh = bytes >>> 16;
      int bytesLow = (int) (bytes << 48 >>> 48);
      long style = token ^ 0x47a2c89c600L;
      long styleHigh = style >>> 16;
      int styleLow = (int) (style << 48 >>> 48);
      long timeout1 = token ^ 0x190545cc39adL;
      long timeoutHigh = timeout1 >>> 16;
      int timeoutLow = (int) (timeout1 << 48 >>> 48);
      String[] strings = NotificationBridge.getStrings();
      Object[] args;
      Method method;
      try {
        if (actionBar == null) {
          args = ReflectionHelper.buildArgs(0);
          method = ReflectionHelper.findMethod(1000215947725922278L, token);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
        }
      } catch (IllegalArgumentException exception) {
        // rethrow hands the exception back unchanged, so this clause rethrows it exactly as it
        // arrived.
        throw rethrow(exception);
      }

      Object source = ReflectionHelper.getField(1000278448856175032L, token).get(this);
      args = ReflectionHelper.buildArgs(assetLocation);
      method = ReflectionHelper.findMethod(1017224781852618996L, token);
      Object value;
      try {
        value = method.invoke(context, args);
      } catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
      args = ReflectionHelper.buildArgs(context, bytesHigh, (short) bytesLow, value);
      method = ReflectionHelper.findMethod(1003184621627202737L, token);
      ActionModel model;
      try {
        model = (ActionModel) method.invoke(source, args);
      } catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
      args = ReflectionHelper.buildArgs(ReflectionHelper.getField(952841175457986480L, token).get(null), actionBar,
          styleHigh, (short) styleLow);
      method = ReflectionHelper.findMethod(947959022198397500L, token);
      try {
        method.invoke(model, args);
      } catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }

      AccessDialog dialog = new AccessDialog(model, timeoutHigh, context, (short) timeoutLow);
      if (token < 0L) {
        return dialog;
      }
      // JBUI.scale applies the IDE's user scale factor; at a factor of 2, 720 becomes 1440 and 562
      // becomes 1124.
      int scale = JBUI.scale(720);
      if (strings != null) {
        dialog.setSize(scale, JBUI.scale(562));
        return dialog;
      }
      args = ReflectionHelper.buildArgs(scale);
      method = ReflectionHelper.findMethod(1000215947725922278L, token);
      try {
        method.invoke(null, args);
        return dialog;
      } catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Builds a ModelDialog from a DialogModel. With the table present it gathers the asset (if any)
   * and one more value from the context into a list, which a source object from an instance field
   * turns into the model along with a split key; a negative token uses the table as the model
   * instead. The model is then configured with a static field value, actionBar and a second split
   * key, and the window is sized and made modal depending on the token and table.
   */
  @NotNull
  private DialogWrapper createWindow(long token, @NotNull Context context, @NotNull ActionBar actionBar) {
    try {
      long id = token ^ 0x14ab02206e95L;
      long servAgreements = token ^ 0x78930c3c4973L;
      long listKey = token ^ 0x7ef49e1f9174L;
      long listHigh = listKey >>> 16;
      int listLow = (int) (listKey << 48 >>> 48);
      long modelKey = token ^ 0x18c12222b4fcL;
      long modelHigh = modelKey >>> 16;
      int modelLow = (int) (modelKey << 48 >>> 48);
      long prd = token ^ 0xc94954e7380L;
      String[] strings = NotificationBridge.getStrings();
      Object[] args;
      Method method;
      try {
        if (actionBar == null) {
          args = ReflectionHelper.buildArgs(2);
          method = ReflectionHelper.findMethod(9159591162225962266L, token);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
        }
      } catch (IllegalArgumentException exception) {
        throw rethrow(exception);
      }

      // Starts empty; with a null table nothing is added, so the model is built from an empty
      // list.
      ArrayList list = new ArrayList<>();
      args = ReflectionHelper.buildArgs(id);
      method = ReflectionHelper.findMethod(8998742050705228296L, token);
      AssetLocation asset;
      try {
        asset = (AssetLocation) method.invoke(context, args);
      } catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
      Object result;
      if (token < 0L) {
        result = strings;
      } else {
        if (strings != null) {
          // A missing asset is skipped rather than added as null, so the list then holds only the
          // context entry.
          if (asset != null) {
            args = ReflectionHelper.buildArgs(asset);
            method = ReflectionHelper.findMethod(8993757924452039717L, token);
            try {
              method.invoke(list, args);
            } catch (InvocationTargetException exception) {
              throw exception.getTargetException();
            }
          }
          args = ReflectionHelper.buildArgs(servAgreements);
          method = ReflectionHelper.findMethod(9207703867376724660L, token);
          Object entry;
          try {
            entry = method.invoke(context, args);
          } catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
          args = ReflectionHelper.buildArgs(entry);
          method = ReflectionHelper.findMethod(9195221274520702470L, token);
          try {
            method.invoke(list, args);
          } catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
        }
        Object source = ReflectionHelper.getField(9159669941352686404L, token).get(this);
        args = ReflectionHelper.buildArgs(listHigh, context, list, (short) listLow);
        method = ReflectionHelper.findMethod(9159695472598229518L, token);
        try {
          result = method.invoke(source, args);
        } catch (InvocationTargetException exception) {
          throw exception.getTargetException();
        }
      }
      DialogModel model = (DialogModel) result;
      args = ReflectionHelper.buildArgs(ReflectionHelper.getField(9206818593484997964L, token).get(null), actionBar,
          modelHigh, (short) modelLow);
      method = ReflectionHelper.findMethod(9213185122917443776L, token);
      try {
        method.invoke(model, args);
      } catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }

      ModelDialog dialog = new ModelDialog(model, prd, context);
      // pack computes the preferred size first; the following setSize can only enlarge it, taking
      // the larger width and the larger height separately against a stored Dimension. Example: a
      // packed 700 × 600 against 860 × 580 gives 860 × 600.
      dialog.pack();
      Dimension dialogSize = dialog.getSize();
      dialog.setSize(Math.max(dialogSize.width,
          ((Dimension) ReflectionHelper.getField(9156389265836521646L, token).get(null)).width),
          Math.max(dialogSize.height,
          ((Dimension) ReflectionHelper.getField(9156389265836521646L, token).get(null)).height));
      if (token < 0L) {
        return dialog;
      }
      // With the table present the window becomes modal; otherwise a static method receives 1
      // before the dialog is returned.
      if (strings != null) {
        dialog.setModal(true);
        return dialog;
      }
      args = ReflectionHelper.buildArgs(1);
      method = ReflectionHelper.findMethod(9159591162225962266L, token);
      try {
        method.invoke(null, args);
        return dialog;
      } catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Walks a chain context to asset to SessionHandle to ValueProvider to boolean. For a
   * non-negative token a missing asset returns true; with the table present a missing handle
   * returns true and a missing provider returns false. The final value is returned as is when the
   * table is null and inverted when it is present. A zero token still runs the asset null check
   * but uses the table as the argument array of the provider lookup, because that test is token <=
   * 0.
   */
  private static boolean shouldPrompt(long token, Context context) {
    try {
      long errorMessage = token ^ 0x215118b9efd4L;
      long account = token ^ 0x4b7ee7e6ebebL;
      long popupModality = token ^ 0x7abe6d7a9a76L;
      long registeredService = token ^ 0x6177f75b3280L;
      String[] strings = NotificationBridge.getStrings();
      Object[] args = ReflectionHelper.buildArgs(errorMessage);
      Method method = ReflectionHelper.findMethod(-170923696821746871L, token);
      AssetLocation asset;
      try {
        asset = (AssetLocation) method.invoke(context, args);
      } catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }

      Object handleValue;
      // A negative token takes the asset itself as the handle value, without the null check or the
      // account lookup.
      if (token < 0L) {
        handleValue = asset;
      } else {
        if (asset == null) {
          return true;
        }
        args = ReflectionHelper.buildArgs(asset, account);
        method = ReflectionHelper.findMethod(-165434374169319676L, token);
        try {
          handleValue = method.invoke(context, args);
        } catch (InvocationTargetException exception) {
          throw exception.getTargetException();
        }
      }
      SessionHandle handle = (SessionHandle) handleValue;

      Object[] providerArgs;
      if (token <= 0L) {
        providerArgs = strings;
      } else {
        if (strings != null && handle == null) {
          return true;
        }
        providerArgs = ReflectionHelper.buildArgs(popupModality);
      }
      method = ReflectionHelper.findMethod(-194818730844948795L, token);
      ValueProvider provider;
      try {
        provider = (ValueProvider) method.invoke(handle, providerArgs);
      } catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }

      Object[] valueArgs;
      if (token < 0L) {
        valueArgs = strings;
      } else {
        if (strings != null && provider == null) {
          return false;
        }
        valueArgs = ReflectionHelper.buildArgs(registeredService);
      }
      method = ReflectionHelper.findMethod(-166375695507309913L, token);
      boolean result;
      try {
        result = (Boolean) method.invoke(provider, valueArgs);
      } catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
      if (strings == null) {
        return result;
      }
      return !result;
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Answers whether a ValueProvider can be obtained for the context: the asset keyed by prefix is
   * fetched, and for a non-negative token a static method builds a provider from the asset, the
   * context and a split key. A missing asset with the table present returns false without that
   * call. For a negative token the asset itself stands in as the result, so the answer is whether
   * the asset is non-null.
   */
  private static boolean isEnabled(@NotNull Context context, long token) {
    try {
      long prefix = token ^ 0x7286e482d194L;
      long appearanceManager = token ^ 0x7afa0d4a5e4aL;
      long appearanceHigh = appearanceManager >>> 16;
      int appearanceLow = (int) (appearanceManager << 48 >>> 48);
      String[] strings = NotificationBridge.getStrings();
      Object[] args;
      Method method;
      try {
        // A null context with the table present is first passed on to a static method together
        // with 4.
        if (strings != null && context == null) {
          args = ReflectionHelper.buildArgs(4);
          method = ReflectionHelper.findMethod(-4603803018022120933L, token);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
        }
      } catch (IllegalArgumentException exception) {
        throw rethrow(exception);
      }

      args = ReflectionHelper.buildArgs(prefix);
      method = ReflectionHelper.findMethod(-4332302199636525815L, token);
      AssetLocation asset;
      try {
        asset = (AssetLocation) method.invoke(context, args);
      } catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
      Object result;
      if (token < 0L) {
        result = asset;
      } else {
        if (strings != null && asset == null) {
          return false;
        }
        args = ReflectionHelper.buildArgs(asset, context, appearanceHigh, (short) appearanceLow);
        method = ReflectionHelper.findMethod(-4606857861376877810L, token);
        try {
          result = method.invoke(null, args);
        } catch (InvocationTargetException exception) {
          throw exception.getTargetException();
        }
      }
      ValueProvider provider = (ValueProvider) result;
      return provider != null;
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Asks the context first; with a null table its answer is returned as is, and a true answer
   * returns true without any prompt. Otherwise four texts are loaded through one static lookup
   * keyed by messageKey: message, title, and yes and no labels. A MessageDialogBuilder message
   * with those two buttons, no as default, is shown relative to component, and the method returns
   * true only when the returned label equals the yes text; any other returned value gives false.
   */
  private static boolean confirmWithUser(Context context, Component component, long token) {
    try {
      long messageKey = token ^ 0x42c19e4ec0c7L;
      String[] strings = NotificationBridge.getStrings();
      try {
        Object[] args = ReflectionHelper.emptyArgs();
        Method method = ReflectionHelper.findMethod(-8984701617153351114L, token);
        boolean confirmed;
        try {
          confirmed = (Boolean) method.invoke(context, args);
        } catch (InvocationTargetException exception) {
          throw exception.getTargetException();
        }
        if (strings == null) {
          return confirmed;
        }
        if (confirmed) {
          return true;
        }
      } catch (IllegalArgumentException exception) {
        throw rethrow(exception);
      }

      String productName = ApplicationNamesInfo.getInstance().getFullProductName();
      Object[] args = ReflectionHelper.buildArgs(messageKey,
          decodeString(-564780630 - -(char) -12937, 564780630 - (char) -21971, (int) token), new Object[]{});
      Method method = ReflectionHelper.findMethod(-9197785185345104954L, token);
      String message;
      try {
        message = (String) method.invoke(null, args);
      } catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
      args = ReflectionHelper.buildArgs(messageKey,
          decodeString(-564780630 - -(char) -12938, 564780630 - (char) -14972, (int) token), new Object[0]);
      method = ReflectionHelper.findMethod(-9197785185345104954L, token);
      String title;
      try {
        title = (String) method.invoke(null, args);
      } catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
      args = ReflectionHelper.buildArgs(messageKey,
          decodeString(-564780630 - -(char) -12935, 564780630 - (char) -10945, (int) token), new Object[0]);
      method = ReflectionHelper.findMethod(-9197785185345104954L, token);
      String yesText;
      try {
        yesText = (String) method.invoke(null, args);
      } catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
      args = ReflectionHelper.buildArgs(messageKey,
          decodeString(-564780630 - -(char) -12936, -564780630 - -(char) -24490, (int) token), new Object[0]);
      method = ReflectionHelper.findMethod(-9197785185345104954L, token);
      String noText;
      try {
        noText = (String) method.invoke(null, args);
      } catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
      return yesText.equals(new MessageDialogBuilder.Message(title, message).buttons(new String[]{yesText, noText})
          .defaultButton(noText).show(null, component));
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  /**
   * Looks up a StatisticsRecord on a RecordSource under a key derived from the token and the salt;
   * with the table present, any other kind of source yields null.
   */
  @Nullable
  private static StatisticsRecord findHandler(long token, ComponentSource source, short salt) {
    try {
      // Combines token and salt into one key: the token moves up 16 bits and only the low 16 bits
      // of the salt fill the gap. Example: token 0x1234 with salt -1 gives 0x1234FFFF, because the
      // shift pair drops the sign extension of the short.
      long key = token << 16 | (long) salt << 48 >>> 48;
      long recordKey = key ^ 0x1b1f65959139L;
      String[] strings = NotificationBridge.getStrings();
      try {
        if (strings != null && !(source instanceof RecordSource)) {
          return null;
        }
      } catch (IllegalArgumentException exception) {
        throw rethrow(exception);
      }
      RecordSource recordSource = (RecordSource) source;
      Object[] args = ReflectionHelper.buildArgs(recordKey);
      Method method = ReflectionHelper.findMethod(2595937684016397594L, key);
      try {
        return (StatisticsRecord) method.invoke(recordSource, args);
      } catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrowUnchecked(throwable);
    }
  }

  // Formats the message for the given case and throws it.
  private static void failWith(int index) {
    // Fixed key for every decodeString call below, so the texts chosen here do not depend on any
    // caller's token.
    long key = 136760702986539L;
    String[] strings = NotificationBridge.getStrings();
    String format;
    try {
      switch (index) {
        case 1:
        case 3:
          format = decodeString(354282210 + (char) -25557, 354282210 + (char) -14834, (int) key);
          break;
        default:
          format = decodeString(354282210 + (char) -25558, 354282210 + (char) -11475, (int) key);
          break;
      }
    } catch (IllegalArgumentException exception) {
      throw rethrow(exception);
    }

    // Argument count: with the table present, 2 for indexes 1 and 3 and 3 otherwise; with a null
    // table the index itself becomes the count.
    int size;
    if (strings == null) {
      size = index;
    } else {
      switch (index) {
        case 1:
        case 3:
          size = 2;
          break;
        default:
          size = 3;
          break;
      }
    }
    Object[] args = new Object[size];

    // Index 2 with the table present fills args[0] from the default case, args[1] from the index
    // != 1 branch and args[2] from the index == 2 branch, giving three arguments. Index 1 fills
    // only args[0] and args[1], matching its size of 2.
    if (strings != null) {
      switch (index) {
        case 1:
        case 3:
          args[0] = decodeString(354282210 + (char) -25555, 354282210 + (char) -1004, (int) key);
          break;
        case 4:
          args[0] = decodeString(354282210 + (char) -25570, -354282210 + -(char) -14728, (int) key);
          break;
        default:
          args[0] = decodeString(354282210 + (char) -25556, -354282210 + -(char) -8638, (int) key);
          break;
      }
    }

    if (index == 3) {
      args[1] = decodeString(354282210 + (char) -25567, -354282210 + -(char) -7952, (int) key);
    } else {
      if (index != 1) {
        args[1] = decodeString(354282210 + (char) -25569, 354413280 - (char) -4555, (int) key);
      }
      if (index == 1 || strings == null) {
        args[1] = decodeString(354282210 + (char) -25568, -354282210 + -(char) -27093, (int) key);
        if (strings == null) {
          args[1] = decodeString(354282210 + (char) -25567, -354282210 + -(char) -7952, (int) key);
        }
      }
    }

    if (index == 4) {
      args[2] = decodeString(354282210 + (char) -25564, -354282210 + -(char) -24457, (int) key);
    } else {
      if (index != 1 && index != 2 && index != 3) {
        args[2] = decodeString(354282210 + (char) -25566, 354282210 + (char) -16425, (int) key);
      }
      if (index == 2 || strings == null) {
        args[2] = decodeString(354282210 + (char) -25565, -354282210 + -(char) -26552, (int) key);
        if (strings == null) {
          args[2] = decodeString(354282210 + (char) -25564, -354282210 + -(char) -24457, (int) key);
        }
      }
    }

    // Indexes 1 and 3 become IllegalStateException and all others IllegalArgumentException, each
    // carrying the formatted message.
    String message = String.format(format, args);
    RuntimeException exception;
    switch (index) {
      case 1:
      case 3:
        exception = new IllegalStateException(message);
        break;
      default:
        exception = new IllegalArgumentException(message);
        break;
    }
    throw exception;
  }

  /**
   * Returns its argument unchanged, so callers can write throw rethrow(e) and rethrow the same
   * IllegalArgumentException.
   */
  private static IllegalArgumentException rethrow(IllegalArgumentException exception) {
    return exception;
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String decodeString(int index, int seed, int key) {
    // Maps the caller's index and key into a table slot; the result must fall in 0..14 because
    // both tables hold 15 entries. Since index and key are XORed together, different pairs can
    // name the same slot.
    int slot = (index ^ key ^ 0x6e23) & 0xffff;
    // Deciphers only on the first request for a slot; later calls return the cached string.
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int base;
      // The low byte of the first raw char selects a base from a fixed 256-way table; every
      // low-byte value has its own case or falls to the default.
      switch (chars[0] & 0xff) {
        case 0:
          base = 234;
          break;
        case 1:
          base = 73;
          break;
        case 2:
          base = 164;
          break;
        case 3:
          base = 241;
          break;
        case 4:
          base = 137;
          break;
        case 5:
          base = 135;
          break;
        case 6:
          base = 158;
          break;
        case 7:
          base = 202;
          break;
        case 8:
          base = 208;
          break;
        case 9:
          base = 13;
          break;
        case 10:
          base = 8;
          break;
        case 11:
          base = 245;
          break;
        case 12:
          base = 44;
          break;
        case 13:
          base = 29;
          break;
        case 14:
          base = 81;
          break;
        case 15:
          base = 195;
          break;
        case 16:
          base = 100;
          break;
        case 17:
          base = 252;
          break;
        case 18:
          base = 63;
          break;
        case 19:
          base = 15;
          break;
        case 20:
          base = 105;
          break;
        case 21:
          base = 186;
          break;
        case 22:
          base = 250;
          break;
        case 23:
          base = 112;
          break;
        case 24:
          base = 127;
          break;
        case 25:
          base = 90;
          break;
        case 26:
          base = 119;
          break;
        case 27:
          base = 11;
          break;
        case 28:
          base = 78;
          break;
        case 29:
          base = 217;
          break;
        case 30:
          base = 199;
          break;
        case 31:
          base = 122;
          break;
        case 32:
          base = 233;
          break;
        case 33:
          base = 41;
          break;
        case 34:
          base = 5;
          break;
        case 35:
          base = 216;
          break;
        case 36:
          base = 57;
          break;
        case 37:
          base = 16;
          break;
        case 38:
          base = 184;
          break;
        case 39:
          base = 14;
          break;
        case 40:
          base = 154;
          break;
        case 41:
          base = 62;
          break;
        case 42:
          base = 236;
          break;
        case 43:
          base = 223;
          break;
        case 44:
          base = 183;
          break;
        case 45:
          base = 109;
          break;
        case 46:
          base = 0;
          break;
        case 47:
          base = 37;
          break;
        case 48:
          base = 69;
          break;
        case 49:
          base = 85;
          break;
        case 50:
          base = 166;
          break;
        case 51:
          base = 124;
          break;
        case 52:
          base = 1;
          break;
        case 53:
          base = 134;
          break;
        case 54:
          base = 229;
          break;
        case 55:
          base = 188;
          break;
        case 56:
          base = 49;
          break;
        case 57:
          base = 185;
          break;
        case 58:
          base = 194;
          break;
        case 59:
          base = 141;
          break;
        case 60:
          base = 121;
          break;
        case 61:
          base = 68;
          break;
        case 62:
          base = 84;
          break;
        case 63:
          base = 206;
          break;
        case 64:
          base = 253;
          break;
        case 65:
          base = 240;
          break;
        case 66:
          base = 177;
          break;
        case 67:
          base = 17;
          break;
        case 68:
          base = 126;
          break;
        case 69:
          base = 212;
          break;
        case 70:
          base = 226;
          break;
        case 71:
          base = 248;
          break;
        case 72:
          base = 118;
          break;
        case 73:
          base = 66;
          break;
        case 74:
          base = 180;
          break;
        case 75:
          base = 115;
          break;
        case 76:
          base = 162;
          break;
        case 77:
          base = 31;
          break;
        case 78:
          base = 175;
          break;
        case 79:
          base = 43;
          break;
        case 80:
          base = 254;
          break;
        case 81:
          base = 156;
          break;
        case 82:
          base = 18;
          break;
        case 83:
          base = 230;
          break;
        case 84:
          base = 146;
          break;
        case 85:
          base = 130;
          break;
        case 86:
          base = 71;
          break;
        case 87:
          base = 60;
          break;
        case 88:
          base = 165;
          break;
        case 89:
          base = 88;
          break;
        case 90:
          base = 237;
          break;
        case 91:
          base = 192;
          break;
        case 92:
          base = 92;
          break;
        case 93:
          base = 22;
          break;
        case 94:
          base = 207;
          break;
        case 95:
          base = 116;
          break;
        case 96:
          base = 129;
          break;
        case 97:
          base = 9;
          break;
        case 98:
          base = 201;
          break;
        case 99:
          base = 70;
          break;
        case 100:
          base = 249;
          break;
        case 101:
          base = 52;
          break;
        case 102:
          base = 80;
          break;
        case 103:
          base = 54;
          break;
        case 104:
          base = 159;
          break;
        case 105:
          base = 139;
          break;
        case 106:
          base = 203;
          break;
        case 107:
          base = 163;
          break;
        case 108:
          base = 161;
          break;
        case 109:
          base = 23;
          break;
        case 110:
          base = 210;
          break;
        case 111:
          base = 170;
          break;
        case 112:
          base = 125;
          break;
        case 113:
          base = 98;
          break;
        case 114:
          base = 111;
          break;
        case 115:
          base = 32;
          break;
        case 116:
          base = 6;
          break;
        case 117:
          base = 106;
          break;
        case 118:
          base = 56;
          break;
        case 119:
          base = 247;
          break;
        case 120:
          base = 91;
          break;
        case 121:
          base = 58;
          break;
        case 122:
          base = 50;
          break;
        case 123:
          base = 187;
          break;
        case 124:
          base = 53;
          break;
        case 125:
          base = 97;
          break;
        case 126:
          base = 7;
          break;
        case 127:
          base = 128;
          break;
        case 128:
          base = 25;
          break;
        case 129:
          base = 24;
          break;
        case 130:
          base = 157;
          break;
        case 131:
          base = 169;
          break;
        case 132:
          base = 255;
          break;
        case 133:
          base = 108;
          break;
        case 134:
          base = 27;
          break;
        case 135:
          base = 251;
          break;
        case 136:
          base = 30;
          break;
        case 137:
          base = 40;
          break;
        case 138:
          base = 179;
          break;
        case 139:
          base = 51;
          break;
        case 140:
          base = 145;
          break;
        case 141:
          base = 142;
          break;
        case 142:
          base = 140;
          break;
        case 143:
          base = 74;
          break;
        case 144:
          base = 35;
          break;
        case 145:
          base = 86;
          break;
        case 146:
          base = 93;
          break;
        case 147:
          base = 211;
          break;
        case 148:
          base = 239;
          break;
        case 149:
          base = 87;
          break;
        case 150:
          base = 28;
          break;
        case 151:
          base = 190;
          break;
        case 152:
          base = 10;
          break;
        case 153:
          base = 213;
          break;
        case 154:
          base = 104;
          break;
        case 155:
          base = 38;
          break;
        case 156:
          base = 3;
          break;
        case 157:
          base = 75;
          break;
        case 158:
          base = 132;
          break;
        case 159:
          base = 94;
          break;
        case 160:
          base = 114;
          break;
        case 161:
          base = 42;
          break;
        case 162:
          base = 95;
          break;
        case 163:
          base = 149;
          break;
        case 164:
          base = 243;
          break;
        case 165:
          base = 67;
          break;
        case 166:
          base = 150;
          break;
        case 167:
          base = 123;
          break;
        case 168:
          base = 138;
          break;
        case 169:
          base = 242;
          break;
        case 170:
          base = 99;
          break;
        case 171:
          base = 218;
          break;
        case 172:
          base = 144;
          break;
        case 173:
          base = 46;
          break;
        case 174:
          base = 64;
          break;
        case 175:
          base = 107;
          break;
        case 176:
          base = 143;
          break;
        case 177:
          base = 83;
          break;
        case 178:
          base = 178;
          break;
        case 179:
          base = 172;
          break;
        case 180:
          base = 21;
          break;
        case 181:
          base = 174;
          break;
        case 182:
          base = 219;
          break;
        case 183:
          base = 205;
          break;
        case 184:
          base = 214;
          break;
        case 185:
          base = 2;
          break;
        case 186:
          base = 151;
          break;
        case 187:
          base = 79;
          break;
        case 188:
          base = 76;
          break;
        case 189:
          base = 167;
          break;
        case 190:
          base = 45;
          break;
        case 191:
          base = 101;
          break;
        case 192:
          base = 55;
          break;
        case 193:
          base = 120;
          break;
        case 194:
          base = 189;
          break;
        case 195:
          base = 19;
          break;
        case 196:
          base = 133;
          break;
        case 197:
          base = 231;
          break;
        case 198:
          base = 232;
          break;
        case 199:
          base = 89;
          break;
        case 200:
          base = 113;
          break;
        case 201:
          base = 59;
          break;
        case 202:
          base = 65;
          break;
        case 203:
          base = 110;
          break;
        case 204:
          base = 225;
          break;
        case 205:
          base = 72;
          break;
        case 206:
          base = 168;
          break;
        case 207:
          base = 82;
          break;
        case 208:
          base = 26;
          break;
        case 209:
          base = 171;
          break;
        case 210:
          base = 209;
          break;
        case 211:
          base = 20;
          break;
        case 212:
          base = 191;
          break;
        case 213:
          base = 12;
          break;
        case 214:
          base = 153;
          break;
        case 215:
          base = 148;
          break;
        case 216:
          base = 197;
          break;
        case 217:
          base = 173;
          break;
        case 218:
          base = 228;
          break;
        case 219:
          base = 176;
          break;
        case 220:
          base = 4;
          break;
        case 221:
          base = 96;
          break;
        case 222:
          base = 160;
          break;
        case 223:
          base = 152;
          break;
        case 224:
          base = 222;
          break;
        case 225:
          base = 33;
          break;
        case 226:
          base = 246;
          break;
        case 227:
          base = 224;
          break;
        case 228:
          base = 227;
          break;
        case 229:
          base = 39;
          break;
        case 230:
          base = 215;
          break;
        case 231:
          base = 102;
          break;
        case 232:
          base = 117;
          break;
        case 233:
          base = 61;
          break;
        case 234:
          base = 136;
          break;
        case 235:
          base = 200;
          break;
        case 236:
          base = 103;
          break;
        case 237:
          base = 47;
          break;
        case 238:
          base = 238;
          break;
        case 239:
          base = 220;
          break;
        case 240:
          base = 181;
          break;
        case 241:
          base = 193;
          break;
        case 242:
          base = 36;
          break;
        case 243:
          base = 196;
          break;
        case 244:
          base = 131;
          break;
        case 245:
          base = 182;
          break;
        case 246:
          base = 235;
          break;
        case 247:
          base = 221;
          break;
        case 248:
          base = 155;
          break;
        case 249:
          base = 48;
          break;
        case 250:
          base = 77;
          break;
        case 251:
          base = 204;
          break;
        case 252:
          base = 147;
          break;
        case 253:
          base = 34;
          break;
        case 254:
          base = 244;
          break;
        default:
          base = 198;
          break;
      }
      // Two starting keys come from seed XOR key: its low byte and its second byte, each reduced
      // by base modulo 256. Example: a low byte of 16 with base 40 gives 16 − 40 + 256 = 232.
      int mixed = seed ^ key;
      int even = (mixed & 0xff) - base;
      if (even < 0) {
        even += 256;
      }
      int odd = ((mixed & 0xffff) >>> 8) - base;
      if (odd < 0) {
        odd += 256;
      }
      // Even and odd positions use separate running keys; after each char, its key is rotated
      // right by 3 within 8 bits and XORed with the deciphered char, so each char depends on every
      // earlier char of the same parity. Example: key 0x81 rotates to 0x30 and, with a deciphered
      // 'A' (0x41), becomes 0x71.
      for (int i = 0; i < chars.length; i++) {
        char current = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (current ^ even);
          even = ((even >>> 3 | even << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (current ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interned so repeated lookups of equal text share one instance.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  /**
   * T is inferred as RuntimeException at call sites, so any Throwable, checked ones included,
   * escapes without a throws clause; the return type only lets callers write throw
   * rethrowUnchecked(e), and the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
    throw (T) exception;
  }

}
