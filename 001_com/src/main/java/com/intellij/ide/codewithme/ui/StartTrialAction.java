/*
 * Button action that reads a callback object from the owning dialog through CodeWithMeReflection
 * and invokes a reflectively resolved method on it. It passes two Runnables, one that shows the
 * loading state on the button and one that clears it, so the called code can toggle that state.
 */
package com.intellij.ide.codewithme.ui;

import com.intellij.ui.AnimatedIcon;
import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.AbstractAction;
import javax.swing.JButton;

class StartTrialAction extends AbstractAction {
  final JButton startTrialButton;
  final TrialDialog dialog;

  StartTrialAction(TrialDialog dialogRef, String title, JButton startTrialButtonRef) {
    super(title);
    dialog = dialogRef;
    startTrialButton = startTrialButtonRef;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    try {
      long key = 77838733144660L;
      long argsKey = key ^ 0x3197a1745750L;
      // The dialog is read from this action, then the callback from that dialog, both with the
      // same key.
      Object dialogRef = CodeWithMeReflection.field(-1065278334085058861L, key).get(this);
      Object callback = CodeWithMeReflection.field(-1138591305111293061L, key).get(dialogRef);
      JButton button = (JButton) CodeWithMeReflection.field(-1065325307812125417L, key).get(this);
      Runnable onStart = () -> startLoading(button);
      // The button field is read a second time so each lambda captures its own local.
      JButton sameButton = (JButton) CodeWithMeReflection.field(-1065325307812125417L, key).get(this);
      Object[] args = CodeWithMeReflection.args(onStart, (Runnable) () -> stopLoading(sameButton), argsKey);
      Method method = CodeWithMeReflection.method(-1065167227088046311L, key);
      try {
        method.invoke(callback, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Undoes startLoading by clearing the icon and re-enabling the button.
   */
  private static void stopLoading(JButton button) {
    button.setIcon(null);
    button.setEnabled(true);
  }

  /**
   * Disabling first blocks a second press while the animated icon shows.
   */
  private static void startLoading(JButton button) {
    button.setEnabled(false);
    button.setIcon(AnimatedIcon.Default.INSTANCE);
  }

  // Rethrows checked exceptions from the reflective calls unchanged.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    // E is inferred as RuntimeException at the call sites, so checked exceptions pass through
    // without wrapping and the declared return value is never produced.
    throw (E) thrown;
  }
}
