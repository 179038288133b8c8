// Stand-in for the host platform's class: a debugger value that fills the node showing it and tells where it and its type are declared.
package com.intellij.xdebugger.frame;

import com.intellij.util.ThreeState;

public abstract class XValue {
  public abstract void computePresentation(XValueNode node, XValuePlace place);

  public void computeSourcePosition(XNavigatable navigatable) {
    navigatable.setSourcePosition(null);
  }

  public void computeTypeSourcePosition(XNavigatable navigatable) {
    navigatable.setSourcePosition(null);
  }

  /** Hands the positions of the value's inline data to {@code callback}; UNSURE when the value has none to give. */
  public ThreeState computeInlineDebuggerData(XInlineDebuggerDataCallback callback) {
    return ThreeState.UNSURE;
  }
}
