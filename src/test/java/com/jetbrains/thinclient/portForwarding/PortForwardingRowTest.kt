package com.jetbrains.thinclient.portForwarding

import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.DropDownLink
import com.jetbrains.codeWithMe.model.ForwardedRdPortInfo
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.Property
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.JLabel

class PortForwardingRowTest {
  private val portInfo = Property<ForwardedRdPortInfo?>(null)
  private val chosen = ArrayList<String>()
  private val row = ThinClientPortForwardingPanelWidget().createPortComponent(
    LifetimeDefinition(), portInfo, listOf(8080, 8081), { chosen.add("forward $it") }, { chosen.add("stop") })
  private val forwardedTo = row.getComponent(0) as JLabel
  private val clientPort = row.getComponent(1) as ThinClientPortForwardingPanelWidget.ForwardedPortDropDownLink
  private val stop = row.getComponent(2) as ActionLink
  @Suppress("UNCHECKED_CAST")
  private val suggestions = row.getComponent(3) as DropDownLink<Int>

  @Test
  fun `without a forwarded port only the suggestions are shown, and choosing one forwards to it`() {
    assertFalse(forwardedTo.isVisible || clientPort.isVisible || stop.isVisible)
    assertTrue(suggestions.isVisible)
    suggestions.choose(8081)
    assertEquals(listOf("forward 8081"), chosen)
  }

  @Test
  fun `a forwarded port shows where it goes and follows the client port while it is forwarded`() {
    val info = ForwardedRdPortInfo(3000, 8080)
    portInfo.value = info
    assertTrue(forwardedTo.isVisible && clientPort.isVisible && stop.isVisible)
    assertFalse(suggestions.isVisible)
    assertEquals("8080", clientPort.text)
    info.clientPort.value = 8081
    assertEquals("8081", clientPort.text)
    stop.doClick()
    assertEquals(listOf("stop"), chosen)

    portInfo.value = null
    info.clientPort.value = 9000
    assertEquals("8081", clientPort.text, "no longer followed once the forwarding has ended")
    assertTrue(suggestions.isVisible)
  }
}
