/*
 * Picks the background color for a custom action button from its state code.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.openapi.actionSystem.ActionButtonComponent
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.JBColor
import com.intellij.util.ui.JBUI
import java.awt.Color
import javax.swing.JComponent

internal fun getStateBackgroundImpl(component: JComponent, state: Int): Color? {
  return when (state) {
    // Returns null unless a background was explicitly set, so no custom color is painted in the
    // normal state.
    ActionButtonComponent.NORMAL -> if (component.isBackgroundSet) component.background else null
    ActionButtonComponent.POPPED -> JBUI.CurrentTheme.ActionButton.pressedBackground()
    -1 -> if (ExperimentalUI.isNewUI()) JBUI.CurrentTheme.ActionButton.pressedBackground() else JBColor.background()
    else -> JBColor.MAGENTA
  }
}
