package com.jetbrains.thinclient.lux.swing

import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.framework.impl.startAndAdviseSuccess
import com.jetbrains.rd.platform.codeWithMe.v.v.d.v
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.LuxEventSynchronizer
import com.jetbrains.thinclient.lux.adapter.LuxFrontendPanelAdapter
import com.jetbrains.thinclient.lux.awt.LuxRendererHighlighter
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import java.awt.Graphics
import java.awt.Graphics2D
import javax.swing.JPanel

/** The Swing panel that shows a remote panel of the host ([model]), with its highlight for the inspector. */
open class LuxFrontendPanel(val luxId: Int, val model: LxPanel) : JPanel(null) {
  /** Told of the signals of the remote panel's components. */
  interface LuxComponentSignalListener {
    /** The host set [name] of the panel to [value]. */
    fun signalReceived(name: String, value: Any?)

    /** The client sent [name] of the panel with [value] to the host. */
    fun signalSent(name: String, value: Any?)
  }

  /** Keeps the host told of this panel's size, position and visibility, once one is made for it. */
  var adapter: LuxFrontendPanelAdapter? = null

  val highlighter: LuxRendererHighlighter = LuxRendererHighlighter(this)

  /** Sends the panel's events to the host and tells its listeners (the inspector) of each one. */
  val eventSynchronizer: LuxEventSynchronizer = LuxEventSynchronizer(model.events::fire)

  /** Usage statistics of this panel, once they are collected. */
  var statisticsData: v? = null

  /** Asks the host to paint the panel again. */
  fun forceRepaintHost() {
    model.forceRepaint.fire(Unit)
  }

  /** Applies the host's draw operations of [model] to this panel. */
  private val renderer = LuxRenderer(Lifetime.Eternal, this, model.graphics)

  /** [listener] is told of each draw operation applied while [lifetime] lives. */
  fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
    renderer.listeners.addUnique(lifetime, listener)
  }

  /** Asks the host to resend the panel's graphics; [repaintFinishCb] runs once the host has done so. */
  fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
    model.requestRepaint.startAndAdviseSuccess(Unit) { repaintFinishCb?.invoke() }
  }

  override fun paintComponent(g: Graphics) {
    super.paintComponent(g)
    renderer.draw(g as Graphics2D)
  }

  override fun paintChildren(g: Graphics) {
    super.paintChildren(g)
    highlighter.paint(g)
  }
}
