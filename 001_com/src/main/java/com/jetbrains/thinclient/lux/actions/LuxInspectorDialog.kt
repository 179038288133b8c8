package com.jetbrains.thinclient.lux.actions

import com.intellij.openapi.observable.properties.AtomicProperty
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import javax.swing.DefaultListModel

/**
 * The remote panels inspector: the component selected in it, and for each inspected component the signals and
 * events recorded so far.
 */
class LuxInspectorDialog {
  val selectedComponent: AtomicProperty<LuxFrontendComponentHolder?> = AtomicProperty(null)

  val signalModels: MutableMap<LuxFrontendComponentHolder, DefaultListModel<String>> = LinkedHashMap()

  val eventModels: MutableMap<LuxFrontendComponentHolder, DefaultListModel<LxEvent>> = LinkedHashMap()

  /** Starts recording for [holder]. */
  fun registerComponent(holder: LuxFrontendComponentHolder) {
    signalModels.getOrPut(holder) { DefaultListModel() }
    eventModels.getOrPut(holder) { DefaultListModel() }
  }

}
