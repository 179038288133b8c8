// Stand-in for the host platform's interface: a pointer that gives back its target later.
package com.intellij.model;

public interface Pointer<T> {
  T dereference();
}
