package com.jetbrains.thinclient.editors.breadcrumbs

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.ui.components.breadcrumbs.Crumb
import com.intellij.xml.breadcrumbs.FileBreadcrumbsCollector
import com.jetbrains.rd.ide.model.CrumbAction
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.document.textControlModel
import com.jetbrains.rdclient.editors.FrontendTextControlListener
import kotlinx.coroutines.runBlocking
import javax.swing.Action

/** Collects the breadcrumbs the host computes for the client's editors. */
class ThinClientBreadcrumbsCollector : FileBreadcrumbsCollector {
  companion object {
    val logger: Logger = Logger.getInstance(ThinClientBreadcrumbsCollector::class.java)
  }

  /** Asks the host for the crumbs at [offset] of a bound editor; answers the crumbs the host has given its text control. */
  override fun computeCrumbs(editor: Editor, offset: Int): List<Crumb> {
    val project = editor.project ?: return emptyList()
    if (editor.crumbLifetime?.isAlive != true) return emptyList()
    runBlocking { ThinClientBreadcrumbsCollectorComputeCrumbsClosure1x1(editor, offset)(this) }
    return editor.textControlModel?.crumbs?.value.orEmpty().map { RdCrumb(project, it.text, it.actions) }
  }

  /** One breadcrumb from the host: its text and the context actions the host offers on it. */
  class RdCrumb(val project: Project, override val text: String, private val actions: List<CrumbAction>) : Crumb {
    /** Swing actions that run the host's crumb actions. */
    override fun getContextActions(): List<Action> =
      actions.map { ThinClientBreadcrumbsCollectorRdCrumbGetContextActionsClosure1x1(it, this, it.name) }
  }

  /** Project listener: while an editor is bound to a host text control, its breadcrumbs bar is made again whenever the host's crumbs come or go. */
  class MyTextControlListener(private val project: Project) : FrontendTextControlListener {
    override fun editorBound(lifetime: Lifetime, textControlId: TextControlId, editor: Editor) {
      editor.crumbLifetime = lifetime
      lifetime.onTermination { editor.crumbLifetime = null }
      editor.textControlModel?.crumbsAvailable?.advise(lifetime, ThinClientBreadcrumbsCollectorMyTextControlListenerEditorBoundClosure(project, editor, textControlId))
    }
  }
}
