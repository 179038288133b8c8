// Stand-in for the host platform's extension interface (tooltipActionProvider): the action an editor's tooltip offers at an offset.
package com.intellij.codeInsight.daemon.impl.tooltips;

import com.intellij.openapi.editor.Editor;

public interface TooltipActionProvider {
  /** The action for the tooltip at {@code offset} of {@code editor}, or null when there is none. */
  TooltipAction getTooltipAction(Editor editor, int offset);
}
