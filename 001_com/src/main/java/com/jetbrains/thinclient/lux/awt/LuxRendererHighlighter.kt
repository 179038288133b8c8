package com.jetbrains.thinclient.lux.awt

import java.awt.Color
import java.awt.Graphics
import javax.swing.JComponent

/** Paints a translucent colour over a remote panel, to find it on screen; no colour, no highlight. */
class LuxRendererHighlighter(private val component: JComponent) {
  companion object {
    val defaultColor: Color = Color(255, 0, 0, 64)
  }

  var color: Color? = null
    set(value) {
      field = value
      component.repaint()
    }

  fun paint(g: Graphics) {
    val c = color ?: return
    g.color = c
    g.fillRect(0, 0, component.width, component.height)
  }
}
