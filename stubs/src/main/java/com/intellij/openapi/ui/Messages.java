// Stand-in for the host platform's class: message dialogs (Swing option panes; logged instead when headless).
package com.intellij.openapi.ui;

import com.intellij.openapi.diagnostic.Logger;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import java.awt.GraphicsEnvironment;

public class Messages {
  private static final Logger LOG = Logger.getInstance(Messages.class);

  private static void show(String message, String title, int type) {
    if (GraphicsEnvironment.isHeadless()) {
      LOG.info(title + ": " + message);
      return;
    }
    Runnable show = () -> JOptionPane.showMessageDialog(null, message, title, type);
    if (SwingUtilities.isEventDispatchThread()) show.run();
    else SwingUtilities.invokeLater(show);
  }

  public static void showInfoMessage(String message, String title) {
    show(message, title, JOptionPane.INFORMATION_MESSAGE);
  }

  public static void showWarningDialog(String message, String title) {
    show(message, title, JOptionPane.WARNING_MESSAGE);
  }

  public static void showErrorDialog(String message, String title) {
    show(message, title, JOptionPane.ERROR_MESSAGE);
  }

  public static javax.swing.Icon getErrorIcon() {
    return javax.swing.UIManager.getIcon("OptionPane.errorIcon");
  }

  public static void showMessageDialog(java.awt.Component parent, String message, String title, javax.swing.Icon icon) {
    if (GraphicsEnvironment.isHeadless()) {
      LOG.info(title + ": " + message);
      return;
    }
    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE, icon);
  }

  /** Returns the index of the chosen option, or -1 when the dialog is closed (always -1 when headless). */
  public static int showDialog(java.awt.Component parent, String message, String title, String[] options, int defaultOptionIndex, javax.swing.Icon icon) {
    if (GraphicsEnvironment.isHeadless()) {
      LOG.info(title + ": " + message);
      return -1;
    }
    return JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, icon,
                                        options, options.length > defaultOptionIndex && defaultOptionIndex >= 0 ? options[defaultOptionIndex] : null);
  }

  /** Asks for a password on the Swing thread; null when cancelled (always null when headless). */
  public static String showPasswordDialog(String message, String title) {
    if (GraphicsEnvironment.isHeadless()) {
      LOG.info(title + ": " + message);
      return null;
    }
    String[] answer = new String[1];
    Runnable ask = () -> {
      javax.swing.JPasswordField field = new javax.swing.JPasswordField(20);
      Object[] content = {message, field};
      if (JOptionPane.showConfirmDialog(null, content, title, JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
        answer[0] = new String(field.getPassword());
      }
    };
    if (SwingUtilities.isEventDispatchThread()) ask.run();
    else {
      try {
        SwingUtilities.invokeAndWait(ask);
      }
      catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      catch (java.lang.reflect.InvocationTargetException e) {
        throw new RuntimeException(e.getCause());
      }
    }
    return answer[0];
  }
}
