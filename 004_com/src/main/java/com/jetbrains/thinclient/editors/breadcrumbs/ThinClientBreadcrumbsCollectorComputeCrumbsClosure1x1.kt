package com.jetbrains.thinclient.editors.breadcrumbs

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.editor.getCrumbsSession
import com.jetbrains.rd.ide.model.CrumbSession
import com.jetbrains.rdclient.document.getTextControlModel
import kotlinx.coroutines.CoroutineScope

internal class ThinClientBreadcrumbsCollectorComputeCrumbsClosure1x1(
  private val editor: Editor,
  private val offset: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Start a new crumb session at the given offset, if the editor has a text control model
    editor.getTextControlModel()?.getCrumbsSession()?.set(
      CrumbSession(
        offset,
        0,
      ),
    )
  }
}
