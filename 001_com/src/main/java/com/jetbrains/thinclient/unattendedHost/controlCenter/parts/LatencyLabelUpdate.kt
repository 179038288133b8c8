/*
 * Applies one latency value to the UI; the container is only ever switched to Visible here, never
 * hidden, while the label text is replaced on every call.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.thinclient.diagnostics.ThinClientNetworkLatency

internal class LatencyLabelUpdate(
  private val latency: ThinClientNetworkLatency,
  private val container: BeGrid,
  private val label: BeLabel
): () -> Unit {
  override fun invoke() {
    // A null result here leaves the container's visibility as it was, just as a NotInitialized
    // latency does.
    val bundles = loadBundles()
    // The container becomes visible once a latency value is available
    if (bundles != null && latency !is ThinClientNetworkLatency.NotInitialized) {
      container.visible.set(ControlVisibility.Visible)
    }
    // This runs whatever the check above decided, so a NotInitialized value still gets its
    // asString() text.
    label.text.set(latency.asString())
  }
}
