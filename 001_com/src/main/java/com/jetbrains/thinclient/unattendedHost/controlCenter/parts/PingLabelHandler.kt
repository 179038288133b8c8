/*
 * Forwards each ping text to the event dispatch thread, where a runnable built from the label and
 * that text is run.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

import com.jetbrains.ide.model.uiautomation.BeLabel
import com.intellij.openapi.application.runInEdt

internal class PingLabelHandler(
  private val label: BeLabel
): (String) -> Unit {
  override fun invoke(text: String) {
    runInEdt(
      runnable = PopupCustomValuesBindPingAndLoadAverageRowClosure1x1x1x1(
        label,
        text
      )
    )
  }
}
