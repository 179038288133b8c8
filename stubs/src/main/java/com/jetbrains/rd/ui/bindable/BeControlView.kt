// Stand-in for the host rd UI library's helper: the Swing view of a host-described control, called with the control as argument.
@file:JvmName("BeControlViewKt")
package com.jetbrains.rd.ui.bindable

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent

fun getView(control: BeControl, lifetime: Lifetime): JComponent = control.getView(lifetime)
