/*
 * Exposes an action toolbar's component as an ActiveComponent, drawing no background or border of
 * its own.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.ui.ActiveComponent
import com.intellij.util.ui.JBUI

import javax.swing.JComponent

private class RightToolbarActiveComponent(private val rightActionToolbar: ActionToolbar) : ActiveComponent.Adapter() {
  override fun getComponent(): JComponent {
    val component = rightActionToolbar.component
    // These settings are applied on every call, so the component is restyled each time it is
    // requested.
    component.isOpaque = false
    component.border = JBUI.Borders.empty()

    return component
  }
}
