package com.jetbrains.thinclient.daemon

import com.intellij.codeInsight.codeVision.CodeVisionAnchorKind
import com.jetbrains.codeWithMe.model.codeWithMeHostModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.RdCodeVisionAnchorKind
import com.jetbrains.rd.ide.model.codeVisionSettingsModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.openSharedProject
import com.jetbrains.thinclient.registerDescriptorProjectServices
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ThinClientCodeVisionHostTest {
  @Test
  fun `from its opening until it closes the project mirrors the host's code vision settings`() {
    val app = newTestApp()
    registerDescriptorProjectServices(app, ThinClientCodeVisionHost::class.java)
    val protocol = Protocol("guest", LifetimeDefinition())
    val settings = protocol.codeVisionSettingsModel
    settings.codeVisionEnabled.receiveRemote(true)
    settings.codeVisionGroupToPosition.put("usages", RdCodeVisionAnchorKind.Right)
    val project = openSharedProject(protocol)

    settings.providersLoaded.receiveRemote(true)
    settings.disabledProviderIds.receiveRemote(listOf("a", "b"))
    settings.codeVisionGroupToPosition.put("usages", RdCodeVisionAnchorKind.Top)
    settings.codeVisionGroupToPosition.put("authors", RdCodeVisionAnchorKind.Default)
    settings.codeVisionGroupToPosition.remove("authors")
    settings.visibleMetricsAboveDeclarationCount.receiveRemote(3)
    settings.visibleMetricsNextToDeclarationCount.receiveRemote(2)
    settings.defaultPosition.receiveRemote(RdCodeVisionAnchorKind.Right)
    protocol.codeWithMeHostModel.solutions.remove(1)
    settings.codeVisionEnabled.receiveRemote(false)

    val live = project.getService(ThinClientCodeVisionHost::class.java).lifeSettingModel
    assertTrue(live.codeVisionEnabled.value)
    assertEquals(setOf("a", "b"), live.disabledProviderIds.value)
    assertEquals(mapOf("usages" to CodeVisionAnchorKind.Top), live.groupPositions)
    assertEquals(3 to 2, live.visibleMetricsAboveDeclarationCount.value to live.visibleMetricsNextToDeclarationCount.value)
    assertEquals(CodeVisionAnchorKind.Right, live.defaultPosition.value)
    disposeTestApp(app)
  }
}
