package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.openapi.actionSystem.ex.ActionButtonLook
import java.awt.Color
import javax.swing.JComponent

/** The look of the control center's title toolbar buttons: their own background at rest, the pressed one when popped. */
internal class CustomActionButtonLook : ActionButtonLook() {
  override fun getStateBackground(component: JComponent, state: Int): Color? = getStateBackgroundImpl(component, state)
}
