package com.jetbrains.thinclient.lux

import com.intellij.ui.components.JBCheckBox
import com.intellij.ui.components.JBList
import com.jetbrains.rd.ide.model.LxAbstractComponentInfo
import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.lux.actions.LuxInspectorDialog
import com.jetbrains.thinclient.lux.actions.LuxInspectorDialogCreateButtonsClosure1x1
import com.jetbrains.thinclient.lux.actions.LuxInspectorDialogCreateEventsListClosure1x2
import com.jetbrains.thinclient.lux.actions.LuxInspectorDialogCreateTextListClosure1x1x1x1
import com.jetbrains.thinclient.lux.actions.LuxInspectorDialogSingleComponentHighlighterClosure1x1
import com.jetbrains.thinclient.lux.actions.LuxInspectorDialogSingleComponentHighlighterClosure1x2x1
import com.jetbrains.thinclient.lux.actions.SourceStackTextProvider
import com.jetbrains.thinclient.lux.awt.LuxRendererHighlighter
import com.jetbrains.thinclient.lux.holders.LuxFrontendPanelHolder
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.awt.event.ActionEvent

class LuxInspectorTest {
  private val model = LxPanel(LxAbstractComponentInfo(7, "at Host.createPanel"))
  private val panel = LuxFrontendPanel(7, model)
  private val holder = LuxFrontendPanelHolder(panel)
  private val dialog = LuxInspectorDialog().also { it.selectedComponent.set(holder) }

  @Test
  fun `the highlight check box colours the selected panel and reflects its state`() {
    val box = JBCheckBox()
    box.isSelected = true
    LuxInspectorDialogSingleComponentHighlighterClosure1x1(dialog)(box)
    assertEquals(LuxRendererHighlighter.defaultColor, panel.highlighter.color)
    val shown = JBCheckBox()
    LuxInspectorDialogSingleComponentHighlighterClosure1x2x1(shown)(holder)
    assertTrue(shown.isSelected)
    box.isSelected = false
    LuxInspectorDialogSingleComponentHighlighterClosure1x1(dialog)(box)
    assertNull(panel.highlighter.color)
    LuxInspectorDialogSingleComponentHighlighterClosure1x2x1(shown)(holder)
    assertFalse(shown.isSelected)
  }

  @Test
  fun `the repaint button asks the host to paint the selected panel again`() {
    var repaints = 0
    model.forceRepaint.advise(LifetimeDefinition()) { repaints++ }
    LuxInspectorDialogCreateButtonsClosure1x1(dialog)(ActionEvent(this, 0, "repaint"))
    assertEquals(1, repaints)
    dialog.selectedComponent.set(null)
    LuxInspectorDialogCreateButtonsClosure1x1(dialog)(ActionEvent(this, 0, "repaint"))
    assertEquals(1, repaints)
  }

  @Test
  fun `the events list shows the selected component's events that pass every filter`() {
    dialog.registerComponent(holder)
    val events = dialog.eventModels[holder]!!
    events.addElement(LxEvent("mouse", "x=1"))
    events.addElement(LxEvent("key", "a"))
    events.addElement(LxEvent("mouse", "x=2"))
    val list = JBList<LxEvent>()
    val filters = listOf<(LxEvent) -> Boolean>({ it.name == "mouse" }, { it.details != "x=2" })
    LuxInspectorDialogCreateEventsListClosure1x2(list, dialog, filters)(holder)
    assertEquals(listOf(LxEvent("mouse", "x=1")), (0 until list.model.size).map { list.model.getElementAt(it) })
    LuxInspectorDialogCreateEventsListClosure1x2(list, dialog, filters)(null)
    assertEquals(0, list.model.size)
  }

  @Test
  fun `the source stack of the selected panel is where the host created it`() {
    assertEquals("at Host.createPanel", SourceStackTextProvider(holder))
    assertEquals("", SourceStackTextProvider(null))
  }

  @Test
  fun `the text list holds the texts the host draws while repainting the panel, and only those`() {
    panel.setSize(200, 40)
    fun draw(text: String) = model.graphics.fire(LxDrawOperation(LxDrawTextCommand(text, 2, 20)))
    model.requestRepaint.setSuspend {
      draw("  File  ")
      draw("   ")
      draw("Edit")
    }
    val texts = LuxInspectorDialogCreateTextListClosure1x1x1x1(holder)
    draw("after the repaint")
    assertEquals(listOf("File", "Edit"), (0 until texts.size).map { texts.getElementAt(it) })
  }
}
