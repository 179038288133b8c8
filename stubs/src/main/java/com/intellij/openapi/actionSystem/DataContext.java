// Stand-in for the host platform's interface: the data an action is invoked with.
package com.intellij.openapi.actionSystem;

public interface DataContext {
  <T> T getData(DataKey<T> key);
}
