/*
 * Given a label, subscribes it and the shared container grid to the network latency property, so
 * each latency change reaches a LatencyHandler and then the UI thread.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.thinclient.diagnostics.ThinClientNetworkLatency

internal class PopupCustomValuesBindPingAndLoadAverageRowClosure1x2x1(
  private val networkLatency: IPropertyView<ThinClientNetworkLatency>,
  private val lifetime: Lifetime,
  private val container: BeGrid
): (BeLabel) -> Unit {
  override fun invoke(label: BeLabel) {
    // Each call adds a separate subscription that ends with lifetime.
    networkLatency.advise(lifetime, LatencyHandler(
      label = label,
      container = container
    ))
  }
}
