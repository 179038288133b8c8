package com.jetbrains.thinclient.lux.actions

import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createLifetime
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.ui.components.JBCheckBox
import com.intellij.ui.components.JBList
import com.intellij.ui.dsl.builder.panel
import com.intellij.ui.layout.ComponentPredicate
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import javax.swing.DefaultListModel
import javax.swing.JColorChooser
import javax.swing.JComponent

/**
 * The remote panels inspector: lists the remote windows the client shows; for the one selected, its buttons, highlight,
 * signals, events, creation stack and drawn texts. For each inspected component it keeps the signals and events recorded so far.
 */
class LuxInspectorDialog(project: Project?) : DialogWrapper(project, true, IdeModalityType.MODELESS) {
  val selectedComponent: AtomicProperty<LuxFrontendComponentHolder?> = AtomicProperty(null)

  val signalModels: MutableMap<LuxFrontendComponentHolder, DefaultListModel<String>> = LinkedHashMap()

  val eventModels: MutableMap<LuxFrontendComponentHolder, DefaultListModel<LxEvent>> = LinkedHashMap()

  private val lifetime = disposable.createLifetime()

  private val components = LuxClientService.getInstance().components.toList()

  init {
    setTitle("Remote Panels Inspector")
    components.forEach(::registerComponent)
    init()
  }

  /** Starts recording for [holder]: the events its panel sends, while the dialog is open. */
  fun registerComponent(holder: LuxFrontendComponentHolder) {
    signalModels.getOrPut(holder) { DefaultListModel() }
    val events = eventModels.getOrPut(holder) { DefaultListModel() }
    holder.panel.eventSynchronizer.addListener(lifetime, LuxInspectorDialogRegisterComponentClosure(events))
  }

  override fun createCenterPanel(): JComponent {
    val list = JBList(DefaultListModel<LuxFrontendComponentHolder>().apply { components.forEach(::addElement) })
    list.addListSelectionListener { selectedComponent.set(list.selectedValue) }
    return panel {
      row { scrollCell(list) }
      row { cell(createButtons()) }
      row { cell(singleComponentHighlighter()) }
      row {
        cell(createCommandsPanel())
        cell(createEventsListPanel())
      }
      row {
        cell(createSourceStackPanel())
        scrollCell(createTextList())
      }
    }
  }

  private fun isComponentSelected(): ComponentPredicate = LuxInspectorDialogIsComponentSelectedClosure(this)

  private fun createButtons(): JComponent = panel {
    row {
      button("Repaint", LuxInspectorDialogCreateButtonsClosure1x1(this@LuxInspectorDialog)).enabledIf(isComponentSelected())
      val close = button("Close Window", LuxInspectorDialogCreateButtonsClosure1x2(this@LuxInspectorDialog))
      close.component.isEnabled = false
      selectedComponent.afterChange { close.component.isEnabled = LuxInspectorDialogCreateButtonsClosure1x3(it) }
    }
  }

  private fun singleComponentHighlighter(): JComponent = panel {
    row {
      cell(JBCheckBox("Highlight")).enabledIf(isComponentSelected()).applyToComponent {
        addActionListener { LuxInspectorDialogSingleComponentHighlighterClosure1x1(this@LuxInspectorDialog)(this) }
        selectedComponent.afterChange(LuxInspectorDialogSingleComponentHighlighterClosure1x2x1(this))
      }
      cell(JColorChooser(LuxInspectorDialogSingleComponentHighlighterClosure1x3(this@LuxInspectorDialog)())).applyToComponent {
        selectionModel.addChangeListener { LuxInspectorDialogSingleComponentHighlighterClosure1x4(this@LuxInspectorDialog)(color) }
      }
    }
  }

  private fun createCommandsPanel(): JComponent = panel { row(init = LuxInspectorDialogCreateCommandsPanelClosure1x1(createCommandsPanelList())) }

  /** The signals of the selected component. */
  private fun createCommandsPanelList(): JBList<String> =
    JBList<String>().also { selectedComponent.afterChange(LuxInspectorDialogCreateCommandsPanelListClosure1x1x1(it, this)) }

  private fun createEventsListPanel(): JComponent = panel { row(init = LuxInspectorDialogCreateEventsListPanelClosure1x1(createEventsList())) }

  /** The events of the selected component. */
  private fun createEventsList(): JBList<LxEvent> =
    JBList<LxEvent>().also { selectedComponent.afterChange(LuxInspectorDialogCreateEventsListClosure1x2(it, this, emptyList())) }

  private fun createSourceStackPanel(): JComponent = panel { row(init = LuxInspectorDialogCreateSourceStackPanelClosure1x1(this@LuxInspectorDialog)) }

  /** The texts the host draws on the selected component, collected from a repaint the list asks for. */
  private fun createTextList(): JBList<String> = JBList<String>().also { list ->
    selectedComponent.afterChange { holder ->
      list.model = if (holder == null) DefaultListModel() else LuxInspectorDialogCreateTextListClosure1x1x1x1(holder)
    }
  }
}
