package com.jetbrains.thinclient.quickDoc

import com.intellij.codeInsight.daemon.impl.tooltips.TooltipActionProvider
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.platform.backend.documentation.EditorDocumentationTargetProvider
import com.jetbrains.rd.ide.model.HoverTooltip
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import com.jetbrains.rdclient.document.EditorSynchronizer
import com.jetbrains.rdclient.document.bindEditorSynchronizer
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Quick documentation as the host asks for it: the tooltip action provider extension and the documentation target service. */
class QuickDocTest {
  private val app = newTestApp()
  private val project: ProjectImpl
  private val editor: EditorImpl

  init {
    // the descriptor's project service
    app.registerProjectService(EditorDocumentationTargetProvider::class.java.name, ThinClientEditorDocumentationTargetProvider::class.java.name)
    project = ProjectImpl(app, "p", null)
    editor = EditorImpl(project)
    bindEditorSynchronizer(editor, EditorSynchronizer(TextControlId("doc", "1"), LifetimeDefinition()))
  }

  @AfterEach
  fun tearDown() = disposeTestApp(app)

  @Test
  fun `the tooltip action shows the host's hover tooltip for the editor's text control`() {
    project.frontendProjectSession.protocolModel.quickDocHostModel.calcHoverTooltip.setSuspend {
      HoverTooltip("${it.textControlId.documentId} at ${it.offset}")
    }
    val provider = app.instantiate(ThinClientTooltipActionProvider::class.java) as TooltipActionProvider
    assertEquals("doc at 7", provider.getTooltipAction(editor, 7)!!.text)
    assertNull(provider.getTooltipAction(EditorImpl(project), 7), "an editor bound to no text control has no tooltip action")
  }

  @Test
  fun `the documentation target of an editor stops at the target's empty string table`() {
    val provider = project.getService(EditorDocumentationTargetProvider::class.java)
    val error = assertThrows(ExceptionInInitializerError::class.java) { provider.documentationTargets(editor, 7) }
    assertTrue(error.cause!!.stackTrace.any { it.className.startsWith(ThinClientDocumentationTarget::class.java.name) })
  }
}
