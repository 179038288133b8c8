// Stand-in for the host platform's interface: where a drag starts.
package com.intellij.ide.dnd;

public interface DnDSource {
  boolean canStartDragging(Object action, java.awt.Point dragOrigin);
}
