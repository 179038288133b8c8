// Stand-in for the host platform's helper: the background of a main toolbar widget in a given pop state.
@file:JvmName("HeaderBackgroundColorsKt")
package com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar

import com.intellij.openapi.actionSystem.ActionButtonComponent
import java.awt.Color
import javax.swing.JComponent

fun getHeaderBackgroundColor(component: JComponent, state: Int): Color? = when (state) {
  ActionButtonComponent.PUSHED -> Color(0xCFCFCF)
  ActionButtonComponent.POPPED -> Color(0xDFDFDF)
  else -> null
}
