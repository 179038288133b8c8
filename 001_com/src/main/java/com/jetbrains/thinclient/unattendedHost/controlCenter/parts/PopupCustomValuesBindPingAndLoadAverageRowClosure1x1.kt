/*
 * Binds a label to the ping text property, so every emitted string goes through a PingLabelHandler
 * to that label.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView

internal class PopupCustomValuesBindPingAndLoadAverageRowClosure1x1(
  private val pingLabelProperty: IPropertyView<String>,
  private val lifetime: Lifetime
): (BeLabel) -> Unit {
  override fun invoke(label: BeLabel) {
    // The subscription stays active until lifetime terminates.
    pingLabelProperty.advise(lifetime, PingLabelHandler(label))
  }
}
