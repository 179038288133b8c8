package com.jetbrains.thinclient.lux.swing

import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.platform.codeWithMe.v.v.d.v
import com.jetbrains.thinclient.lux.awt.LuxRendererHighlighter
import java.awt.Graphics
import javax.swing.JPanel

/** The Swing panel that shows a remote panel of the host ([model]), with its highlight for the inspector. */
open class LuxFrontendPanel(val luxId: Int, val model: LxPanel) : JPanel(null) {
  /** Told of the signals of the remote panel's components. */
  fun interface LuxComponentSignalListener {
    fun onSignal(componentId: Int, signal: String)
  }

  val highlighter: LuxRendererHighlighter = LuxRendererHighlighter(this)

  /** Usage statistics of this panel, once they are collected. */
  var statisticsData: v? = null

  /** Asks the host to paint the panel again. */
  fun forceRepaintHost() {
    model.forceRepaint.fire(Unit)
  }

  override fun paintChildren(g: Graphics) {
    super.paintChildren(g)
    highlighter.paint(g)
  }
}
