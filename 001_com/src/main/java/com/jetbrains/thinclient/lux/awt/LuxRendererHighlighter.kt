package com.jetbrains.thinclient.lux.awt

import java.awt.Color
import com.jetbrains.thinclient.lux.service.paintControlAreas
import java.awt.Graphics
import java.awt.Graphics2D
import javax.swing.JComponent

/** Paints a translucent colour over a remote panel, to find it on screen (no colour, no highlight), and on demand the areas of its controls. */
class LuxRendererHighlighter(private val component: JComponent) {
  companion object {
    val defaultColor: Color = Color(255, 0, 0, 64)
  }

  var color: Color? = null
    set(value) {
      field = value
      component.repaint()
    }

  /** Whether the areas of the remote and host-driven controls in the panel are painted over it. */
  var areasShown: Boolean = false
    set(value) {
      field = value
      component.repaint()
    }

  fun paint(g: Graphics) {
    if (areasShown) paintControlAreas(component, g as Graphics2D)
    val c = color ?: return
    g.color = c
    g.fillRect(0, 0, component.width, component.height)
  }
}
