// Stand-in for the host client framework's project topic: told when an editor is bound to a backend text control.
package com.jetbrains.rdclient.editors

import com.intellij.openapi.editor.Editor
import com.intellij.util.messages.Topic
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.util.lifetime.Lifetime

interface FrontendTextControlListener {
  /** [editor] shows text control [textControlId] while [lifetime] lives. */
  fun editorBound(lifetime: Lifetime, textControlId: TextControlId, editor: Editor)

  companion object {
    @JvmField
    val TOPIC: Topic<FrontendTextControlListener> = Topic(FrontendTextControlListener::class.java)
  }
}
