// Stand-in for the host platform's listener interface: told about a completion popup's changes.
package com.intellij.codeInsight.lookup;

public interface LookupListener {
  default void uiRefreshed() {
  }
}
