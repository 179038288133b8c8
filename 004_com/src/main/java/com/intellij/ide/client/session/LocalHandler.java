/*
 * Runs a session dialog sequence for a SharingSession. showSessionDialog creates a modal frame
 * and, depending on a runtime marker and several flags, a SessionDialog; it then reads the
 * dialog's exit code and selection, may hand the selected IdeSession to results derived from the
 * session, may show a message, and closes the frame. Nearly every step is a reflective call: a
 * numeric id and the caller's seed resolve a Method through ReflectionBridge.findMethod, and any
 * InvocationTargetException is unwrapped so the target's own exception propagates. Per-step keys
 * come from XORing the seed with constants, and some keys are split into a high long and a 16-bit
 * char that the callee reassembles. String constants come from an encrypted table that
 * decryptString decodes lazily, and checked exceptions leave through rethrowUnchecked.
 */
package com.intellij.ide.client.session;

import com.intellij.account.model.ModelNode;
import com.intellij.ide.coroutines.Marker;
import com.intellij.ide.coroutines.SessionKey;
import com.intellij.ide.client.SessionState;
import com.intellij.ide.client.window.SessionWindow;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

/**
 * The type is marked for removal. Its ActionHandler entry point is showSessionDialog, and the
 * remaining static methods are private or package-private helpers that the reflective calls can
 * reach.
 */
@Deprecated(since = "2024.3", forRemoval = true)
public class LocalHandler implements ActionHandler {
  /**
   * Holds the nine encoded strings produced by the static initializer. decryptString indexes into
   * it and never modifies it.
   */
  private static final String[] _encryptedStrings;
  /**
   * Lazily filled cache that runs parallel to _encryptedStrings. A null slot means that entry has
   * not been decoded yet.
   */
  private static final String[] _decryptedStrings;

  // Loads the encrypted string table from two length-prefixed blobs, each with its own key.
  static {
    // The capacity of 9 must cover every segment in both blobs, because count is not
    // bounds-checked before each store.
    String[] strings = new String[9];
    int count = 0;
    String data = "";
    int dataLength = ""
            .length();
    // The first segment's length is a constant. Each later segment's length is read from the char
    // that directly follows the previous segment.
    char segmentLength = '\u0015';
    // The value starts at -1 because the loop pre-increments. After a segment, position lands on
    // the length char, and the next pre-increment skips it. With a length of 21, for example,
    // chars 0..20 form the segment, char 21 holds the next length, and the next segment starts at
    // 22.
    int position = -1;
    int key = 122;
    // Marks which of the two blobs is being read, so the loop stops after the second one instead
    // of restarting.
    boolean secondPart = false;

    while (true) {
      ++position;
      // Copies the current segment so each char can be XORed in place before it is turned into a
      // String.
      char[] chars = data.substring(position, position + segmentLength).toCharArray();

      for (int i = 0; i < chars.length; ++i) {
        int mask;
        // The mask cycles with period 7 over the char's index within the segment, so the eighth
        // char reuses the first mask.
        switch (i % 7) {
          case 0: mask = 57; break;
          case 1: mask = 6; break;
          case 2: mask = 113; break;
          case 3: mask = 56; break;
          case 4: mask = 44; break;
          case 5: mask = 116; break;
          default: mask = 50; break;
        }

        // The effective XOR value is key ^ mask. A different key therefore changes every position
        // of the second blob even though the masks repeat.
        chars[i] = (char)(chars[i] ^ (key ^ mask));
      }

      // Segments are stored in the order they are read, first blob then second. That order is the
      // index space decryptString uses.
      strings[count++] = (new String(chars)).intern();
      // Advances past the segment. If chars remain, the char at the new position becomes the next
      // segment length.
      if ((position += segmentLength) < dataLength) {
        segmentLength = data.charAt(position);
        continue;
      }

      // Reaching the end of the second blob ends loading. Reaching the end of the first blob falls
      // through to the switch below.
      if (secondPart) {
        break;
      }

      // Resets all loop state for the second blob: a new data string, a starting length of 19,
      // position back to -1 and key 38.
      data = "";
      dataLength = ""
              .length();
      segmentLength = '\u0013';
      position = -1;
      key = 38;
      secondPart = true;
    }

    _encryptedStrings = strings;
    // Sized to match the encoded table so that each index maps to exactly one cache slot.
    _decryptedStrings = new String[9];
  }

  /**
   * Runs the full sequence. It gets a Marker and a ProxyWarningDialog frame, decides whether a
   * SessionDialog is needed, may stop early on certain exit codes, looks up a SessionKey and may
   * show a message. On every path that is not an early return, the frame is closed at the end. Any
   * Throwable, including checked ones raised by reflective targets, escapes unchecked.
   */
  @Override
  public void showSessionDialog(long seed, SharingSession session) {
    try {
      // Each reflective step gets its own key, the seed XORed with a fixed constant. A different
      // seed therefore changes every key together.
      long markerKey = seed ^ 0x77863dcc992L;
      long frameKey = seed ^ 0x5c41bce02969L;
      // Splits frameKey into its upper bits and its low 16 bits. For frameKey 0x12345678, the high
      // part is 0x1234 and the low part is 0x5678. The callee rebuilds the value as high << 16 |
      // low, which gives back 0x12345678.
      long frameKeyHigh = frameKey >>> 16;
      int frameKeyLow = (int)(frameKey << 48 >>> 48);
      long enabledKey = seed ^ 0x5f66409a662eL;
      long closeKey = seed ^ 0x6065c9efce70L;
      long fallbackKey = seed ^ 0x5835f6316d8aL;
      long dialogKey = seed ^ 0x756cc6fda4eeL;
      long showKey = seed ^ 0x61f4e8834ed1L;
      long pendingKey = seed ^ 0x19f2ef42c14L;
      long selectionKey = seed ^ 0x15feac54b9f0L;
      long lookupKey = seed ^ 0x48bc57cc103eL;
      long checkKey = seed ^ 0x209804658b13L;
      long checkKeyHigh = checkKey >>> 16;
      int checkKeyLow = (int)(checkKey << 48 >>> 48);
      long messageKey = seed ^ 0x7fa44b7e9abcL;
      // Read once. Its nullness picks the branches below, and found starts equal to it.
      String marker = Environment.getMarker();
      Object[] args = ReflectionBridge.arguments(markerKey);
      // This shows the pattern every step follows: pack the arguments, resolve a Method from an id
      // and the seed, invoke it, and rethrow the target exception instead of the reflection
      // wrapper.
      Method method = ReflectionBridge.findMethod(5597455239667725868L, seed);
      Marker sessionMarker;
      try {
        sessionMarker = (Marker)method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The frame is created before any dialog so that each later exit path can close it with
      // closeKey.
      args = ReflectionBridge.arguments(session, frameKeyHigh, (char)frameKeyLow);
      method = ReflectionBridge.findMethod(5725976877486805810L, seed);
      ProxyWarningDialog frame;
      try {
        frame = (ProxyWarningDialog)method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionBridge.arguments(enabledKey);
      method = ReflectionBridge.findMethod(5567674084003548064L, seed);
      boolean enabled;
      try {
        // An instance call on sessionMarker sets the first value of enabled.
        enabled = (Boolean)method.invoke(sessionMarker, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // When marker is non-null and enabled is true, the frame is closed and the method returns at
      // once. When marker is non-null and enabled is false, enabled is recomputed from the
      // fallbackKey call. When marker is null, enabled keeps the sessionMarker result.
      if (marker != null) {
        if (enabled) {
          args = ReflectionBridge.arguments(closeKey);
          method = ReflectionBridge.findMethod(5725964402710264827L, seed);
          try {
            method.invoke(frame, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          if (marker != null) {
            return;
          }
        }

        args = ReflectionBridge.arguments(fallbackKey);
        method = ReflectionBridge.findMethod(5716877789817321044L, seed);
        try {
          enabled = (Boolean)method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // found starts as marker, so it is non-null exactly when marker is non-null. lookUpKey stays
      // true unless the seed <= 0 branch below clears it, and it decides whether the SessionKey is
      // fetched from the session.
      Object found = marker;
      boolean lookUpKey = true;
      if (enabled) {
        // A static call with dialogKey and the session creates the SessionDialog, and a separate
        // call on the dialog with showKey follows.
        args = ReflectionBridge.arguments(dialogKey, session);
        method = ReflectionBridge.findMethod(5726146100832115794L, seed);
        SessionDialog dialog;
        try {
          dialog = (SessionDialog)method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        args = ReflectionBridge.arguments(showKey);
        method = ReflectionBridge.findMethod(5726063237684134006L, seed);
        try {
          method.invoke(dialog, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        args = ReflectionBridge.arguments(pendingKey, session);
        method = ReflectionBridge.findMethod(5726310045822339089L, seed);
        int exitCode;
        try {
          // A pending result of true maps to exit code 1 and false maps to 0. Under a non-null
          // marker, 1 triggers an early return.
          exitCode = ((Boolean)method.invoke(null, args)).booleanValue() ? 1 : 0;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        // selection defaults to the dialog object. It is replaced only when selectEntry stays true
        // and the selection method runs.
        Object selection = dialog;
        boolean selectEntry = true;
        // This applies only under a non-null marker. A pending value (1) returns. A negative seed
        // skips the selection call. Otherwise the dialog's own exit code replaces the pending
        // value.
        if (marker != null) {
          if (exitCode != 0) {
            return;
          }

          if (seed < 0L) {
            selectEntry = false;
          } else {
            exitCode = dialog.getExitCode();
          }
        }

        if (selectEntry) {
          // Exit code 3 returns without closing the frame. With a null marker the code is still 0
          // or 1, so this return cannot trigger then.
          if (exitCode == 3) {
            return;
          }

          args = ReflectionBridge.arguments(selectionKey);
          method = ReflectionBridge.findMethod(5726193804189069240L, seed);
          try {
            selection = method.invoke(dialog, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        // The cast happens here whether or not the selection call ran, so selection must be an
        // IdeSession or null at this point.
        IdeSession selected = (IdeSession)selection;
        // A positive seed enters the delivery path. A seed of zero or below clears lookUpKey
        // instead, so found keeps the marker value when the key is read.
        if (seed > 0L) {
          // This requires a non-null marker. The seed >= 0 test is already implied by the
          // enclosing seed > 0 check.
          if (found != null && seed >= 0L) {
            // With a selection, the session entry for lookupKey is wrapped by a static call. A
            // Function then maps each SessionKey through the frame, and a Consumer passes the
            // selected IdeSession to each resulting DelegateResult.
            if (selected != null) {
              args = ReflectionBridge.arguments(lookupKey);
              method = ReflectionBridge.findMethod(5595740860879836654L, seed);
              Object entry;
              try {
                entry = method.invoke(session, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              args = ReflectionBridge.arguments(entry);
              method = ReflectionBridge.findMethod(5569749422516877620L, seed);
              Object optional;
              try {
                optional = method.invoke(null, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              args = ReflectionBridge.arguments((Function<SessionKey, DelegateResult>)(entryKey -> {
                try {
                  // Each lambda uses a fixed local seed instead of the method's seed, so its
                  // derived key is the same whatever seed the caller passed.
                  long lambdaSeed = 111363092646639L;
                  Object[] lambdaArgs = ReflectionBridge.arguments(lambdaSeed ^ 0x15a24d61a5baL, entryKey);
                  Method lambdaMethod = ReflectionBridge.findMethod(674189146074057402L, lambdaSeed);
                  try {
                    return (DelegateResult)lambdaMethod.invoke(frame, lambdaArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (Throwable t) {
                  throw rethrowUnchecked(t);
                }
              }));
              method = ReflectionBridge.findMethod(5572152863507480157L, seed);
              Object mapped;
              try {
                mapped = method.invoke(optional, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              args = ReflectionBridge.arguments((Consumer<DelegateResult>)(result -> {
                try {
                  long lambdaSeed = 20944691677246L;
                  long lambdaKey = lambdaSeed ^ 0x5c8345946739L;
                  // Passes the split key as a high long and a 16-bit char, followed by the
                  // selected IdeSession captured from the enclosing scope.
                  Object[] lambdaArgs = ReflectionBridge.arguments(lambdaKey >>> 16,
                          (char)(int)(lambdaKey << 48 >>> 48), selected);
                  Method lambdaMethod = ReflectionBridge.findMethod(5443177000487867286L, lambdaSeed);
                  try {
                    lambdaMethod.invoke(result, lambdaArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (Throwable t) {
                  throw rethrowUnchecked(t);
                }
              }));
              method = ReflectionBridge.findMethod(5572100662849148219L, seed);
              try {
                method.invoke(mapped, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }

            // Closes the frame after delivery. The return below then ends the method whenever
            // found is non-null.
            args = ReflectionBridge.arguments(closeKey);
            method = ReflectionBridge.findMethod(5725964402710264827L, seed);
            try {
              method.invoke(frame, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }

          if (found != null) {
            return;
          }
        } else {
          lookUpKey = false;
        }
      }

      // Reached with lookUpKey true when enabled was false or the delivery path did not return.
      // The SessionKey then comes from the session; otherwise found still holds the marker.
      if (lookUpKey) {
        args = ReflectionBridge.arguments(lookupKey);
        method = ReflectionBridge.findMethod(5595740860879836654L, seed);
        try {
          found = method.invoke(session, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      SessionKey sessionKey = (SessionKey)found;
      // The pending state is queried again, since the dialog steps above may have changed it.
      args = ReflectionBridge.arguments(pendingKey, session);
      method = ReflectionBridge.findMethod(5726310045822339089L, seed);
      boolean showMessage;
      try {
        showMessage = (Boolean)method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // With a null marker, showMessage keeps the pending result. With a non-null marker that is
      // not pending, the check call on the SessionKey decides. With a non-null marker that is
      // pending, no message is shown.
      if (marker == null || !showMessage) {
        if (marker != null) {
          args = ReflectionBridge.arguments(checkKeyHigh, (char)checkKeyLow, sessionKey);
          method = ReflectionBridge.findMethod(5716779141845239718L, seed);
          Boolean check;
          try {
            check = (Boolean)method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          showMessage = check;
        }

        if (showMessage) {
          args = ReflectionBridge.arguments(sessionKey);
          method = ReflectionBridge.findMethod(5594650304262948126L, seed);
          String text;
          try {
            text = (String)method.invoke(session, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          // Builds the message text from the session for this SessionKey and shows it before the
          // frame is closed.
          new MessageDialog(text, messageKey).show();
        }
      }

      // Final close on the paths that did not return earlier.
      args = ReflectionBridge.arguments(closeKey);
      method = ReflectionBridge.findMethod(5725964402710264827L, seed);
      try {
        method.invoke(frame, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Chains reflective calls. It gets keys from the session, wraps them, and then applies one
   * resolved method three times with Functions that map a SessionKey to a SessionState, a
   * SessionState to a ModelNode, and a ModelNode to a Boolean. A final call given false yields the
   * Boolean that is returned.
   */
  private static boolean hasPendingAction(long seed, SharingSession session) {
    try {
      Object[] args = ReflectionBridge.arguments(seed ^ 0x492379383c2aL);
      Method method = ReflectionBridge.findMethod(7042522838595910138L, seed);
      Object keys;
      try {
        // An instance call on the session returns the starting collection of keys for the chain.
        keys = method.invoke(session, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionBridge.arguments(keys);
      method = ReflectionBridge.findMethod(7016529089636472096L, seed);
      Object optional;
      try {
        optional = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionBridge.arguments((Function<SessionKey, SessionState>)(key -> {
        try {
          long lambdaSeed = 47024766615440L;
          long lambdaKey = lambdaSeed ^ 0x10403610c778L;
          // The Function recombines its split key and passes it with the current SessionKey to the
          // session, producing that key's SessionState.
          Object[] lambdaArgs = ReflectionBridge.arguments(lambdaKey >>> 16, (char)(int)(lambdaKey << 48 >>> 48), key);
          Method lambdaMethod = ReflectionBridge.findMethod(9146762682781194048L, lambdaSeed);
          try {
            return (SessionState)lambdaMethod.invoke(session, lambdaArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrowUnchecked(t);
        }
      }));
      method = ReflectionBridge.findMethod(7007673719245886025L, seed);
      Object states;
      try {
        states = method.invoke(optional, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionBridge.arguments((Function<SessionState, ModelNode>)(state -> {
        try {
          long lambdaSeed = 108905805880412L;
          long lambdaKey = lambdaSeed ^ 0x2529aac50d16L;
          Object[] lambdaArgs = ReflectionBridge.arguments(lambdaKey >>> 16, (char)(int)(lambdaKey << 48 >>> 48));
          Method lambdaMethod = ReflectionBridge.findMethod(-7071464613284172001L, lambdaSeed);
          try {
            return (ModelNode)lambdaMethod.invoke(state, lambdaArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrowUnchecked(t);
        }
      }));
      method = ReflectionBridge.findMethod(7007673719245886025L, seed);
      Object nodes;
      try {
        nodes = method.invoke(states, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionBridge.arguments((Function<ModelNode, Boolean>)(node -> {
        try {
          long lambdaSeed = 40832823971987L;
          long lambdaKey = lambdaSeed ^ 0x2b01db17a99bL;
          // The marker is read inside the lambda, so each node's Boolean is inverted whenever the
          // marker is non-null at that moment.
          String marker = Environment.getMarker();
          boolean value;
          try {
            Object[] lambdaArgs = ReflectionBridge.arguments(lambdaKey);
            Method lambdaMethod = ReflectionBridge.findMethod(-3319325217878418349L, lambdaSeed);
            try {
              value = (Boolean)lambdaMethod.invoke(node, lambdaArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            if (marker != null) {
              value = !value;
            }
          } catch (IllegalStateException e) {
            throw unwrapState(e);
          }

          return value;
        } catch (Throwable t) {
          throw rethrowUnchecked(t);
        }
      }));
      method = ReflectionBridge.findMethod(7007673719245886025L, seed);
      Object flags;
      try {
        flags = method.invoke(nodes, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The argument false is passed to the last call, and that call's result is returned after a
      // cast.
      args = ReflectionBridge.arguments(Boolean.valueOf(false));
      method = ReflectionBridge.findMethod(7070693501315152477L, seed);
      Object result;
      try {
        result = method.invoke(flags, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      return (Boolean)result;
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Packs the dialog to its natural size, then widens it to at least 670 pixels and keeps the
   * packed height. A packed width of 500 becomes 670, while 800 stays 800. The dialog is modal and
   * not resizable.
   */
  private static SessionDialog createSessionDialog(long seed, SharingSession session) {
    // The dialog receives its own key derived from the seed, not the seed itself.
    SessionDialog dialog = new SessionDialog(seed ^ 0x1f3ff87beb9cL, session);
    dialog.pack();
    Dimension size = dialog.getSize();
    dialog.setSize(Math.max(size.width, 670), size.height);
    dialog.setModal(true);
    dialog.setResizable(false);
    return dialog;
  }

  /**
   * Rebuilds the seed from its split parts and creates a modal ProxyWarningDialog with a title
   * fetched reflectively. It then computes a preferred size of at least 800 by 540 scaled pixels.
   * A negative seedHigh returns before any size is applied.
   */
  @NotNull
  private static ProxyWarningDialog createSessionFrame(SharingSession session, long seedHigh, char seedLow) {
    try {
      // Recombines the split seed. The low char is masked to 16 bits before it is ORed with the
      // shifted high part.
      long seed = seedHigh << 16 | (long)seedLow << 48 >>> 48;
      long frameKey = seed ^ 0x62ba3d6cb5f3L;
      long titleKey = seed ^ 0x168a6aeb9b52L;
      long titleKeyHigh = titleKey >>> 16;
      int titleKeyLow = (int)(titleKey << 48 >>> 48);
      String marker = Environment.getMarker();
      ProxyWarningDialog frame = new ProxyWarningDialog(frameKey, session);
      frame.setModal(true);
      Object[] args = ReflectionBridge.arguments(titleKeyHigh, (char)titleKeyLow,
              decryptString(224391840 + 74, 224391840 - 11251, (int)seed), new Object[0]);
      Method method = ReflectionBridge.findMethod(7274445587676122052L, seed);
      String title;
      try {
        title = (String)method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      frame.setTitle(title);
      frame.pack();
      Dimension preferredSize = frame.getPreferredSize();
      // JBUI.scale converts the 800 and 540 minimums for the current display scaling before they
      // are compared with the packed size.
      preferredSize.width = Math.max(JBUI.scale(800), preferredSize.width);
      preferredSize.height = Math.max(JBUI.scale(540), preferredSize.height);
      if (seedHigh < 0L) {
        return frame;
      }

      int width = preferredSize.width;
      // Under a non-null marker, the size and minimum size are applied and the method returns. The
      // frame came from a constructor and is non-null, so the return is taken.
      if (marker != null) {
        frame.setSize(width, preferredSize.height);
        frame.getWindow().setMinimumSize(new JBDimension(800, 540));
        if (frame != null) {
          return frame;
        }

        width = 0;
      }

      // The reflective static call receives the computed width.
      args = ReflectionBridge.arguments(width);
      method = ReflectionBridge.findMethod(7358681795847099124L, seed);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      return frame;
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Gets a session string through a reflective static call. When the seed is positive and the
   * result is null, a second static call is made with the argument 1, and the value is returned
   * either way.
   */
  @Nls
  @NotNull
  static String readSessionString(long seed, SharingSession session) {
    try {
      long stringKey = seed ^ 0x5f68c18f748L;
      long stringKeyHigh = stringKey >>> 16;
      int stringKeyLow = (int)(stringKey << 48 >>> 48);
      try {
        Object[] args = ReflectionBridge.arguments(stringKeyHigh, (char)stringKeyLow, session);
        Method method = ReflectionBridge.findMethod(5515007725278111793L, seed);
        String value;
        try {
          value = (String)method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        if (seed > 0L && value == null) {
          args = ReflectionBridge.arguments(1);
          method = ReflectionBridge.findMethod(5578923507225704839L, seed);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        return value;
      } catch (IllegalStateException e) {
        throw unwrapState(e);
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Fetches a message, title and two button labels through the same reflective method, each with a
   * different decoded string id. It returns true only when the button text returned by the dialog
   * equals the confirm label.
   */
  private static boolean confirmAction(Component component, long seedHigh, char seedLow) {
    try {
      // Reassembles the seed from its upper part and the 16-bit char, using the same layout the
      // callers split.
      long seed = seedHigh << 16 | (long)seedLow << 48 >>> 48;
      long messageKey = seed ^ 0x1b873ec498e5L;
      long messageKeyHigh = messageKey >>> 16;
      int messageKeyLow = (int)(messageKey << 48 >>> 48);
      String fullProductName = ApplicationNamesInfo.getInstance().getFullProductName();
      Object[] args = ReflectionBridge.arguments(messageKeyHigh, (char)messageKeyLow,
              decryptString(1500620430 - (char) -19150, 1500620430 - (char) -7190, (int)seed), new Object[0]);
      Method method = ReflectionBridge.findMethod(7440800583691847795L, seed);
      String message;
      try {
        message = (String)method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionBridge.arguments(messageKeyHigh, (char)messageKeyLow,
              decryptString(1500620430 - (char) -19153, 1500620430 - (char) -20157, (int)seed), new Object[]{});
      method = ReflectionBridge.findMethod(7440800583691847795L, seed);
      String title;
      try {
        title = (String)method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionBridge.arguments(messageKeyHigh, (char)messageKeyLow,
              decryptString(1500620430 - (char) -19152, -1500489360 + -(char) -1817, (int)seed), new Object[0]);
      method = ReflectionBridge.findMethod(7440800583691847795L, seed);
      String confirmButton;
      try {
        confirmButton = (String)method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionBridge.arguments(messageKeyHigh, (char)messageKeyLow,
              decryptString(1500620430 - (char) -19147, -1500620430 - -(char) -11868, (int)seed), new Object[0]);
      method = ReflectionBridge.findMethod(7440800583691847795L, seed);
      String otherButton;
      try {
        otherButton = (String)method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The buttons are ordered with the other label first and the confirm label second. show
      // returns the chosen label's text, so the comparison is done on strings, not indexes.
      return confirmButton.equals(new MessageDialogBuilder.Message(title, message).buttons(new String[]{otherButton, confirmButton})
              .show(null, component));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Reassembles the seed and returns the SessionWindow produced by one static reflective call on
   * the session.
   */
  static SessionWindow findSessionWindow(SharingSession session, long seedHigh, char seedLow) {
    try {
      long seed = seedHigh << 16 | (long)seedLow << 48 >>> 48;
      Object[] args = ReflectionBridge.arguments(seed ^ 0x5e7974c05064L, session);
      Method method = ReflectionBridge.findMethod(-7839350084400577289L, seed);
      try {
        return (SessionWindow)method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Reassembles the seed and makes one static reflective call with a derived key and the session.
   * The call returns nothing.
   */
  static void closeSession(long seedHigh, char seedLow, SharingSession session) {
    try {
      long seed = seedHigh << 16 | (long)seedLow << 48 >>> 48;
      Object[] args = ReflectionBridge.arguments(seed ^ 0x1bb5f701147cL, session);
      Method method = ReflectionBridge.findMethod(-1079146788675044978L, seed);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Makes one static reflective call. The session comes first here, and the key derived from the
   * seed comes second.
   */
  static void sendSessionStatus(long seed, SharingSession session) {
    try {
      Object[] args = ReflectionBridge.arguments(session, seed ^ 0x396f8ed9fd27L);
      Method method = ReflectionBridge.findMethod(-1531124332872430530L, seed);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Builds a format string and two arguments from decoded constants, then throws
   * IllegalStateException with the formatted text. The method has no normal return.
   */
  private static void throwFormattedError(int code) {
    long seed = 137988305332462L;
    String marker = Environment.getMarker();
    String format;
    Object[] args;
    try {
      format = decryptString(403957740 - 10304, 403957740 - 9708, (int)seed);
      args = new Object[2];
      args[0] = decryptString(403957740 - 10301, 403957740 - 22611, (int)seed);
      // The second argument is set only when the marker is non-null. Code 1 selects one decoded
      // string, and any other code selects another.
      if (marker != null) {
        switch (code) {
          case 1:
            args[1] = decryptString(403957740 - 10315, -403957740 - 4684, (int)seed);
            break;
          default:
            args[1] = decryptString(403957740 - 10302, 403957740 - 2496, (int)seed);
            break;
        }
      }
    } catch (IllegalStateException e) {
      throw unwrapState(e);
    }

    String text = String.format(format, args);
    throw new IllegalStateException(text);
  }

  /**
   * Returns the exception unchanged, so a catch that throws its result rethrows the original
   * IllegalStateException with its stack trace intact.
   */
  private static IllegalStateException unwrapState(IllegalStateException e) {
    return e;
  }

  // Decodes an encrypted string constant on first use and caches it.
  private static String decryptString(int id, int key, int seed) {
    // Derives the table index from id, seed and a constant, keeping only the low 16 bits. The
    // result must fall inside the nine-entry table.
    int index = (id ^ seed ^ 0xffff9747) & 0xffff;
    if (_decryptedStrings[index] == null) {
      char[] chars = _encryptedStrings[index].toCharArray();
      int offset;
      // The low byte of the first encoded char selects an offset from a fixed 256-entry table.
      // That offset is subtracted from both starting keys.
      switch (chars[0] & 0xff) {
        case 0: offset = 71; break;
        case 1: offset = 7; break;
        case 2: offset = 227; break;
        case 3: offset = 1; break;
        case 4: offset = 225; break;
        case 5: offset = 83; break;
        case 6: offset = 170; break;
        case 7: offset = 198; break;
        case 8: offset = 19; break;
        case 9: offset = 217; break;
        case 10: offset = 47; break;
        case 11: offset = 146; break;
        case 12: offset = 118; break;
        case 13: offset = 80; break;
        case 14: offset = 161; break;
        case 15: offset = 24; break;
        case 16: offset = 177; break;
        case 17: offset = 31; break;
        case 18: offset = 196; break;
        case 19: offset = 182; break;
        case 20: offset = 113; break;
        case 21: offset = 189; break;
        case 22: offset = 66; break;
        case 23: offset = 149; break;
        case 24: offset = 241; break;
        case 25: offset = 242; break;
        case 26: offset = 13; break;
        case 27: offset = 253; break;
        case 28: offset = 4; break;
        case 29: offset = 135; break;
        case 30: offset = 218; break;
        case 31: offset = 54; break;
        case 32: offset = 172; break;
        case 33: offset = 244; break;
        case 34: offset = 81; break;
        case 35: offset = 237; break;
        case 36: offset = 124; break;
        case 37: offset = 247; break;
        case 38: offset = 20; break;
        case 39: offset = 228; break;
        case 40: offset = 248; break;
        case 41: offset = 151; break;
        case 42: offset = 158; break;
        case 43: offset = 68; break;
        case 44: offset = 55; break;
        case 45: offset = 122; break;
        case 46: offset = 154; break;
        case 47: offset = 75; break;
        case 48: offset = 65; break;
        case 49: offset = 52; break;
        case 50: offset = 224; break;
        case 51: offset = 64; break;
        case 52: offset = 85; break;
        case 53: offset = 79; break;
        case 54: offset = 76; break;
        case 55: offset = 148; break;
        case 56: offset = 197; break;
        case 57: offset = 34; break;
        case 58: offset = 249; break;
        case 59: offset = 205; break;
        case 60: offset = 131; break;
        case 61: offset = 204; break;
        case 62: offset = 90; break;
        case 63: offset = 243; break;
        case 64: offset = 179; break;
        case 65: offset = 195; break;
        case 66: offset = 130; break;
        case 67: offset = 2; break;
        case 68: offset = 23; break;
        case 69: offset = 22; break;
        case 70: offset = 109; break;
        case 71: offset = 164; break;
        case 72: offset = 138; break;
        case 73: offset = 126; break;
        case 74: offset = 203; break;
        case 75: offset = 25; break;
        case 76: offset = 102; break;
        case 77: offset = 250; break;
        case 78: offset = 141; break;
        case 79: offset = 44; break;
        case 80: offset = 222; break;
        case 81: offset = 128; break;
        case 82: offset = 160; break;
        case 83: offset = 32; break;
        case 84: offset = 238; break;
        case 85: offset = 223; break;
        case 86: offset = 171; break;
        case 87: offset = 201; break;
        case 88: offset = 117; break;
        case 89: offset = 33; break;
        case 90: offset = 87; break;
        case 91: offset = 103; break;
        case 92: offset = 40; break;
        case 93: offset = 61; break;
        case 94: offset = 185; break;
        case 95: offset = 37; break;
        case 96: offset = 125; break;
        case 97: offset = 17; break;
        case 98: offset = 110; break;
        case 99: offset = 153; break;
        case 100: offset = 159; break;
        case 101: offset = 208; break;
        case 102: offset = 57; break;
        case 103: offset = 120; break;
        case 104: offset = 104; break;
        case 105: offset = 255; break;
        case 106: offset = 14; break;
        case 107: offset = 252; break;
        case 108: offset = 144; break;
        case 109: offset = 240; break;
        case 110: offset = 58; break;
        case 111: offset = 48; break;
        case 112: offset = 163; break;
        case 113: offset = 178; break;
        case 114: offset = 21; break;
        case 115: offset = 63; break;
        case 116: offset = 108; break;
        case 117: offset = 35; break;
        case 118: offset = 221; break;
        case 119: offset = 180; break;
        case 120: offset = 93; break;
        case 121: offset = 156; break;
        case 122: offset = 166; break;
        case 123: offset = 210; break;
        case 124: offset = 236; break;
        case 125: offset = 192; break;
        case 126: offset = 229; break;
        case 127: offset = 107; break;
        case 128: offset = 150; break;
        case 129: offset = 39; break;
        case 130: offset = 112; break;
        case 131: offset = 136; break;
        case 132: offset = 231; break;
        case 133: offset = 145; break;
        case 134: offset = 9; break;
        case 135: offset = 86; break;
        case 136: offset = 184; break;
        case 137: offset = 254; break;
        case 138: offset = 165; break;
        case 139: offset = 69; break;
        case 140: offset = 105; break;
        case 141: offset = 45; break;
        case 142: offset = 155; break;
        case 143: offset = 232; break;
        case 144: offset = 88; break;
        case 145: offset = 74; break;
        case 146: offset = 18; break;
        case 147: offset = 233; break;
        case 148: offset = 132; break;
        case 149: offset = 152; break;
        case 150: offset = 94; break;
        case 151: offset = 220; break;
        case 152: offset = 142; break;
        case 153: offset = 56; break;
        case 154: offset = 199; break;
        case 155: offset = 219; break;
        case 156: offset = 193; break;
        case 157: offset = 5; break;
        case 158: offset = 98; break;
        case 159: offset = 12; break;
        case 160: offset = 235; break;
        case 161: offset = 72; break;
        case 162: offset = 53; break;
        case 163: offset = 143; break;
        case 164: offset = 70; break;
        case 165: offset = 8; break;
        case 166: offset = 119; break;
        case 167: offset = 78; break;
        case 168: offset = 3; break;
        case 169: offset = 209; break;
        case 170: offset = 140; break;
        case 171: offset = 111; break;
        case 172: offset = 187; break;
        case 173: offset = 175; break;
        case 174: offset = 213; break;
        case 175: offset = 174; break;
        case 176: offset = 0; break;
        case 177: offset = 62; break;
        case 178: offset = 91; break;
        case 179: offset = 167; break;
        case 180: offset = 239; break;
        case 181: offset = 38; break;
        case 182: offset = 186; break;
        case 183: offset = 89; break;
        case 184: offset = 200; break;
        case 185: offset = 95; break;
        case 186: offset = 173; break;
        case 187: offset = 191; break;
        case 188: offset = 36; break;
        case 189: offset = 92; break;
        case 190: offset = 114; break;
        case 191: offset = 230; break;
        case 192: offset = 188; break;
        case 193: offset = 245; break;
        case 194: offset = 123; break;
        case 195: offset = 97; break;
        case 196: offset = 67; break;
        case 197: offset = 169; break;
        case 198: offset = 147; break;
        case 199: offset = 121; break;
        case 200: offset = 127; break;
        case 201: offset = 116; break;
        case 202: offset = 157; break;
        case 203: offset = 10; break;
        case 204: offset = 26; break;
        case 205: offset = 215; break;
        case 206: offset = 212; break;
        case 207: offset = 207; break;
        case 208: offset = 168; break;
        case 209: offset = 77; break;
        case 210: offset = 214; break;
        case 211: offset = 115; break;
        case 212: offset = 29; break;
        case 213: offset = 100; break;
        case 214: offset = 139; break;
        case 215: offset = 251; break;
        case 216: offset = 60; break;
        case 217: offset = 30; break;
        case 218: offset = 84; break;
        case 219: offset = 16; break;
        case 220: offset = 183; break;
        case 221: offset = 82; break;
        case 222: offset = 234; break;
        case 223: offset = 49; break;
        case 224: offset = 211; break;
        case 225: offset = 202; break;
        case 226: offset = 133; break;
        case 227: offset = 43; break;
        case 228: offset = 59; break;
        case 229: offset = 106; break;
        case 230: offset = 137; break;
        case 231: offset = 162; break;
        case 232: offset = 50; break;
        case 233: offset = 101; break;
        case 234: offset = 129; break;
        case 235: offset = 28; break;
        case 236: offset = 206; break;
        case 237: offset = 6; break;
        case 238: offset = 176; break;
        case 239: offset = 194; break;
        case 240: offset = 15; break;
        case 241: offset = 46; break;
        case 242: offset = 42; break;
        case 243: offset = 190; break;
        case 244: offset = 41; break;
        case 245: offset = 134; break;
        case 246: offset = 96; break;
        case 247: offset = 246; break;
        case 248: offset = 226; break;
        case 249: offset = 216; break;
        case 250: offset = 181; break;
        case 251: offset = 73; break;
        case 252: offset = 99; break;
        case 253: offset = 51; break;
        case 254: offset = 27; break;
        default: offset = 11; break;
      }

      // Mixing the call site's key with the seed means the same id decodes correctly only with the
      // key and seed pair its call site passes.
      int mixedKey = key ^ seed;
      // The low byte minus the offset is wrapped into 0..255. For a low byte of 10 and an offset
      // of 20, -10 becomes 246.
      int evenKey = (mixedKey & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }

      // The second byte of the mixed key, minus the same offset and wrapped the same way, starts
      // the odd-position key.
      int oddKey = ((mixedKey & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Even and odd positions each keep their own running key. After each char is decoded, its
      // key is rotated right by 3 within 8 bits and XORed with the decoded char. For example, 0x81
      // rotates to 0x30 before the XOR.
      for (int i = 0; i < chars.length; ++i) {
        char c = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char)(c ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char)(c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }

      // The interned result is cached, so later calls with the same index return it without
      // decoding again.
      _decryptedStrings[index] = (new String(chars)).intern();
    }

    return _decryptedStrings[index];
  }

  /**
   * The unchecked cast to T lets any Throwable, checked or not, leave without a throws clause. The
   * method never returns normally, and callers write throw on its result so the compiler treats
   * the call site as an exit.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
