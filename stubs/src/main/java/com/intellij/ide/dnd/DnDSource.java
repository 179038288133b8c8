// Stand-in for the host platform's interface: where a drag starts.
package com.intellij.ide.dnd;

public interface DnDSource {
  boolean canStartDragging(Object action, java.awt.Point dragOrigin);

  /** Told when a drag from this source ends: what was dragged, and where and how it was dropped. */
  default void dragDropEnd(Object attachedObject, java.awt.dnd.DragSourceDropEvent dropEvent) {
  }
}
