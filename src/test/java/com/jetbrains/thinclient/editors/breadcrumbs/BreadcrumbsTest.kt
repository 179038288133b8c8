package com.jetbrains.thinclient.editors.breadcrumbs

import com.intellij.openapi.editor.ex.EditorSettingsExternalizable
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.fileEditor.impl.text.TextEditorProvider
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.xml.breadcrumbs.FileBreadcrumbsCollector
import com.jetbrains.rd.ide.editor.crumbsSession
import com.jetbrains.rd.ide.model.CrumbAction
import com.jetbrains.rd.ide.model.CrumbActionEvent
import com.jetbrains.rd.ide.model.CrumbSession
import com.jetbrains.rd.ide.model.RdCrumbModel
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.TextControlModel
import com.jetbrains.rd.platform.util.terminateProjectLifetime
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.document.bindTextControlModel
import com.jetbrains.rdclient.editors.FrontendTextControlHost
import com.jetbrains.thinclient.TestFile
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.waitFor
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.awt.event.ActionEvent
import java.util.concurrent.CopyOnWriteArrayList

/** Breadcrumbs of an editor bound to a host text control, through the descriptor's text control host, listener and collector. */
class BreadcrumbsTest {
  @Test
  fun `the host's crumbs at the caret are shown with their actions while the editor is bound, and the bar follows the host's availability`() {
    val app = newTestApp()
    val descriptor = javaClass.classLoader.getResource("META-INF/plugin.xml")!!.readText()
    fun entry(pattern: String) = Regex(pattern).find(descriptor)!!.groupValues
    entry("""<projectService serviceInterface="([\w.]+)" serviceImplementation="([\w.]+TextControlHost)"/>""").let { app.registerProjectService(it[1], it[2]) }
    entry("""<listener class="([\w.$]+)" topic="([\w.]+FrontendTextControlListener)"/>""").let { app.registerProjectListener(it[1], it[2]) }
    val collector = app.instantiate(Class.forName(entry("""<fileBreadcrumbsCollector implementation="([\w.]+)"/>""")[1])) as FileBreadcrumbsCollector
    val project = ProjectImpl(app, "p", null)
    try {
      val editor = EditorImpl(project, TestFile("A.kt"))
      val model = TextControlModel()
      bindTextControlModel(editor, model)
      val executed = CopyOnWriteArrayList<CrumbActionEvent>()
      val rename = CrumbAction("Rename").apply { actionExecute.setSuspend { executed += it } }
      model.crumbsSession.advise(Lifetime.Eternal) { session -> if (session != null) model.crumbs.value = listOf(RdCrumbModel("class A", emptyList()), RdCrumbModel("fun f at ${session.offset}", listOf(rename))) }
      assertEquals(emptyList<Any>(), collector.computeCrumbs(editor, 12), "an editor bound to no text control has no crumbs")

      val controlLifetime = LifetimeDefinition()
      FrontendTextControlHost.getInstance(project).bindEditor(project, controlLifetime, TextControlId("doc", "1"), editor)
      val textEditor = TextEditorProvider.getInstance().getTextEditor(editor)
      assertEquals(EditorSettingsExternalizable.getInstance().isBreadcrumbsAbove, textEditor.breadcrumbsAbove)
      textEditor.breadcrumbsAbove = null
      model.crumbsAvailable.value = true
      assertEquals(EditorSettingsExternalizable.getInstance().isBreadcrumbsAbove, textEditor.breadcrumbsAbove)

      val crumbs = collector.computeCrumbs(editor, 12)
      assertEquals(CrumbSession(12, 0), model.crumbsSession.value)
      assertEquals(listOf("class A", "fun f at 12"), crumbs.map { it.text })
      crumbs[1].getContextActions().single().actionPerformed(ActionEvent(editor, ActionEvent.ACTION_PERFORMED, "rename", 0))
      assertTrue(waitFor { executed == listOf(CrumbActionEvent(ActionEvent.ACTION_PERFORMED, "rename", 0L, 0)) })

      controlLifetime.terminate()
      assertEquals(emptyList<Any>(), collector.computeCrumbs(editor, 20))
      assertEquals(CrumbSession(12, 0), model.crumbsSession.value)
    }
    finally {
      terminateProjectLifetime(project)
      disposeTestApp(app)
    }
  }
}
