// Stand-in for the host platform's interface: an action shown in an editor's tooltip, by its text.
package com.intellij.codeInsight.daemon.impl.tooltips;

public interface TooltipAction {
  String getText();
}
