// Stand-in for the host platform's class: a set of keyboard shortcuts.
package com.intellij.openapi.actionSystem;

import javax.swing.KeyStroke;
import java.util.List;

public final class ShortcutSet {
  private final List<KeyStroke> keyStrokes;

  public ShortcutSet(KeyStroke... keyStrokes) {
    this.keyStrokes = List.of(keyStrokes);
  }

  public List<KeyStroke> getKeyStrokes() {
    return keyStrokes;
  }
}
