package com.jetbrains.thinclient.lux.adapter

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Window
import java.awt.event.ComponentAdapter
import java.awt.event.ComponentEvent
import java.awt.event.HierarchyEvent
import java.awt.event.HierarchyListener
import javax.swing.SwingUtilities

/**
 * Follows the window a remote panel is put in: while [lifetime] lives, a move of that window moves the panel
 * on screen, so its new position is told to the host.
 */
internal class LuxPanelParentListener(private val lifetime: Lifetime, private val panel: LuxFrontendPanel) : HierarchyListener {
  private var window: Window? = null

  private val windowListener = object : ComponentAdapter() {
    override fun componentMoved(e: ComponentEvent) {
      if (panel.isShowing) panel.adapter?.updatePositionForModel()
    }
  }

  init {
    lifetime.onTermination { window?.removeComponentListener(windowListener); window = null }
  }

  override fun hierarchyChanged(e: HierarchyEvent) {
    if ((e.changeFlags and HierarchyEvent.PARENT_CHANGED.toLong()) == 0L || !lifetime.isAlive) return
    val newWindow = SwingUtilities.getWindowAncestor(panel)
    if (newWindow === window) return
    window?.removeComponentListener(windowListener)
    window = newWindow
    newWindow?.addComponentListener(windowListener)
  }
}
