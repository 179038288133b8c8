// Stand-in for the host rd UI library's helper: the Swing view of a host-described control, for a lifetime.
@file:JvmName("BeControlViewsKt")
package com.jetbrains.rd.ui.bindable

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeTabbedControl
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel

/** A label shows its text, a grid or tabbed control its items' views; each view follows the control's visibility. */
fun BeControl.getView(lifetime: Lifetime): JComponent {
  val view: JComponent = when (this) {
    is BeLabel -> JLabel().also { label -> text.advise(lifetime) { label.text = it } }
    is BeGrid -> JPanel().also { panel -> items.forEach { panel.add(it.getView(lifetime)) } }
    is BeTabbedControl -> JPanel().also { panel -> tabs.forEach { panel.add(it.getView(lifetime)) } }
    else -> JPanel()
  }
  visible.advise(lifetime) { view.isVisible = it == com.jetbrains.ide.model.uiautomation.ControlVisibility.Visible }
  return view
}
