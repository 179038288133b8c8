package com.jetbrains.thinclient.lux

import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.ui.components.JBCheckBox
import com.intellij.ui.components.JBList
import com.intellij.ui.components.JBTextArea
import com.intellij.util.ui.UIUtil
import com.jetbrains.rd.ide.model.LxAbstractComponentInfo
import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.ide.model.luxModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.client.getProtocol
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.lux.actions.LuxInspectorDialog
import com.jetbrains.thinclient.lux.awt.LuxRendererHighlighter
import com.jetbrains.thinclient.newTestApp
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import javax.swing.JButton

/** The host's remote windows, as the descriptor's listener shows them, seen through the inspector the descriptor's action opens. */
class LuxInspectorTest {
  private lateinit var app: ApplicationImpl
  private val window = LxWindow(LxAbstractComponentInfo(7, "at Host.createWindow"))

  @BeforeEach
  fun setUp() {
    app = newTestApp(LuxClientService::class.java)
    app.addExtension("com.intellij.protocolExtensionListener", LuxClientService.Listener())
  }

  @AfterEach
  fun tearDown() = disposeTestApp(app)

  /** The host creates its remote panels model and a window in it; the client's panel adapter stops at its empty string table. */
  private fun hostShowsWindow() {
    val model = ClientSessionsUtil.getCurrentSession(app).getProtocol().luxModel
    assertThrows(LinkageError::class.java) { model.windows.put(7, window) }
    LuxClientService.getInstance().components.single().panel.setSize(200, 40)
  }

  /** Opens the inspector as the descriptor's action does and selects the first window it lists. */
  private fun inspectFirst(): LuxInspectorDialog {
    val dialog = LuxInspectorDialog(null)
    (UIUtil.findComponentOfType(dialog.contentPanel, JBList::class.java) as JBList<*>).selectedIndex = 0
    return dialog
  }

  private fun button(dialog: LuxInspectorDialog, text: String) =
    UIUtil.findComponentsOfType(dialog.contentPanel, JButton::class.java).single { it.text == text }

  private fun box(dialog: LuxInspectorDialog, text: String) =
    UIUtil.findComponentsOfType(dialog.contentPanel, JBCheckBox::class.java).single { it.text == text }

  @Test
  fun `the inspector shows a host window's creation stack, drawn texts and sent events, and has the host repaint it`() {
    fun draw(text: String) = window.graphics.fire(LxDrawOperation(LxDrawTextCommand(text, 2, 20)))
    window.requestRepaint.setSuspend { draw("  File  "); draw("   "); draw("Edit") }
    hostShowsWindow()
    val dialog = inspectFirst()
    val holder = dialog.selectedComponent.get()!!

    assertEquals("at Host.createWindow", UIUtil.findComponentOfType(dialog.contentPanel, JBTextArea::class.java).text)
    val lists = UIUtil.findComponentsOfType(dialog.contentPanel, JBList::class.java)
    val texts = lists.last().model
    assertEquals(listOf("File", "Edit"), (0 until texts.size).map { texts.getElementAt(it) })

    val sent = ArrayList<LxEvent>()
    window.events.advise(LifetimeDefinition()) { sent.add(it) }
    holder.panel.eventSynchronizer.send(LxEvent("mouse", "x=1"))
    assertEquals(listOf(LxEvent("mouse", "x=1")), sent)
    val events = lists.single { l -> (0 until l.model.size).any { l.model.getElementAt(it) is LxEvent } }.model
    assertEquals(listOf(LxEvent("mouse", "x=1")), (0 until events.size).map { events.getElementAt(it) })

    var repaints = 0
    window.forceRepaint.advise(LifetimeDefinition()) { repaints++ }
    button(dialog, "Repaint").doClick()
    assertEquals(1, repaints)
    assertTrue(button(dialog, "Close Window").isEnabled)
  }

  @Test
  fun `the highlight box colours the selected panel`() {
    hostShowsWindow()
    val dialog = inspectFirst()
    val panel = dialog.selectedComponent.get()!!.panel
    box(dialog, "Highlight").doClick()
    assertEquals(LuxRendererHighlighter.defaultColor, panel.highlighter.color)
    box(dialog, "Highlight").doClick()
    assertNull(panel.highlighter.color)
  }

  @Test
  fun `a window the host removes is no longer listed`() {
    hostShowsWindow()
    ClientSessionsUtil.getCurrentSession(app).getProtocol().luxModel.windows.remove(7)
    assertTrue(LuxClientService.getInstance().components.isEmpty())
  }
}
