/*
 * Shows an error-styled tooltip in a popup for a component that holds a message under a client
 * property key, and hides that popup again. install attaches one listener instance as both mouse
 * and focus listener, so all its event handlers share one popup field. showTooltip and hideTooltip
 * create, read and clear that popup through reflective method and field handles, keyed by long
 * constants. Every failure, checked or not, is rethrown unchanged through sneakyThrow.
 */
package com.intellij.ide.consent;

import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.Popup;

import org.jetbrains.annotations.Nls;

final class ErrorTooltipListener extends MouseAdapter implements MouseListener, FocusListener {
  /**
   * Client property key under which a component stores its tooltip text; it is computed once, when
   * the class is initialized.
   */
  static private final @Nls String tooltipKey;

  static {
    // The client property key is stored XOR-encoded with a rotating mask
    char[] chars = "".toCharArray();
    int index = 0;
    do {
      int mask;
      // The mask cycles with period seven, so characters seven positions apart are XORed with the
      // same value.
      switch (index % 7) {
        case 0:
          mask = 106;
          break;
        case 1:
          mask = 74;
          break;
        case 2:
          mask = 123;
          break;
        case 3:
          mask = 22;
          break;
        case 4:
          mask = 84;
          break;
        case 5:
          mask = 119;
          break;
        default:
          mask = 57;
          break;
      }
      chars[index] = (char) (chars[index] ^ (97 ^ mask));
      index++;
    } while (index < chars.length);
    // Interned so the key is the canonical string instance for its contents.
    tooltipKey = new String(chars).intern();
  }

  private ErrorTooltipListener() {
  }

  /**
   * Each call creates a new listener, so each component gets its own popup state.
   */
  public static void install(JComponent component) {
    var mouseListener = new ErrorTooltipListener();
    component.addMouseListener(mouseListener);
    component.addFocusListener(mouseListener);
  }


  /**
   * Popup shown for the component, or null after hideTooltip clears it.
   */
  private Popup popup;

  private void showTooltip(JComponent component, long duration) {
    try {
      @Nls String tooltip = (@Nls String) component.getClientProperty(tooltipKey);
      // A component with no message under the key shows nothing.
      if (null != tooltip) {
        JToolTip toolTip = component.createToolTip();
        toolTip.setTipText(tooltip);
        // Validator error theme colours give the tooltip its error look.
        toolTip.setBackground(JBUI.CurrentTheme.Validator.errorBackgroundColor());
        toolTip.setBorder(JBUI.Borders.customLine(JBUI.CurrentTheme.Validator.errorBorderColor()));

        var makePopupArgs = CodeWithMeReflection.arguments(component, toolTip);
        var makePopupMethod = CodeWithMeReflection.method(8415521848392654882L, duration);
        Object popupUnsafe;
        try {
          popupUnsafe = makePopupMethod.invoke(null, makePopupArgs);
        } catch (InvocationTargetException e) {
          // Rethrow the exception raised inside the invoked method instead of the reflection
          // wrapper around it.
          throw e.getTargetException();
        }
        var popupField = CodeWithMeReflection.field(8475460763440965331L, duration);
        // The popup is written through the field handle and then read back through a fresh handle
        // for the same key before it is shown.
        popupField.set(this, popupUnsafe);
        var popup = (Popup) CodeWithMeReflection.field(8475460763440965331L, duration).get(this);
        popup.show();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * With a non-positive duration the popup is not hidden, but the field is still cleared.
   */
  private void hideTooltip(long duration) {
    try {
      boolean enabled = FeatureFlags.isEnabled();
      if (duration > 0L) {
        Popup popup = (Popup) CodeWithMeReflection.field(-2916180792922782518L, duration).get(this);
        // When the feature flag is off, a missing popup ends the call early, before the field is
        // cleared.
        if (!enabled) {
          if (null == popup) {
            return;
          }
          popup = (Popup) CodeWithMeReflection.field(-2916180792922782518L, duration).get(this);
        }
        popup.hide();
      }
      // Clearing the field drops the reference to the hidden popup.
      CodeWithMeReflection.field(-2916180792922782518L, duration).set(this, null);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Gaining focus neither shows nor hides anything.
   */
  @Override
  public void focusGained(FocusEvent e) {
  }

  // The event handlers reach showTooltip/hideTooltip through reflection
  @Override
  public void focusLost(FocusEvent e) {
    try {
      // The argument array is built, then a method handle is resolved by key and invoked on this
      // listener.
      var focusLostArgs = CodeWithMeReflection.arguments(8301802260342L ^ 0x9ef617953a0L);
      var focusLostMethod = CodeWithMeReflection.method(-8923923875962594676L, 8301802260342L);
      try {
        focusLostMethod.invoke(this, focusLostArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public void mouseEntered(MouseEvent e) {
    try {
      // The event source must be a JComponent, or the cast throws ClassCastException.
      var mouseEnteredArgs = CodeWithMeReflection.arguments((JComponent) e.getComponent(), 82588647482915L ^ 0x2d28bd390ecL);
      var mouseEnteredMethod = CodeWithMeReflection.method(-1913636143072224540L, 82588647482915L);
      try {
        mouseEnteredMethod.invoke(this, mouseEnteredArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public void mouseExited(MouseEvent e) {
    try {
      var mouseExitedArgs = CodeWithMeReflection.arguments(50993521161379L ^ 0x200352362075L);
      var mouseExitedMethod = CodeWithMeReflection.method(-580133773005280935L, 50993521161379L);
      try {
        mouseExitedMethod.invoke(this, mouseExitedArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked, and T is inferred as RuntimeException at each call site, so
    // checked throwables pass without being declared; the return type lets callers write throw
    // sneakyThrow(t).
    throw (T) thrown;
  }
}
