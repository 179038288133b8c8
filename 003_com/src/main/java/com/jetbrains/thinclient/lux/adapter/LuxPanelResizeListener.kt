package com.jetbrains.thinclient.lux.adapter

import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.event.ComponentAdapter
import java.awt.event.ComponentEvent

/** Tells the host a remote panel's new size when it is resized and its new position when it is moved on screen. */
internal class LuxPanelResizeListener(private val panel: LuxFrontendPanel) : ComponentAdapter() {
  override fun componentResized(e: ComponentEvent) {
    panel.adapter?.updateSizeForModel()
  }

  override fun componentMoved(e: ComponentEvent) {
    if (panel.isShowing) panel.adapter?.updatePositionForModel()
  }

  override fun componentShown(e: ComponentEvent) {
    if (panel.isShowing) panel.adapter?.updatePositionForModel()
  }
}
