package com.jetbrains.thinclient.portForwarding

import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.DropDownLink
import com.jetbrains.codeWithMe.model.ForwardedRdPortInfo
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.JLabel

class PortForwardingRowTest {
  private val forwardedTo = JLabel()
  private val clientPort = ThinClientPortForwardingPanelWidget.ForwardedPortDropDownLink(0, listOf(8080, 8081)) {}
  private val stop = ActionLink("stop", null)
  private val suggestions = DropDownLink(3000, listOf(3000, 3001))
  private val row = ThinClientPortForwardingPanelWidgetCreatePortComponentClosure(forwardedTo, clientPort, stop, suggestions)

  @Test
  fun `a forwarded port shows where it goes and follows the client port while it is forwarded`() {
    val info = ForwardedRdPortInfo(3000, 8080)
    val forwarded = LifetimeDefinition()
    row(forwarded, info)
    assertTrue(forwardedTo.isVisible && clientPort.isVisible && stop.isVisible)
    assertFalse(suggestions.isVisible)
    assertEquals("8080", clientPort.text)
    info.clientPort.value = 8081
    assertEquals("8081", clientPort.text)
    forwarded.terminate()
    info.clientPort.value = 9000
    assertEquals("8081", clientPort.text)
  }

  @Test
  fun `without a forwarded port only the suggestions are shown`() {
    row(LifetimeDefinition(), null)
    assertFalse(forwardedTo.isVisible || clientPort.isVisible || stop.isVisible)
    assertTrue(suggestions.isVisible)
  }
}
