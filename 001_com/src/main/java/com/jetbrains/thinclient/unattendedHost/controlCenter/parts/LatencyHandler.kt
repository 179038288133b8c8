/*
 * Receives latency values and moves each UI update onto the event dispatch thread, where a
 * LatencyLabelUpdate writes it to the label and its container grid.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

import com.intellij.openapi.application.runInEdt
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.thinclient.diagnostics.ThinClientNetworkLatency

internal class LatencyHandler(
  private val label: BeLabel,
  private val container: BeGrid
): (ThinClientNetworkLatency) -> Unit {
  override fun invoke(latency: ThinClientNetworkLatency) {
    // runInEdt runs the update at once if already on the event dispatch thread, otherwise it
    // queues it there.
    runInEdt(
      runnable = LatencyLabelUpdate(
        latency = latency,
        container = container,
        label = label
      )
    )
  }
}
