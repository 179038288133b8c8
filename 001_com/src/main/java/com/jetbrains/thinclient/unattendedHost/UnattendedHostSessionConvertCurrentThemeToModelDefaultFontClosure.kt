package com.jetbrains.thinclient.unattendedHost

import com.intellij.ide.ui.LafManager
import com.intellij.ide.ui.laf.LafManagerImpl
import com.intellij.util.ui.JBFont
import java.awt.Font

/**
 * Default font of the current look and feel, falling back to the label font when none is set.
 */
internal object UnattendedHostSessionConvertCurrentThemeToModelDefaultFontClosure : () -> Font {
  override fun invoke(): Font =
    (LafManager.getInstance() as? LafManagerImpl)
      ?.defaultFont
    ?: JBFont.label()
}
