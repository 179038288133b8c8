// Stand-in for the host platform's class: the look and feel manager, holding the default UI font.
package com.intellij.ide.ui.laf

import com.intellij.ide.ui.LafManager
import java.awt.Font
import javax.swing.UIManager

open class LafManagerImpl : LafManager() {
  open val defaultFont: Font? get() = UIManager.getFont("Label.font")
}
