package com.jetbrains.thinclient.lux.holders

import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Window
import javax.swing.SwingUtilities

/** A remote panel embedded in one of the client's own windows. */
class LuxFrontendPanelHolder(override val panel: LuxFrontendPanel) : LuxFrontendComponentHolder {
  override val id: Int get() = panel.luxId
  override val window: Window? get() = SwingUtilities.getWindowAncestor(panel)
}
