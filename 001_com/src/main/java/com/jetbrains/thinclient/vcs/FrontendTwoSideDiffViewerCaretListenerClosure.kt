/*
 * Saves the two-side diff viewer's state each time the caret moves in an editor this listener is
 * attached to.
 */
package com.jetbrains.thinclient.vcs

import com.intellij.openapi.editor.event.CaretEvent
import com.intellij.openapi.editor.event.CaretListener

class FrontendTwoSideDiffViewerCaretListenerClosure internal constructor(private val viewer: FrontendTwoSideDiffViewer) : CaretListener {
  override fun caretPositionChanged(event: CaretEvent) {
    viewer.saveState()
  }
}
