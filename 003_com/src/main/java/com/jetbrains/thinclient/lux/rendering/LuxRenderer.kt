package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.ISource
import java.awt.Graphics2D
import java.awt.image.BufferedImage
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.JComponent

/**
 * Applies the host's draw operations of a remote panel ([graphics]) to a buffer the size of [component],
 * tells its [listeners] of each one applied, and paints the buffer onto the component.
 */
class LuxRenderer(lifetime: Lifetime, private val component: JComponent, graphics: ISource<LxDrawOperation>) {
  val listeners: MutableList<LuxRendererListener> = CopyOnWriteArrayList()

  private var buffer: BufferedImage? = null

  init {
    graphics.advise(lifetime) { operation -> apply(operation) }
  }

  private fun apply(operation: LxDrawOperation) {
    synchronized(this) {
      val image = buffer ?: createBuffer() ?: return  // no size yet: the host repaints once asked
      val g = image.createGraphics()
      try {
        when (val command = operation.command) {
          is LxDrawTextCommand -> {
            g.font = component.font
            g.color = component.foreground
            g.drawString(command.text, command.x, command.y)
          }
          else -> return
        }
      }
      finally {
        g.dispose()
      }
    }
    listeners.forEach { it.afterDrawOperationAppliedOnBuffer(operation) }
    component.repaint()
  }

  /** A buffer the component's size (keeping what the old one showed), or null while the component has no size. */
  private fun createBuffer(): BufferedImage? {
    if (component.width <= 0 || component.height <= 0) return null
    val image = BufferedImage(component.width, component.height, BufferedImage.TYPE_INT_ARGB)
    buffer?.let { old ->
      val g = image.createGraphics()
      try {
        g.drawImage(old, 0, 0, null)
      }
      finally {
        g.dispose()
      }
    }
    buffer = image
    return image
  }

  /** Fits the buffer to the component's current size and repaints it. */
  fun updateRenderer() {
    synchronized(this) {
      val image = buffer
      if (image == null || image.width != component.width || image.height != component.height) {
        if (createBuffer() == null) buffer = null
      }
    }
    component.repaint()
  }

  fun draw(g: Graphics2D) {
    val image = synchronized(this) { buffer } ?: return
    g.drawImage(image, 0, 0, null)
  }

  /** The memory the buffer takes (four bytes a pixel), 0 without a buffer. */
  fun getBitmapSizeInBytes(): Long = synchronized(this) { buffer?.let { it.width.toLong() * it.height * 4 } ?: 0L }
}
