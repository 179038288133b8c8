// Stand-in for the host platform's class: the data context of a component (its client properties by key name).
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;

import javax.swing.JComponent;
import java.awt.Component;

public class DataManager {
  private static final DataManager INSTANCE = new DataManager();

  public static DataManager getInstance() {
    return INSTANCE;
  }

  /** The data context of the component that has the keyboard focus. */
  public org.jetbrains.concurrency.Promise<DataContext> getDataContextFromFocusAsync() {
    org.jetbrains.concurrency.AsyncPromise<DataContext> result = new org.jetbrains.concurrency.AsyncPromise<>();
    result.setResult(getDataContext(java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner()));
    return result;
  }

  public DataContext getDataContext(Component component) {
    return new DataContext() {
      @Override
      @SuppressWarnings("unchecked")
      public <T> T getData(com.intellij.openapi.actionSystem.DataKey<T> key) {
        for (Component c = component; c != null; c = c.getParent()) {
          if (c instanceof JComponent jc && jc.getClientProperty(key.getName()) != null) return (T)jc.getClientProperty(key.getName());
        }
        return null;
      }
    };
  }
}
