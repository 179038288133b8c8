package com.jetbrains.thinclient.daemon

import com.intellij.codeInsight.codeVision.CodeVisionAnchorKind
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.project.impl.ProjectImpl
import com.jetbrains.rd.ide.model.RdCodeVisionAnchorKind
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.codeVisionSettingsModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.document.EditorSynchronizer
import com.jetbrains.rdclient.document.bindEditorSynchronizer
import com.jetbrains.rdclient.editors.FrontendTextControlHost
import com.jetbrains.rdclient.services.IdeBackend
import com.jetbrains.rd.platform.util.terminateProjectLifetime
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.openSharedProject
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ThinClientCodeVisionHostTest {
  @Test
  fun `open editors of the project are subscribed and the host's settings are mirrored once its providers are loaded`() {
    val app = newTestApp()
    val project = openSharedProject()
    val other = ProjectImpl(app, "other", null)

    val controlLifetime = LifetimeDefinition()
    val bound = EditorImpl(project)
    bindEditorSynchronizer(bound, EditorSynchronizer(TextControlId("doc", "1"), controlLifetime))
    val foreign = EditorImpl(other)
    bindEditorSynchronizer(foreign, EditorSynchronizer(TextControlId("doc", "2"), controlLifetime))
    val unbound = EditorImpl(project)
    listOf(bound, foreign, unbound).forEach { FrontendTextControlHost.getInstance(project).editorOpened(it) }

    val settings = IdeBackend.getInstance(project).protocol.codeVisionSettingsModel
    settings.codeVisionEnabled.receiveRemote(true)
    val host = ThinClientCodeVisionHost(project)

    assertEquals(mapOf(TextControlId("doc", "1") to bound), host.subscribedEditors)
    assertFalse(host.lifeSettingModel.codeVisionEnabled.value)

    settings.codeVisionGroupToPosition.put("usages", RdCodeVisionAnchorKind.Right)
    settings.providersLoaded.receiveRemote(true)
    assertTrue(host.lifeSettingModel.codeVisionEnabled.value)
    assertEquals(mapOf("usages" to CodeVisionAnchorKind.Right), host.lifeSettingModel.groupPositions)

    settings.disabledProviderIds.receiveRemote(listOf("a", "b"))
    settings.codeVisionGroupToPosition.put("usages", RdCodeVisionAnchorKind.Top)
    settings.codeVisionGroupToPosition.put("authors", RdCodeVisionAnchorKind.Default)
    settings.codeVisionGroupToPosition.remove("authors")
    settings.visibleMetricsAboveDeclarationCount.receiveRemote(3)
    settings.visibleMetricsNextToDeclarationCount.receiveRemote(2)
    settings.defaultPosition.receiveRemote(RdCodeVisionAnchorKind.Right)
    val live = host.lifeSettingModel
    assertEquals(setOf("a", "b"), live.disabledProviderIds.value)
    assertEquals(mapOf("usages" to CodeVisionAnchorKind.Top), live.groupPositions)
    assertEquals(3 to 2, live.visibleMetricsAboveDeclarationCount.value to live.visibleMetricsNextToDeclarationCount.value)
    assertEquals(CodeVisionAnchorKind.Right, live.defaultPosition.value)

    controlLifetime.terminate()
    assertTrue(host.subscribedEditors.isEmpty())
    terminateProjectLifetime(project)
    settings.codeVisionEnabled.receiveRemote(false)
    assertTrue(live.codeVisionEnabled.value)
    disposeTestApp(app)
  }
}
