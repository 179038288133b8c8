package com.jetbrains.thinclient.lux.actions

import com.intellij.openapi.observable.properties.AtomicProperty
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder

/** The remote panels inspector: the component selected in it. */
class LuxInspectorDialog {
  val selectedComponent: AtomicProperty<LuxFrontendComponentHolder?> = AtomicProperty(null)
}
