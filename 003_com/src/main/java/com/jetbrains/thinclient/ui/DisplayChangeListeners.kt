@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.thinclient.ui

import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.GraphicsEnvironment
import sun.awt.DisplayChangedListener
import sun.java2d.SunGraphicsEnvironment

/**
 * Calls [listener] whenever the screens change (added, removed, resolution or scale changed) while this lifetime lives.
 * The graphics environment holds its listeners weakly, so the listener is kept here until the lifetime ends.
 */
fun Lifetime.addDisplayChangeListener(listener: () -> Unit) {
  val environment = GraphicsEnvironment.getLocalGraphicsEnvironment() as? SunGraphicsEnvironment ?: return
  val displayListener = object : DisplayChangedListener {
    override fun displayChanged() = listener()
    override fun paletteChanged() {}
  }
  environment.addDisplayChangedListener(displayListener)
  onTermination { environment.removeDisplayChangedListener(displayListener) }
}
