package com.jetbrains.thinclient.startup

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.impl.EditorImpl
import javax.swing.JComponent

/** Puts the session header on an editor, or takes it away. */
internal object HeaderManager {
  fun setHeader(components: HeaderComponents, editor: Editor, header: JComponent?) {
    if (header == null) components.forget(editor)
    (editor as? EditorImpl)?.headerComponent = header
  }
}
