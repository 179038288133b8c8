/*
 * Mouse listener that reacts only to the left button: a press moves keyboard focus to a
 * ConfirmableComponent read from this adapter through CodeWithMeReflection, and a click invokes a
 * reflectively resolved method on another object read the same way.
 */
package com.intellij.ide.codewithme.ui;

import com.jetbrains.codeWithMe.model.CodeWithMeReflection;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.SwingUtilities;

class ActivationMouseAdapter extends MouseAdapter {
  final ConfirmableComponent component;

  ActivationMouseAdapter(ConfirmableComponent component) {
    this.component = component;
  }

  @Override
  public void mousePressed(MouseEvent e) {
    try {
      long key = 124539233539512L;
      // The field value is cast to ConfirmableComponent, so any other type fails with
      // ClassCastException, which sneakyThrow rethrows unchanged.
      if (SwingUtilities.isLeftMouseButton(e)) ((ConfirmableComponent) CodeWithMeReflection.field(-7576641210571772234L, key).get(this)).requestFocus();
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    try {
      long key = 15426956653401L;
      // The argument key is derived from the lookup key by XOR, so the two must change together.
      long argsKey = key ^ 0x7dcfec2c2f56L;
      if (SwingUtilities.isLeftMouseButton(e)) {
        Object target = CodeWithMeReflection.field(8087096817911285847L, key).get(this);
        Object[] args = CodeWithMeReflection.args(argsKey);
        Method method = CodeWithMeReflection.method(8087187999308716027L, key);
        try {
          method.invoke(target, args);
        }
        catch (InvocationTargetException ex) {
          // Unwraps the reflective wrapper so callers see the invoked method's own exception.
          throw ex.getTargetException();
        }
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Rethrows checked exceptions from the reflective calls unchanged.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
