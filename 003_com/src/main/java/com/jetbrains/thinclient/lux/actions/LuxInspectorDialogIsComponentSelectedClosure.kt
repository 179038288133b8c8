/*
 * Reports whether the dialog has a selected component, and re-evaluates and notifies the listener
 * after each change of that selection.
 */
package com.jetbrains.thinclient.lux.actions

import com.intellij.ui.layout.ComponentPredicate

class LuxInspectorDialogIsComponentSelectedClosure internal constructor(
  private val dialog: LuxInspectorDialog
) : ComponentPredicate() {
  override fun addListener(listener: (Boolean) -> Unit) {
    dialog.selectedComponent.afterChange {
      listener(invoke())
    }
  }

  override fun invoke(): Boolean =
    dialog.selectedComponent.get() != null


}
