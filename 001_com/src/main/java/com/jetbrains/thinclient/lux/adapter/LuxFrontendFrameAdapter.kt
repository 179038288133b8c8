package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.rd.util.launchOnUi
import com.intellij.openapi.ui.DialogWrapper
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Window
import javax.swing.SwingUtilities

/** Joins a remote window's [panel] to the dialog that shows it ([frame]) while [lifetime] lives. */
internal class LuxFrontendFrameAdapter(private val lifetime: Lifetime, override val panel: LuxFrontendPanel, val frame: DialogWrapper) :
  LuxFrontendComponentHolder {
  override val id: Int get() = panel.luxId
  override val window: Window? get() = SwingUtilities.getWindowAncestor(panel)

  /** Shows the window on the Swing thread, or closes it. */
  fun setVisible(visible: Boolean) {
    if (visible) lifetime.launchOnUi(LuxFrontendFrameAdapterSetVisibleClosure(this))
    else frame.close(DialogWrapper.CANCEL_EXIT_CODE)
  }
}
