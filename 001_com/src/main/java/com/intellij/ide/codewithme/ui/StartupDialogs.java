/*
 * Runs a startup dialog sequence and supplies the helpers around it; most work is done through
 * reflective calls. isAnyWindowVisibleOrRun derives every call key from its one long argument and
 * calls a tracker step before anything else. It then obtains a main dialog object and decides from
 * a pending flag, an accepted flag and E.v() whether to show a prompt dialog before the proceed
 * call on that dialog; a finish call follows in a finally block. The other methods check window
 * visibility, build and size dialogs, ask a yes/no question, pass panel and state values to
 * receivers, and read strings from a six-slot table that the static initializer fills and
 * decryptString decodes lazily. Most methods wrap their work in a catch that hands any Throwable
 * to rethrow, so checked exceptions from reflective targets leave unchanged without a throws
 * clause.
 */
package com.intellij.ide.codewithme.ui;

import com.intellij.ide.codewithme.ui.E;
import com.intellij.ide.codewithme.ui.O;
import com.intellij.ide.codewithme.ui.S;
import com.intellij.ide.codewithme.ui.Z;
import com.intellij.ide.codewithme.ui.i;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBUI;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Function;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only static members; its methods share nothing but the two string arrays, and every other
 * value is passed through parameters.
 */
public final class StartupDialogs {
  /**
   * Per-index encoded entries written once by the static initializer; decryptString reads an entry
   * only the first time that index is asked for.
   */
  private static final String[] encodedStrings;
  /**
   * Decoded cache parallel to encodedStrings and of the same length; a null slot means that index
   * has not been decoded yet.
   */
  private static final String[] decodedStrings;

  // Decodes the string table that decryptString reads from.
  static {
    // Six slots, filled in order; count advances once per chunk across both blocks, so the two
    // blocks together must hold at most six chunks or the store below goes out of bounds.
    String[] strings = new String[6];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // The first chunk length of each block is given here; each later length is read from the
    // character that follows the previous chunk.
    char chunkLength = '\u0015';
    // Starts at -1 because the loop increments before reading, which lands on the first chunk
    // character and later steps over each length character.
    int position = -1;
    // Combined with the cycling mask below, so each character is XORed with key ^ mask; in the
    // first block index 0 uses 84 ^ 119 = 35.
    int key = 84;
    boolean lastBlock = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask repeats every seven characters and restarts at index 0 for each chunk, so equal
        // characters at different positions decode differently.
        switch (index % 7) {
          case 0: mask = 119; break;
          case 1: mask = 8; break;
          case 2: mask = 99; break;
          case 3: mask = 126; break;
          case 4: mask = 109; break;
          case 5: mask = 15; break;
          default: mask = 40; break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      // Interned so that equal decoded values share one instance.
      strings[count++] = new String(chars).intern();
      // Moves past the chunk; if data remains, the character at the new position is the next chunk
      // length and the loop's increment then skips over it.
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // The second pass sets lastBlock, so the loop ends after two blocks at most.
      if (lastBlock) {
        break;
      }
      // Switches to the second block with its own first chunk length and key, then loops again
      // from position -1.
      data = "";
      dataLength = "".length();
      chunkLength = '\u0017';
      position = -1;
      key = 85;
      lastBlock = true;
    }
    // Published only after both blocks are decoded; decodedStrings starts empty and is filled on
    // demand.
    encodedStrings = strings;
    decodedStrings = new String[6];
  }

  /**
   * Despite the name, checks no windows: it runs the tracker step, fetches the provider and the
   * dialog object, decides whether to show a prompt, possibly calls proceed on the dialog, and
   * then finishes the tracker in the finally block.
   */
  public static void isAnyWindowVisibleOrRun(long deadline, i state) {
    try {
      // Each key is deadline XORed with a fixed constant, so every argument passed below changes
      // with the exact deadline value the caller gives.
      long trackerKey = deadline ^ 0xaea5cc5624cL;
      long providerKey = deadline ^ 0x377e340f0e1eL;
      long dialogKey = deadline ^ 0x52f42fce0e8dL;
      long pendingKey = deadline ^ 0x7b5a236ef895L;
      // The high part is the upper 32 bits as an int; the low part keeps the lower 32 bits as a
      // non-negative long by shifting left then unsigned right, e.g. 0x0000123480000001 gives
      // 0x1234 and 2147483649.
      int pendingHigh = (int) (pendingKey >>> 32);
      long pendingLow = pendingKey << 32 >>> 32;
      long acceptedKey = deadline ^ 0xfa4edba589eL;
      int acceptedHigh = (int) (acceptedKey >>> 32);
      long acceptedLow = acceptedKey << 32 >>> 32;
      long promptKey = deadline ^ 0x39cac651f53cL;
      int promptHigh = (int) (promptKey >>> 32);
      long promptLow = promptKey << 32 >>> 32;
      long conditionKey = deadline ^ 0x42097b6e4627L;
      int conditionHigh = (int) (conditionKey >>> 32);
      long conditionLow = conditionKey << 32 >>> 32;
      long proceedKey = deadline ^ 0x1418c491140L;
      long finishKey = deadline ^ 0x7d9516566556L;
      // Kept as 0 or 1 rather than a boolean so it can be compared directly with the integer
      // result of the condition call later.
      int inverted = E.v() ? 1 : 0;
      // Runs before the try, so if this call throws, the finish step in the finally block is never
      // reached.
      Object[] trackerArgs = com.jetbrains.codeWithMe.model.r.a(trackerKey);
      Method trackerMethod = com.jetbrains.codeWithMe.model.r.d(-8417719178053315011L, deadline);
      try {
        trackerMethod.invoke(null, trackerArgs);
      } catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so the target's own exception propagates; the outer catch
        // passes it to rethrow unchanged.
        throw e.getTargetException();
      }
      try {
        // Labelled block: each break flow skips the unconditional proceed call at the end but
        // still runs the finally block.
        flow: {
          Object[] providerArgs = com.jetbrains.codeWithMe.model.r.a(providerKey);
          Method providerMethod = com.jetbrains.codeWithMe.model.r.d(-8370108826403022621L, deadline);
          com.intellij.ide.z.A provider;
          try {
            provider = (com.intellij.ide.z.A) providerMethod.invoke(null, providerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // This call takes state together with its key; the provider, pending and accepted calls
          // do not receive state.
          Object[] dialogArgs = com.jetbrains.codeWithMe.model.r.a(state, dialogKey);
          Method dialogMethod = com.jetbrains.codeWithMe.model.r.d(-8586272594416703634L, deadline);
          O dialog;
          try {
            dialog = (O) dialogMethod.invoke(null, dialogArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] pendingArgs = com.jetbrains.codeWithMe.model.r.a(pendingHigh, pendingLow);
          Method pendingMethod = com.jetbrains.codeWithMe.model.r.d(-8586244874285564376L, deadline);
          boolean pending;
          try {
            pending = (Boolean) pendingMethod.invoke(null, pendingArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Decision table: with E.v() true the prompt shows when nothing is pending; otherwise it
          // shows only when pending and not accepted, e.g. pending true and accepted false shows
          // it.
          boolean showPrompt;
          if (inverted != 0) {
            showPrompt = !pending;
          } else if (pending) {
            Object[] acceptedArgs = com.jetbrains.codeWithMe.model.r.a(acceptedHigh, acceptedLow);
            Method acceptedMethod = com.jetbrains.codeWithMe.model.r.d(-8390148382668596625L, deadline);
            boolean accepted;
            try {
              // Invoked on the provider instance, unlike the other lookups here, which are called
              // with a null receiver.
              accepted = (Boolean) acceptedMethod.invoke(provider, acceptedArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            showPrompt = !accepted;
          } else {
            showPrompt = false;
          }
          if (showPrompt) {
            // The prompt receives state along with the split key, and the condition call after
            // show does too.
            Object[] promptArgs = com.jetbrains.codeWithMe.model.r.a(promptHigh, promptLow, state);
            Method promptMethod = com.jetbrains.codeWithMe.model.r.d(-8586165218193270133L, deadline);
            DialogWrapper prompt;
            try {
              prompt = (DialogWrapper) promptMethod.invoke(null, promptArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            prompt.show();
            Object[] conditionArgs = com.jetbrains.codeWithMe.model.r.a(conditionHigh, conditionLow, state);
            Method conditionMethod = com.jetbrains.codeWithMe.model.r.d(-8586665705112084376L, deadline);
            int result;
            try {
              // Converted to 0 or 1 so it can be compared with inverted below.
              result = ((Boolean) conditionMethod.invoke(null, conditionArgs)).booleanValue() ? 1 : 0;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Negative deadline: proceed runs only when the condition result differs from
            // inverted, e.g. condition true with inverted 0; the final proceed is then skipped
            // either way.
            if (deadline < 0L) {
              if (result != inverted) {
                Object[] proceedArgs = com.jetbrains.codeWithMe.model.r.a(proceedKey);
                Method proceedMethod = com.jetbrains.codeWithMe.model.r.d(-8586535778762862274L, deadline);
                try {
                  proceedMethod.invoke(dialog, proceedArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              break flow;
            }
            // Non-negative deadline: when not inverted and the condition is false, the prompt exit
            // code decides, and proceed runs unless it equals 3; with inverted set, result stays 0
            // or 1, so proceed runs here and the flow then continues to the final proceed.
            if (inverted != 0 || result == 0) {
              if (inverted == 0) {
                result = prompt.getExitCode();
              }
              if (result != 3) {
                Object[] proceedArgs = com.jetbrains.codeWithMe.model.r.a(proceedKey);
                Method proceedMethod = com.jetbrains.codeWithMe.model.r.d(-8586535778762862274L, deadline);
                try {
                  proceedMethod.invoke(dialog, proceedArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
            }
            // Without inversion the prompt branch ends here, so the final proceed below runs only
            // when no prompt was shown or inverted is set.
            if (inverted == 0) {
              break flow;
            }
          }
          // Reached when showPrompt is false, or after the prompt branch with inverted set.
          Object[] proceedArgs = com.jetbrains.codeWithMe.model.r.a(proceedKey);
          Method proceedMethod = com.jetbrains.codeWithMe.model.r.d(-8586535778762862274L, deadline);
          try {
            proceedMethod.invoke(dialog, proceedArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } finally {
        // Looks the tracker up again with the same key and calls finish on the returned object;
        // this runs after normal completion, after any break flow, and when the inner block
        // throws.
        Object[] finishTrackerArgs = com.jetbrains.codeWithMe.model.r.a(trackerKey);
        Method finishTrackerMethod = com.jetbrains.codeWithMe.model.r.d(-8417719178053315011L, deadline);
        Object tracker;
        try {
          tracker = finishTrackerMethod.invoke(null, finishTrackerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] finishArgs = com.jetbrains.codeWithMe.model.r.a(finishKey);
        Method finishMethod = com.jetbrains.codeWithMe.model.r.d(-8418050176475769149L, deadline);
        try {
          finishMethod.invoke(tracker, finishArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      // Checked throwables from the reflective targets leave through rethrow, so the method needs
      // no throws clause.
      throw rethrow(thrown);
    }
  }

  /**
   * Reads StartupUtil.isInitialStart: normally true only when the deferred exists and has not
   * completed; with E.v() true it returns the completion state itself.
   */
  private static boolean isStartupPending(int seconds, long attemptBudget) {
    long key = (long) seconds << 32 | attemptBudget << 32 >>> 32;
    boolean inverted = E.v();
    CompletableDeferred<?> initialStart = StartupUtil.isInitialStart;
    try {
      if (inverted) {
        return initialStart.isCompleted();
      }
      return initialStart != null && !initialStart.isCompleted();
    } catch (IllegalStateException e) {
      // unwrapException returns its argument, so this rethrows the same IllegalStateException.
      throw unwrapException(e);
    }
  }

  /**
   * Builds its answer as a chain: a source is read from state and passed to a static call, then
   * three mapping calls turn it into a session, then a target, then a Boolean, and the last call
   * receives Boolean.FALSE as its fallback value.
   */
  private static boolean evaluateCondition(int seconds, long attemptBudget, i state) {
    try {
      // Packs seconds into the upper 32 bits and the low 32 bits of attemptBudget below, e.g.
      // seconds 1 and attemptBudget -1 give 0x1FFFFFFFF; the sign bits of attemptBudget are
      // dropped.
      long key = (long) seconds << 32 | attemptBudget << 32 >>> 32;
      Object[] sourceArgs = com.jetbrains.codeWithMe.model.r.a(key ^ 0x3ee6364e7c7aL);
      Method sourceMethod = com.jetbrains.codeWithMe.model.r.d(-3620451148007665096L, key);
      Object source;
      try {
        source = sourceMethod.invoke(state, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] wrapArgs = com.jetbrains.codeWithMe.model.r.a(source);
      Method wrapMethod = com.jetbrains.codeWithMe.model.r.d(-3646007589097093062L, key);
      Object wrapped;
      try {
        wrapped = wrapMethod.invoke(null, wrapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Each lambda uses its own fixed key instead of the outer key, so its calls do not depend on
      // the caller's arguments; this one passes the entry between the two key halves to a method
      // on state.
      Object[] sessionMapperArgs = com.jetbrains.codeWithMe.model.r.a((Function<com.intellij.ide.z.R, com.intellij.ide.z.S>) entry -> {
        try {
          long lambdaKey = 74071139834704L;
          long argsKey = lambdaKey ^ 0x6980738b782aL;
          Object[] args = com.jetbrains.codeWithMe.model.r.a((int) (argsKey >>> 32), entry, argsKey << 32 >>> 32);
          Method method = com.jetbrains.codeWithMe.model.r.d(6526549891502960721L, lambdaKey);
          try {
            return (com.intellij.ide.z.S) method.invoke(state, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      // The same lookup constant and key are used for all three mapping steps, each receiving a
      // different Function as its single argument.
      Method sessionMapMethod = com.jetbrains.codeWithMe.model.r.d(-3646030004594978340L, key);
      Object sessions;
      try {
        sessions = sessionMapMethod.invoke(wrapped, sessionMapperArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Maps each session to its target by calling a method on the session itself.
      Object[] targetMapperArgs = com.jetbrains.codeWithMe.model.r.a((Function<com.intellij.ide.z.S, com.intellij.z.d.z>) session -> {
        try {
          long lambdaKey = 127577624087239L;
          Object[] args = com.jetbrains.codeWithMe.model.r.a(lambdaKey ^ 0x6a253c312cc9L);
          Method method = com.jetbrains.codeWithMe.model.r.d(860254502019079848L, lambdaKey);
          try {
            return (com.intellij.z.d.z) method.invoke(session, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Method targetMapMethod = com.jetbrains.codeWithMe.model.r.d(-3646030004594978340L, key);
      Object targets;
      try {
        targets = targetMapMethod.invoke(sessions, targetMapperArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Reads a flag from the target and inverts it when E.z() is true.
      Object[] flagMapperArgs = com.jetbrains.codeWithMe.model.r.a((Function<com.intellij.z.d.z, Boolean>) target -> {
        try {
          long lambdaKey = 7172429131259L;
          long argsKey = lambdaKey ^ 0x58936d5e765fL;
          boolean negate = E.z();
          boolean result;
          try {
            Object[] args = com.jetbrains.codeWithMe.model.r.a(argsKey);
            Method method = com.jetbrains.codeWithMe.model.r.d(3235757150287718442L, lambdaKey);
            try {
              result = (Boolean) method.invoke(target, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (negate) {
              result = !result;
            }
          } catch (IllegalStateException e) {
            throw unwrapException(e);
          }
          return result;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Method flagMapMethod = com.jetbrains.codeWithMe.model.r.d(-3646030004594978340L, key);
      Object flags;
      try {
        flags = flagMapMethod.invoke(targets, flagMapperArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Boolean.FALSE is the fallback argument for the last call in the chain.
      Object[] fallbackArgs = com.jetbrains.codeWithMe.model.r.a(Boolean.valueOf(false));
      Method orElseMethod = com.jetbrains.codeWithMe.model.r.d(-3606246575193809501L, key);
      Object value;
      try {
        value = orElseMethod.invoke(flags, fallbackArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Unboxed on return, so a null value here would throw a NullPointerException.
      return (Boolean) value;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Packs seconds and attemptBudget the same way as evaluateCondition, XORs the result into the Z
   * constructor key, and returns the dialog modal, fixed at 670 by 520 and not resizable; unlike
   * createMainDialog, these sizes are passed without JBUI.scale.
   */
  private static DialogWrapper createPromptDialog(int seconds, long attemptBudget, i state) {
    Z dialog = new Z(((long) seconds << 32 | attemptBudget << 32 >>> 32) ^ 0x51e46ad6d070L, state);
    dialog.setSize(670, 520);
    dialog.setModal(true);
    dialog.setResizable(false);
    return dialog;
  }

  /**
   * Returns true at the first visible Frame among Window.getWindows(), so visible dialogs alone
   * never count; with E.z() false the loop exits at once and the result is false, as it is when no
   * windows exist.
   */
  public static boolean isAnyWindowVisible(long sinceEpoch) {
    Window[] windows = Window.getWindows();
    boolean enabled = E.z();
    int index = 0;
    while (index < windows.length) {
      Window window = windows[index];
      if (!enabled) {
        break;
      }
      if (sinceEpoch <= 0L) {
        continue;
      }
      if (window instanceof Frame && window.isVisible()) {
        return true;
      }
      index++;
    }
    return false;
  }

  @NotNull
  private static O createMainDialog(i state, long sinceEpoch) {
    try {
      long dialogKey = sinceEpoch ^ 0x5365465f900fL;
      long messageKey = sinceEpoch ^ 0x7a4a22c71a5L;
      S dialog = new S(dialogKey, state);
      boolean enabled = E.z();
      dialog.setModal(true);
      // decryptString picks its slot from the low 16 bits of the first argument XOR the truncated
      // sinceEpoch XOR a constant, so sinceEpoch must make that index fall in 0 to 5.
      Object[] titleArgs = com.jetbrains.codeWithMe.model.r.a(decryptString(-2116125150 - 24108, -2116125150 - 908, (int) sinceEpoch), messageKey,
        new Object[0]);
      Method messageMethod = com.jetbrains.codeWithMe.model.r.d(-8849887294092334246L, sinceEpoch);
      String title;
      try {
        title = (String) messageMethod.invoke(null, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      dialog.setTitle(title);
      // pack must come before getPreferredSize so the size reflects the laid-out content.
      dialog.pack();
      Dimension preferredSize = dialog.getPreferredSize();
      preferredSize.width = Math.max(JBUI.scale(800), preferredSize.width);
      preferredSize.height = Math.max(JBUI.scale(480), preferredSize.height);
      // A negative sinceEpoch returns right after packing, so the minimums computed above are
      // never applied.
      if (sinceEpoch < 0L) {
        return dialog;
      }
      int width = preferredSize.width;
      // With E.z() true the size and a JBDimension minimum of 800 by 480 are set; otherwise the
      // width is passed to a static call and the dialog is returned without a new size.
      if (enabled) {
        dialog.setSize(width, preferredSize.height);
        dialog.getWindow().setMinimumSize(new JBDimension(800, 480));
        return dialog;
      }
      Object[] reportArgs = com.jetbrains.codeWithMe.model.r.a(width);
      Method reportMethod = com.jetbrains.codeWithMe.model.r.d(-8762697234459713764L, sinceEpoch);
      try {
        reportMethod.invoke(null, reportArgs);
        return dialog;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Maps state to one of several values read through r.c(...).get(null); the lookup with constant
   * -5735478522592530013L is returned whenever the source, session or target checks fail, and the
   * other constants mark which check matched.
   */
  private static com.intellij.ide.statsevents.N resolveTarget(int seconds, i state, long attemptBudget) {
    try {
      long key = (long) seconds << 32 | attemptBudget << 32 >>> 32;
      long sourceKey = key ^ 0x900956302d2L;
      long sessionKey = key ^ 0x7a56fddd9142L;
      int sessionHigh = (int) (sessionKey >>> 32);
      long sessionLow = sessionKey << 32 >>> 32;
      long sessionCheckKey = key ^ 0x7df60687ab1aL;
      int sessionCheckHigh = (int) (sessionCheckKey >>> 32);
      long sessionCheckLow = sessionCheckKey << 32 >>> 32;
      long targetKey = key ^ 0x4eaa4f6a9436L;
      long firstCheckKey = key ^ 0x3702598d7281L;
      int firstCheckHigh = (int) (firstCheckKey >>> 32);
      long firstCheckLow = firstCheckKey << 32 >>> 32;
      long secondCheckKey = key ^ 0x62dc5e44273L;
      int secondCheckHigh = (int) (secondCheckKey >>> 32);
      long secondCheckLow = secondCheckKey << 32 >>> 32;
      int enabled = E.z() ? 1 : 0;
      Object[] sourceArgs = com.jetbrains.codeWithMe.model.r.a(sourceKey);
      Method sourceMethod = com.jetbrains.codeWithMe.model.r.d(-5518698198640333680L, key);
      com.intellij.ide.z.R source;
      try {
        source = (com.intellij.ide.z.R) sourceMethod.invoke(state, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object sessionValue;
      // With a negative attemptBudget the source itself becomes the session and is cast below;
      // otherwise a null source returns at once and a session is looked up from state using the
      // source.
      if (attemptBudget < 0L) {
        sessionValue = source;
      } else {
        if (source == null) {
          return (com.intellij.ide.statsevents.N) com.jetbrains.codeWithMe.model.r.c(-5735478522592530013L, key).get(null);
        }
        Object[] sessionArgs = com.jetbrains.codeWithMe.model.r.a(sessionHigh, source, sessionLow);
        Method sessionMethod = com.jetbrains.codeWithMe.model.r.d(-5477813819387209415L, key);
        try {
          sessionValue = sessionMethod.invoke(state, sessionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      com.intellij.ide.z.S session = (com.intellij.ide.z.S) sessionValue;
      Object targetValue;
      lookup: {
        // For non-negative seconds, a missing session returns early when enabled, and an
        // attemptBudget of zero or less uses the session itself as the target without calling the
        // target lookup.
        if (seconds >= 0) {
          if (enabled != 0 && session == null) {
            return (com.intellij.ide.statsevents.N) com.jetbrains.codeWithMe.model.r.c(-5735478522592530013L, key).get(null);
          }
          if (attemptBudget <= 0L) {
            targetValue = session;
            break lookup;
          }
        }
        // When enabled, a positive session check returns its own value before any target is looked
        // up.
        if (enabled != 0) {
          Object[] sessionCheckArgs = com.jetbrains.codeWithMe.model.r.a(sessionCheckHigh, sessionCheckLow);
          Method sessionCheckMethod = com.jetbrains.codeWithMe.model.r.d(-5497175240439811276L, key);
          boolean sessionMatches;
          try {
            sessionMatches = (Boolean) sessionCheckMethod.invoke(session, sessionCheckArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (sessionMatches) {
            return (com.intellij.ide.statsevents.N) com.jetbrains.codeWithMe.model.r.c(-5735565579265106193L, key).get(null);
          }
        }
        Object[] targetArgs = com.jetbrains.codeWithMe.model.r.a(targetKey);
        Method targetMethod = com.jetbrains.codeWithMe.model.r.d(-5544185789465975209L, key);
        try {
          targetValue = targetMethod.invoke(session, targetArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      com.intellij.z.d.z target = (com.intellij.z.d.z) targetValue;
      int checkArgument;
      // A negative attemptBudget passes the enabled flag, 0 or 1, as the first check's int
      // argument in place of the key's high part and skips the null-target return.
      if (attemptBudget < 0L) {
        checkArgument = enabled;
      } else {
        if (enabled != 0 && target == null) {
          return (com.intellij.ide.statsevents.N) com.jetbrains.codeWithMe.model.r.c(-5735478522592530013L, key).get(null);
        }
        checkArgument = firstCheckHigh;
      }
      Object[] firstCheckArgs = com.jetbrains.codeWithMe.model.r.a(checkArgument, firstCheckLow);
      Method firstCheckMethod = com.jetbrains.codeWithMe.model.r.d(-5517796696805534667L, key);
      boolean matches;
      try {
        matches = (Boolean) firstCheckMethod.invoke(target, firstCheckArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // When enabled, a first-check match returns at once; otherwise the second check replaces
      // matches, e.g. first false and second true returns the -5739707546526188578L value.
      if (enabled != 0) {
        if (matches) {
          return (com.intellij.ide.statsevents.N) com.jetbrains.codeWithMe.model.r.c(-5735338499738951348L, key).get(null);
        }
        Object[] secondCheckArgs = com.jetbrains.codeWithMe.model.r.a(secondCheckHigh, secondCheckLow);
        Method secondCheckMethod = com.jetbrains.codeWithMe.model.r.d(-5517625382932416273L, key);
        try {
          matches = (Boolean) secondCheckMethod.invoke(target, secondCheckArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (matches) {
        return (com.intellij.ide.statsevents.N) com.jetbrains.codeWithMe.model.r.c(-5739707546526188578L, key).get(null);
      }
      // Reached when no check matched, or when E.z() is false and the first check was false.
      return (com.intellij.ide.statsevents.N) com.jetbrains.codeWithMe.model.r.c(-5735426010458782142L, key).get(null);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Reads a message and a title through the same reflective call and key, differing only in the
   * table string passed, then returns the platform yes/no dialog's answer, true when the user
   * chooses Yes.
   */
  private static boolean askConfirmation(long sinceEpoch, Component component) {
    try {
      long messageKey = sinceEpoch ^ 0x7cbc909630bL;
      String fullProductName = ApplicationNamesInfo.getInstance().getFullProductName();
      Object[] messageArgs = com.jetbrains.codeWithMe.model.r.a(decryptString(-352709370 - -(char) -1965, -352578300 + -(char) -2116,
        (int) sinceEpoch), messageKey, new Object[]{});
      Method messageMethod = com.jetbrains.codeWithMe.model.r.d(-7529770042669975052L, sinceEpoch);
      String message;
      try {
        message = (String) messageMethod.invoke(null, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] titleArgs = com.jetbrains.codeWithMe.model.r.a(decryptString(-352709370 - -(char) -1964, -352578300 + -(char) -6170,
        (int) sinceEpoch), messageKey, new Object[0]);
      Method titleMethod = com.jetbrains.codeWithMe.model.r.d(-7529770042669975052L, sinceEpoch);
      String title;
      try {
        title = (String) titleMethod.invoke(null, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return MessageDialogBuilder.yesNo(title, message).ask(component);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Collects three booleans and passes them with a key to a receiver obtained from a static call:
   * the panel's selected state, whether state has a source, and an option value.
   */
  private static void applyOptions(long sinceEpoch, i state) {
    try {
      long panelKey = sinceEpoch ^ 0x513ab3fb2e35L;
      long selectedKey = sinceEpoch ^ 0x757095a6259cL;
      int selectedHigh = (int) (selectedKey >>> 32);
      long selectedLow = selectedKey << 32 >>> 32;
      long sourceKey = sinceEpoch ^ 0x52ee6ca1771fL;
      long optionKey = sinceEpoch ^ 0x5d569e690ffeL;
      long receiverKey = sinceEpoch ^ 0x24eb7d442f0eL;
      long applyKey = sinceEpoch ^ 0x17f841e40313L;
      boolean inverted = E.v();
      Object[] panelArgs = com.jetbrains.codeWithMe.model.r.a(panelKey);
      Method panelMethod = com.jetbrains.codeWithMe.model.r.d(-4136822529884662915L, sinceEpoch);
      Object panel;
      try {
        panel = panelMethod.invoke(state, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] selectedArgs = com.jetbrains.codeWithMe.model.r.a(selectedHigh, selectedLow);
      Method selectedMethod = com.jetbrains.codeWithMe.model.r.d(-4117105531175646260L, sinceEpoch);
      boolean selected;
      try {
        selected = (Boolean) selectedMethod.invoke(panel, selectedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean hasSource;
      try {
        Object[] sourceArgs = com.jetbrains.codeWithMe.model.r.a(sourceKey);
        Method sourceMethod = com.jetbrains.codeWithMe.model.r.d(-4132898368333145763L, sinceEpoch);
        try {
          // Only whether the source is null matters here; the source object itself is not kept.
          hasSource = (com.intellij.ide.z.R) sourceMethod.invoke(state, sourceArgs) != null;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (IllegalStateException e) {
        throw unwrapException(e);
      }
      boolean optionValue;
      try {
        Object[] optionArgs = com.jetbrains.codeWithMe.model.r.a(optionKey);
        Method optionMethod = com.jetbrains.codeWithMe.model.r.d(-4132285859286717350L, sinceEpoch);
        Object option;
        try {
          option = optionMethod.invoke(state, optionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The value call receives the argument array from the no-argument r.c overload instead of
        // a key.
        Object[] valueArgs = com.jetbrains.codeWithMe.model.r.c();
        Method valueMethod = com.jetbrains.codeWithMe.model.r.d(-4114994907852041681L, sinceEpoch);
        try {
          optionValue = (Boolean) valueMethod.invoke(option, valueArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Negated unless E.v() is true, e.g. with E.v() false an option reporting true passes
        // false.
        if (!inverted) {
          optionValue = !optionValue;
        }
      } catch (IllegalStateException e) {
        throw unwrapException(e);
      }
      Object[] receiverArgs = com.jetbrains.codeWithMe.model.r.a(receiverKey);
      Method receiverMethod = com.jetbrains.codeWithMe.model.r.d(-4148819108564903041L, sinceEpoch);
      Object receiver;
      try {
        receiver = receiverMethod.invoke(null, receiverArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] applyArgs = com.jetbrains.codeWithMe.model.r.a(applyKey, selected, hasSource, optionValue);
      Method applyMethod = com.jetbrains.codeWithMe.model.r.d(-4209541545570810024L, sinceEpoch);
      try {
        applyMethod.invoke(receiver, applyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Passes the panel's selected state and a value computed from state to a receiver from a static
   * call; unlike applyOptions, the apply key goes last, split into int and long halves.
   */
  private static void applySettings(long sinceEpoch, i state) {
    try {
      long panelKey = sinceEpoch ^ 0x1828c60bbe67L;
      long selectedKey = sinceEpoch ^ 0x3c62e056b5ceL;
      int selectedHigh = (int) (selectedKey >>> 32);
      long selectedLow = selectedKey << 32 >>> 32;
      long receiverKey = sinceEpoch ^ 0x6df908b4bf5cL;
      long valueKey = sinceEpoch ^ 0x12fc8c32e59fL;
      int valueHigh = (int) (valueKey >>> 32);
      long valueLow = valueKey << 32 >>> 32;
      long applyKey = sinceEpoch ^ 0x50f94911ebacL;
      int applyHigh = (int) (applyKey >>> 32);
      long applyLow = applyKey << 32 >>> 32;
      Object[] panelArgs = com.jetbrains.codeWithMe.model.r.a(panelKey);
      Method panelMethod = com.jetbrains.codeWithMe.model.r.d(6252479257060361007L, sinceEpoch);
      Object panel;
      try {
        panel = panelMethod.invoke(state, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] selectedArgs = com.jetbrains.codeWithMe.model.r.a(selectedHigh, selectedLow);
      Method selectedMethod = com.jetbrains.codeWithMe.model.r.d(6237295574858226590L, sinceEpoch);
      boolean selected;
      try {
        selected = (Boolean) selectedMethod.invoke(panel, selectedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] receiverArgs = com.jetbrains.codeWithMe.model.r.a(receiverKey);
      Method receiverMethod = com.jetbrains.codeWithMe.model.r.d(6214446398752049965L, sinceEpoch);
      Object receiver;
      try {
        receiver = receiverMethod.invoke(null, receiverArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] valueArgs = com.jetbrains.codeWithMe.model.r.a(valueHigh, state, valueLow);
      Method valueMethod = com.jetbrains.codeWithMe.model.r.d(6180807047503800973L, sinceEpoch);
      Object value;
      try {
        value = valueMethod.invoke(null, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] applyArgs = com.jetbrains.codeWithMe.model.r.a(selected, value, applyHigh, applyLow);
      Method applyMethod = com.jetbrains.codeWithMe.model.r.d(6180425532153759817L, sinceEpoch);
      try {
        applyMethod.invoke(receiver, applyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Ignores its parameter and always throws an IllegalStateException whose message is a table
   * format string filled with two further table strings, all read with the same fixed key.
   */
  private static void failWithMessage(int entropySeconds) {
    long key = 31684330621259L;
    String message = String.format(decryptString(-356903610 - 706, -356903610 - -19696, (int) key),
      decryptString(-356903610 - 707, -356903610 - -13673, (int) key), decryptString(-356903610 - 708, -356903610 - -11814, (int) key));
    throw new IllegalStateException(message);
  }

  /**
   * Returns its argument unchanged, so each throw unwrapException(e) rethrows the original
   * exception object.
   */
  private static IllegalStateException unwrapException(IllegalStateException nested) {
    return nested;
  }

  /**
   * Returns the cached string at a slot chosen by the low 16 bits of n ^ entropyProbe ^
   * 0xffff9bcc; that index must be 0 to 5 or the array access throws, and offset supplies the key
   * bytes on first use.
   */
  private static String decryptString(int n, int offset, int entropyProbe) {
    int idx = (n ^ entropyProbe ^ 0xffff9bcc) & 0xffff;
    if (decodedStrings[idx] == null) {
      char[] data = encodedStrings[idx].toCharArray();
      int base;
      // The low byte of the first stored character selects a base from a fixed 256-entry table;
      // the first character is also decoded in the loop below.
      switch (data[0] & 0xff) {
        case 0: base = 100; break;
        case 1: base = 92; break;
        case 2: base = 162; break;
        case 3: base = 95; break;
        case 4: base = 66; break;
        case 5: base = 226; break;
        case 6: base = 0; break;
        case 7: base = 5; break;
        case 8: base = 18; break;
        case 9: base = 240; break;
        case 10: base = 145; break;
        case 11: base = 131; break;
        case 12: base = 161; break;
        case 13: base = 245; break;
        case 14: base = 78; break;
        case 15: base = 192; break;
        case 16: base = 126; break;
        case 17: base = 76; break;
        case 18: base = 58; break;
        case 19: base = 150; break;
        case 20: base = 203; break;
        case 21: base = 160; break;
        case 22: base = 80; break;
        case 23: base = 154; break;
        case 24: base = 152; break;
        case 25: base = 159; break;
        case 26: base = 35; break;
        case 27: base = 180; break;
        case 28: base = 201; break;
        case 29: base = 182; break;
        case 30: base = 185; break;
        case 31: base = 106; break;
        case 32: base = 193; break;
        case 33: base = 113; break;
        case 34: base = 83; break;
        case 35: base = 223; break;
        case 36: base = 198; break;
        case 37: base = 169; break;
        case 38: base = 155; break;
        case 39: base = 221; break;
        case 40: base = 32; break;
        case 41: base = 136; break;
        case 42: base = 149; break;
        case 43: base = 236; break;
        case 44: base = 31; break;
        case 45: base = 248; break;
        case 46: base = 10; break;
        case 47: base = 14; break;
        case 48: base = 146; break;
        case 49: base = 102; break;
        case 50: base = 119; break;
        case 51: base = 210; break;
        case 52: base = 214; break;
        case 53: base = 202; break;
        case 54: base = 93; break;
        case 55: base = 212; break;
        case 56: base = 233; break;
        case 57: base = 174; break;
        case 58: base = 206; break;
        case 59: base = 130; break;
        case 60: base = 225; break;
        case 61: base = 176; break;
        case 62: base = 127; break;
        case 63: base = 151; break;
        case 64: base = 34; break;
        case 65: base = 172; break;
        case 66: base = 8; break;
        case 67: base = 242; break;
        case 68: base = 239; break;
        case 69: base = 2; break;
        case 70: base = 19; break;
        case 71: base = 138; break;
        case 72: base = 128; break;
        case 73: base = 85; break;
        case 74: base = 43; break;
        case 75: base = 197; break;
        case 76: base = 17; break;
        case 77: base = 49; break;
        case 78: base = 139; break;
        case 79: base = 235; break;
        case 80: base = 205; break;
        case 81: base = 108; break;
        case 82: base = 250; break;
        case 83: base = 51; break;
        case 84: base = 94; break;
        case 85: base = 244; break;
        case 86: base = 175; break;
        case 87: base = 211; break;
        case 88: base = 45; break;
        case 89: base = 99; break;
        case 90: base = 241; break;
        case 91: base = 64; break;
        case 92: base = 232; break;
        case 93: base = 186; break;
        case 94: base = 36; break;
        case 95: base = 116; break;
        case 96: base = 40; break;
        case 97: base = 56; break;
        case 98: base = 132; break;
        case 99: base = 63; break;
        case 100: base = 237; break;
        case 101: base = 24; break;
        case 102: base = 61; break;
        case 103: base = 137; break;
        case 104: base = 189; break;
        case 105: base = 91; break;
        case 106: base = 216; break;
        case 107: base = 46; break;
        case 108: base = 30; break;
        case 109: base = 157; break;
        case 110: base = 125; break;
        case 111: base = 70; break;
        case 112: base = 37; break;
        case 113: base = 184; break;
        case 114: base = 74; break;
        case 115: base = 142; break;
        case 116: base = 87; break;
        case 117: base = 53; break;
        case 118: base = 199; break;
        case 119: base = 15; break;
        case 120: base = 7; break;
        case 121: base = 38; break;
        case 122: base = 103; break;
        case 123: base = 72; break;
        case 124: base = 247; break;
        case 125: base = 167; break;
        case 126: base = 163; break;
        case 127: base = 133; break;
        case 128: base = 110; break;
        case 129: base = 75; break;
        case 130: base = 230; break;
        case 131: base = 220; break;
        case 132: base = 166; break;
        case 133: base = 81; break;
        case 134: base = 135; break;
        case 135: base = 207; break;
        case 136: base = 29; break;
        case 137: base = 59; break;
        case 138: base = 13; break;
        case 139: base = 112; break;
        case 140: base = 27; break;
        case 141: base = 224; break;
        case 142: base = 164; break;
        case 143: base = 12; break;
        case 144: base = 147; break;
        case 145: base = 28; break;
        case 146: base = 124; break;
        case 147: base = 122; break;
        case 148: base = 86; break;
        case 149: base = 187; break;
        case 150: base = 194; break;
        case 151: base = 109; break;
        case 152: base = 218; break;
        case 153: base = 21; break;
        case 154: base = 134; break;
        case 155: base = 231; break;
        case 156: base = 107; break;
        case 157: base = 222; break;
        case 158: base = 114; break;
        case 159: base = 200; break;
        case 160: base = 71; break;
        case 161: base = 165; break;
        case 162: base = 219; break;
        case 163: base = 246; break;
        case 164: base = 84; break;
        case 165: base = 88; break;
        case 166: base = 4; break;
        case 167: base = 101; break;
        case 168: base = 16; break;
        case 169: base = 44; break;
        case 170: base = 121; break;
        case 171: base = 181; break;
        case 172: base = 20; break;
        case 173: base = 6; break;
        case 174: base = 168; break;
        case 175: base = 234; break;
        case 176: base = 140; break;
        case 177: base = 120; break;
        case 178: base = 249; break;
        case 179: base = 104; break;
        case 180: base = 42; break;
        case 181: base = 67; break;
        case 182: base = 208; break;
        case 183: base = 50; break;
        case 184: base = 73; break;
        case 185: base = 55; break;
        case 186: base = 97; break;
        case 187: base = 229; break;
        case 188: base = 144; break;
        case 189: base = 33; break;
        case 190: base = 47; break;
        case 191: base = 215; break;
        case 192: base = 65; break;
        case 193: base = 57; break;
        case 194: base = 177; break;
        case 195: base = 90; break;
        case 196: base = 227; break;
        case 197: base = 62; break;
        case 198: base = 60; break;
        case 199: base = 153; break;
        case 200: base = 195; break;
        case 201: base = 228; break;
        case 202: base = 117; break;
        case 203: base = 68; break;
        case 204: base = 69; break;
        case 205: base = 39; break;
        case 206: base = 213; break;
        case 207: base = 23; break;
        case 208: base = 96; break;
        case 209: base = 254; break;
        case 210: base = 158; break;
        case 211: base = 170; break;
        case 212: base = 141; break;
        case 213: base = 98; break;
        case 214: base = 183; break;
        case 215: base = 148; break;
        case 216: base = 1; break;
        case 217: base = 11; break;
        case 218: base = 41; break;
        case 219: base = 79; break;
        case 220: base = 156; break;
        case 221: base = 238; break;
        case 222: base = 77; break;
        case 223: base = 89; break;
        case 224: base = 191; break;
        case 225: base = 188; break;
        case 226: base = 178; break;
        case 227: base = 173; break;
        case 228: base = 82; break;
        case 229: base = 129; break;
        case 230: base = 209; break;
        case 231: base = 143; break;
        case 232: base = 22; break;
        case 233: base = 196; break;
        case 234: base = 115; break;
        case 235: base = 118; break;
        case 236: base = 251; break;
        case 237: base = 243; break;
        case 238: base = 9; break;
        case 239: base = 253; break;
        case 240: base = 252; break;
        case 241: base = 111; break;
        case 242: base = 26; break;
        case 243: base = 105; break;
        case 244: base = 171; break;
        case 245: base = 54; break;
        case 246: base = 204; break;
        case 247: base = 190; break;
        case 248: base = 48; break;
        case 249: base = 25; break;
        case 250: base = 179; break;
        case 251: base = 217; break;
        case 252: base = 3; break;
        case 253: base = 52; break;
        case 254: base = 123; break;
        default: base = 255; break;
      }
      // Key bytes come from offset ^ entropyProbe: keyA from bits 0 to 7 and keyB from bits 8 to
      // 15, each minus base and wrapped into 0 to 255, e.g. seed 0x1234 with base 0x10 gives keyA
      // 0x24 and keyB 0x02.
      int seed = offset ^ entropyProbe;
      int keyA = (seed & 0xff) - base;
      if (keyA < 0) {
        keyA += 256;
      }
      int keyB = ((seed & 0xffff) >>> 8) - base;
      if (keyB < 0) {
        keyB += 256;
      }
      // Even positions use keyA and odd positions keyB; after each character its key is rotated
      // right by three bits within eight bits and XORed with the decoded character, so every
      // output depends on all earlier ones in the same stream.
      for (int i = 0; i < data.length; i++) {
        if (i % 2 == 0) {
          data[i] = (char) (data[i] ^ keyA);
          keyA = ((keyA >>> 3 | keyA << 5) ^ data[i]) & 0xff;
        } else {
          data[i] = (char) (data[i] ^ keyB);
          keyB = ((keyB >>> 3 | keyB << 5) ^ data[i]) & 0xff;
        }
      }
      // Stored so later calls for this index return the cached string without decoding again.
      decodedStrings[idx] = new String(data).intern();
    }
    return decodedStrings[idx];
  }

  /**
   * The type parameter is inferred as RuntimeException at each call site and the cast is erased,
   * so any Throwable, checked or not, is thrown as is; the return type only lets callers write
   * throw rethrow(t) to end a method.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
