package com.jetbrains.thinclient.quickDoc

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.platform.backend.documentation.EditorDocumentationTargetProvider
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rdclient.document.textControlId

/**
 * Gives the documentation targets of a project's editors. Each new documentation request gets a lifetime of its own
 * that ends the previous request's, within the project's lifetime.
 */
class ThinClientEditorDocumentationTargetProvider(val project: Project) : EditorDocumentationTargetProvider {
  private val lifetimes = SequentialLifetimes(project.lifetime)

  fun getNextLifetime(): Lifetime = lifetimes.next()

  /** The host's call: the documentation target at [offset] of [editor]'s text control; none for an editor without one. */
  override fun documentationTargets(editor: Editor, offset: Int): List<ThinClientDocumentationTarget> =
    listOfNotNull(editor.textControlId?.let { documentationTarget(it, offset) })

  /** The documentation target at [offset] of the editor [editorId]. */
  fun documentationTarget(editorId: TextControlId, offset: Int): ThinClientDocumentationTarget =
    ThinClientDocumentationTarget(this, editorId, offset)
}
