// Stand-in for the host client framework's interface: tells whether an editor is bound to the backend.
package com.jetbrains.rdclient.editors

import com.intellij.openapi.editor.Editor
import com.intellij.util.ThreeState

interface FrontendTextControlBindingPolicy {
  fun shouldBind(editor: Editor): ThreeState
}
