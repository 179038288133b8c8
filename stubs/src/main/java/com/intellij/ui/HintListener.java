// Stand-in for the host platform's interface: told when a hint hides.
package com.intellij.ui;

import java.util.EventListener;
import java.util.EventObject;

public interface HintListener extends EventListener {
  void hintHidden(EventObject event);
}
