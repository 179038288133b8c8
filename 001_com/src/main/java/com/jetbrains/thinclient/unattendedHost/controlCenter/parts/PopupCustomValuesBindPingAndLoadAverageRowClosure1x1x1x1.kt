package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

import com.jetbrains.ide.model.uiautomation.BeLabel

/** Shows the new ping text in the label. */
internal class PopupCustomValuesBindPingAndLoadAverageRowClosure1x1x1x1(
  private val label: BeLabel,
  private val text: String,
) : () -> Unit {
  override fun invoke() {
    label.text.set(text)
  }
}
