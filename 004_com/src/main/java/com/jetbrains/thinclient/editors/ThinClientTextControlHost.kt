package com.jetbrains.thinclient.editors

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.editors.FrontendTextControlHost

private val logger: Logger = Logger.getInstance(ThinClientTextControlHost::class.java)

/** The client's host of the text controls that the host binds to client editors (the project's [FrontendTextControlHost] service). */
class ThinClientTextControlHost : FrontendTextControlHost() {
  override fun bindEditor(project: Project, lifetime: Lifetime, textControlId: TextControlId, editor: Editor) {
    logger.debug("text control $textControlId bound to ${editor.virtualFile}")
    super.bindEditor(project, lifetime, textControlId, editor)
  }
}
