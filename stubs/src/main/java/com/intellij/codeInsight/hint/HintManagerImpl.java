// Stand-in for the host platform's class: shows hints (a hint with a timeout hides when it runs out) and keeps the last one shown.
package com.intellij.codeInsight.hint;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.LogicalPosition;
import com.intellij.ui.HintHint;
import com.intellij.ui.LightweightHint;
import com.intellij.ui.awt.RelativePoint;

import javax.swing.JComponent;
import java.awt.Point;

public class HintManagerImpl extends HintManager {
  private static final HintManagerImpl INSTANCE = new HintManagerImpl();
  private volatile LightweightHint lastHint;

  public static HintManagerImpl getInstanceImpl() {
    return INSTANCE;
  }

  /** The last hint shown, if any. */
  public LightweightHint getLastHint() {
    return lastHint;
  }

  public void showHint(JComponent component, RelativePoint point, int flags, int timeout, Runnable onHintHidden) {
    LightweightHint hint = new LightweightHint(component);
    if (onHintHidden != null) hint.addHintListener(event -> onHintHidden.run());
    show(hint, timeout);
  }

  public void showGutterHint(LightweightHint hint, Editor editor, int lineNumber, int horizontalOffset, int flags, int timeout,
                             boolean reviveOnEditorChange, HintHint hintInfo) {
    show(hint, timeout);
  }

  public void showEditorHint(LightweightHint hint, Editor editor, Point point, int flags, int timeout, boolean reviveOnEditorChange,
                             HintHint hintInfo) {
    show(hint, timeout);
  }

  /** The stand-in editor has no layout: the point is the position's column and line. */
  public static Point getHintPosition(LightweightHint hint, Editor editor, LogicalPosition position, short constraint) {
    return new Point(position.column, position.line);
  }

  public static HintHint createHintHint(Editor editor, Point point, LightweightHint hint, short constraint) {
    return new HintHint(editor, point);
  }

  private void show(LightweightHint hint, int timeout) {
    if (lastHint != null && lastHint != hint) lastHint.hide();
    lastHint = hint;
    hint.show();
    if (timeout > 0) {
      javax.swing.Timer timer = new javax.swing.Timer(timeout, e -> hint.hide());
      timer.setRepeats(false);
      timer.start();
    }
  }
}
