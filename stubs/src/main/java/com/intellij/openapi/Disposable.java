// Stand-in for the host platform's interface.
package com.intellij.openapi;

public interface Disposable {
  void dispose();
}
