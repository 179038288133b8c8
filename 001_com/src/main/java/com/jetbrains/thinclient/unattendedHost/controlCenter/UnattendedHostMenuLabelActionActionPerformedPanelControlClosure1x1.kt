package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bedsl.dsl.RowBuilder

/** The header row of the control center panel. */
internal class UnattendedHostMenuLabelActionActionPerformedPanelControlClosure1x1(private val header: BeControl) : (RowBuilder) -> Unit {
  override fun invoke(row: RowBuilder) {
    row.add(header)
  }
}
