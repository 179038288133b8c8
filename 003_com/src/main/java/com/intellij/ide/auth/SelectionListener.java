/*
 * Listens to a SegmentedButtonComponent and, on each selection, passes the selected SegmentOption
 * plus a derived key to a method that ReflectionHelper resolves on an object held in a
 * reflectively read field. It does nothing when NotificationBridge.getStrings() is null or nothing
 * is selected.
 */
package com.intellij.ide.auth;

import com.intellij.ui.dsl.builder.components.SegmentedButtonComponent;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class SelectionListener implements SegmentedButtonComponent.ModelListener
{
final SegmentedButtonComponent component;
final SegmentedPanel panel;


 SelectionListener (SegmentedPanel panel, SegmentedButtonComponent component) {
    this. panel =  panel;
    this.component = component;
  }


  public void onItemSelected() {
    try {
      long key = 139441486093040L;
      // Because key is a constant, argumentKey is the same on every call.
      long argumentKey = key ^ 0x39f4bacf9696L;
      String[] strings = NotificationBridge.getStrings();
      // This cast runs before the null checks, so a selection that is not a SegmentOption throws
      // even when strings is null.
      SegmentOption selectedItem = (SegmentOption) ((SegmentedButtonComponent)
          ReflectionHelper.getField(-2428943849042740006L, key).get(this)).getSelectedItem();
      if (strings == null) {
        return;
      }
      if (selectedItem == null) {
        return;
      }
      // Hands the selected item to a reflectively resolved method
      Object target = ReflectionHelper.getField(-2428751973739013864L, key).get(this);
      Object[] arguments = ReflectionHelper.args(selectedItem, argumentKey);
      Method method = ReflectionHelper.getMethod(-2638416701338343273L, key);
      try {
        method.invoke(target, arguments);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
