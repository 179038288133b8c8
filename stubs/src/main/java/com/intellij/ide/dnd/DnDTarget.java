// Stand-in for the host platform's interface: where a drag can be dropped.
package com.intellij.ide.dnd;

public interface DnDTarget {
  boolean update(Object event);

  void drop(Object event);
}
