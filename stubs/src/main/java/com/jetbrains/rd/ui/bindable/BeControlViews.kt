// Stand-in for the host rd UI library's helper: the Swing view of a host-described control, for a lifetime.
@file:JvmName("BeControlViewsKt")
package com.jetbrains.rd.ui.bindable

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent
import javax.swing.JPanel

fun BeControl.getView(lifetime: Lifetime): JComponent {
  val panel = JPanel()
  visible.advise(lifetime) { panel.isVisible = it == com.jetbrains.ide.model.uiautomation.ControlVisibility.Visible }
  return panel
}
